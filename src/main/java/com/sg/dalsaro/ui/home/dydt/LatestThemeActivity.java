/*
 * Shows a paged, pull-to-refresh list of task feedback records fetched from the task API with a
 * fixed filter set whose only non-empty filter is type "all". initData creates the presenter,
 * fills the shared query map and starts an automatic refresh. The refresh and load-more callbacks
 * record `state`, write pageNow into the map and hand it to the presenter. The presenter answers
 * through showTaskFeedBackList and hideProgress, which read `state` to decide whether rows replace
 * or extend the list and which spinner to stop. Tapping a row routes to the feedback detail
 * screen.
 */
package com.sg.dalsaro.ui.home.dydt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.DividerItemDecoration;
import com.velroro.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.TaskFeedbackAdapter;
import com.sg.dalsaro.contract.task.ListTaskFeedBackContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.task.TTaskFeedBackInfo;
import com.sg.dalsaro.presenter.task.ListTaskFeedBackPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最新主题
 */
@Route(path = "/ui/home/dydt/latesttheme")
public class LatestThemeActivity extends BaseActivity implements ListTaskFeedBackContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView rlvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    ListTaskFeedBackPresenter listTaskFeedBackPresenter;

    TaskFeedbackAdapter adapter;

    // refreshing or loading more
    private int state;
    /**
     * Next page number for load-more; set to 2 by a non-empty refresh and raised by one after each
     * load-more response.
     */
    private int page;

    /**
     * Query parameters reused by every request; only pageNow changes between calls, the other keys
     * stay as initData set them.
     */
    Map<String, Object> maps = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_theme);

    }

    @Override
    protected void initUI() {
        tvTitle.setText("最新主题");
        // This single listener receives both onRefresh and onLoadMore, which issue every list
        // request on this screen.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvData.setLayoutManager(layoutManager);
        adapter = new TaskFeedbackAdapter(this);
        rlvData.setAdapter(adapter);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ResourceUtils.getDrawable(this, R.drawable.divider_trans_dp10));
        rlvData.addItemDecoration(itemDecoration);

        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // The tapped item is attached as a parcelable under the key tTaskFeedBackInfo.
                ARouter.getInstance().build("/ui/home/rwfk/rwfeedbackdetail").withParcelable("tTaskFeedBackInfo",adapter.getItem(position)).navigation();
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });


    }

    @Override
    protected void initData() {
        addRxPresenter(listTaskFeedBackPresenter = new ListTaskFeedBackPresenter(this, ApiFactory.createApi(TaskApi.class)));

        // 单页请求的数量
        maps.put("pageSize", 10);

        // Empty strings leave these filters blank, so the query is narrowed only by type.
        maps.put("taskTypeChild","");
        maps.put("taskType", "");
        maps.put("state", "");
        maps.put("taskName", "");
        maps.put("taskStartTimeStart", "");
        maps.put("taskStartTimeEnd", "");
        maps.put("type", "all");// 查询
        maps.put("year", "");
        maps.put("month", "");
        maps.put("season", "");
        maps.put("showType", "");
        // Fires onRefresh through the registered listener, which asks for pageNow 1.
        smartRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showTaskFeedBackList(List<TTaskFeedBackInfo> data) {
        // A refresh replaces the rows; when it returns any rows, paging restarts at 2, so with ten
        // rows back the next load-more asks for pageNow 2 and its reply moves page to 3.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            if (data != null) {
                adapter.loadData(data);
                if (!data.isEmpty()) {
                    page = 2;
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    showError("没有相关数据");
                }
            } else {
                showError("没有相关数据");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // page is advanced before the rows are appended, so the next load-more asks for the
            // following page.
            page++;
            adapter.insertData(adapter.getItemCount(), data);
        }
        // Any null or empty reply, in either mode, turns load-more off; only a later refresh with
        // rows turns it back on.
        if (data == null || data.isEmpty()) {
            smartRefreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNow", page);
        listTaskFeedBackPresenter.listTaskFeedBack(ApiFactory.addTaskProtocolParams(maps));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNow", 1);
        listTaskFeedBackPresenter.listTaskFeedBack(ApiFactory.addTaskProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Closes the spinner matching the state recorded by the latest onRefresh or onLoadMore
        // call.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            smartRefreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
