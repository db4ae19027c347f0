/*
 * Lets the user drill down a tree of party organisations, one screen per level, and pick one. Each
 * screen lists the children of the organisation in code, page by page, through the presenter.
 * Refresh and load-more share the maps request and the state flag, so the result handler and
 * hideProgress know which kind of request answered. Tapping a row with children opens another
 * instance of this screen with request code 0x70. Ticking a row's checkbox returns that
 * PartyOrgInfo, and each parent level forwards the result back up and closes.
 */
package com.sg.dalsaro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.utils.Toasts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.PartySelectAdapter;
import com.sg.dalsaro.contract.PartyOrgListContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyOrgInfo;
import com.sg.dalsaro.presenter.PartyOrgListPresenter;

import java.util.HashMap;
import java.util.List;

@Route(path = "/mine/partyselect/")
public class PartySelectListActivity extends BaseActivity implements PartyOrgListContract.View, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemViewClickListener {
    public static String TAG = PartySelectListActivity.class.getName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ed_search)
    EditText edSearch;

    PartyOrgListPresenter partyOrgListPresenter;
    private PartySelectAdapter adapter;
    /**
     * Request parameters reused by every page call: fatherId and keyword are set in initData and
     * by search, while pageNum is overwritten before each request.
     */
    HashMap<String, Object> maps = new HashMap<>();
    private String mKeyWork = "";
    // refreshing or loading more
    private int state;
    /**
     * Next page number to ask for on load-more; a non-empty refresh sets it to 2 and each
     * load-more result advances it by one.
     */
    private int page;

    @BindView(R.id.tv_party_title)
    TextView tvPartyTitle;

    @Autowired
    String code;
    @Autowired
    String selectId;
    @Autowired
    String name;
    @Autowired
    String orgName;

    private PartyOrgInfo partyOrgInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_list);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("党员档案");
        // name is the breadcrumb built by the parent levels and is shown after a ">" prefix; an
        // empty or null name leaves the header as it is.
        if (name != null && !name.equals(""))
            tvPartyTitle.setText(">" + name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PartySelectAdapter(this);
        // Passes the current selection id to the adapter; the same selectId travels down unchanged
        // to every child level.
        adapter.setSelectId(selectId);
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mKeyWork = edSearch.getText().toString().trim();
        partyOrgInfo = new PartyOrgInfo();
        partyOrgInfo.code = partyOrgInfo.id = code;
        partyOrgInfo.name = orgName;
        partyOrgInfo.childrened = 0;
    }

    @Override
    protected void initData() {
        addRxPresenter(partyOrgListPresenter = new PartyOrgListPresenter(this, ApiFactory.createApi(HomeApi.class)));
        maps.put("fatherId", code);
        maps.put("keyword", mKeyWork);
        // The first request goes out through onRefresh, triggered here, which sends pageNum 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showOrgQueryChirdListResult(PageInfo<PartyOrgInfo> data) {
        // On refresh, a null list only shows a toast and keeps the old rows, while any non-null
        // list replaces them; load-more is turned on only when that first page has rows.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            List<PartyOrgInfo> mData = data.list;
            if (mData != null) {
                adapter.loadData(mData);
                if (!data.list.isEmpty()) {
                    page = 2;
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                Toasts.showShort(this, "没有相关的内容");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }

        // For example, with total 12 and 10 rows shown, load-more stays as it is; once the next
        // page brings the count to 12, it is turned off.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        maps.put("pageNum", 1);
        partyOrgListPresenter.orgQueryChirdList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        partyOrgListPresenter.orgQueryChirdList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops the indicator that matches the last request kind; state is set just before each
        // request, so it refers to the call now answered.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        PartyOrgInfo entity = adapter.getItem(position);
        // Only the checkbox returns a choice; a tap that unchecks it is undone at once, so the box
        // can lead to a selection but never clear one.
        if (view.getId() == R.id.cb) {
            CheckBox cb= (CheckBox) view;
            if(cb.isChecked()){
                Intent it=new Intent();
                it.putExtra("partyOrgInfo",entity);
                setResult(RESULT_OK,it);
                finish();
            }else {
                cb.setChecked(true);
            }
        } else {
            // Example: at a level whose name is "A", tapping organisation "B" passes "A>B" down,
            // and the child shows it as ">A>B"; at the top level only "B" is passed.
            String mName = "";
            if (this.name != null && !this.name.equals(""))
                mName = this.name + ">" + entity.name;
            else
                mName = entity.name;
            // Open the child organisation level; its selection is passed back in onActivityResult
            if (entity.childrened == 1)
                ARouter.getInstance().build("/mine/partyselect/").
                        withString("name", mName).
                        withString("orgName", entity.name).
                        withString("selectId", selectId).
                        withString("code", entity.code).
                        navigation(this, 0x00000070);
        }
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
                // Search reads the trimmed text into keyword and refreshes from page 1; an empty
                // box sends an empty keyword.
                mKeyWork = edSearch.getText().toString().trim();
                maps.put("keyword", mKeyWork);
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A deeper level finished with a choice: hand its Intent, which carries partyOrgInfo, to
        // this level's caller and close, so the pick travels back through each open level.
        if(0x00000070==requestCode && resultCode==RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
