/*
 * Shows a searchable, paged list of study policy items with pull-to-refresh and load-more. initUI
 * wires the list, adapter and refresh listener; initData creates the presenter and starts the
 * first refresh. onRefresh and onLoadMore record `state`, put a page number into the shared `maps`
 * and ask the presenter for a page. The presenter answers through showStudyFindListResult and
 * hideProgress, which both read `state` to tell which request finished. `maps` also carries the
 * search keyword across every later request.
 */
package com.sg.dalsaro.ui.study;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.StudyPolicyAdapter;
import com.sg.dalsaro.contract.StudyPolicyFindListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.StudyInfo;
import com.sg.dalsaro.presenter.StudyPolicyFindListPresenter;
import com.sg.dalsaro.utils.URLDetailUtils;

import java.util.HashMap;

public class StudyPolicyFragment extends BaseFragment implements StudyPolicyFindListContract.View, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;
    private StudyPolicyAdapter adapter;
    /**
     * Next page number to request on load-more: set to 2 after a non-empty refresh, since page 1
     * is then on screen, and raised by one after each load-more result.
     */
    private int page;
    // 刷新或加载更多
    private int state;
    StudyPolicyFindListPresenter studyFindListPresenter;
    /**
     * Request parameters reused for every call: "keyword" stays until the next search, and
     * "pageNum" is overwritten before each request.
     */
    HashMap<String, Object> maps = new HashMap<>();
    /**
     * Last trimmed search text, stored into `maps` when the search icon is tapped.
     */
    String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_policy, container, false);
    }

    @Override
    protected void initUI() {
        //RecyclerView基本设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new StudyPolicyAdapter(getContext());
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The presenter must exist before autoRefresh below, because the refresh callback calls
        // it.
        studyFindListPresenter = new StudyPolicyFindListPresenter(this, ApiFactory.createApi(StudyApi.class));
        addRxPresenter(studyFindListPresenter);
        // An empty keyword is set first so the initial request carries the key without any filter.
        maps.put("keyword", "");
        refreshLayout.autoRefresh();
    }

    @Override
    public void showStudyFindListResult(PageInfo<StudyInfo> data) {
        // The refresh result replaces the list, emptying it when it returned no items; then `page`
        // keeps its previous value.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // 刷新调用的方法
            adapter.loadData(data.list);//填充数据
            // Load-more is enabled and `page` moved to 2 only when the refresh returned items.
            if (null != data.list && !data.list.isEmpty()) {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // 加载调用的方法
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Example: total 25 with pages of 10 gives 10, 20, then 25 items; at 25 >= 25 load-more is
        // switched off.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);//禁止加载
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // A refresh always restarts from page 1.
        maps.put("pageNum", 1);
        studyFindListPresenter.studyPolicyFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        studyFindListPresenter.studyPolicyFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Closes the indicator that matches the last request's state, so a refresh spinner is not
        // left running after a load-more, or the reverse.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View v, int pos) {
        // Opens the detail web page for the tapped item using its id and title.
        URLDetailUtils.detailUrl(adapter.getItem(pos).id, adapter.getItem(pos).title);
    }

    @Override
    public void onViewLongClick(View v, int pos) {

    }

    @OnClick(R.id.iv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The keyword stays in `maps`, so later refreshes and load-mores keep this filter
                // until the next search.
                keyWord = edSearch.getText().toString().trim();
                maps.put("keyword", keyWord);
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 with the current keyword.
        refreshLayout.autoRefresh();
    }
}
