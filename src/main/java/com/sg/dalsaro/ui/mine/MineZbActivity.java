/*
 * Shows the members of the logged-in user's party branch as a paged list with pull-to-refresh and
 * load-more, and lets the user call a member from a row. Each refresh or load-more records its
 * kind in state, writes the page number into the shared maps and asks the presenter for that page.
 * The presenter answers through showOrgQueryMemberListResult and hideProgress, and both read state
 * to decide whether to replace or append rows and which spinner to stop. Once the first page has
 * loaded, page holds the next page to request.
 */
package com.sg.dalsaro.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.PartyMemberAdapter;
import com.sg.dalsaro.contract.PartyOrgMemberContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyMemberInfo;
import com.sg.dalsaro.presenter.PartyOrgMemberListPresenter;

import java.util.HashMap;

/**
 * 我的支部：本支部的党员，可拨打允许显示号码的党员电话
 */
public class MineZbActivity extends BaseActivity implements PartyOrgMemberContract.View,
        OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    PartyOrgMemberListPresenter partyOrgMemberListPresenter;
    /**
     * Request parameters reused by every request: code is set once in initData, and pageNum is
     * overwritten before each call.
     */
    HashMap<String, Object> maps = new HashMap<>();
    private PartyMemberAdapter adapter;
    /**
     * Next page to request on load-more. A refresh result sets it to 2, and each appended page
     * raises it by one.
     */
    private int page;
    private int state;//下拉刷新或上拉加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_search_recyleview);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("我的支部");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PartyMemberAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The presenter is built before autoRefresh starts a refresh, because onRefresh calls it.
        addRxPresenter(partyOrgMemberListPresenter = new PartyOrgMemberListPresenter(this, ApiFactory.createApi(HomeApi.class)));
        // The branch id goes to the server under the key code.
        maps.put("code", LoginInfoCache.get().partyId);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showOrgQueryMemberListResult(PageInfo<PartyMemberInfo> data) {
        // A refresh replaces all rows and turns load-more back on, because the total check below
        // may have turned it off on an earlier pass.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            page = 2;
            refreshLayout.setEnableLoadMore(true);
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Example with 25 members and 10 rows a page: a refresh gives 10 rows and page 2, a
        // load-more gives 20 rows and page 3, the next gives 25 rows, and 25 >= 25 turns load-more
        // off.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // A refresh always starts again from page 1, however many pages were loaded before.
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
        // Only the spinner that matches the request in flight is stopped, so a refresh result
        // never ends a load-more animation.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        if (view.getId() == R.id.tv_call_phone) {
            // ACTION_CALL places the call directly instead of opening the dialer with the number
            // filled in. Only a tap on the tv_call_phone view of a row starts it.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + adapter.getItem(position).phone)));
        }
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
