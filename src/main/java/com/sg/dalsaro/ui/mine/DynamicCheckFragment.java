/*
 * Shows a paged list of party dynamics awaiting audit, with pull-to-refresh, load-more, keyword
 * search and item clicks. onRefresh and onLoadMore set state and "pageNum" in the shared maps
 * before calling the presenter. The presenter's result then replaces or appends rows depending on
 * that state, and hideProgress uses the same state to end the matching refresh or load-more
 * animation. A DynamicRefreshEvent from the EventBus, or a search, restarts from page 1 through
 * autoRefresh. Tapping a row opens PartyDynamicCheckActivity with that row's entity.
 */
package com.sg.dalsaro.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.utils.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.DynamicCheckAdapter;
import com.sg.dalsaro.contract.PartyDynamicFindAuditListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.DynamicRefreshEvent;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.presenter.PartyDynamicFindAuditListPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 介绍:待审核的党员动态列表
 */
public class DynamicCheckFragment extends BaseFragment implements PartyDynamicFindAuditListContract.View, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
    public static String TAG = DynamicCheckFragment.class.getName();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ed_search)
    EditText edSearch;
    private DynamicCheckAdapter adapter;
    /**
     * Next page to request on load-more; set to 2 by a non-empty refresh and bumped after each
     * load-more result.
     */
    private int page;
    PartyDynamicFindAuditListPresenter partyDynamicFindAuditListPresenter;
    /**
     * Query parameters shared by refresh and load-more, so a searched "keyword" stays applied to
     * every later page until the next search replaces it.
     */
    HashMap<String, Object> maps = new HashMap<>();
    String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_party_check_list, container, false);
        return view;
    }

    @Override
    protected void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new DynamicCheckAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        addRxPresenter(partyDynamicFindAuditListPresenter = new PartyDynamicFindAuditListPresenter(this, ApiFactory.createApi(HomeApi.class)));
        // autoRefresh starts the first load through onRefresh, which initUI registered as the
        // listener.
        refreshLayout.autoRefresh();
    }


    @Override
    public void showPartyDynamicFindAuditListResult(PageInfo<PartyDynamicInfo> data) {
        // pull to refresh or load more
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // An empty refresh leaves page and the load-more switch unchanged; the total check
            // below then decides whether load-more stays enabled.
            if (data.list != null && !data.list.isEmpty()) {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
            adapter.loadData(data.list);
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Appends after the existing rows so earlier pages remain in place.
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Example with an assumed page size: a refresh returns 10 of total 25, so 10 < 25 keeps
        // load-more on. The next page brings the count to 20 with page 3, and the page after that
        // gives 25 >= 25, which turns load-more off.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Records whether the last request was a refresh or a load-more. Both the result
     * handler and hideProgress read it.
     */
    private int state;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // A refresh always starts from page 1, whatever page load-more had reached.
        maps.put("pageNum", 1);
        partyDynamicFindAuditListPresenter.partyDynamicFindAuditList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // Uses the page counter advanced by the previous result.
        maps.put("pageNum", page);
        partyDynamicFindAuditListPresenter.partyDynamicFindAuditList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Picks which animation to stop from the last request's state; stopping the wrong one
        // would leave the other spinning.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        PartyDynamicInfo partyDynamicInfo = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", partyDynamicInfo);
        JumpUtil.overlay(getActivity(), PartyDynamicCheckActivity.class, bundle);
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so refresh events reach the
        // fragment for the whole of that span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the refresh touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(DynamicRefreshEvent event) {
        refreshLayout.autoRefresh();
    }


    @OnClick(R.id.iv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The trimmed text, possibly empty, replaces the previous keyword before the list
                // restarts from page 1.
                keyWord = edSearch.getText().toString().trim();
                maps.put("keyword", keyWord);
                refreshLayout.autoRefresh();
                break;
        }
    }
}
