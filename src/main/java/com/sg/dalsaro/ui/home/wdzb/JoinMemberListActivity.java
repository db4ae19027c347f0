/*
 * Lets the user pick meeting attendees from an organisation's members. The intent supplies the org
 * code and name plus the member ids already chosen, which become the adapter's static memberList.
 * Pages load through the presenter on pull-to-refresh and on load-more. state records which of the
 * two is pending, so the result handler and hideProgress act on the right one. Taps toggle members
 * and update the count on the confirm button; the back key, iv_back and confirm all return the
 * selection with RESULT_OK.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.JoinMemberAdapter;
import com.sg.dalsaro.contract.PartyOrgMemberContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyMemberInfo;
import com.sg.dalsaro.presenter.PartyOrgMemberListPresenter;

import java.util.HashMap;

/**
 * 参会人员选择：组织 code 的成员，勾选的成员 id 在 memberList 中，确定或返回时交回上一级
 */
@Route(path = "/wdzb/joinmemberlist")
public class JoinMemberListActivity extends BaseActivity implements PartyOrgMemberContract.View,
        OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_party_title)
    TextView tvPartyTitle;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    PartyOrgMemberListPresenter partyOrgMemberListPresenter;
    /**
     * Request parameters reused across calls: code and keyword persist, while each refresh or
     * load-more overwrites pageNum.
     */
    HashMap<String, Object> maps = new HashMap<>();
    private JoinMemberAdapter adapter;
    /**
     * Next page number to request on load-more; each refresh sets it to 2.
     */
    private int page;
    private int state;//下拉刷新或上拉加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_list);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("成员列表");
        tvPartyTitle.setText(">" + getIntent().getStringExtra("name"));
        // The adapter's shared list starts as the selection handed down by the org list.
        JoinMemberAdapter.memberList = getIntent().getStringArrayListExtra("memberList");
        // memberList must be in the intent, or size() throws here; the button shows the selected
        // count, for example "(3)确定".
        tvSetting.setText("(" + JoinMemberAdapter.memberList.size() + ")确定");
        tvSetting.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new JoinMemberAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        addRxPresenter(partyOrgMemberListPresenter = new PartyOrgMemberListPresenter(this, ApiFactory.createApi(HomeApi.class)));
        maps.put("code", getIntent().getStringExtra("code"));
        maps.put("keyword", edSearch.getText().toString().trim());
        // autoRefresh triggers onRefresh, which sends the first page request with the parameters
        // set above.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showOrgQueryMemberListResult(PageInfo<PartyMemberInfo> data) {
        // A refresh replaces the list and re-enables load-more; a load-more appends and advances
        // page.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            page = 2;
            refreshLayout.setEnableLoadMore(true);
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Load-more stays on until the shown count reaches total. With total 25 and 10 items per
        // page, a refresh shows 10 and sets page to 2. Load-more then requests page 2 (20 shown,
        // page 3) and page 3 (25 shown), which disables load-more.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // A refresh always restarts at page 1 with the current keyword.
        maps.put("pageNum", 1);
        partyOrgMemberListPresenter.orgQueryMemberList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        partyOrgMemberListPresenter.orgQueryMemberList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops the animation that matches the pending request; state stays set until the next
        // refresh or load-more.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * A tap on a member checks or unchecks it.
     */
    @Override
    public void onViewClick(View view, int position) {
        adapter.setSelectedItem(position);
        // The count on the confirm button is re-read from the adapter's list after the toggle.
        tvSetting.setText("(" + adapter.getMemberList().size() + ")确定");
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Confirm falls through to the same path as back.
            case R.id.tv_setting:
                onBackPressed();
                break;
            case R.id.iv_search:
                // Search updates only the keyword, then autoRefresh reloads from page 1.
                maps.put("keyword", edSearch.getText().toString().trim());
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Back and confirm both hand the selection back, as the org list does.
     */
    @Override
    public void onBackPressed() {
        // Reuses the incoming intent, so its extras, such as code and name, go back along with the
        // updated memberList.
        Intent intent = getIntent();
        intent.putStringArrayListExtra("memberList", adapter.getMemberList());
        setResult(RESULT_OK, intent);
        finish();
    }
}
