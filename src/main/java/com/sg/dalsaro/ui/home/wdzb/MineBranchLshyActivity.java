/*
 * Lists past meetings in pages, using the same presenter and paging as the branch list. It sends
 * isOver 2 and runs a single automatic refresh at creation instead of one per resume. Refresh and
 * load-more set state and pageNum, the result callback replaces or appends rows, and hideProgress
 * stops the matching indicator. Tapping a row opens meeting detail with meetStatus "end".
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.MineBranchAdapter;
import com.sg.dalsaro.contract.MeetingFindListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.BranchInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.MeetingFindListPresenter;

import java.util.HashMap;

/**
 * 功能介绍:历史会议
 */
public class MineBranchLshyActivity extends BaseActivity implements MeetingFindListContract.View
        , OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {

    public static String TAG = MineBranchLshyActivity.class.getName();

    MeetingFindListPresenter meetingFindListPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Request parameters. isOver is written once in initData and pageNum before every call, so all
     * pages share the same filter.
     */
    HashMap<String, Object> maps = new HashMap<>();
    private MineBranchAdapter adapter;
    /**
     * Page to request on the next load-more. It becomes 2 after a non-empty refresh and grows by 1
     * with each load-more result.
     */
    private int page;
    private int state;//下拉刷新或上拉加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_search_recyleview);
        // Binding needs the inflated layout, so it must follow setContentView. initUI uses the
        // bound title, list and refresh views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("历史会议");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MineBranchAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Created before autoRefresh below, since onRefresh calls straight into it.
        meetingFindListPresenter = new MeetingFindListPresenter(this, ApiFactory.createApi(HomeApi.class));
        addRxPresenter(meetingFindListPresenter);

        // Set once and never changed here, so pull-to-refresh and load-more keep the same isOver
        // value.
        maps.put("isOver", 2);
        refreshLayout.autoRefresh();

    }


    @Override
    public void showMeetingFindListResult(PageInfo<BranchInfo> data) {
        // An empty refresh empties the list, and load-more keeps whatever state it had before.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            if (data.list != null && !data.list.isEmpty()) {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Adds the new page after the rows already shown.
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }

        // Load-more stops once the row count reaches the server total. A total of 0 disables it
        // right after an empty refresh.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // state is recorded before requesting so the result and hideProgress treat this as a
        // refresh. A refresh always restarts at page 1.
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNum", 1);
        meetingFindListPresenter.meetingFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        meetingFindListPresenter.meetingFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ends either the refresh header or the load-more footer, whichever the last request used.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        //跳转会议详情
        String mId = adapter.getItem(position).id;
        ARouter.getInstance().build("/home/wdzb/meetDetail")
                .withString("id", mId)
                .withString("meetStatus", "end")
                .navigation();
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }


    /**
     * The only bound click here is the back arrow, which closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        this.finish();
    }
}
