/*
 * Shows a paged list of party-dues payment records and lets the user approve them or add a new
 * one. The list request is built in maps with a fixed state of 1 plus pageNum. Refresh and
 * load-more record in state which kind of request is pending, so the result handler and
 * hideProgress act on the right one. Approving a row sends an audit through the presenter and, on
 * success, refreshes the list. Adding a record opens another screen with request code 0x0a; a
 * RESULT_OK reply refreshes the list and asks the presenter to check dues.
 */
package com.sg.dalsaro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.aries.ui.view.title.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.PaymentRecordAdapter;
import com.sg.dalsaro.contract.PartyPaymentContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.info.CanPayInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PayRecordInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.PartyPaymentPresenter;

import java.util.HashMap;

@Route(path = "/mine/paymentrecords")
public class PaymentRecordsActivity extends BaseActivity implements PartyPaymentContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_data)
    RecyclerView rlData;
    @BindView(R.id.iv_add_pay_record)
    ImageView ivAddPayRecord;
    PaymentRecordAdapter adapter;
    PartyPaymentPresenter partyPaymentPresenter;
    // refreshing or loading more
    private int state;
    private int page;
    /**
     * List parameters: state is fixed at 1 in initData and pageNum is rewritten before every
     * request.
     */
    HashMap<String, Object> maps = new HashMap<>();
    /**
     * Audit parameters, kept apart from the list map and reused by each approval, so id is
     * overwritten every time.
     */
    HashMap<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_records);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("党费缴纳");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a refresh brings a non-empty page.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rlData.setLayoutManager(layoutManager);
        adapter = new PaymentRecordAdapter(this);
        rlData.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Only the tv_ok view inside a row approves it; the audit sends that record's id
                // with state 2 and an empty remark.
                if (view.getId() == R.id.tv_ok) {
                    PayRecordInfo item = adapter.getItem(position);
                    params.put("id", item.id);
                    params.put("state", 2);
                    params.put("remark", "");
                    partyPaymentPresenter.auditPartyDues(ApiFactory.addProtocolParams(params));
                }
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
        // The add button is hidden for users whose cached userType is 1; everyone else keeps it.
        if (LoginInfoCache.get().userType==1){
            ivAddPayRecord.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        maps.put("state", 1);
        addRxPresenter(partyPaymentPresenter = new PartyPaymentPresenter(this, ApiFactory.createApi(MineApi.class)));
        refreshLayout.autoRefresh();
    }


    @OnClick({R.id.iv_add_pay_record})
    public void onViewClicked() {
        ARouter.getInstance().build("/mine/addpaymentrecord").navigation(this, 0x0000000a);
    }

    @Override
    public void showPartyDuesResult(ResponseInfo data) {

    }

    @Override
    public void showPartyDues(PageInfo<PayRecordInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // A null page or null list shows the message and leaves the rows as they were; an
            // empty list shows the same message but still replaces the rows, which clears the
            // screen.
            if (data != null && data.list != null) {
                if (data.list.isEmpty()) {
                    showError("没有缴费记录！");
                } else {
                    page = 2;
                    refreshLayout.setEnableLoadMore(true);
                }
                adapter.loadData(data.list);
            } else {
                showError("没有缴费记录！");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Rows are appended after the current last one; page then points at the following
            // page, e.g. from 2 to 3.
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }

        // Load-more is turned off once the shown count reaches the server total, or when no page
        // came.
        if (data == null || adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showcheckPartyDuesResult(CanPayInfo data) {

    }

    @Override
    public void showAuditPartyDuesResult(ResponseInfo data) {
        // Reports success through showError, then reloads from page 1 so the list is fetched again
        // after the change.
        showError("操作成功");
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // Every refresh restarts at page 1; page itself is only reset when the reply arrives.
        maps.put("pageNum", 1);
        partyPaymentPresenter.listPartyDues(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        partyPaymentPresenter.listPartyDues(ApiFactory.addProtocolParams(maps));
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (0x0000000a == requestCode && resultCode == RESULT_OK) {
            // Both calls go out together: the list reloads, and checkPartyDues is sent with only
            // the protocol parameters; its result handler here does nothing.
            refreshLayout.autoRefresh();
            partyPaymentPresenter.checkPartyDues(ApiFactory.addProtocolParams(new HashMap<>()));
        }
    }
}
