/*
 * Lists, in pages of 15, the attendees returned by the sign list presenter for one meeting id and
 * type passed to newInstance. Arguments are read in onCreate and copied into the request map in
 * initData, and an automatic refresh loads page 1. Load-more fetches later pages until the rows
 * reach the server total. Unlike the pending list, the result and progress callbacks check
 * refreshLayout for null, and the sign-confirm result and row taps are ignored.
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
import com.sg.dalsaro.adapter.MeetSingInAdapter;
import com.sg.dalsaro.contract.MeetingSignListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.MeetingSignListPresenter;

import java.util.HashMap;

/**
 * 功能介绍:未签到人员列表
 */
public class NoSinginFragment extends BaseFragment implements
        MeetingSignListContract.View,
        OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {


    public static String TAG = AreadySinginFragment.class.getName();
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.srf)
    SmartRefreshLayout refreshLayout;


    /**
     * Keys used by both newInstance and onCreate for the arguments Bundle.
     */
    private static final String ID = "id";
    private static final String TYPE = "type";

    private String id;
    /**
     * Left as null and 0 when no arguments exist, and then sent that way in the request.
     */
    private int type;


    MeetingSignListPresenter meetingSignListPresenter;
    HashMap<String, Object> maps = new HashMap<>();
    private MeetSingInAdapter adapter;
    /**
     * Next page number for load-more: 2 after a non-empty refresh, then plus 1 per load-more.
     */
    private int page;
    private int state;//下拉刷新或上拉加载


    /**
     * Storing the values in arguments lets them be read back after the framework recreates the
     * fragment.
     */
    public static NoSinginFragment newInstance(String id, int type) {
        NoSinginFragment fragment = new NoSinginFragment();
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
        adapter = new MeetSingInAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        lvList.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Must be created before autoRefresh, since onRefresh calls it straight away.
        meetingSignListPresenter = new MeetingSignListPresenter(this, ApiFactory.createApi(HomeApi.class));
        addRxPresenter(meetingSignListPresenter);
        maps.put("id", id);
        maps.put("type", type);
        // pageSize 15 caps each page. With a total of 40, counts go 15, 30, 40, and load-more
        // turns off at 40.
        maps.put("pageSize", 15);
        refreshLayout.autoRefresh();
    }


    @Override
    public void showMeetingSignListResult(PageInfo<BranchSignInfo> data) {

        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // Replaces the rows even when the list is empty or null. Only a non-empty page enables
            // load-more.
            adapter.loadData(data.list);
            if (data.list != null && !data.list.isEmpty()) {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        if (adapter.getItemCount() >= data.total) {
            // unbind in the view binding sets refreshLayout to null, so a response that arrives
            // after that skips the update.
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }

        }
    }

    @Override
    public void showConfirmSignResult(ResponseInfo data) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Set before the request so the result and hideProgress treat it as a refresh starting at
        // page 1.
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNum", 1);
        meetingSignListPresenter.meetingSignList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        meetingSignListPresenter.meetingSignList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Same null guard as the result callback, for a request that finishes after the views were
        // cleared.
        if (refreshLayout == null) {
            return;
        }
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
