/*
 * Shows one tab of party news, the items requested with type 7, as a searchable, paged list loaded
 * through PartyNewsFindListPresenter. initData stores the type and an empty keyword in maps and
 * calls autoRefresh, which reaches onRefresh for page 1. Pull-up reaches onLoadMore for the page
 * held in page, and the search button saves a new keyword before refreshing. state lets
 * showPartyNewsFindListResult choose between replacing and appending, and lets hideProgress end
 * the matching animation.
 */
package com.sg.dalsaro.ui.home.djyw;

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
import com.velroro.utils.Toasts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.NewsOfPartyShengWeiAdapter;
import com.sg.dalsaro.contract.PartyNewsFindListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyNewsInfo;
import com.sg.dalsaro.presenter.PartyNewsFindListPresenter;
import com.sg.dalsaro.utils.URLDetailUtils;

import java.util.HashMap;

public class NewsOfPartyZhouWeiFragment extends BaseFragment implements PartyNewsFindListContract.View, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
    public static String TAG = NewsOfPartyZhouWeiFragment.class.getName();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewsOfPartyShengWeiAdapter adapter;

    /**
     * page is the next page to request; state marks the request in flight (refresh or load
     * more) for the result and progress callbacks.
     */
    private int page, state;
    HashMap<String, Object> maps = new HashMap<>();
    PartyNewsFindListPresenter partyNewsFindListPresenter;
    String keyWord = "";
    @BindView(R.id.ed_search)
    EditText edSearch;

    public NewsOfPartyZhouWeiFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_common_recyclerview, container, false);
        return view;
    }

    @Override
    protected void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new NewsOfPartyShengWeiAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Must be set before autoRefresh below, because the onRefresh call that follows uses this
        // presenter.
        partyNewsFindListPresenter = new PartyNewsFindListPresenter(this, ApiFactory.createApi(HomeApi.class));
        addRxPresenter(partyNewsFindListPresenter);
        // Kept in maps for all later requests, so refresh, search and load more all query the same
        // type.
        maps.put("type", 7);
        maps.put("keyword", "");
        refreshLayout.autoRefresh();
    }

    @Override
    public void showPartyNewsFindListResult(PageInfo<PartyNewsInfo> data) {
        // refresh or load more
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // Refresh replaces the adapter contents, dropping rows appended by previous load more
            // calls.
            adapter.loadData(data.list);
            if (data.list == null || data.list.isEmpty()) {
                Toasts.showShort(getActivity(), "没有相关的内容");
            } else {
                // With page 1 shown, the next load more asks for page 2. After that, each page
                // received advances the counter by one.
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page += 1;
        }
        // Disables pull-up when the row count reaches data.total. For example, a total of 25 in
        // pages of 10 is reached by the third page, after which no further request is offered.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // Refresh always asks for the first page, whatever page had been reached.
        maps.put("pageNum", 1);
        partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // state decides whether the refresh or the load-more animation is finished, so the other
        // keeps running.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        // Fetches the tapped row by position and opens it by its id and title.
        URLDetailUtils.detailUrl(adapter.getItem(position).id, adapter.getItem(position).title);
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @OnClick(R.id.iv_search)
    public void onClick() {
        // Stores the trimmed input as the keyword. An empty box falls back to the same empty
        // keyword used at start.
        keyWord = edSearch.getText().toString().trim();
        maps.put("keyword", keyWord);
        // autoRefresh routes through onRefresh, so results for the new keyword start at page 1 and
        // replace the list.
        refreshLayout.autoRefresh();
    }
}
