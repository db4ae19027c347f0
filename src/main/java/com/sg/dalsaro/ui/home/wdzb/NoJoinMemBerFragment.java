/*
 * Lists, in pages of 10, the pending attendees of one meeting, chosen by the id and type given to
 * newInstance. Arguments are read in onCreate and copied into the request map in initData, and an
 * automatic refresh then loads page 1. Load-more asks for the next page until the rows reach the
 * server total. Each refresh also posts a ParticipantsRefreshEvent with the pending count, and
 * taps on rows do nothing.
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
import com.sg.dalsaro.adapter.MeetJoinAdapter;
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
 * 功能介绍:待定参会人员列表
 */
public class NoJoinMemBerFragment extends BaseFragment implements MeetingListMemberContract.View
        , OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {


    public static String TAG = NoJoinMemBerFragment.class.getName();
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.srf)
    SmartRefreshLayout refreshLayout;

    /**
     * Bundle keys shared by newInstance and onCreate, so the two must stay in step.
     */
    private static final String ID = "id";
    private static final String TYPE = "type";

    /**
     * Meeting id and type from the arguments. They stay null and 0 when no arguments were set, and
     * are sent that way.
     */
    private String id;
    private int type;


    MeetingListMemberPresenter meetingListMemberPresenter;
    HashMap<String, Object> maps = new HashMap<>();
    private MeetJoinAdapter adapter;
    /**
     * Next page to request. A non-empty refresh sets it to 2, and each load-more raises it by 1.
     */
    private int page;
    private int state;//下拉刷新或上拉加载


    /**
     * Putting id and type in the arguments Bundle lets the framework restore them when it
     * recreates the fragment, which constructor fields would not survive.
     */
    public static NoJoinMemBerFragment newInstance(String id, int type) {
        NoJoinMemBerFragment fragment = new NoJoinMemBerFragment();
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
            id = getArguments().getString(ID);
            type = getArguments().getInt(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_common_list, container, false);
        return view;
    }

    @Override
    protected void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvList.setLayoutManager(layoutManager);
        adapter = new MeetJoinAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        lvList.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The presenter must exist before autoRefresh below, because onRefresh calls it at once.
        meetingListMemberPresenter = new MeetingListMemberPresenter(this, ApiFactory.createApi(HomeApi.class));
        addRxPresenter(meetingListMemberPresenter);
        // id, type and pageSize are fixed for the fragment's life; only pageNum changes between
        // calls.
        maps.put("id", id);
        maps.put("type", type);
        maps.put("pageSize", 10);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showMeetingListMemberResult(PageInfo<BranchSignInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // The header count is posted on every refresh, so an empty result shows "0人待定". The
            // 2 picks which tab label the event updates.
            EventBus.getDefault().post(new ParticipantsRefreshEvent(data.total + "人待定", 2));
            // The rows are always replaced on refresh, so an empty or null list clears them.
            // Load-more is enabled only by a non-empty page.
            adapter.loadData(data.list);
            if (data.list != null && !data.list.isEmpty()) {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // With a total of 23 and 10 per page, counts go 10, 20, 23, and load-more is switched off
        // at 23.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Recording state first lets the result post the count event and lets hideProgress finish
        // the header.
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNum", 1);
        meetingListMemberPresenter.meetingListMember(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // Uses page, so the request follows the last page loaded.
        maps.put("pageNum", page);
        meetingListMemberPresenter.meetingListMember(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops the indicator belonging to the request kind in state.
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


}
