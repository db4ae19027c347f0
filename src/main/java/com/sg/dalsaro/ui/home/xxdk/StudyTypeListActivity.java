/*
 * Lists study resources of one category, given by the int extra type, with pull-to-refresh, paging
 * and keyword search. Every request goes through StudyFindListPresenter with the shared maps of
 * type, keyword and pageNum. onRefresh and onLoadMore record in state which kind of request is
 * running. showStudyFindListResult reads state to replace or append rows, and hideProgress reads
 * it to stop the matching animation. Tapping a row opens its detail by id and title.
 */
package com.sg.dalsaro.ui.home.xxdk;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.sg.dalsaro.adapter.StudyPartyPolicyAdapter;
import com.sg.dalsaro.contract.StudyFindListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.StudyOnlineResourceCache;
import com.sg.dalsaro.data.entity.StudyOnlineResourceEntity;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.StudyInfo;
import com.sg.dalsaro.presenter.StudyFindListPresenter;
import com.sg.dalsaro.utils.URLDetailUtils;

import java.util.HashMap;

/**
 * 网络课程某一分类的学习资料列表，分类由路由参数type给出
 */
@Route(path = "/ui/home/xxdk/StudyTypeListActivity")
public class StudyTypeListActivity extends BaseActivity implements StudyFindListContract.View,
        OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;

    private StudyPartyPolicyAdapter adapter;
    StudyFindListPresenter studyFindListPresenter;
    /**
     * Query parameters kept across requests. type is set once, keyword is set at start and by
     * search, and pageNum is overwritten before each request.
     */
    HashMap<String, Object> maps = new HashMap<>();
    // refreshing or loading more
    private int state;
    /**
     * Next page to request on load more. It is 2 after a refresh that returned rows, then one
     * higher after each load more.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recyclerview);
    }

    @Override
    protected void initUI() {
        int type = getIntent().getIntExtra("type", 0);
        // There is no break, so if several cached entries share the type the last one names the
        // title. With no match the title stays as in the layout.
        for (StudyOnlineResourceEntity entity : StudyOnlineResourceCache.studyOnlineResourceEntityList) {
            if (entity.type == type) {
                tvTitle.setText(entity.name);
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyPartyPolicyAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        maps.put("type", type);
        maps.put("keyword", "");
    }

    @Override
    protected void initData() {
        addRxPresenter(studyFindListPresenter = new StudyFindListPresenter(this, ApiFactory.createApi(StudyApi.class)));
        // Starts the first load through onRefresh, which sets state and pageNum 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showStudyFindListResult(PageInfo<StudyInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            // An empty first page shows a message and leaves load more as it was.
            if (data.list == null || data.list.isEmpty()) {
                showError("没有相关的内容");
            } else {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // Appends the new page after the current last row.
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Paging stops once the rows shown reach the server total. For example, with total 25 and
        // pages of 10: a refresh gives 10 rows and page 2, a load more gives 20 rows and page 3,
        // and the next gives 25 rows and turns load more off.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // A refresh always restarts from page 1 with whatever keyword is stored.
        maps.put("pageNum", 1);
        studyFindListPresenter.studyFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        studyFindListPresenter.studyFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops whichever animation started the request, chosen by state.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        URLDetailUtils.detailUrl(adapter.getItem(position).id, adapter.getItem(position).title);
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The keyword stays in maps for later load-more requests too. autoRefresh reloads
                // from page 1 with it.
                maps.put("keyword", edSearch.getText().toString().trim());
                refreshLayout.autoRefresh();
                break;
        }
    }
}
