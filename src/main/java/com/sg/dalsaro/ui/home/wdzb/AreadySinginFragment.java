/*
 * Shows a paged, pull-to-refresh list of sign-in records for the id and type given to newInstance,
 * and lets the user confirm one record from its row. initData fills the shared request map and
 * starts a refresh. onRefresh and onLoadMore set state and pageNum before they call the presenter.
 * showMeetingSignListResult reads that same state to replace or append rows, and hideProgress
 * reads it to stop the matching animation. After a confirm response the list is fetched again from
 * page 1.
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

public class AreadySinginFragment extends BaseFragment implements MeetingSignListContract.View, OnRefreshLoadMoreListener,
        BaseRecyclerAdapter.OnItemViewClickListener {

    public static String TAG = AreadySinginFragment.class.getName();
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.srf)
    SmartRefreshLayout refreshLayout;
    private MeetSingInAdapter adapter;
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
    MeetingSignListPresenter meetingSignListPresenter;
    /**
     * Request map shared by every list call. id, type and pageSize are put once in initData, and
     * after that this fragment only changes pageNum.
     */
    HashMap<String, Object> maps = new HashMap<>();
    /**
     * Kept apart from maps so a confirm's id never overwrites the list id. It holds only the id of
     * the last row that was clicked.
     */
    HashMap<String, Object> params = new HashMap<>();

    /**
     * Values go into a Bundle rather than fields so they survive the fragment being recreated.
     * onCreate reads them back.
     */
    public static AreadySinginFragment newInstance(String id, int type) {
        AreadySinginFragment fragment = new AreadySinginFragment();
        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id stays null and type stays 0, and these values are still sent with
        // each request.
        if (getArguments() != null) {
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
        adapter = new MeetSingInAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        lvList.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The presenter must exist before autoRefresh, because the refresh it starts calls
        // meetingSignList straight away.
        addRxPresenter(meetingSignListPresenter = new MeetingSignListPresenter(this, ApiFactory.createApi(HomeApi.class)));
        maps.put("id", id);
        maps.put("type", type);
        maps.put("pageSize", 15);
        // Starts the first load through onRefresh, so state is REFRESH and pageNum is 1 for the
        // first response.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showMeetingSignListResult(PageInfo<BranchSignInfo> data) {
        // Example with pageSize 15 and total 40: the refresh shows 15 rows and sets page to 2. A
        // load-more appends 15 and page becomes 3. The next appends 10, the count reaches 40 >=
        // 40, and load-more is turned off.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            // On a null or empty first page, page is not reset and load-more keeps its earlier
            // setting. If total is 0, the check below turns it off.
            if (data.list != null && !data.list.isEmpty()) {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Compares the rows held, not the rows just received, so a refresh that returns every row
        // disables load-more at once.
        if (adapter.getItemCount() >= data.total) {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
        }

    }

    @Override
    public void showConfirmSignResult(ResponseInfo data) {
        // Shows a fixed message through the error display, then reloads from page 1.
        showError("操作成功");
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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
    public void onViewClick(View view, int position) {
        // Only the tv_ok view in a row sends a confirm. Clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.tv_ok:
                // The id is read from the adapter at click time, so position must still match the
                // loaded rows.
                params.put("id", adapter.getItem(position).id);
                meetingSignListPresenter.confirmSign(ApiFactory.addProtocolParams(params));
                break;
        }
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The views are set to null on unbind, so a response that arrives late returns here
        // without touching them.
        if (refreshLayout == null) {
            return;
        }
        // state still holds the kind of the last request, so the animation it started is the one
        // that gets finished.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }
}
