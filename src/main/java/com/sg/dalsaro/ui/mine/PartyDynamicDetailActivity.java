/*
 * Shows one party dynamic with its images, likes and comments, and lets the user like, comment,
 * edit or delete it. initUI shows the intent's entity at once. initData then fetches the same id
 * again, and showPartyDynamicDetail replaces info and redraws the screen. A successful like or
 * comment triggers the same fetch again, so info holds the most recently received copy. The like
 * check, the comment dialog, edit and delete all read info, so each acts on that copy.
 */
package com.sg.dalsaro.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.velroro.image.ImageLoadUtil;
import com.velroro.utils.JumpUtil;
import com.velroro.ui.widget.DividerGridItemDecoration;
import com.velroro.utils.DateUtil;
import com.velroro.utils.ResourceUtils;
import com.velroro.utils.Toasts;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.DynamicCommentAdapter;
import com.sg.dalsaro.adapter.ImagsAdapter;
import com.sg.dalsaro.contract.LeaveWordContract;
import com.sg.dalsaro.contract.PartyDynamicDeleteContract;
import com.sg.dalsaro.contract.PartyLikeContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.evenbus.DynamicRefreshEvent;
import com.sg.dalsaro.data.info.LikesInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.LeaveWordPresenter;
import com.sg.dalsaro.presenter.PartyDynamicDeletePresenter;
import com.sg.dalsaro.presenter.PartyLikePresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;
import com.sg.dalsaro.widget.ReplyCommentDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 党员动态详情：bundle的entity先显示，再按id重新读取；可点赞和评论。
 * 从我的动态打开（bundle无type）时可编辑和删除
 */
public class PartyDynamicDetailActivity extends BaseActivity implements PartyDynamicDeleteContract.View,
        PartyLikeContract.View, LeaveWordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zb)
    TextView tvZb;
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_imgs)
    RecyclerView rlImgs;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_ops)
    LinearLayout llOps;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.iv_dz)
    ImageView ivDz;
    @BindView(R.id.tv_dz_content)
    TextView tvDzContent;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;

    /**
     * This presenter also serves the detail fetch, and its result arrives in
     * showPartyDynamicDetail.
     */
    PartyDynamicDeletePresenter partyDynamicDeletePresenter;
    PartyLikePresenter partyLikePresenter;
    LeaveWordPresenter leaveWordPresenter;

    /**
     * First the intent's copy, then each copy returned by the detail fetch.
     */
    private PartyDynamicInfo info;
    private ImagsAdapter imagsAdapter;
    private DynamicCommentAdapter commentAdapter;
    /**
     * Comment dialog, built on the first comment tap and reused on later taps.
     */
    private ReplyCommentDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_dynamic_detail);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("动态详情");
        rlImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rlImgs.setAdapter(imagsAdapter = new ImagsAdapter(this));
        rlImgs.addItemDecoration(new DividerGridItemDecoration(this, ResourceUtils.getDrawable(this, R.drawable.divider_grid_grey_dp10)));
        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        rlvComment.setAdapter(commentAdapter = new DynamicCommentAdapter(this));
        // An org account neither likes nor comments, as in the list.
        llOps.setVisibility(LoginInfoCache.get().userType == 1 ? View.GONE : View.VISIBLE);
        // The public list passes type 1; my dynamics pass none.
        llMine.setVisibility(getIntent().getIntExtra("type", 0) == 0 ? View.VISIBLE : View.GONE);
        // The entity is read after both adapters exist, because show loads data into them.
        info = (PartyDynamicInfo) getIntent().getSerializableExtra("entity");
        show(info);
    }

    @Override
    protected void initData() {
        addRxPresenter(partyDynamicDeletePresenter = new PartyDynamicDeletePresenter(this, ApiFactory.createApi(HomeApi.class)));
        addRxPresenter(partyLikePresenter = new PartyLikePresenter(this, ApiFactory.createApi(CommonApi.class)));
        addRxPresenter(leaveWordPresenter = new LeaveWordPresenter(this, ApiFactory.createApi(CommonApi.class)));
        // The fetch runs after all three presenters exist, since its result can lead to like,
        // comment or delete calls.
        loadDetail();
    }

    /**
     * Fetches the dynamic by its current id. The answer arrives in showPartyDynamicDetail.
     */
    private void loadDetail() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", info.id);
        partyDynamicDeletePresenter.partyDynamicDetail(ApiFactory.addProtocolParams(maps));
    }

    /**
     * Called for the intent copy and for every fetched copy. It sets every view, including hiding
     * empty sections, so nothing from an earlier copy remains.
     */
    private void show(PartyDynamicInfo data) {
        ImageLoadUtil.displayNetImage(this, HostConfig.getResource() + Constant.FILE_KEY + StrIsEmtyUtils.isEmpty(data.headImg),
                civHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        tvName.setText(StrIsEmtyUtils.isEmpty(data.createName));
        tvZb.setText(StrIsEmtyUtils.isEmpty(data.partyName));
        tvDynamicTitle.setText(StrIsEmtyUtils.isEmpty(data.title));
        tvContent.setText(StrIsEmtyUtils.isEmpty(data.context));
        tvTime.setText(DateUtil.LongToDate(data.createTime));
        // The image grid is hidden when the list is null or empty.
        boolean hasImages = data.imgUrls != null && !data.imgUrls.isEmpty();
        rlImgs.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        imagsAdapter.loadData(data.imgUrls);
        boolean hasLikes = data.likes != null && !data.likes.isEmpty();
        StringBuilder names = new StringBuilder();
        if (hasLikes) {
            for (LikesInfo likesInfo : data.likes) {
                // A comma goes before every name except the first, so likes by A, B and C give
                // "A,B,C".
                names.append(names.length() == 0 ? "" : ",").append(likesInfo.createName);
            }
        }
        // With no likes the builder is empty, so the text is cleared rather than left over from an
        // earlier show.
        tvDzContent.setText(names);
        ivDz.setVisibility(hasLikes ? View.VISIBLE : View.GONE);
        commentAdapter.loadData(data.leaveWordVOS);
        // The likes-and-comments box is shown when there is at least one like or one comment row.
        // The row count is read after loadData, so it reflects the new comments.
        llShow.setVisibility(hasLikes || commentAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_like, R.id.tv_comment, R.id.tv_edit, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_like:
                // As in the list, a second like by the same user is refused here.
                if (info.likes != null) {
                    for (LikesInfo likesInfo : info.likes) {
                        if (TextUtils.equals(LoginInfoCache.get().id, likesInfo.createUser)) {
                            showError("你已经点过赞了");
                            return;
                        }
                    }
                }
                HashMap<String, Object> likeMap = new HashMap<>();
                // relId carries the id of the dynamic being liked.
                likeMap.put("relId", info.id);
                partyLikePresenter.partyLike(ApiFactory.addProtocolParams(likeMap));
                break;
            case R.id.tv_comment:
                if (mDialog == null) {
                    // The reply callback reads info.id when a reply is sent, not when the dialog
                    // is built, so it uses the current copy.
                    mDialog = new ReplyCommentDialog(this, true, new ReplyCommentDialog.ReplyListener() {
                        @Override
                        public void reply(String content) {
                            HashMap<String, Object> wordMap = new HashMap<>();
                            wordMap.put("relId", info.id);
                            wordMap.put("context", content);
                            leaveWordPresenter.leaveWord(ApiFactory.addProtocolParams(wordMap));
                        }
                    });
                    mDialog.showAnim(new SlideBottomEnter());
                    mDialog.dismissAnim(new SlideBottomExit());
                }
                // The same dialog is shown anchored to the bottom on every comment tap.
                mDialog.showAtLocation(Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_edit:
                Bundle bundle = new Bundle();
                // The currently loaded copy is handed to the edit screen.
                bundle.putSerializable("entity", info);
                JumpUtil.overlay(this, DynamicModifyActivity.class, bundle);
                // The edit posts DynamicRefreshEvent, and my list shows the saved dynamic.
                finish();
                break;
            case R.id.tv_delete:
                HashMap<String, Object> deleteMap = new HashMap<>();
                deleteMap.put("id", info.id);
                // Deletes by id. On success, showPartyDynamicDeleteResult posts the refresh event
                // and closes the screen.
                partyDynamicDeletePresenter.partyDynamicDelete(ApiFactory.addProtocolParams(deleteMap));
                break;
        }
    }

    @Override
    public void showPartyDynamicDetail(PartyDynamicInfo data) {
        // Replacing info makes later actions use the fetched copy instead of the intent's.
        info = data;
        show(data);
    }

    @Override
    public void showPartyDynamicDeleteResult(ResponseInfo data) {
        // The event is posted before finish so that lists showing this dynamic reload without it.
        EventBus.getDefault().post(new DynamicRefreshEvent());
        showError("删除成功");
        finish();
    }

    @Override
    public void showPartyLikeResult(ResponseInfo data) {
        // The re-fetch brings back the new like, so the user's name appears and the duplicate
        // check can see it.
        showError("操作成功");
        loadDetail();
    }

    @Override
    public void showLeaveWordResult(ResponseInfo data) {
        // A comment success shows a toast directly, and the re-fetch then adds the new comment to
        // the list.
        Toasts.showShort(this, "评论成功");
        loadDetail();
    }
}
