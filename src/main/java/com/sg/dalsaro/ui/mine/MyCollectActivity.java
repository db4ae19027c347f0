/*
 * Lists the user's saved items page by page and lets each be removed. onRefresh and onLoadMore
 * request pages through CollectPresenter. The state field tells showCollectList whether to replace
 * or append, and tells hideProgress which indicator to stop. Removing an item sends a status
 * update, and showUpdateResult then reloads the list; a CollectEvent from EventBus also reloads
 * it. Tapping an item opens its detail using its bizId and title.
 */
package com.sg.dalsaro.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.sg.dalsaro.adapter.MyCollectAdapter;
import com.sg.dalsaro.contract.CollectContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.CollectEvent;
import com.sg.dalsaro.data.info.CollectInfo;
import com.sg.dalsaro.data.info.CollectStatusInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.CollectPresenter;
import com.sg.dalsaro.utils.URLDetailUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MineFragment opens this screen by this same path string, so the two must match.
 */
@Route(path = "/mine/collect")
public class MyCollectActivity extends BaseActivity implements CollectContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    CollectPresenter collectPresenter;
    private MyCollectAdapter myCollectAdapter;
    /**
     * Paging query. Only pageNum is ever put into it: 1 on refresh, page on load more.
     */
    HashMap<String, Object> maps = new HashMap<>();
    /**
     * Next page to request. It is 2 after a non-empty refresh and goes up by one after each
     * appended page.
     */
    private int page;
    //刷新或加载更多
    private int state;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Listens from onCreate until onDestroy, so CollectEvent posts reach this screen for as
        // long as it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("我的收藏");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(myCollectAdapter = new MyCollectAdapter(this));
        srl.setOnRefreshLoadMoreListener(this);
        // The adapter's cancel callback passes the item id, which is sent as bizId.
        myCollectAdapter.setiCollectCancelCallback(id -> {
            cancelCollect(id);
        });
        myCollectAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                //打开详情
                URLDetailUtils.detailUrl(myCollectAdapter.getItem(position).bizId, myCollectAdapter.getItem(position).title);
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        addRxPresenter(collectPresenter = new CollectPresenter(this, ApiFactory.createApi(MineApi.class)));
        srl.autoRefresh();
    }

    private void cancelCollect(String id) {
        HashMap<String, Object> cMaps = new HashMap<>();
        cMaps.put("bizId", id);
        // The item is not removed locally; the list reloads from page 1 once showUpdateResult is
        // called.
        cMaps.put("bizType", 1);
        cMaps.put("status", 0);
        collectPresenter.updateCollectStatus(ApiFactory.addProtocolParams(cMaps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        collectPresenter.getCollectList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNum", 1);
        collectPresenter.getCollectList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void showCollectList(PageInfo<CollectInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // A null or empty first page clears the adapter and shows the message. page and the
            // load-more flag keep their earlier values, and the total check below still runs.
            if (data.list != null && !data.list.isEmpty()) {
                myCollectAdapter.loadData(data.list);
                page = 2;
                srl.setEnableLoadMore(true);
            } else {
                myCollectAdapter.loadData(new ArrayList<>());
                showError("没有相关的内容");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Example with a total of 15 and pages of 10: refresh sets page to 2, then load more
            // appends 5 to reach 15, sets page to 3, and the check below turns load more off.
            myCollectAdapter.insertData(myCollectAdapter.getItemCount(), data.list);
            page++;
        }
        if (myCollectAdapter.getItemCount() >= data.total) {
            srl.setEnableLoadMore(false);
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Uses the same state as showCollectList, so the indicator that was started is the one
        // finished.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            srl.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            srl.finishLoadMore();
        }
    }

    @Override
    public void showUpdateResult() {
        srl.autoRefresh();
    }

    @Override
    public void showCollectStatus(CollectStatusInfo data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCollectEvent(CollectEvent collectEvent) {
        // Any CollectEvent reloads from page 1; nothing in the event is read.
        srl.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
