/*
 * Shows a paged list of party news items of one fixed type in a pull-to-refresh RecyclerView.
 * Refresh and load-more set state and pageNum in the shared maps, then call the presenter. The
 * reply reaches showPartyNewsFindListResult, which replaces or appends rows and compares the row
 * count with the server's total. hideProgress uses state to finish the right animation. Tapping a
 * row opens its detail by id and title.
 */
package com.sg.dalsaro.ui.home.ztjy;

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
import com.sg.dalsaro.adapter.ThemeEducationXdgdzAdapter;
import com.sg.dalsaro.contract.PartyNewsFindListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyNewsInfo;
import com.sg.dalsaro.presenter.PartyNewsFindListPresenter;
import com.sg.dalsaro.utils.URLDetailUtils;

import java.util.HashMap;

public class ThemeEducationXdgdzActivity extends BaseActivity implements PartyNewsFindListContract.View,
        OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
    /**
     * Holds the class's full name as a tag string.
     */
    public static String TAG = ThemeEducationXdgdzActivity.class.getName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    PartyNewsFindListPresenter partyNewsFindListPresenter;
    /**
     * Request parameters. type and keyword stay fixed, and pageNum is rewritten before each
     * request.
     */
    HashMap<String, Object> maps = new HashMap<>();
    private ThemeEducationXdgdzAdapter adapter;
    // refreshing or loading more
    private int state;
    /**
     * Next page number for load-more. It is set to 2 after a non-empty refresh and goes up by one
     * after each appended page.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_education_xdgdz);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("学党规党章");
        // Recylerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ThemeEducationXdgdzAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Refresh
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        addRxPresenter(partyNewsFindListPresenter = new PartyNewsFindListPresenter(this,
                ApiFactory.createApi(HomeApi.class)));
        // The news type is sent as the integer 3, with an empty keyword.
        maps.put("type", 3);
        maps.put("keyword", "");
        // Runs onRefresh through the listener set in initUI, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showPartyNewsFindListResult(PageInfo<PartyNewsInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // An empty first page empties the list and leaves load-more as it was.
            adapter.loadData(data.list);
            if (data.list != null && !data.list.isEmpty()) {
                // Page 1 is shown, so the next load-more asks for page 2.
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }

        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            // Advanced only after the rows are inserted, so the following request asks for the
            // next page.
            page++;
        }
        // Also runs after a refresh. With total 15, 10 shown rows keep load-more on and 15 rows
        // switch it off.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // Each refresh restarts at page 1, whatever page was reached before.
        maps.put("pageNum", 1);
        partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // Sends the stored page with the same type and keyword.
        maps.put("pageNum", page);
        partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // state from the last gesture picks which animation to finish.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        // Reads the tapped item's id and title from the adapter and passes them to the detail
        // helper.
        URLDetailUtils.detailUrl(adapter.getItem(position).id,adapter.getItem(position).title);
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

}
