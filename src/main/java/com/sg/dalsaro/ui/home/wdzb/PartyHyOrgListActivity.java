/*
 * Shows the child organizations of the organization whose code it was opened with, paged through
 * the presenter under SmartRefreshLayout, and lets the user drill down while carrying a string
 * list, memberList, whose size is shown on the confirm button. Each refresh puts a row for the
 * current organization at the top; initUI builds that row with childrened 0. Tapping a row reopens
 * this route for an organization with children, or opens the join member list otherwise. Each
 * child screen returns an updated memberList, and back or confirm hands it to the caller as the
 * result.
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.utils.Toasts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.PartyArchivesAdapter;
import com.sg.dalsaro.contract.PartyOrgListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyOrgInfo;
import com.sg.dalsaro.presenter.PartyOrgListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 组织列表页面
 */
@Route(path = "/home/dyda/partyhyorglist")
public class PartyHyOrgListActivity extends BaseActivity implements PartyOrgListContract.View,
        OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
  public static String TAG = PartyHyOrgListActivity.class.getName();

  /**
   * code is both the fatherId of every query and the id and code of the top row; name is the
   * breadcrumb path; orgName labels the top row.
   */
  @Autowired String code;
  @Autowired String name;
  @Autowired String orgName;

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_party_title) TextView tvPartyTitle;
  @BindView(R.id.tv_setting) TextView tvSetting;
  @BindView(R.id.ed_search) EditText edSearch;

  private PartyArchivesAdapter adapter;
  private PartyOrgInfo partyOrgInfo;

  /**
   * Holds REFRESH or LOAD_MORE. The result and hideProgress handlers branch
   * on it, so it must be set before each request.
   */
  private int state;// 刷新状态
  private int page;// 页码

  PartyOrgListPresenter partyOrgListPresenter;
  /**
   * Shared request parameters: fatherId is set once, keyword is replaced on search, and pageNum is
   * rewritten before each request.
   */
  HashMap<String, Object> maps = new HashMap<>();

  private String mKeyWork = "";
  /**
   * Replaced wholesale by the list each child screen returns.
   */
  @Autowired ArrayList<String> memberList = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_party_list);
  }

  @Override protected void initUI() {
    tvTitle.setText("组织列表");
    // The breadcrumb grows one level per drill-down: with name "A", tapping "B" opens the child
    // with name "A>B", and that child's title reads ">A>B".
    if (null != name && !name.equals("")) {
      tvPartyTitle.setText(">" + name);
    }
    tvSetting.setText("(" + memberList.size() + ")确定");
    tvSetting.setVisibility(View.VISIBLE);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new PartyArchivesAdapter(this);
    adapter.setOnItemViewClickListener(this);
    mRecyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshLoadMoreListener(this);

    mKeyWork = edSearch.getText().toString().trim();
    partyOrgInfo = new PartyOrgInfo();
    partyOrgInfo.id = code;
    partyOrgInfo.code = code;
    partyOrgInfo.name = orgName;
    // childrened 0 sends taps on this row to the join member list for code itself, instead of
    // reopening this screen.
    partyOrgInfo.childrened = 0;
  }

  @Override protected void initData() {
    partyOrgListPresenter = new PartyOrgListPresenter(this, ApiFactory.createApi(HomeApi.class));
    addRxPresenter(partyOrgListPresenter);
    maps.put("fatherId", code);
    maps.put("keyword", mKeyWork);
    refreshLayout.autoRefresh();
  }

  @Override public void showOrgQueryChirdListResult(PageInfo<PartyOrgInfo> data) {
    if (state == Constant.SRRefreshLoadState.REFRESH) {
      List<PartyOrgInfo> mData = data.list;
      if (mData != null) {
        // mData is data.list itself, so the row is added to the returned list; code must be
        // non-null and non-empty for the row to be added.
        if(!"".equals(code) && null != code){
          mData.add(0,partyOrgInfo);
        }
        adapter.loadData(mData);
        // With code set, this list can't be empty after the insert, so load-more turns on even
        // when no children came back; the check below turns it off again, e.g. total 0 gives 1 - 1
        // ≥ 0.
        if (!data.list.isEmpty()) {
          page = 2;
          refreshLayout.setEnableLoadMore(true);
        }
      } else {
        // A null list leaves the previous rows in the adapter.
        Toasts.showShort(this, "没有相关的内容");
      }
    } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
      // Later pages are appended as sent, without the extra row.
      adapter.insertData(adapter.getItemCount(), data.list);
      page++;
    }
    // The adapter count includes the extra row, so it is left out: with total 12, 10 children
    // plus 1 row keep paging on until the last 2 children arrive.
    if (adapter.getItemCount() - (!"".equals(code) && null != code ? 1 : 0) >= data.total) {
      refreshLayout.setEnableLoadMore(false);
    }
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    state = Constant.SRRefreshLoadState.REFRESH;
    maps.put("pageNum", 1);
    partyOrgListPresenter.orgQueryChirdList(ApiFactory.addProtocolParams(maps));
  }

  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    state = Constant.SRRefreshLoadState.LOAD_MORE;
    maps.put("pageNum", page);
    partyOrgListPresenter.orgQueryChirdList(ApiFactory.addProtocolParams(maps));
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
    PartyOrgInfo entity = adapter.getItem(position);
    String mName = "";
    if (null != name && !name.equals("")) {
      mName = name + ">" + entity.name;
    } else {
      mName = entity.name;
    }
    // childrened 1 marks an organization with children; any other value, including the top row's
    // 0, goes to the member list.
    if (entity.childrened == 1) {
      ARouter.getInstance()
          .build("/home/dyda/partyhyorglist")
          .withString("name", mName)
          .withString("orgName", entity.name)
          .withString("code", entity.code)
          .withStringArrayList("memberList", memberList)
          .navigation(this,144);
    } else {
      ARouter.getInstance()
          .build("/wdzb/joinmemberlist")
          .withString("name", mName)
          .withString("code", entity.code)
          .withStringArrayList("memberList", memberList)
          .navigation(this,128);
    }
  }

  @Override public void onViewLongClick(View view, int position) {

  }

  @OnClick({ R.id.iv_back, R.id.iv_search, R.id.tv_setting})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_setting:
      case R.id.iv_back:
        // The result reuses the launch intent, so the caller gets its original extras back along
        // with the updated memberList; the settings button and the back arrow share this path.
        Intent intent = getIntent();
        intent.putStringArrayListExtra("memberList", memberList);
        PartyHyOrgListActivity.this.setResult(RESULT_OK, intent);
        finish();
        break;
      case R.id.iv_search:
        // Re-reading the box and calling autoRefresh restart paging at pageNum 1 with the new
        // keyword.
        mKeyWork = edSearch.getText().toString().trim();
        maps.put("keyword", mKeyWork);
        refreshLayout.autoRefresh();
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are used; both request codes are handled the same way, replacing
    // memberList and the count label.
    if (resultCode == RESULT_OK) {
      if (requestCode == 144) {
        memberList = data.getStringArrayListExtra("memberList");
        tvSetting.setText("("+memberList.size()+")确定");
      }else if(requestCode == 128){
        memberList = data.getStringArrayListExtra("memberList");
        tvSetting.setText("("+memberList.size()+")确定");
      }
    }
  }

  /**
   * System back returns the list just as the back arrow does, without calling super.
   */
  @Override public void onBackPressed() {
    Intent intent = getIntent();
    intent.putStringArrayListExtra("memberList", memberList);
    PartyHyOrgListActivity.this.setResult(RESULT_OK, intent);
    finish();
  }
}
