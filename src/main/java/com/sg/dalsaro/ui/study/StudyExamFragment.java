/*
 * Online-exam list with the same paging scheme as the course tab: the refresh and load-more
 * callbacks set state and pageNum in a shared query map and call listAreadyExam, and
 * showAreadyExamListResult replaces or appends adapter data and turns load-more off once the count
 * reaches total. Searching stores a keyword in the map and refreshes. Tapping a row opens the
 * exam-result route with the exam's id, name, time limit and question count. Unlike the course
 * tab, an empty first page shows no message.
 */
package com.sg.dalsaro.ui.study;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.AreadyExamAdapter;
import com.sg.dalsaro.contract.AreadyStudyListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.AreadyExamInfo;
import com.sg.dalsaro.data.info.AreadyFindInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.AreadyStudyListPresenter;

import java.util.HashMap;

/**
 * 在线考试
 */
public class StudyExamFragment extends BaseFragment implements AreadyStudyListContract.View, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
    public static String TAG = StudyExamFragment.class.getName();
    private AreadyExamAdapter adapter;
    // 刷新或加载更多
    private int state;
    /**
     * Next page number for load-more; set to 2 after a non-empty refresh.
     */
    private int page;

    @BindView(R.id.recyclerView)
    RecyclerView lvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout srf;
    @BindView(R.id.ed_search)
    EditText edSearch;


    //查询变量
    String keyWord = "";
    HashMap<String, Object> maps = new HashMap<>();
    private AreadyStudyListPresenter areadyStudyListPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        return view;
    }

    @Override
    protected void initUI() {
        //设置列表显示方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvList.setLayoutManager(layoutManager);
        adapter = new AreadyExamAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        lvList.setAdapter(adapter);
        srf.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a refresh returns a non-empty page.
        srf.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        addRxPresenter(areadyStudyListPresenter = new AreadyStudyListPresenter(this, ApiFactory.createApi(StudyApi.class)));
        // autoRefresh shows the spinner and calls onRefresh, which requests page 1.
        srf.autoRefresh();
    }

    @Override
    public void showAreadyExamListResult(PageInfo<AreadyExamInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            adapter.loadData(data.list);
            if (data.list != null && !data.list.isEmpty()) {
                page = 2;
                srf.setEnableLoadMore(true);
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page ++;
        }
        // Checked after both kinds of load: with total 0, or a first page that already holds every
        // item, load-more is turned off at once.
        if (adapter.getItemCount() >= data.total) {
            srf.setEnableLoadMore(false);
        }
    }

    @Override
    public void showAreadyFindListResult(PageInfo<AreadyFindInfo> data) {

    }


    @Override
    public void onViewClick(View view, int position) {
        // Reads the tapped item from the adapter by position and passes four of its fields as
        // route extras.
        ARouter.getInstance().build("/ui/home/xxdk/PartyExamResultActivity")
                .withString("examId",adapter.getItem(position).id)
                .withString("examName",adapter.getItem(position).examName)
                .withInt("timeLimit",adapter.getItem(position).timeLimit)
                .withInt("queNum",adapter.getItem(position).queNum)
                .navigation();
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNum", 1);
        areadyStudyListPresenter.listAreadyExam(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        // Sends page, which is 2 after the first refresh and rises by one for each page appended.
        maps.put("pageNum", page);
        areadyStudyListPresenter.listAreadyExam(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops the spinner that matches the request recorded in state.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            srf.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            srf.finishLoadMore();
        }
    }
    @OnClick({R.id.iv_search})
    public void onClick() {
        keyWord = edSearch.getText().toString().trim();
        // The keyword stays in the shared map, so load-more requests after this refresh keep the
        // same filter.
        maps.put("keyword",keyWord);
        srf.autoRefresh();
    }



}
