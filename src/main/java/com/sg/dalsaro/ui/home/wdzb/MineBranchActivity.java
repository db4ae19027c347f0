/*
 * Shows a paged list of branch meetings, reloaded from page 1 on every resume and on each
 * MeetingFbRefreshEvent. Refresh and load-more callbacks record the request kind in state, write
 * pageNum into the shared maps and ask the presenter for a page. showMeetingFindListResult then
 * replaces or appends rows, and hideProgress stops the matching indicator. The EventBus
 * registration made in onCreate is undone in onDestroy.
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.utils.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.MineBranchAdapter;
import com.sg.dalsaro.contract.MeetingFindListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.evenbus.MeetingFbRefreshEvent;
import com.sg.dalsaro.data.info.BranchInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.MeetingFindListPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能介绍:我的支部
 */
@Route(path = "/home/wdzb/minebranch")
public class MineBranchActivity extends BaseActivity  implements MeetingFindListContract.View
        , OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {


    MeetingFindListPresenter meetingFindListPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_fbhy)
    LinearLayout llFbhy;
    /**
     * Parameters shared by every request: isOver is set before each automatic refresh, and pageNum
     * before each call.
     */
    HashMap<String, Object> maps = new HashMap<>();
    private MineBranchAdapter adapter;
    /**
     * Next page to request. A non-empty refresh sets it to 2 and each load-more adds 1, so after
     * one refresh and two load-mores it is 4.
     */
    private int page;
    /**
     * state records which request is in flight, so the result and progress callbacks know whether
     * to replace the list (REFRESH) or append to it (LOAD_MORE).
     */
    private int state;//下拉刷新或上拉加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_mine_branch);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("我的支部");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MineBranchAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The publish entry shows only when the cached login has userType 1; any other value hides
        // it.
        if (LoginInfoCache.get().userType == 1) {
            llFbhy.setVisibility(View.VISIBLE);
        } else {
            llFbhy.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        // onRefresh dereferences this presenter, so it must be set before autoRefresh in onResume
        // starts the first request.
        meetingFindListPresenter = new MeetingFindListPresenter(this, ApiFactory.createApi(HomeApi.class));
        addRxPresenter(meetingFindListPresenter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The history screen sends 2 under the same isOver key. autoRefresh shows the header and
        // calls onRefresh through the listener set in initUI.
        maps.put("isOver", 1);
        refreshLayout.autoRefresh();

    }

    @Override
    public void showMeetingFindListResult(PageInfo<BranchInfo> data) {
        // Both branches replace the rows, so an empty or null list clears the screen. Only a
        // non-empty page sets page to 2 and enables load-more.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            if (data.list == null || data.list.isEmpty()) {
                adapter.loadData(data.list);
            } else {
                adapter.loadData(data.list);
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Once the row count reaches the server total, load-more is disabled. With a total of 25
        // and 10 per page, counts go 10, 20, 25 and stop at 25.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Set before the request so the result and hideProgress know a refresh is in flight.
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNum", 1);
        meetingFindListPresenter.meetingFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        meetingFindListPresenter.meetingFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Finishes whichever indicator the last request started, as recorded in state.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        //跳转会议详情
        String mId = adapter.getItem(position).id;
        // The history screen passes "end" for meetStatus; this one passes an empty string.
        ARouter.getInstance().build("/home/wdzb/meetDetail")
                .withString("id", mId)
                .withString("meetStatus", "")
                .navigation();
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    /**
     * Runs on the main thread, so it may drive refreshLayout. It reloads from page 1 with isOver
     * 1, like onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MeetingFbRefreshEvent messageEvent) {
        maps.put("isOver", 1);
        refreshLayout.autoRefresh();

    }


    @OnClick({R.id.iv_back, R.id.ll_lshy, R.id.ll_fbhy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_lshy:
                JumpUtil.overlay(this, MineBranchLshyActivity.class);
                break;
            case R.id.ll_fbhy:
                JumpUtil.overlay(this, MineBranchFbhyActivity.class);
                break;

            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
