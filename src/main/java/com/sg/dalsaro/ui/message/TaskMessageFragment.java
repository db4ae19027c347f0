/*
 * Shows a paged, searchable list of tasks from ListTaskPresenter in a SmartRefreshLayout, using
 * the same pattern as the system list. state records the kind of request, page holds the next page
 * number, and maps holds the query parameters reused by each request, with pageNow overwritten
 * each time. The end of the data is found from an empty or null page rather than from a total
 * count. Searching sets taskName and refreshes, a TaskEvent posted on EventBus also refreshes, and
 * tapping a row opens that task's detail route with its id.
 */
package com.sg.dalsaro.ui.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.sg.dalsaro.adapter.TaskMessageAdapter;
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

public class TaskMessageFragment extends BaseFragment implements ListTaskContract.View , OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {

    public static String TAG = TaskMessageFragment.class.getName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ed_search)
    EditText edSearch;

    private TaskMessageAdapter adapter;
    ListTaskPresenter listTaskPresenter;


    // refreshing or loading more
    private int state;
    /**
     * The next page for load-more: 2 after a refresh that returns rows, then raised by one after
     * each load-more.
     */
    private int page;
    /**
     * Fixed task filters set once in initData; later only taskName and pageNow change.
     */
    HashMap<String, Object> maps = new HashMap<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_recyclerview, container, false);
        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy so events reach it for the whole
        // fragment life, even while its view is gone; taskRefresh then has nothing to refresh.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; without it EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TaskMessageAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        listTaskPresenter = new ListTaskPresenter(TaskMessageFragment.this, ApiFactory.createApi(TaskApi.class));
        addRxPresenter(listTaskPresenter);
        // Every request carries pageSize 10 along with these default filters.
        maps.put("pageSize", 10);
        maps.put("taskType", "");
        maps.put("state", 0);
        maps.put("taskName","");
        maps.put("taskStartTimeStart", "");
        maps.put("taskStartTimeEnd", "");
        maps.put("type", "all");
        maps.put("year", "");
        maps.put("month", "");
        maps.put("showType", 0);
        // Starts the first load through onRefresh, which needs the listener registered in initUI.
        refreshLayout.autoRefresh();
    }


    @Override
    public void showTaskList(List<TTaskInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // A refresh result replaces the list even when empty or null, clearing old rows; a null
            // result also shows the toast.
            adapter.loadData(data);
            // A non-empty result resets paging to page 2 and turns load-more back on; an empty
            // non-null list gets no toast, and the check below turns load-more off.
            if (data != null) {
                if (!data.isEmpty()) {
                    page = 2;
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                Toasts.showShort(getActivity(), "没有相关数据");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Appends after the current rows, and page advances even if the page came back empty
            // or null.
            adapter.insertData(adapter.getItemCount(), data);
            page++;
        }

        // End of data is reached only when a page comes back empty or null. For example, if the
        // server returns 10 rows, then 5, then none, load-more stays on after the 5 and turns off
        // only after the empty third page.
        if (null == data || data.isEmpty()) {
            refreshLayout.setEnableLoadMore(false);
        }

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // This list uses the pageNow key and addTaskProtocolParams, where the system list uses
        // pageNum and addProtocolParams.
        maps.put("pageNow", page);
        listTaskPresenter.listTask(ApiFactory.addTaskProtocolParams(maps));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // state is set before the request so the result and hideProgress take the refresh branch;
        // paging restarts at 1.
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNow", 1);
        listTaskPresenter.listTask(ApiFactory.addTaskProtocolParams(maps));
    }

    @Override
    public void hideProgress(){
        super.hideProgress();
        // Stops only the spinner matching the request kind recorded in state.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        // Every row opens the same detail route, keyed by the task's id.
        ARouter.getInstance().build("/ui/home/rwfk/rwleaderdetail")
                .withString("id", adapter.getItem(position).id)
                .navigation();
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @OnClick(R.id.ed_search)
    public void onClick() {
        String keyWord = edSearch.getText().toString().trim();
        // The trimmed search text replaces taskName, so an empty search lists all tasks again on
        // the refresh that follows.
        maps.put("taskName", keyWord);
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskRefresh(TaskEvent taskEvent) {
        // refreshLayout stays null until the view is bound, so events that arrive before then are
        // skipped; otherwise the refresh reloads page 1 with the current filters.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

}
