/*
 * Shows a paged list of task feedback records with pull-to-refresh and load-more, plus links to a
 * sub-screen and a web page. The filters in maps are fixed in initData, and only pageNow changes
 * between requests. onRefresh and onLoadMore record state and call the presenter. The reply
 * arrives in showTaskFeedBackList, which replaces or appends rows, and hideProgress uses the same
 * state to stop the matching animation. Tapping a row opens the feedback detail route with that
 * record passed as a parcelable.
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

import com.alibaba.android.arouter.facade.annotation.Route;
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

/**
 * The ARouter path under which other screens can open this activity.
 */
@Route(path = "/ui/home/ztjy/themeducation")
public class ThemEducationActivity extends BaseActivity implements ListTaskFeedBackContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.sfr)
    SmartRefreshLayout smartRefreshLayout;

    ListTaskFeedBackPresenter listTaskFeedBackPresenter;
    TaskFeedbackAdapter adapter;
    /**
     * Filter and paging parameters sent with every list request. Only pageNow is rewritten after
     * initData.
     */
    Map<String, Object> maps = new HashMap<>();
    // refreshing or loading more
    private int state;
    /**
     * Next pageNow for load-more. It becomes 2 after a non-empty refresh and goes up by one per
     * load-more reply.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_education);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("主题教育");
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Nested scrolling is turned off on both the refresh layout and the list.
        smartRefreshLayout.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvData.setLayoutManager(layoutManager);
        adapter = new TaskFeedbackAdapter(this);
        rlvData.setAdapter(adapter);
        rlvData.setNestedScrollingEnabled(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Separates the rows with the divider drawable loaded from resources.
        rlvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                ResourceUtils.getDrawable(this, R.drawable.divider_trans_dp10)));
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Passes the tapped record itself to the detail route under the key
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
        // Ten rows per page. The empty strings and type "all" go out unchanged with every request.
        maps.put("pageSize", 10);
        maps.put("taskTypeChild", "");
        maps.put("taskType", "");
        maps.put("state", "");
        maps.put("taskName", "");
        maps.put("taskStartTimeStart", "");
        maps.put("taskStartTimeEnd", "");
        maps.put("type", "all");
        maps.put("year", "");
        maps.put("month", "");
        maps.put("season", "");
        maps.put("showType", "");
        // Starts the first load. The refresh callback sets pageNow to 1 before calling the
        // presenter.
        smartRefreshLayout.autoRefresh();

    }

    @OnClick({R.id.iv_back, R.id.ll_zxzt, R.id.ll_lxyz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_lxyz:
                // Opens the sub-screen activity through the helper.
                JumpUtil.overlay(ThemEducationActivity.this, ThemEducationLxyzActivity.class);
                break;
            case R.id.ll_zxzt:
                // Opens the shared web view route with a fixed address and title passed as string
                // extras.
                ARouter.getInstance().build("/ui/webview").withString("url","http://www.party-portal.example/index/index/lists/catid/100.html").withString("title","不忘初心").navigation();

                break;
        }
    }

    @Override
    public void showTaskFeedBackList(List<TTaskFeedBackInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // A null refresh reply keeps the old rows and shows the error text. An empty list
            // clears the rows and leaves load-more as it was.
            if (data != null) {
                adapter.loadData(data);
                if (!data.isEmpty()) {
                    // Page 1 is shown, so load-more continues from page 2.
                    page = 2;
                    smartRefreshLayout.setEnableLoadMore(true);
                }
            } else {
                showError("没有相关数据");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // page moves on before the rows are appended, so the next load-more asks for the
            // following page.
            page++;
            adapter.insertData(adapter.getItemCount(), data);
        }
        // Load-more stops only on a null or empty reply, not on a total count. For example, a last
        // page of 3 rows still allows one more request, and that request's empty reply turns
        // load-more off.
        if (data == null || data.isEmpty()) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // Sends the stored page number. The filters stay as initData set them.
        maps.put("pageNow", page);

        listTaskFeedBackPresenter.listTaskFeedBack(ApiFactory.addTaskProtocolParams(maps));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // Restarts at page 1, while page itself is reset only when the reply has rows.
        maps.put("pageNow", 1);
        listTaskFeedBackPresenter.listTaskFeedBack(ApiFactory.addTaskProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The state from the last gesture decides which animation to stop.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            smartRefreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
