/*
 * Shows a searchable, paged list of study items in a pull-to-refresh RecyclerView. Refresh and
 * load-more both send the shared maps through the presenter, with pageNum set to 1 or to page. The
 * reply arrives in showStudyFindListResult, which replaces or appends rows. hideProgress reads the
 * same state field to stop the matching animation. Tapping a row opens its detail by id and title,
 * and the search icon stores the keyword in maps and reloads.
 */
package com.sg.dalsaro.ui.home.xxdk;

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

import com.velroro.BaseFragment;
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
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.StudyInfo;
import com.sg.dalsaro.presenter.StudyFindListPresenter;
import com.sg.dalsaro.utils.URLDetailUtils;

import java.util.HashMap;

public class StudyPartyPolicyFragment extends BaseFragment implements StudyFindListContract.View,
        OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;

    private StudyPartyPolicyAdapter adapter;

    StudyFindListPresenter studyFindListPresenter;
    /**
     * Request parameters kept across calls: type and keyword stay set between requests, and
     * pageNum is overwritten before each request.
     */
    HashMap<String, Object> maps = new HashMap<>();
    String keyWord = "";
    // refreshing or loading more
    private int state;
    /**
     * Next page number for load-more. It becomes 2 after a non-empty refresh and goes up by one
     * after each appended page.
     */
    private int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_policy, container, false); // 指定本fragment对应的布局
    }

    @Override
    protected void initUI() {
        // Recylerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new StudyPartyPolicyAdapter(this.getContext());
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);

        // Refresh
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The presenter must exist before autoRefresh below, because the refresh callback calls it
        // straight away.
        addRxPresenter(studyFindListPresenter = new StudyFindListPresenter(this,
                ApiFactory.createApi(StudyApi.class)));
        maps.put("type", "28");
        maps.put("keyword", "");
        // Fires onRefresh through the listener set in initUI, so the first page loads with pageNum
        // 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showStudyFindListResult(PageInfo<StudyInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // An empty or null first page empties the adapter and does not turn load-more on.
            adapter.loadData(data.list);
            if (data.list != null && !data.list.isEmpty()) {
                // Page 1 is now shown, so the next load-more asks for page 2.
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Runs after both refresh and load-more. With total 23, 20 shown rows keep load-more on
        // and 23 turn it off.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        state = Constant.SRRefreshLoadState.REFRESH;
        // Each refresh restarts at page 1, whatever page had been reached.
        maps.put("pageNum", 1);
        studyFindListPresenter.studyFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // The keyword and type already in maps go out unchanged, so later pages keep the current
        // search.
        maps.put("pageNum", page);
        studyFindListPresenter.studyFindList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // state was set by whichever of onRefresh or onLoadMore ran last, and it selects the
        // animation to finish.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        // Reads the tapped item's id and title from the adapter and passes them to the detail
        // helper.
        URLDetailUtils.detailUrl(adapter.getItem(position).id,adapter.getItem(position).title);
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @OnClick({R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Trimmed text becomes the keyword for this search and for every later page and
                // refresh.
                keyWord = edSearch.getText().toString().trim();
                maps.put("keyword", keyWord);
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, keeping the current keyword.
        refreshLayout.autoRefresh();
    }

}
