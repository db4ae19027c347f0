/*
 * Shows a searchable, paged list of party news in a standalone screen opened by its ARouter path,
 * fetching pages through PartyNewsFindListPresenter. Pull-to-refresh and the search button both
 * restart from page 1, while pull-up asks for the next page. showPartyNewsFindListResult and
 * hideProgress read state to act on whichever request is in flight. Request parameters live in
 * maps, where the keyword persists between requests and pageNum is rewritten each time; no type is
 * sent here. Tapping a row opens that item by id and title.
 */
package com.sg.dalsaro.ui.home.djyw;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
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

@Route(path = "/ui/home/djyw/NewsOfPartyMoreActivity")
public class NewsOfPartyMoreActivity extends BaseActivity implements PartyNewsFindListContract.View, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
    public static String TAG = NewsOfPartyMoreActivity.class.getName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewsOfPartyShengWeiAdapter adapter;
    @BindView(R.id.ed_search)
    EditText edSearch;

    /**
     * page is the next page number to request; state records which request is in flight (refresh
     * or load more) so the result and progress callbacks can tell them apart.
     */
    private int page, state;
    /**
     * Shared request parameters: keyword stays set across refresh and load more, and each request
     * overwrites pageNum before sending.
     */
    HashMap<String, Object> maps = new HashMap<>();
    PartyNewsFindListPresenter partyNewsFindListPresenter;
    String keyword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recyclerview);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("党建要闻");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new NewsOfPartyShengWeiAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The presenter must exist before autoRefresh below, because the refresh callback that
        // autoRefresh triggers calls partyNewsFindList on it.
        partyNewsFindListPresenter = new PartyNewsFindListPresenter(this, ApiFactory.createApi(HomeApi.class));
        addRxPresenter(partyNewsFindListPresenter);
        maps.put("keyword", keyword);
        // Starts the first load through onRefresh, so the initial request also sends pageNum 1 and
        // takes the refresh branch of the result handler.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showPartyNewsFindListResult(PageInfo<PartyNewsInfo> data) {
        // refresh or load more
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // Replaces the list rather than appending, so a refresh or new search drops rows
            // loaded from earlier pages.
            adapter.loadData(data.list);
            if (data.list == null || data.list.isEmpty()) {
                Toasts.showShort(this, "没有相关的内容");
            } else {
                // Page 1 is now shown, so the next pull-up asks for page 2, and each load more
                // then adds one. An empty result leaves page unchanged.
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page += 1;
        }
        // Stops pull-up once every row the server counts is shown. For example, with a total of 25
        // and pages of 10, the third page brings the count to 25 and disables load more.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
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
        // Ends only the animation matching the request that finished, chosen by the state set in
        // onRefresh or onLoadMore.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        // Looks up the tapped row by adapter position and hands its id and title to the detail
        // opener.
        URLDetailUtils.detailUrl(adapter.getItem(position).id, adapter.getItem(position).title);
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The trimmed text becomes the new keyword. An empty box sends an empty keyword,
                // the same as the initial load.
                keyword = edSearch.getText().toString().trim();
                maps.put("keyword", keyword);
                // Rerunning through autoRefresh sends the new keyword with pageNum 1 and replaces
                // the current list.
                refreshLayout.autoRefresh();
                break;
        }
    }
}
