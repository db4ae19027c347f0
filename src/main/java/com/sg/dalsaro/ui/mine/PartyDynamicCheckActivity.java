/*
 * Shows one submitted party dynamic passed in the intent as entity, and lets a reviewer approve or
 * reject it with a written opinion. initUI fills the header, the text fields and a three-column
 * image grid from that object. A tap on pass or reject sends its id, a status code and the trimmed
 * opinion to the presenter, and the presenter's success callback signals listeners and closes the
 * screen.
 */
package com.sg.dalsaro.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.velroro.image.ImageLoadUtil;
import com.velroro.ui.widget.DividerGridItemDecoration;
import com.velroro.utils.DateUtil;
import com.velroro.utils.ResourceUtils;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.ImagsAdapter;
import com.sg.dalsaro.contract.PartyDynamicAuditContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.evenbus.DynamicRefreshEvent;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.PartyDynamicAuditPresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态审核：显示bundle的entity，组织账号填写意见后通过（status 2）或驳回（status 3）
 */
public class PartyDynamicCheckActivity extends BaseActivity implements PartyDynamicAuditContract.View {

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
    @BindView(R.id.et_opinion)
    EditText etOpinion;

    PartyDynamicAuditPresenter partyDynamicAuditPresenter;
    /**
     * The dynamic under review. It is read once from the intent in initUI, and its id is used
     * again on each pass or reject tap.
     */
    private PartyDynamicInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_dynamic_check);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("动态审核");
        info = (PartyDynamicInfo) getIntent().getSerializableExtra("entity");
        // The avatar URL is the resource host, then Constant.FILE_KEY, then the head image path.
        // The default avatar serves as both the placeholder and the error image.
        ImageLoadUtil.displayNetImage(this, HostConfig.getResource() + Constant.FILE_KEY + StrIsEmtyUtils.isEmpty(info.headImg),
                civHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        tvName.setText(StrIsEmtyUtils.isEmpty(info.createName));
        tvZb.setText(StrIsEmtyUtils.isEmpty(info.partyName));
        tvDynamicTitle.setText(StrIsEmtyUtils.isEmpty(info.title));
        tvContent.setText(StrIsEmtyUtils.isEmpty(info.context));
        tvTime.setText(DateUtil.LongToDate(info.createTime));
        ImagsAdapter imagsAdapter = new ImagsAdapter(this);
        // Three images per row, separated by the grid divider drawable.
        rlImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rlImgs.setAdapter(imagsAdapter);
        rlImgs.addItemDecoration(new DividerGridItemDecoration(this, ResourceUtils.getDrawable(this, R.drawable.divider_grid_grey_dp10)));
        imagsAdapter.loadData(info.imgUrls);
    }

    @Override
    protected void initData() {
        // Created here so that the pass and reject taps in onClick have a presenter to call.
        addRxPresenter(partyDynamicAuditPresenter = new PartyDynamicAuditPresenter(this, ApiFactory.createApi(HomeApi.class)));
    }

    @OnClick({R.id.iv_back, R.id.tv_pass, R.id.tv_reject})
    public void onClick(View view) {
        // Back closes the screen without sending anything.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // A new map is built on each tap, so an earlier tap leaves no values behind.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", info.id);
        // Apart from back, only tv_pass and tv_reject reach this line, so any id other than
        // tv_pass means reject.
        maps.put("status", view.getId() == R.id.tv_pass ? "2" : "3");
        // The opinion is trimmed of surrounding spaces and sent even when it ends up empty.
        maps.put("auditOpinion", etOpinion.getText().toString().trim());
        partyDynamicAuditPresenter.partyDynamicAudit(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void showPartyDynamicAuditResult(ResponseInfo data) {
        // DynamicCheckFragment reloads the pending list on this event.
        EventBus.getDefault().post(new DynamicRefreshEvent());
        // showError is used here to display the success message.
        showError("审核成功");
        // The screen closes only after the refresh event has been posted.
        finish();
    }
}
