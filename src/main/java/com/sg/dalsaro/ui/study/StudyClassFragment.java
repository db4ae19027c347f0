/*
 * Online-course list with paging and search: the refresh layout's callbacks set state and pageNum
 * in a shared query map and ask the presenter for a page, and showAreadyFindListResult replaces or
 * appends adapter data according to state. A refresh requests page 1, page becomes 2 after a
 * non-empty first page and rises by one per load-more, and load-more is turned off once the
 * adapter holds total items. The search button stores a keyword in the same map and refreshes, so
 * later pages keep the filter. Tapping an item opens its detail through URLDetailUtils.
 */
package com.sg.dalsaro.ui.study;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.utils.Toasts;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.AreadyFindAdapter;
import com.sg.dalsaro.contract.AreadyStudyListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.AreadyExamInfo;
import com.sg.dalsaro.data.info.AreadyFindInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.AreadyStudyListPresenter;
import com.sg.dalsaro.utils.URLDetailUtils;

import java.util.HashMap;

/**
 * 在线课程
 */
public class StudyClassFragment extends BaseFragment implements AreadyStudyListContract.View
        ,OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener{
    public static String TAG = StudyClassFragment.class.getName();
    Unbinder unbinder;
    private  AreadyFindAdapter adapter;
    // 刷新或加载更多
    private int state;
    /**
     * Next page number to send on load-more.
     */
    private int page;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;

    //查询变量
    String keyWord = "";
    /**
     * Shared by every request: pageNum is overwritten each time, while keyword stays until the
     * next search.
     */
    HashMap<String, Object> maps = new HashMap<>();
    private AreadyStudyListPresenter areadyStudyListPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setColor(getActivity(), Color.parseColor("#DC5639"), 0);
    }

    @Override
    protected void initUI() {
        //设置列表显示方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AreadyFindAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a refresh returns a non-empty page.
        refreshLayout.setEnableLoadMore(false);
        // This listener replaces the fragment set two lines above, so item taps come here and the
        // fragment's own onViewClick is not called.
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                //跳转到详情页面
                URLDetailUtils.detailUrl(adapter.getItem(position).id, adapter.getItem(position).title);
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        addRxPresenter(areadyStudyListPresenter = new AreadyStudyListPresenter(this, ApiFactory.createApi(StudyApi.class)));
        // autoRefresh shows the refresh spinner and calls onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showAreadyExamListResult(PageInfo<AreadyExamInfo> data) {

    }

    @Override
    public void showAreadyFindListResult(PageInfo<AreadyFindInfo> data) {
        // Example with 10 items per page and total 25: the refresh loads 10 and sets page to 2,
        // load-more fetches page 2 (20 items, page becomes 3) and then page 3 (25 items), and
        // since the count now reaches total, load-more is turned off.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            if(data.list!=null&&!data.list.isEmpty()) {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            }else{
                Toasts.showShort(getActivity(),"没有相关数据");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            // New items go after the existing ones, and page advances only once a page has
            // arrived.
            adapter.insertData(adapter.getItemCount(), data.list);
            page ++;
        }
        // Checked after both kinds of load, so a total of 0, or a first page that already holds
        // everything, turns load-more off at once.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNum", 1);
        areadyStudyListPresenter.listAreadyFind(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        areadyStudyListPresenter.listAreadyFind(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Uses the same state as the result handler, so the spinner that was started is the one
        // that stops.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_search})
    public void onClick() {
        // The keyword is trimmed and stored even when empty, then autoRefresh reloads from page 1
        // with it.
        keyWord = edSearch.getText().toString().trim();
        maps.put("keyword",keyWord);
        refreshLayout.autoRefresh();
    }


}
