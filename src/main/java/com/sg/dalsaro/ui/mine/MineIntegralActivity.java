/*
 * Shows the user's point totals and a paged list of point records for a chosen month. initData
 * asks MineIntegrationPresenter for the totals once, then calls autoRefresh; onRefresh requests
 * page 1 of the month and onLoadMore requests the next page. The fields state and page tie each
 * request to its response. showWealthPageDetailResult replaces or appends items depending on
 * state, and hideProgress uses the same state to stop the matching indicator. Picking a month in
 * the date dialog changes the query and reloads from page 1.
 */
package com.sg.dalsaro.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.PickerViewDialog;
import com.velroro.utils.DateUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.MineInteragDetailAdapter;
import com.sg.dalsaro.contract.MineIntegrationContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.MineIntegrationInfo;
import com.sg.dalsaro.data.info.MineIntegrationListInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.MineIntegrationPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MineIntegralActivity extends BaseActivity implements MineIntegrationContract.View, OnRefreshLoadMoreListener,
        BaseRecyclerAdapter.OnItemViewClickListener {
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zjf)
    TextView tvZjf;
    @BindView(R.id.tv_byjf)
    TextView tvByjf;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MineIntegrationPresenter mineIntegrationPresenter;
    /**
     * Query for the paged list. It keeps its month and pageNum keys between calls; pageNum is
     * overwritten on every request, month only when a new month is picked.
     */
    HashMap<String, Object> maps = new HashMap<>();
    /**
     * Never filled here, so the totals request carries only what ApiFactory.addProtocolParams
     * adds.
     */
    HashMap<String, Object> mapsRank = new HashMap<>();

    private MineInteragDetailAdapter adapter;
    /**
     * Next page number to ask for on load more. It becomes 2 after a non-empty refresh and goes up
     * by one after each appended page.
     */
    private int page;
    //刷新或加载更多
    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_integral);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        tvTitle.setText(R.string.mine_wdjf);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MineInteragDetailAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The default filter is the current month from DateUtil; initData reads this value for
        // both the label and the query.
        mMonth = DateUtil.getCurrentDateYYMM();
    }

    @Override
    protected void initData() {
        tvTime.setText(mMonth);
        addRxPresenter(mineIntegrationPresenter = new MineIntegrationPresenter(this, ApiFactory.createApi(MineApi.class)));
        mineIntegrationPresenter.wealthDetail(ApiFactory.addProtocolParams(mapsRank));
        // month must be in maps before autoRefresh, because the onRefresh it fires sends maps as
        // is, with only pageNum set to 1.
        maps.put("month", mMonth);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showWealthDetailResult(MineIntegrationInfo data) {
        tvZjf.setText(data.totalAmounts + "");
        tvByjf.setText(data.monthAmount + "");
    }

    @Override
    public void showWealthPageDetailResult(PageInfo<MineIntegrationListInfo> data) {
        // Example with a total of 25 and pages of 10. Refresh loads 10 items and sets page to 2.
        // Load more sends pageNum 2, appends to reach 20, and sets page to 3. The next append
        // reaches 25, and the check below then turns load more off.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            if (data.list != null) {
                adapter.loadData(data.list);
                // An empty first page leaves page and the load-more flag as they were. A null list
                // leaves the old items in the adapter.
                if (!data.list.isEmpty()) {
                    page = 2;
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Compares the adapter's count with the server total, so load more stops once every record
        // is shown, even when a single refresh returned all of them.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNum", 1);
        mineIntegrationPresenter.wealthPageDetail(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        mineIntegrationPresenter.wealthPageDetail(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Uses the same state read as the response handler; otherwise the wrong indicator would be
        // finished and the other left running.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View v, int position) {

    }

    @Override
    public void onViewLongClick(View v, int position) {

    }

    @OnClick({R.id.iv_back, R.id.tv_time, R.id.tv_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                chooseYMDate(this, tvTime);
                break;
            case R.id.tv_rules:
                // Opens the rules page through the webview route, with the URL built from the host
                // plus "wealth/view.do".
                ARouter.getInstance().build("/ui/webview").withString("url", HostConfig.getHost() + "wealth/view.do").withString("title", "积分规则").navigation();
                break;
        }
    }

    public String mMonth = "";


    /**
     * Opens PickerViewDialog's picker starting at the current time. On selection,
     * DateUtil.LongToYMDate formats the month, which is stored in mMonth, shown in the given view
     * and put into maps, and then a reload from page 1 starts.
     */
    public void chooseYMDate(Context context, final TextView view) {
        PickerViewDialog.pickTimeOfTMDate(context, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mMonth = DateUtil.LongToYMDate(date.getTime());
                view.setText(mMonth);
                maps.put("month", mMonth);
                refreshLayout.autoRefresh();
            }
        }, R.color.theme_red_color, R.color.theme_grey_color, R.color.theme_black_color);
    }


}
