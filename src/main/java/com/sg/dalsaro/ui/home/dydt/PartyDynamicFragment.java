/*
 * Lists public party dynamics with keyword search, paging, likes, comments, a per-item pop-up menu
 * and a publish button. The list query lives in `maps`; refresh and load-more record `state`, set
 * pageNum and call the list presenter, whose result and hideProgress read `state` back.
 * `selectPosition` is set when a row is tapped and is later used by the like, comment and detail
 * results to patch that row in place. Like and comment actions arrive as EventBus events on the
 * main thread; the fragment registers in onCreateView and unregisters in onDestroy.
 */
package com.sg.dalsaro.ui.home.dydt;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.utils.Densitys;
import com.velroro.utils.JumpUtil;
import com.velroro.utils.Toasts;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.PartyDynamicAdapter;
import com.sg.dalsaro.contract.LeaveWordContract;
import com.sg.dalsaro.contract.PartyDynamicDeleteContract;
import com.sg.dalsaro.contract.PartyDynamicFindPublicListContract;
import com.sg.dalsaro.contract.PartyLikeContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.evenbus.PublicDynamicLeaveWordEvent;
import com.sg.dalsaro.data.evenbus.PublicDynamicLikeEvent;
import com.sg.dalsaro.data.info.LeaveWordInfo;
import com.sg.dalsaro.data.info.LikesInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.LeaveWordPresenter;
import com.sg.dalsaro.presenter.PartyDynamicDeletePresenter;
import com.sg.dalsaro.presenter.PartyDynamicFindPublicListPresenter;
import com.sg.dalsaro.presenter.PartyLikePresenter;
import com.sg.dalsaro.ui.mine.PartyDynamicDetailActivity;
import com.sg.dalsaro.widget.DynamicOpsPopWindow;
import com.sg.dalsaro.widget.ReplyCommentDialog;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 党员动态列表 fragment
 */

public class PartyDynamicFragment extends BaseFragment implements
        PartyDynamicFindPublicListContract.View, PartyLikeContract.View, LeaveWordContract.View,
        PartyDynamicDeleteContract.View, OnRefreshLoadMoreListener,
        BaseRecyclerAdapter.OnItemViewClickListener {

    public static String TAG = PartyDynamicFragment.class.getName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.iv_fbdt)
    ImageView ivfbdt;

    private PartyDynamicAdapter adapter;

    // refreshing or loading more
    private int state;
    /**
     * Next page to request on load-more; set to 2 by a non-empty refresh and raised by one after
     * each appended page.
     */
    private int page;

    PartyDynamicFindPublicListPresenter partyDynamicFindPublicListPresenter;
    PartyLikePresenter partyLikePresenter;
    LeaveWordPresenter leaveWordPresenter;
    PartyDynamicDeletePresenter partyDynamicDeletePresenter;

    ReplyCommentDialog mDialog;

    /**
     * Last search text submitted, trimmed.
     */
    String keyWord = "";

    /**
     * List query parameters: keyword and pageNum.
     */
    HashMap<String, Object> maps = new HashMap<>();
    /**
     * Comment request parameters: relId of the dynamic and context, the text; context is read back
     * after success to build the local comment row.
     */
    HashMap<String, Object> wordMap = new HashMap<>();

    /**
     * Index of the last tapped row, starting at 0; the like, comment and detail handlers all
     * update the row at this index.
     */
    private int selectPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_party_list,container,false);
        // Paired with unregister in onDestroy so the like and comment events reach this fragment
        // only while it exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new PartyDynamicAdapter(getActivity());
        adapter.setOnItemViewClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Recorded before branching, so whichever action follows, later results apply to
                // this row.
                selectPosition = position;
                // The comment icon opens the operations pop-up for this item's id; any other tap
                // opens the detail screen with the item as "entity" and type 1.
                if (view.getId() == R.id.iv_pl) {
                    showDyanamicOpsWindow(view,adapter.getItem(position).id);
                } else {
                    PartyDynamicInfo partyDynamicInfo = adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", partyDynamicInfo);
                    bundle.putInt("type", 1);
                    JumpUtil.overlay(getActivity(), PartyDynamicDetailActivity.class, bundle);
                }
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
        // userType 1 hides the publish button; any other value shows it.
        int type = LoginInfoCache.get().userType;
        if (type == 1) {
            ivfbdt.setVisibility(View.GONE);
        } else {
            ivfbdt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

        addRxPresenter(partyDynamicFindPublicListPresenter = new PartyDynamicFindPublicListPresenter(this, ApiFactory.createApi(HomeApi.class)));
        addRxPresenter(partyLikePresenter = new PartyLikePresenter(this, ApiFactory.createApi(CommonApi.class)));
        addRxPresenter(leaveWordPresenter = new LeaveWordPresenter(this, ApiFactory.createApi(CommonApi.class)));
        addRxPresenter(partyDynamicDeletePresenter = new PartyDynamicDeletePresenter(this, ApiFactory.createApi(HomeApi.class)));
        // Starts with an empty keyword; autoRefresh then fires onRefresh for page 1.
        maps.put("keyword", "");
        refreshLayout.autoRefresh();
    }

    @Override
    public void showPartyDynamicFindPublicListResult(PageInfo<PartyDynamicInfo> data) {
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            // A refresh replaces all rows with data.list, even when that list is empty.
            adapter.loadData(data.list);
            if (data.list != null && !data.list.isEmpty()) {
                page = 2;
                refreshLayout.setEnableLoadMore(true);
            } else {
                showError("没有相关数据");
            }
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            adapter.insertData(adapter.getItemCount(), data.list);
            page++;
        }
        // Paging stops once the loaded row count reaches the server's total; with 25 in total and
        // ten per page, the counts go 10, 20, 25 and the third page turns load-more off.
        if (adapter.getItemCount() >= data.total) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.REFRESH;
        // A refresh always asks for page 1 with whatever keyword is currently in the map.
        maps.put("pageNum", 1);
        partyDynamicFindPublicListPresenter.partyDynamicFindPublicList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.SRRefreshLoadState.LOAD_MORE;
        maps.put("pageNum", page);
        partyDynamicFindPublicListPresenter.partyDynamicFindPublicList(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops the spinner matching the state set by the latest onRefresh or onLoadMore.
        if (state == Constant.SRRefreshLoadState.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == Constant.SRRefreshLoadState.LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        // Shows the tapped position as a toast before opening the detail screen for that item with
        // type 1.
        Toasts.showShort(mContext, position + "");
        PartyDynamicInfo partyDynamicInfo = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",partyDynamicInfo);
        bundle.putInt("type",1);
        JumpUtil.overlay(getActivity(),PartyDynamicDetailActivity.class,bundle);
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @Override
    public void showLeaveWordResult(ResponseInfo data) {
        // After the server accepts a comment, a local copy is built from the sent text, the cached
        // user's name and the current time, then put at the head of the selected row's comments so
        // it shows without reloading.
        Toasts.showShort(getContext(), "评论成功");
        String context = (String) wordMap.get("context");
        LeaveWordInfo leaveWordInfo = new LeaveWordInfo();
        leaveWordInfo.context = context;
        leaveWordInfo.createName = LoginInfoCache.get().name;
        leaveWordInfo.createTime = new Date().getTime();
        adapter.getItem(selectPosition).leaveWordVOS.add(0, leaveWordInfo);
        adapter.notifyItemChanged(selectPosition);
    }

    @Override
    public void showPartyLikeResult(ResponseInfo data) {
        // The new like carries the current user's id, so a later likeEvent check on this row finds
        // it and refuses a second like.
        showError("操作成功");

        LikesInfo likesInfo = new LikesInfo();
        likesInfo.createName = LoginInfoCache.get().name;
        likesInfo.createUser = LoginInfoCache.get().id;
        likesInfo.relId = adapter.getItem(selectPosition).id;
        adapter.getItem(selectPosition).likes.add(0, likesInfo);
        adapter.notifyItemChanged(selectPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeEvent(PublicDynamicLikeEvent messageEvent){
        // The duplicate check scans the likes of the row at selectPosition for the cached user id,
        // while the request itself uses the relId carried by the event.
        boolean hasOP = false;
        for (LikesInfo likesInfo: adapter.getItem(selectPosition).likes){
            if (TextUtils.equals(LoginInfoCache.get().id,likesInfo.createUser)){
                showError("你已经点过赞了");
                hasOP = true;
                break;
            }
        }
        if (hasOP) return;
        HashMap<String, Object> likeMap = new HashMap<>();
        String mId = messageEvent.relId;
        likeMap.put("relId", mId);
        partyLikePresenter.partyLike(ApiFactory.addProtocolParams(likeMap));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void leaveWordEvent(PublicDynamicLeaveWordEvent messageEvent) {
        // Opens the comment dialog for the dynamic named by the event.
        showReplayDialog(messageEvent.relId);
    }

    private void showReplayDialog(String relId) {
        // relId is stored before the dialog appears; the reply callback reads wordMap when
        // sending, so a reused dialog posts against the latest relId.
        wordMap.put("relId", relId);
        // The dialog is built once with its slide animations and reused for every later comment.
        if (mDialog == null) {
            mDialog = new ReplyCommentDialog(mContext, true, new ReplyCommentDialog.ReplyListener() {
                @Override
                public void reply(String content) {
                    wordMap.put("context", content);
                    leaveWordPresenter.leaveWord(ApiFactory.addProtocolParams(wordMap));
                }
            });
            mDialog.showAnim(new SlideBottomEnter());
            mDialog.dismissAnim(new SlideBottomExit());
        }
        mDialog.showAtLocation(Gravity.BOTTOM, 0, 0);
        mDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_search, R.id.iv_fbdt})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_search:
                // A search stores the trimmed text as keyword and refreshes from page 1; blank
                // input searches with an empty keyword.
                keyWord = edSearch.getText().toString().trim();
                maps.put("keyword",keyWord);
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_fbdt:
                // Opens the screen for publishing a new dynamic.
                Intent intent = new Intent(getActivity(),DynamicReleaseActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    private void showDyanamicOpsWindow(View arcView, String resId) {
        DynamicOpsPopWindow dynamicOpsPopWindow = new DynamicOpsPopWindow(getActivity(),resId);
        // The pop-up is treated as 200dp by 40dp; x shifts it one width left of the anchor and y
        // lifts it by half of anchor plus pop-up height, which centres it vertically on the
        // anchor: an anchor of 60px and a pop-up of 120px give an offset of -90, so the pop-up
        // spans from 90px above the anchor's bottom to 30px below it.
        int contentWith = Densitys.dp2px(getActivity(), 200);
        int contentHeight = Densitys.dp2px(getActivity(), 40);
        dynamicOpsPopWindow.showAsDropDown(arcView, 0 - contentWith, 0 - (arcView.getMeasuredHeight() + contentHeight) / 2);
    }


    @Override
    public void showPartyDynamicDeleteResult(ResponseInfo data) {

    }

    @Override
    public void showPartyDynamicDetail(PartyDynamicInfo data) {
        // Replaces the selected row's likes and comments with those from the fetched detail, then
        // redraws only that row.
        adapter.getItem(selectPosition).likes = data.likes;
        adapter.getItem(selectPosition).leaveWordVOS = data.leaveWordVOS;
        adapter.notifyItemChanged(selectPosition);
    }

}
