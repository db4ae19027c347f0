/*
 * Lists exams page by page for the online course section and opens the chosen exam.
 * Pull-to-refresh and load-more set state and pageNum in the shared maps and call the presenter.
 * The presenter's callback loads or appends the page and disables load-more once the adapter holds
 * data.total items, and hideProgress ends whichever animation state names. The search button
 * stores the trimmed keyword in maps and triggers a refresh, so later pages keep the same keyword.
 */
package com.sg.dalsaro.ui.home.xxdk;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.OnlineExamAdapter;
import com.sg.dalsaro.contract.PartyExamListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.ExamListInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.PartyExamListPresenter;

import java.util.HashMap;

/**
 * 网络课程
 * 考试列表页面
 */
public class StudyOnlineExamFragment extends BaseFragment implements PartyExamListContract.View,
    OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
  public static String TAG = StudyOnlineExamFragment.class.getName();

  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.ed_search) EditText edSearch;

  PartyExamListPresenter  partyExamListPresenter;

  private OnlineExamAdapter adapter;

  /**
   * REFRESH or LOAD_MORE. Both the result handler and hideProgress read it.
   */
  private int state;// 刷新状态
  /**
   * Next page to request: set to 2 after a non-empty first page and raised by one after each
   * appended page.
   */
  private int page;// 页码
  /**
   * Request parameters kept across calls: keyword has no entry until the first search and then
   * stays until the next one, while pageNum is overwritten per request.
   */
  HashMap<String, Object> maps = new HashMap<>();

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
    adapter = new OnlineExamAdapter(getActivity());
    adapter.setOnItemViewClickListener(this);
    mRecyclerView.setAdapter(adapter);

    refreshLayout.setOnRefreshLoadMoreListener(this);
  }

  @Override protected void initData() {
    partyExamListPresenter = new PartyExamListPresenter(this,ApiFactory.createApi(StudyApi.class));
    addRxPresenter(partyExamListPresenter);
    refreshLayout.autoRefresh();
  }

  /**
   * An empty or null first page empties the list and leaves load-more unchanged.
   */
  @Override public void showPartyExamListResult(PageInfo<ExamListInfo> data) {
    if (state == Constant.SRRefreshLoadState.REFRESH) {
      adapter.loadData(data.list);
      if (data.list != null && !data.list.isEmpty()) {
        page = 2;
        refreshLayout.setEnableLoadMore(true);
      }
    } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
      // Appends at the current end, so rows keep the server's page order.
      adapter.insertData(adapter.getItemCount(), data.list);
      page++;
    }
    // Worked case with total 25 and pages of 10: refresh holds 10, page 2 brings 20, page 3 brings
    // 25, and 25 ≥ 25 turns load-more off.
    if (adapter.getItemCount() >= data.total) {
      refreshLayout.setEnableLoadMore(false);
    }
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    state = Constant.SRRefreshLoadState.REFRESH;
    maps.put("pageNum", 1);
    partyExamListPresenter.partyExamList(ApiFactory.addProtocolParams(maps));
  }

  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    state = Constant.SRRefreshLoadState.LOAD_MORE;
    // Sends page, not page+1; page advances only when a result arrives, so a request with no
    // result leaves the same page to ask for next.
    maps.put("pageNum", page);
    partyExamListPresenter.partyExamList(ApiFactory.addProtocolParams(maps));
  }

  @Override public void hideProgress() {
    super.hideProgress();
    if (state == Constant.SRRefreshLoadState.REFRESH) {
      refreshLayout.finishRefresh();
    } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
      refreshLayout.finishLoadMore();
    }
  }

  @Override public void onViewClick(View view, int position) {
    // Sends the tapped exam's id, name, time limit and question count; unlike the result screen's
    // view-answers path, no isEdit extra is added.
    String examId = adapter.getItem(position).id;
    String examName = adapter.getItem(position).examName;
    int timeLimit = adapter.getItem(position).timeLimit;
    int queNum = adapter.getItem(position).queNum;
    ARouter.getInstance().build("/ui/home/xxdk/StudyPartyExamActivity")
        .withString("examId",examId)
        .withString("examName",examName)
        .withInt("timeLimit",timeLimit)
        .withInt("queNum",queNum)
        .navigation();
  }

  @Override public void onViewLongClick(View view, int position) {

  }

  /**
   * Refreshing rather than requesting directly resets pageNum to 1 through onRefresh, so results
   * start from the first page for the new keyword.
   */
  @OnClick({ R.id.iv_search}) public void onClick() {
    keyWord = edSearch.getText().toString().trim();
    maps.put("keyword",keyWord);
    refreshLayout.autoRefresh();
  }
}
