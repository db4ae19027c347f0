/*
 * Searchable, paged news list for a single category, with pull-to-refresh and load-more. initData
 * creates the presenter and triggers a refresh. onRefresh requests page 1 and onLoadMore requests
 * the stored next page, both from the shared maps query, so a search only has to change keyword
 * and refresh. The state field is set before each request. It tells the result callback whether to
 * replace or append rows and tells hideProgress which spinner to stop. Tapping a row opens its
 * detail by id and title.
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

public class NewsOfGyrbFragment extends BaseFragment implements
    PartyNewsFindListContract.View, OnRefreshLoadMoreListener,
    BaseRecyclerAdapter.OnItemViewClickListener {
  public static String TAG = NewsOfGyrbFragment.class.getName();
  @BindView(R.id.ed_search)
  EditText edSearch;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  PartyNewsFindListPresenter partyNewsFindListPresenter;
  private NewsOfPartyShengWeiAdapter adapter;
  /**
   * Next page to request on load-more. It becomes 2 after a non-empty refresh and goes up by one
   * after each appended page.
   */
  private int page;
  /**
   * REFRESH while a refresh is pending and LOAD_MORE while a load-more is pending. It decides how
   * results merge and which spinner hideProgress stops.
   */
  private int state;
  /**
   * Query shared by every request. It holds type, keyword and pageNum, each overwritten in place.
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

  @OnClick({R.id.btn_search})
  public void onClick() {
    // Trimmed text; an empty box searches with an empty keyword.
    keyWord = edSearch.getText().toString().trim();
    maps.put("keyword", keyWord);
    // autoRefresh goes through onRefresh, so a new search always starts again from page 1.
    refreshLayout.autoRefresh();
  }

  @Override
  protected void initData() {
    addRxPresenter(partyNewsFindListPresenter = new PartyNewsFindListPresenter(this,
        ApiFactory.createApi(HomeApi.class)));
    // The type stays fixed for the life of this fragment; only keyword and pageNum change later.
    maps.put("type", 26);
    maps.put("keyword", "");
    refreshLayout.autoRefresh();

  }

  @Override
  public void showPartyNewsFindListResult(PageInfo<PartyNewsInfo> data) {
    // A refresh replaces the rows. An empty result empties the list and shows a toast.
    if (state == Constant.SRRefreshLoadState.REFRESH) {
      adapter.loadData(data.list);
      if (data.list != null && !data.list.isEmpty()) {
        // Page 1 is now on screen, so the next load-more asks for page 2.
        page = 2;
        // Turned back on here because the total check below may have switched it off for an
        // earlier query.
        refreshLayout.setEnableLoadMore(true);
      } else {
        Toasts.showShort(getActivity(), "没有相关的内容");
      }
    } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
      // New rows go after the current last row.
      adapter.insertData(adapter.getItemCount(), data.list);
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
    // A refresh always starts over from page 1.
    maps.put("pageNum", 1);
    partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    state = Constant.SRRefreshLoadState.LOAD_MORE;
    // page is not changed here; it only rises once the result arrives. A failed load-more
    // therefore asks for the same page on the next pull.
    maps.put("pageNum", page);
    partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
  }

  @Override
  public void hideProgress() {
    // Runs the base behaviour first, then ends only the spinner that matches the pending request.
    super.hideProgress();
    if (state == Constant.SRRefreshLoadState.REFRESH) {
      refreshLayout.finishRefresh();
    } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
      refreshLayout.finishLoadMore();
    }
  }

  @Override
  public void onViewClick(View view, int position) {
    // Uses the id and title of the row at the clicked position.
    URLDetailUtils.detailUrl(adapter.getItem(position).id,
        adapter.getItem(position).title);
  }

  @Override
  public void onViewLongClick(View view, int position) {
  }
}
