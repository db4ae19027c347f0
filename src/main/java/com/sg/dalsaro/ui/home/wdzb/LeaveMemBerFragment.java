/*
 * Shows a paged, pull-to-refresh list of people on leave, 10 rows per page, for the id and type
 * given to newInstance. Rows do not react to clicks. onRefresh and onLoadMore store the request
 * kind in state and set pageNum in the shared map before they call the presenter.
 * showMeetingListMemberResult uses state to replace or append rows, and hideProgress uses it to
 * stop the matching animation.
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.MeetLeaveAdapter;
import com.sg.dalsaro.contract.MeetingListMemberContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.ParticipantsRefreshEvent;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.MeetingListMemberPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged leave list; every first page posts the total through EventBus with code 3.
 */
public class LeaveMemBerFragment extends BaseFragment implements MeetingListMemberContract.View, OnRefreshLoadMoreListener,
        BaseRecyclerAdapter.OnItemViewClickListener {


    public static String TAG = LeaveMemBerFragment.class.getName();
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.srf)
    SmartRefreshLayout refreshLayout;
    private MeetLeaveAdapter adapter;

    private String id;
    private static final String ID = "id";
    private static final String TYPE = "type";
    /**
     * Next page number for load-more. It is set to 2 after a non-empty first page and goes up by
     * one after each appended page.
     */
    private int page;
    // refreshing or loading more
    private int state, type;
    MeetingListMemberPresenter meetingListMemberPresenter;
    /**
     * Request map shared by every call. Only pageNum changes between the refresh and load-more
     * requests.
     */
    HashMap<String, Object> maps = new HashMap<>();

    public static LeaveMemBerFragment newInstance(String id, int type) {
        LeaveMemBerFragment fragment = new LeaveMemBerFragment();
        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, id stays null and type stays 0, and these values are still sent
            // with each request.
            id = getArguments().getString(ID);
            type = getArguments().getInt(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_list, container, false);
        return view;
    }

    @Override
    protected void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvList.setLayoutManager(linearLayoutManager);
        adapter = new MeetLeaveAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        lvList.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The presenter must exist before autoRefresh, because the refresh it starts calls
        // meetingListMember straight away.
        addRxPresenter(meetingListMemberPresenter = new MeetingListMemberPresenter(this, ApiFactory.createApi(HomeApi.class)));
        maps.put("id", id);
        maps.put("type", type);
        maps.put("pageSize", 10);
        // Runs onRefresh with state REFRESH, so the first response is handled as a refresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showMeetingListMemberResult(PageInfo<BranchSignInfo> data) {
        // Example with total 12: the refresh shows 10 rows and sets page to 2. A load-more appends
        // 2, and since 12 >= 12 load-more is disabled.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // The event text is the total followed by a fixed suffix, and it is posted even when
            // the page is empty.
            EventBus.getDefault().post(new ParticipantsRefreshEvent(data.total + "人请假", 3));
            adapter.loadData(data.list);
            // On a null or empty first page, page is not reset and load-more keeps its earlier
            // setting.
            if (data.list != null && !data.list.isEmpty()) {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Counts the rows held, not the rows received, so a refresh that returns every row
        // disables load-more at once.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNum", 1);
        meetingListMemberPresenter.meetingListMember(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        meetingListMemberPresenter.meetingListMember(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onViewClick(View view, int position) {

    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // state still holds the kind of the last request, so the animation it started is the one
        // that gets finished.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }
}
