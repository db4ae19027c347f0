/*
 * Shows a paged list of task feedback records filtered to one task type and sub-type, with
 * pull-to-refresh and load-more. Two tiles open further sub-screens. Both gestures store state,
 * set pageNow in the shared maps and call the presenter. Replies come back to
 * showTaskFeedBackList, which replaces the rows on refresh and appends them on load-more.
 * hideProgress reads state to finish the matching animation, and tapping a row opens the feedback
 * detail route with that record.
 */
package com.sg.dalsaro.ui.home.ztjy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.DividerItemDecoration;
import com.velroro.utils.JumpUtil;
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

public class ThemEducationLxyzActivity extends BaseActivity implements ListTaskFeedBackContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srf)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Request parameters fixed in initData. Only pageNow is rewritten by the refresh and load-more
     * callbacks.
     */
    Map<String, Object> maps = new HashMap<>();
    ListTaskFeedBackPresenter listTaskFeedBackPresenter;
    TaskFeedbackAdapter adapter;

    // refreshing or loading more
    private int state;
    /**
     * Next pageNow for load-more. It becomes 2 after a non-empty refresh and goes up by one after
     * each load-more reply.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_education_lxyz);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("两学一做");
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Nested scrolling is turned off on both the refresh layout and the list.
        smartRefreshLayout.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        rvData.setNestedScrollingEnabled(false);
        adapter = new TaskFeedbackAdapter(this);
        rvData.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Puts the divider drawable from resources between rows.
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                ResourceUtils.getDrawable(this, R.drawable.divider_trans_dp10)));
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Hands the tapped record to the detail route as a parcelable under the key
                // tTaskFeedBackInfo.
                ARouter.getInstance().build("/ui/home/rwfk/rwfeedbackdetail").withParcelable("tTaskFeedBackInfo", adapter.getItem(position)) .navigation();
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        addRxPresenter(listTaskFeedBackPresenter = new ListTaskFeedBackPresenter(this,
                ApiFactory.createApi(TaskApi.class)));
        // Ten rows per page. Unlike the all-records list, taskType is set to a fixed code here.
        maps.put("pageSize", 10);
        maps.put("taskTypeChild", "");
        maps.put("taskType", "ZH_RWFL_01");
        maps.put("state", "");
        maps.put("taskName", "");
        maps.put("taskStartTimeStart", "");
        maps.put("taskStartTimeEnd", "");
        maps.put("type", "all");
        maps.put("year", "");
        maps.put("month", "");
        maps.put("season", "");
        maps.put("showType", "");
        // This second put replaces the empty taskTypeChild set above, so every request carries
        // this sub-type code.
        maps.put("taskTypeChild", "ZH_RWFL_01_01");
        // Triggers onRefresh, which asks for pageNow 1 with the filters above.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showTaskFeedBackList(List<TTaskFeedBackInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // A null reply on refresh keeps the old rows and shows the error text. An empty list
            // clears the rows.
            if (data != null) {
                adapter.loadData(data);
                if (!data.isEmpty()) {
                    // Page 1 is now on screen, so load-more next asks for page 2.
                    page = 2;
                    smartRefreshLayout.setEnableLoadMore(true);
                }
            } else {
                showError("没有相关数据");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Incremented before the rows are appended, so the next load-more asks for the
            // following page.
            page++;
            adapter.insertData(adapter.getItemCount(), data);
        }
        // Load-more turns off only when a reply is null or empty. For example, a final page of 4
        // rows still allows one more request, and that request's empty reply stops it.
        if (data == null || data.isEmpty()) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_xxjh, R.id.ll_xxdz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_xxjh:
                // Each tile opens its own activity through the helper.
                JumpUtil.overlay(this, ThemeEducationXxljhActivity.class);
                break;
            case R.id.ll_xxdz:
                JumpUtil.overlay(this, ThemeEducationXdgdzActivity.class);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // Sends the stored page number with the unchanged type filters.
        maps.put("pageNow", page);

        listTaskFeedBackPresenter.listTaskFeedBack(ApiFactory.addTaskProtocolParams(maps));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // Every refresh starts again from page 1.
        maps.put("pageNow", 1);
        listTaskFeedBackPresenter.listTaskFeedBack(ApiFactory.addTaskProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // state tells which gesture is running, so only that animation is finished.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            smartRefreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
