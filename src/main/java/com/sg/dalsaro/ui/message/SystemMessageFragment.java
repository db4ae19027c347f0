/*
 * Shows a paged, searchable list of system messages, request type 1, loaded through
 * NewsPageListPresenter into a SmartRefreshLayout. The refresh and load-more callbacks record the
 * kind of request in state and put the page number into the shared maps before calling the
 * presenter. showNewsPageListResult and hideProgress read state back to decide whether to replace
 * or append rows and which spinner to stop. Tapping the search field turns its text into the
 * keyword and refreshes, and tapping a meeting message opens its detail screen.
 */
package com.sg.dalsaro.ui.message;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.utils.Toasts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.SystemMessageAdapter;
import com.sg.dalsaro.contract.NewsPageListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.NewsApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.NewsInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.NewsPageListPresenter;

import java.util.HashMap;

public class SystemMessageFragment extends BaseFragment implements NewsPageListContract.View, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {

    public static String TAG = SystemMessageFragment.class.getName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.ed_search)
    EditText edSearch;

    /**
     * Last search text, trimmed; it is also written into maps so every later page uses the same
     * filter.
     */
    String keyWord="";

    private SystemMessageAdapter adapter;
    NewsPageListPresenter newsPageListPresenter;


    // refreshing or loading more
    private int state;
    /**
     * The next page to request on load-more: set to 2 by a refresh that returns rows and raised by
     * one after each load-more; it starts at 0.
     */
    private int page;
    /**
     * Query parameters reused by every request: type and keyword persist between calls and only
     * pageNum is overwritten each time.
     */
    HashMap<String, Object> maps = new HashMap<>();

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
        adapter = new SystemMessageAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        newsPageListPresenter = new NewsPageListPresenter(SystemMessageFragment.this, ApiFactory.createApi(NewsApi.class));
        addRxPresenter(newsPageListPresenter);
        // Type and keyword are set before the first autoRefresh so the very first request already
        // carries them.
        maps.put("type", 1);
        maps.put("keyword", "");
        // Shows the refresh animation and calls onRefresh through the listener set in initUI, so
        // initUI must have run first.
        refreshLayout.autoRefresh();
    }


    @Override
    public void showNewsPageListResult(PageInfo<NewsInfo> data) {
        // A refresh replaces the list and resets paging so the next load asks for page 2; an empty
        // refresh empties the list and shows a toast.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            if (data.list != null && !data.list.isEmpty()) {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            } else {
                Toasts.showShort(getActivity(), "没有相关数据");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Appends the new page after the rows already shown, and page advances even if the
            // page came back empty.
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }

        // Checked after both refresh and load-more: once the rows shown reach the server total,
        // load-more is turned off. For example, with a total of 25, a first page of 10 and a
        // second of 10, it stays on, and it turns off after a third page of 5.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // state is set before the request so the result and hideProgress can tell which kind of
        // request finished.
        state = Constant.SRRefreshLoadState.REFRESH;
        // A refresh always asks for page 1 with the current keyword.
        maps.put("pageNum", 1);
        newsPageListPresenter.newsPageList(ApiFactory.addProtocolParams(maps));

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // Asks for the page stored after the last result, for example 2 right after a refresh that
        // returned rows.
        maps.put("pageNum", page);
        newsPageListPresenter.newsPageList(ApiFactory.addProtocolParams(maps));

    }



    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops only the spinner that matches the request kind recorded in state.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        // Only subType 4 messages navigate; a tap on any other message does nothing. The message's
        // bizId is passed as the id, with an empty meetStatus.
        if( adapter.getItem(position).subType==4){
            ARouter.getInstance().build("/home/wdzb/meetDetail")
                    .withString("id", adapter.getItem(position).bizId)
                    .withString("meetStatus", "")
                    .navigation();
        }

    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @OnClick(R.id.ed_search)
    public void onClick() {
        // An empty or all-space search clears the keyword, so the refresh that follows lists all
        // system messages again.
        keyWord = edSearch.getText().toString().trim();
        maps.put("keyword", keyWord);
        refreshLayout.autoRefresh();
    }
}
