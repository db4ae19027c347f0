/*
 * Shows a task list filtered by a status code, loaded page by page, with pull-to-refresh,
 * load-more and a name search. A refresh or load-more sets state, stores pageNow in the shared
 * maps request parameters and asks the presenter for data. The presenter answers through
 * showTaskList and hideProgress, which read state to decide whether to replace or append rows and
 * which loading indicator to stop. Search and TaskEvent posts both start a refresh, so a new query
 * restarts from page 1 with the current maps contents.
 */
package com.sg.dalsaro.ui.home.rwfk;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.utils.Toasts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.TaskAdapter;
import com.sg.dalsaro.contract.task.ListTaskContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.TaskEvent;
import com.sg.dalsaro.data.info.task.TTaskInfo;
import com.sg.dalsaro.presenter.task.ListTaskPresenter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment  extends BaseFragment implements ListTaskContract.View, OnRefreshLoadMoreListener {
    private static final String STATUS = "status";
    public static String TAG = TaskFragment.class.getName();

    @BindView(R.id.recyclerView)
    RecyclerView lvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout srf;


    @BindView(R.id.ed_search)
    EditText edSearch;

    ListTaskPresenter listTaskPresenter;
    private TaskAdapter adapter;
    /**
     * Next page to request on load-more. It is set to 2 after a non-empty refresh and goes up by
     * one after each load-more.
     */
    private int page;
    // refresh or load more
    private int state;


    /**
     * Status code from the arguments, sent as the state request parameter. It is unrelated to the
     * refresh/load-more state field above.
     */
    private String status;

    String keyWord = "";
    /**
     * Request parameters kept across calls, so a search keyword stays applied to every later
     * refresh and load-more until it changes.
     */
    HashMap<String, Object> maps = new HashMap<>();

    /**
     * Keeping status in the argument bundle lets the framework restore it when it recreates the
     * fragment.
     */
    public static TaskFragment newInstance(String status) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putString(STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString(STATUS);
        }
        // Registered in onCreate and unregistered in onDestroy, matching the fragment's lifetime
        // for taskRefresh.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_recyclerview, container, false);
        return view;
    }

    @Override
    protected void initUI() {
        //设置adapter
        lvList.setAdapter(adapter);
        //设置管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //在这里用linearLayoutManager.setOrientation();方法设置RecyclerView的方向
        layoutManager.setOrientation(OrientationHelper.VERTICAL);

        lvList.setLayoutManager(layoutManager);
        adapter = new TaskAdapter(getActivity());
        lvList.setAdapter(adapter);

        srf.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Opens the detail screen for the clicked row, passing its task id under the key
                // id.
                TTaskInfo task = adapter.getItem(position);
                ARouter.getInstance().build("/ui/home/rwfk/rwleaderdetail")
                        .withString("id", task.id)
                        .navigation();
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before the autoRefresh below, because onRefresh calls it
        // directly.
        addRxPresenter(listTaskPresenter = new ListTaskPresenter(this, ApiFactory.createApi(TaskApi.class)));
        // The page size is fixed at 10; of these filters only taskName, through search, changes
        // later.
        maps.put("pageSize", 10);
        maps.put("taskType", "");
        maps.put("state", status);
        maps.put("taskName", "");
        maps.put("taskStartTimeStart", "");
        maps.put("taskStartTimeEnd", "");
        maps.put("type", "all");
        maps.put("year", "");
        maps.put("month", "");
        maps.put("showType", 0);

        // Starts the first load by refresh, which sets state to REFRESH and page 1.
        srf.autoRefresh();
    }

    @Override
    public void showTaskList(List<TTaskInfo> data) {
        // A refresh replaces the list. For example, if 10 rows come back, page becomes 2 and the
        // next load-more asks for pageNow 2.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data);
            if (data != null) {
                if (!data.isEmpty()) {
                    page = 2;
                    srf.setEnableLoadMore(true);
                }
            } else {
                // A null result shows a no-data toast. An empty list shows no toast but still
                // disables load-more below.
                Toasts.showShort(getActivity(), "没有相关数据");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Load-more appends at the current end of the list and moves page on, for example from
            // 2 to 3.
            adapter.insertData(adapter.getItemCount(), data);
            page += 1;
        }
        // In either mode, a null or empty page turns load-more off until a later non-empty refresh
        // turns it back on.
        if(data == null || data.isEmpty()){
            srf.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNow", page);
        listTaskPresenter.listTask(ApiFactory.addTaskProtocolParams(maps));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNow", 1);
        listTaskPresenter.listTask(ApiFactory.addTaskProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops only the indicator for the request that just ran, which state still records.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            srf.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            srf.finishLoadMore();
        }
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        keyWord = edSearch.getText().toString().trim();
        // The trimmed text replaces taskName, and autoRefresh then runs onRefresh, which resets
        // pageNow to 1 for the new filter.
        maps.put("taskName", keyWord);

        srf.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskRefresh(TaskEvent taskEvent){
        // Delivered on the main thread, so the refresh can work on views directly.
        srf.autoRefresh();
    }
}
