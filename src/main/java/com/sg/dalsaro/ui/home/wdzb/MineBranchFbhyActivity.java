/*
 * Collects the fields of a new meeting and submits it. The type comes from a picker filled by a
 * dictionary request, and dates and times come from DateChooseUtils dialogs. Attendees come from
 * the org list screen, which is started for a result with request code 144 and read back in
 * onActivityResult. On submit, submitData checks the inputs in a fixed order and copies them into
 * maps. The submit request goes out only when all inputs are present; on success it posts
 * MeetingFbRefreshEvent and closes the screen.
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.velroro.BaseActivity;
import com.velroro.ui.widget.PickerViewDialog;
import com.velroro.utils.Toasts;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.DictInfoContract;
import com.sg.dalsaro.contract.MeetingSubmitContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.MeetingFbRefreshEvent;
import com.sg.dalsaro.data.info.DictInfo;
import com.sg.dalsaro.data.info.DictListInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.DictInfoPresenter;
import com.sg.dalsaro.presenter.MeetingSubmitPresenter;
import com.sg.dalsaro.utils.DateChooseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能介绍:发布会议。会议类型取自字典，参会人员从组织列表中选择
 */
public class MineBranchFbhyActivity extends BaseActivity implements MeetingSubmitContract.View, DictInfoContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_theme)
    EditText etTheme;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_sign_start_time)
    TextView tvSignStartTime;
    @BindView(R.id.tv_sign_end_time)
    TextView tvSignEndTime;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_request)
    EditText etRequest;

    MeetingSubmitPresenter meetingSubmitPresenter;
    DictInfoPresenter dictInfoPresenter;
    /**
     * Request parameters, reused across submit attempts. submitData overwrites each key on every
     * try.
     */
    HashMap<String, Object> maps = new HashMap<>();
    /**
     * Chosen meeting type. submitData sends its value, while tvType shows its name.
     */
    private DictInfo type;
    /**
     * Member ids picked on the org list. The list is sent back to that screen so earlier picks
     * stay selected.
     */
    private ArrayList<String> memberList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_branch_fbhy);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("发布会议");
    }

    @Override
    protected void initData() {
        addRxPresenter(meetingSubmitPresenter = new MeetingSubmitPresenter(this, ApiFactory.createApi(HomeApi.class)));
        addRxPresenter(dictInfoPresenter = new DictInfoPresenter(this, ApiFactory.createApi(CommonApi.class)));
    }

    @OnClick({R.id.iv_back, R.id.tv_type, R.id.tv_date, R.id.tv_start_time, R.id.tv_end_time,
            R.id.tv_sign_start_time, R.id.tv_sign_end_time, R.id.tv_member, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                // Fetches the MEETING_TYPE dictionary on every tap. The picker opens in
                // showDictInfoResult once the list arrives.
                HashMap<String, Object> dict = new HashMap<>();
                dict.put("type", "MEETING_TYPE");
                dictInfoPresenter.getDictInfo(ApiFactory.addProtocolParams(dict));
                break;
            case R.id.tv_date:
                DateChooseUtils.chooseDate(this, tvDate);
                break;
            case R.id.tv_start_time:
                DateChooseUtils.chooseTime(this, tvStartTime);
                break;
            case R.id.tv_end_time:
                // The end must come after the start.
                DateChooseUtils.chooseTime(this, 1, tvStartTime.getText().toString(), tvEndTime);
                break;
            case R.id.tv_sign_start_time:
                DateChooseUtils.chooseTime(this, tvSignStartTime);
                break;
            case R.id.tv_sign_end_time:
                DateChooseUtils.chooseTime(this, 1, tvSignStartTime.getText().toString(), tvSignEndTime);
                break;
            case R.id.tv_member:
                ARouter.getInstance()
                        .build("/home/dyda/partyhyorglist")
                        .withString("code", "")
                        .withString("name", "")
                        .withString("orgName", "")
                        .withStringArrayList("memberList", memberList)
                        .navigation(this, 144);
                break;
            case R.id.tv_submit:
                // The request goes out only when every field is present.
                if (submitData()) {
                    meetingSubmitPresenter.meetingSubmit(ApiFactory.addProtocolParams(maps));
                }
                break;
        }
    }

    /**
     * 检查数据是否符合要求：第一个为空的项给出提示
     */
    private boolean submitData() {
        // Each row holds a value, its request key and its prompt, and rows are checked in form
        // order. EditText values are trimmed, so a field of only spaces counts as empty. Members
        // are joined with commas, so two ids a and b become "a,b".
        String[][] texts = {
                {etTheme.getText().toString().trim(), "theme", "会议主题不能为空"},
                {tvType.getText().toString(), "typeName", "请选择会议类型"},
                {tvDate.getText().toString(), "meetingDate", "请选择会议日期"},
                {tvStartTime.getText().toString(), "startTime", "请选择开始时间"},
                {tvEndTime.getText().toString(), "endTime", "请选择结束时间"},
                {tvSignStartTime.getText().toString(), "signStartTime", "请选择签到开始时间"},
                {tvSignEndTime.getText().toString(), "signEndTime", "请选择签到结束时间"},
                {etAddress.getText().toString().trim(), "address", "会议地点不能为空"},
                {TextUtils.join(",", memberList), "userIds", "请选择参会人员"},
                {etContent.getText().toString().trim(), "context", "会议内容不能为空"},
                {etRequest.getText().toString().trim(), "request", "会议要求不能为空"}};
        for (String[] text : texts) {
            // Example: theme filled, type empty. The theme is stored in maps, then the type prompt
            // shows and nothing is sent.
            if (text[0].isEmpty()) {
                Toasts.showShort(this, text[2]);
                return false;
            }
            maps.put(text[1], text[0]);
        }
        // Every new meeting is sent with an empty id and empty files. type.value relies on the
        // picker callback, which is the only code here that fills tvType and also sets type.
        maps.put("id", "");
        maps.put("type", type.value);
        maps.put("files", "");
        return true;
    }

    @Override
    public void showDictInfoResult(DictListInfo dictListInfo) {
        List<DictInfo> list = dictListInfo.list;
        PickerViewDialog.showOptionsPickerView(this, "会议类型", list, null, null,
                R.color.theme_red_color, R.color.theme_grey_color, R.color.theme_black_color, 0, 0, 0,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the list shown, so type and the tvType label come from
                        // the same item.
                        type = list.get(options1);
                        tvType.setText(type.name);
                    }
                });
    }

    @Override
    public void showMeetingSubmitResult(ResponseInfo pageInfoResponseInfo) {
        // Lets the meeting lists reload before this screen closes.
        EventBus.getDefault().post(new MeetingFbRefreshEvent());
        finish();
    }

    /**
     * The org list hands back the chosen members.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 144 && resultCode == RESULT_OK) {
            // A cancelled pick leaves the previous selection. A successful one replaces the whole
            // list, and the label shows its size, for example 已选择3人.
            memberList = data.getStringArrayListExtra("memberList");
            tvMember.setText("已选择" + memberList.size() + "人");
        }
    }
}
