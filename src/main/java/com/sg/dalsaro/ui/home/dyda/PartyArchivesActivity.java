/*
 * Lists one level of a party-organisation tree as pages with pull-to-refresh and load-more. The
 * member extra switches the screen between child organisations and the members of one
 * organisation. initUI picks the adapter and initData fills the shared request map, and both read
 * the same flag. Refresh and load-more set state and pageNum, and request() calls the matching
 * presenter. showPage and hideProgress then use state to replace or append rows and to stop the
 * matching spinner.
 */
package com.sg.dalsaro.ui.home.dyda;

import android.content.Intent;
import android.net.Uri;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.PartyArchivesAdapter;
import com.sg.dalsaro.adapter.PartyMemberAdapter;
import com.sg.dalsaro.contract.PartyOrgListContract;
import com.sg.dalsaro.contract.PartyOrgMemberContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyMemberInfo;
import com.sg.dalsaro.data.info.PartyOrgInfo;
import com.sg.dalsaro.presenter.PartyOrgListPresenter;
import com.sg.dalsaro.presenter.PartyOrgMemberListPresenter;

import java.util.HashMap;

/**
 * 党员档案：从用户的最上级组织逐级向下（code 为空时是最上级），没有下级的组织显示其党员（member 为 true），
 * 可拨打允许显示号码的党员电话
 */
@Route(path = "/home/dyda/partyarchives")
public class PartyArchivesActivity extends BaseActivity implements PartyOrgListContract.View,
        PartyOrgMemberContract.View, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_party_title)
    TextView tvPartyTitle;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    PartyOrgListPresenter partyOrgListPresenter;
    PartyOrgMemberListPresenter partyOrgMemberListPresenter;
    /**
     * Parameters shared by every request. The code entry is set once. keyword changes only on a
     * search tap, so load-more pages use the keyword of the refresh that started the list.
     */
    HashMap<String, Object> maps = new HashMap<>();
    /**
     * Breadcrumb of organisation names down to this level; null on the first screen.
     */
    private String name;
    /**
     * Fixed for the screen's life; it decides the adapter, the request key, the presenter and the
     * click handling together.
     */
    private boolean member;
    private BaseRecyclerAdapter adapter;
    /**
     * Next page to ask for on load-more; showPage sets it to 2 after every refresh.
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
        tvTitle.setText("党员档案");
        // With a name of "A>B" the header reads ">A>B". Without the extra, the header text is left
        // as the layout has it.
        name = getIntent().getStringExtra("name");
        member = getIntent().getBooleanExtra("member", false);
        if (name != null) {
            tvPartyTitle.setText(">" + name);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter type must follow member, because onViewClick casts adapter to one class or
        // the other based on the same flag.
        adapter = member ? new PartyMemberAdapter(this) : new PartyArchivesAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Both presenters are created in either mode, but request() only calls the one that
        // matches member.
        addRxPresenter(partyOrgListPresenter = new PartyOrgListPresenter(this, ApiFactory.createApi(HomeApi.class)));
        addRxPresenter(partyOrgMemberListPresenter = new PartyOrgMemberListPresenter(this, ApiFactory.createApi(HomeApi.class)));
        // Member lists filter by the organisation's own code and organisation lists by fatherId. A
        // missing extra puts null under that key.
        maps.put(member ? "code" : "fatherId", getIntent().getStringExtra("code"));
        maps.put("keyword", edSearch.getText().toString().trim());
        // autoRefresh runs the refresh listener, so onRefresh sends the first request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showOrgQueryChirdListResult(PageInfo<PartyOrgInfo> data) {
        showPage(data);
    }

    @Override
    public void showOrgQueryMemberListResult(PageInfo<PartyMemberInfo> data) {
        showPage(data);
    }

    /**
     * Example, if the server returns 10 rows per page and total is 25: a refresh loads 10 and page
     * becomes 2. Two load-mores append up to 20 and then 25, with page moving to 3 and then 4. At
     * 25 >= 25, load-more is switched off.
     */
    private <T> void showPage(PageInfo<T> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            // Page 1 has just been shown, so the next load-more asks for page 2. Load-more is
            // re-enabled because an earlier short list may have turned it off.
            page = 2;
            refreshLayout.setEnableLoadMore(true);
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Appends after the last row instead of replacing the list.
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // This check runs after either branch, so a first page that already holds every row turns
        // load-more off at once.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // A refresh always restarts at page 1, and showPage then replaces the whole list.
        maps.put("pageNum", 1);
        request();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        request();
    }

    private void request() {
        // The shared map goes through ApiFactory.addProtocolParams on every call before it reaches
        // the presenter for the current mode.
        if (member) {
            partyOrgMemberListPresenter.orgQueryMemberList(ApiFactory.addProtocolParams(maps));
        } else {
            partyOrgListPresenter.orgQueryChirdList(ApiFactory.addProtocolParams(maps));
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // state records which gesture started the request, so only that spinner is stopped.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * An org opens the next level, its members when it has no children; 拨打 calls the member.
     */
    @Override
    public void onViewClick(View view, int position) {
        // In member mode only the call button reacts; other taps on a member row do nothing.
        if (member) {
            if (view.getId() == R.id.tv_call_phone) {
                String phone = ((PartyMemberAdapter) adapter).getItem(position).phone;
                // ACTION_CALL dials immediately, which requires the CALL_PHONE permission.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            }
            return;
        }
        PartyOrgInfo entity = ((PartyArchivesAdapter) adapter).getItem(position);
        // Opens another instance of this screen. For example, name "A" and entity "B" give "A>B",
        // and a childrened value other than 1 opens a member list.
        ARouter.getInstance()
                .build("/home/dyda/partyarchives")
                .withString("name", name == null ? entity.name : name + ">" + entity.name)
                .withString("code", entity.code)
                .withBoolean("member", entity.childrened != 1)
                .navigation();
    }

    /**
     * Long taps are ignored.
     */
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
                // The keyword is read only here. The list is then refreshed, so the search starts
                // again from page 1.
                maps.put("keyword", edSearch.getText().toString().trim());
                refreshLayout.autoRefresh();
                break;
        }
    }
}
