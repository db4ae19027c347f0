/*
 * Shows a paged, searchable news list for one fixed category, loaded through
 * PartyNewsFindListPresenter and driven by the refresh layout's pull-to-refresh and load-more
 * gestures. The shared map `maps` holds the query (type, keyword, pageNum) and goes with every
 * request. `state` records which gesture sent the latest request, so the reply handler knows
 * whether to replace or append, and hideProgress knows which spinner to stop. The first load comes
 * from autoRefresh in initData, and searching also runs through autoRefresh, so every fresh load
 * passes through onRefresh.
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
 * 人民日报
 */
public class NewsOfRmrbFragment extends BaseFragment implements PartyNewsFindListContract.View
        , OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener
{

    public static String TAG = NewsOfRmrbFragment.class.getName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NewsOfPartyShengWeiAdapter adapter;

    PartyNewsFindListPresenter partyNewsFindListPresenter;

    /**
     * Set by onRefresh and onLoadMore just before each request, and read later by
     * showPartyNewsFindListResult and hideProgress; it starts at 0 before any gesture.
     */
    private int state = 0;

    /**
     * Next page to ask for on load-more: set to 2 after a non-empty refresh, then raised by one
     * after each load-more reply.
     */
    private int page;

    /**
     * Reused for every request, so the keyword set by a search stays in force for later refreshes
     * and load-mores until the next search.
     */
    HashMap<String, Object> maps = new HashMap<>();
    @BindView(R.id.ed_search)
    EditText edSearch;

    String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        addRxPresenter(partyNewsFindListPresenter = new PartyNewsFindListPresenter(this, ApiFactory.createApi(HomeApi.class)));
        // The type and an empty keyword go in before the first refresh so that every request
        // carries both.
        maps.put("type",25);
        maps.put("keyword","");
        refreshLayout.autoRefresh();
    }

    @Override
    public void showPartyNewsFindListResult(PageInfo<PartyNewsInfo> data) {
        // REFRESH marks a pull-to-refresh reply. It replaces the list and sets the next page to
        // 2. An empty reply empties the list and shows a toast.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            if (data.list == null || data.list.isEmpty()) {
                Toasts.showShort(getActivity(), "没有相关的内容");
             } else {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        }else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // State LOAD_MORE marks a load-more reply. It appends at the end, and the page advances
            // only after a reply arrives.
            adapter.insertData(adapter.getItemCount(), data.list);
            page += 1;
        }
        // Runs after either branch. For example, a refresh returning 10 items with total 10 turns
        // load-more off again. An empty reply with total 0 also turns it off.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // A refresh always asks for page 1; `page` only moves to 2 once a non-empty reply arrives.
        maps.put("pageNum",1);
        partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // Sends the current `page` without advancing it. If a load-more reply never comes, the
        // next load-more asks for the same page again.
        maps.put("pageNum",page);
        partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops only the spinner that matches the gesture recorded in `state`, leaving the other
        // one alone.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        // Opens the detail view using the tapped item's id and title, both taken from the
        // adapter's current data.
        URLDetailUtils.detailUrl(adapter.getItem(position).id,adapter.getItem(position).title);
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // The trimmed text replaces the keyword in `maps`, and autoRefresh restarts from page 1
        // with it. An empty box clears the filter.
        keyWord= edSearch.getText().toString().trim();
        maps.put("keyword",keyWord);
        refreshLayout.autoRefresh();
    }

}
