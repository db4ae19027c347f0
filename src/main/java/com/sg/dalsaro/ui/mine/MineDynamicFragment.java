/*
 * Lists the user's own dynamic posts with pull-to-refresh and paging. onRefresh and onLoadMore
 * each record the request kind in state and set pageNum in the shared maps before calling the
 * presenter. showPartyDynamicFindMyListResult then replaces or appends rows according to state,
 * and hideProgress uses the same state to end the matching animation. A keyword search and a
 * DynamicRefreshEvent both restart from the first page through autoRefresh. Tapping a row opens
 * the detail screen with that item as "entity".
 */
package com.sg.dalsaro.ui.mine;

import android.content.Intent;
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
import com.sg.dalsaro.adapter.MineDynamicStateAdapter;
import com.sg.dalsaro.contract.PartyDynamicFindMyListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.DynamicRefreshEvent;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.presenter.PartyDynamicFindMyListPresenter;
import com.sg.dalsaro.ui.home.dydt.DynamicReleaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineDynamicFragment extends BaseFragment implements PartyDynamicFindMyListContract.View, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
    public static String TAG = MineDynamicFragment.class.getName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ed_search)
    EditText edSearch;

    private MineDynamicStateAdapter adapter;
    PartyDynamicFindMyListPresenter partyDynamicFindMyListPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_party_list, container, false);

        return view;
    }


    @Override
    protected void initUI() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MineDynamicStateAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The presenter is created before autoRefresh, because autoRefresh triggers onRefresh,
        // which uses it.
        addRxPresenter(partyDynamicFindMyListPresenter = new PartyDynamicFindMyListPresenter(this, ApiFactory.createApi(HomeApi.class)));
        refreshLayout.autoRefresh();
    }

    @Override
    public void showPartyDynamicFindMyListResult(PageInfo<PartyDynamicInfo> data) {
        // state marks the request in flight: a refresh that replaces the list, or a
        // load more that appends to it.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // After a refresh, page 1 is on screen, so the next load more asks for page 2. Load
            // more is enabled again because an earlier full list may have turned it off.
            if (data.list != null) {
                adapter.loadData(data.list);
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Rows are appended at the end and page advances; after a refresh, one load more
            // requests page 2 and leaves page at 3.
            adapter.insertData(adapter.getItemCount(), data.list);
            page = page + 1;
        }

        // Turns off paging once every item is shown, for example 25 rows against a total of 25.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Shared by refresh and load more, so both keep using the last searched keyword.
     */
    HashMap<String, Object> maps = new HashMap<>();

    /**
     * The next page that load more will request.
     */
    private int page;
    String keyWord = "";

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;

        // A refresh always starts again from page 1.
        maps.put("pageNum", 1);
        partyDynamicFindMyListPresenter.partyDynamicFindMyList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        partyDynamicFindMyListPresenter.partyDynamicFindMyList(ApiFactory.addProtocolParams(maps));
    }

    /**
     * Set before each request and read when the result and hideProgress arrive, so it describes
     * the last request sent.
     */
    private int state;

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onViewClick(View view, int position) {
        PartyDynamicInfo data = adapter.getItem(position);

        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", data);
        JumpUtil.overlay(getActivity(), PartyDynamicDetailActivity.class, bundle);

    }

    @Override
    public void onViewLongClick(View view, int position) {

    }


    @OnClick({R.id.iv_fbdt, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fbdt:
                Intent intent = new Intent(getActivity(), DynamicReleaseActivity.class);
                getActivity().startActivity(intent);
                break;

            case R.id.iv_search:

                keyWord = edSearch.getText().toString().trim();
                // An empty search box stores "", and the refresh that follows reloads page 1 with
                // that keyword.
                maps.put("keyword", keyWord);

                refreshLayout.autoRefresh();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh events arrive for as long as
        // the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(DynamicRefreshEvent event) {
        // Runs on the main thread, as the refresh layout requires.
        refreshLayout.autoRefresh();
    }
}
