/*
 * Paged, searchable news list with pull-to-refresh and load-more, querying with type 1. initData
 * registers the presenter, fixes type and an empty keyword in maps, and calls autoRefresh, which
 * leads to onRefresh and the first request. Every request sets state first. The result callback
 * uses state to replace or append rows and move page, and hideProgress uses it to end the matching
 * spinner. The search button rewrites keyword and refreshes, so its results restart from page 1.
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

/**
 * @Description : 中央
 */
public class NewsOfPartyCentreFragment extends BaseFragment implements
        PartyNewsFindListContract.View, OnRefreshLoadMoreListener,
        BaseRecyclerAdapter.OnItemViewClickListener {
    public static String TAG = NewsOfPartyCentreFragment.class.getName();
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private NewsOfPartyShengWeiAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    PartyNewsFindListPresenter partyNewsFindListPresenter;
    /**
     * Page to request next. It is set to 2 once a refresh returns rows and increased after each
     * appended page.
     */
    private int page;
    /**
     * REFRESH marks a pending refresh, LOAD_MORE a pending load-more. showPartyNewsFindListResult
     * and hideProgress branch on it.
     */
    private int state;
    /**
     * Request parameters kept across calls: type, keyword and pageNum.
     */
    HashMap<String, Object> maps = new HashMap<>();
    String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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
        //support下拉刷新和上拉加载更多
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        addRxPresenter(partyNewsFindListPresenter = new PartyNewsFindListPresenter(this,
                ApiFactory.createApi(HomeApi.class)));
        // Set once; searching and paging change only keyword and pageNum.
        maps.put("type", 1);
        maps.put("keyword", "");
        // Triggers onRefresh through the refresh layout, which sends the first request.
        refreshLayout.autoRefresh();

    }

    @OnClick({R.id.btn_search})
    public void onClick() {
        keyWord = edSearch.getText().toString().trim();
        // The keyword stays in maps, so later load-more pages keep the same search.
        maps.put("keyword", keyWord);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showPartyNewsFindListResult(PageInfo<PartyNewsInfo> data) {
        // A refresh replaces all rows and re-enables load-more. An empty result empties the list
        // and shows a toast.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            if (data.list != null && !data.list.isEmpty()) {
                // The page just shown is 1, so load-more continues at 2.
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            } else {
                Toasts.showShort(getActivity(), "没有相关的内容");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // New rows go after the last existing row.
            adapter.insertData(adapter.getItemCount(), data.list);
            // Example: after a refresh page is 2, so the first load-more asks for page 2 and then
            // sets page to 3.
            page += 1;
        }
        //所有数据全部加载完毕
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新时调用
        state = Constant.SRRefreshLoadState.REFRESH;
        // pageNum is always 1 here, so a refresh never continues from where load-more stopped.
        maps.put("pageNum", 1);
        partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // page only moves forward when results arrive, so a failed request asks for the same page
        // on the next pull.
        maps.put("pageNum", page);
        partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Finishes only the spinner for the kind of request that state records.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        // Opens the detail for the tapped row by its id and title.
        URLDetailUtils.detailUrl(adapter.getItem(position).id,
                adapter.getItem(position).title);

    }

    @Override
    public void onViewLongClick(View view, int position) {
    }
}
