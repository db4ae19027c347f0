/*
 * Shows one month's branch ranking as a header with rank figures above a paged list that reloads
 * from the first page and appends pages on load-more. Pull-to-refresh, the month picker and an
 * OrgIntegralEvent keyword all end in autoRefresh, which runs onRefresh. onRefresh sends maps as
 * the list query and mapsRank as the header query through the presenter, and the presenter's
 * callbacks showWealthRankResult, showWealthPageResult and hideProgress update the views. Both
 * maps persist, so a picked month or keyword is repeated in every later request until it is
 * replaced. page holds the next page to fetch, and state tells the callbacks which kind of request
 * they answer.
 */
package com.sg.dalsaro.ui.home.wdjf;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.PickerViewDialog;
import com.velroro.utils.DateUtil;
import com.velroro.utils.Toasts;
import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.BranchListAdapter;
import com.sg.dalsaro.contract.IntegrationManagementContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.OrgIntegralEvent;
import com.sg.dalsaro.data.info.IntegrationListInfo;
import com.sg.dalsaro.data.info.IntegrationRankInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.IntegrationManagementPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支部排行
 */
public class BranchListFragment extends BaseFragment implements IntegrationManagementContract.View, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
    public static String TAG = BranchListFragment.class.getName();
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_zb)
    TextView tvZb;
    @BindView(R.id.tv_zjf)
    TextView tvZjf;
    @BindView(R.id.tv_pm)
    TextView tvPm;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BranchListAdapter adapter;
    /**
     * Only the values REFRESH and LOAD_MORE are read, by showWealthPageResult and hideProgress,
     * so both callbacks must run after the state set by the request that caused them.
     */
    private int state;//加载的状态：下拉刷新或加载更多
    /**
     * Next page number for load-more. A refresh that returns rows sets it to 2, and each appended
     * page adds 1. For example, a total of 25 fetched 10 rows at a time gives page 2, then 20 rows
     * and page 3, then 25 rows, at which point load-more is disabled.
     */
    private int page;
    Unbinder unbinder;
    IntegrationManagementPresenter integrationManagementPresenter;
    /**
     * List query holding type 2 and pageNum, plus month and keyword once they are picked or
     * searched. It is never cleared, so every later request repeats these values.
     */
    HashMap<String, Object> maps = new HashMap<>();
    /**
     * Header query. It gains a month key only when one is picked, so until then the rank request
     * carries no month.
     */
    HashMap<String, Object> mapsRank = new HashMap<>();
    /**
     * Display text of the selected month, first set to the current year-month in initUI.
     */
    public String mMonth = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_branch_list, container,false);
         // Binds the annotated views to this inflated layout; the Unbinder is released in
         // onDestroyView.
         unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while the
        // view is destroyed: the keyword is then kept for the refresh of the next view.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void initUI() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new BranchListAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Seeds mMonth for display only; nothing is put in maps or mapsRank here, so the first
        // requests carry no month key.
        mMonth=DateUtil.getCurrentDateYYMM();
    }

    @Override
    protected void initData() {
        // Relies on initUI having set mMonth already, otherwise the label shows an empty string.
        tvTime.setText(mMonth);

        // The presenter must exist before autoRefresh below, because the onRefresh it triggers
        // calls the presenter.
        addRxPresenter(integrationManagementPresenter = new IntegrationManagementPresenter(this, ApiFactory.createApi(HomeApi.class)));
        maps.put("type", 2);
       // Starts the first load by making the refresh layout call onRefresh.
       refreshLayout.autoRefresh();
    }


    @Override
    public void showWealthRankResult(IntegrationRankInfo data) {
        // A null result leaves the header showing its previous values.
        if (data!=null&&!data.equals("")) {
            tvZb.setText(data.orgName);
            // Amount and rank are turned into text by concatenation, since TextView.setText with a
            // bare int would treat it as a string resource id.
            tvZjf.setText( data.orgAmounts+"");
            tvPm.setText( data.orgRank+"");

        }
    }

    @Override
    public void showWealthPageResult(PageInfo<IntegrationListInfo> data) {
        // On refresh the list is replaced; an empty result also shows a toast, with load-more
        // left as it was.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            if (data.list == null || data.list.isEmpty()) {
                Toasts.showShort(getActivity(), "没有相关的内容");
            } else {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Runs after both branches: once the adapter holds total rows or more, load-more is
        // switched off, so an empty refresh with total 0 also disables it.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // state is set before the requests are sent so that the callbacks they cause read REFRESH.
        state = Constant.SRRefreshLoadState.REFRESH;
        // A refresh always asks for page 1; the page field is set only when the result arrives.
        maps.put("pageNum", 1);
        integrationManagementPresenter.wealthPage(ApiFactory.addProtocolParams(maps));
        // Only a refresh re-fetches the header; load-more pages the list alone.
        integrationManagementPresenter.wealthRank(ApiFactory.addProtocolParams(mapsRank));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // page changes only in showWealthPageResult, so a second load-more sent before a result
        // arrives asks for the same page again.
        maps.put("pageNum", page);
        integrationManagementPresenter.wealthPage(ApiFactory.addProtocolParams(maps));
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        // 刷新加载结束
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {

    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();;
    }
    @OnClick({R.id.iv_date})
    public void onClick() {
        // Opens the month picker, which writes the chosen month into tvTime.
        chooseYMDate(getActivity(), tvTime);
    }
    //年月的选择器
    public void chooseYMDate(Context context, TextView view) {
        //设置日期格式，去掉日、时分秒
        PickerViewDialog.pickTimeOfTMDate(context, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked instant into the year-month text, used both for display and
                // as the month query value.
                mMonth = DateUtil.LongToYMDate(date.getTime());
                view.setText(mMonth);
                // Puts type 2 again, the same value initData put.
                maps.put("type", 2);
                maps.put("month", mMonth);
                mapsRank.put("month", mMonth);
                refreshLayout.autoRefresh();
            }

        },R.color.theme_red_color,R.color.theme_grey_color,R.color.theme_black_color);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onDataSynEvent(OrgIntegralEvent messageEvent) {
        // The keyword replaces any earlier one and stays for later refreshes and month changes; an
        // empty keyword is stored too.
        maps.put("keyword",messageEvent.keyWord);
        // ButterKnife's unbind clears the bound fields, so while no view exists the keyword is
        // only stored.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the destroyed fragment gets no further events.
        EventBus.getDefault().unregister(this);
    }
}
