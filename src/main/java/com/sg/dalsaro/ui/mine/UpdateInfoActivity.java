/*
 * Edits one profile value: the field name and current value arrive as routed extras and are shown
 * in the label and text box, and submitting sends the edited text through the presenter. Only type
 * 7, the phone, builds a request. On success it posts a RefreshpersionInfoEvent on the default
 * EventBus, shows a message and closes.
 */
package com.sg.dalsaro.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.utils.Toasts;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.UserUpdateInfoContract;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.RefreshpersionInfoEvent;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.UserUpdateInfoPresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：修改资料--电话
 */

@Route(path = "/mine/UpdateInfoActivity")
public class UpdateInfoActivity extends BaseActivity implements UserUpdateInfoContract.View {

    UserUpdateInfoPresenter userUpdateInfoPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * These three fields are filled from intent extras by the ARouter injector; if "type" is
     * absent it stays 0, which matches no case in subMit.
     */
    @Autowired
    int type;
    @Autowired
    String typeName;
    @Autowired
    String typeValue;

    /**
     * The map lives as long as the activity, so keys put in on one submit are still there on the
     * next.
     */
    HashMap<String, Object> maps = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("修改信息");
        tvType.setText(StrIsEmtyUtils.isEmpty(typeName));
        etContent.setText(StrIsEmtyUtils.isEmpty(typeValue));
    }

    @Override
    protected void initData() {
        addRxPresenter(userUpdateInfoPresenter = new UserUpdateInfoPresenter(this, ApiFactory.createApi(MineApi.class)));
    }

    @OnClick({R.id.iv_back, R.id.ll_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_submit:
                // Blank input stops here with a toast, so neither type nor phone is put in the
                // map.
                if(etContent.getText().toString().trim().isEmpty()) {
                    Toasts.showShort(this, "修改内容不能为空！");
                    return;
                }
                maps.put("type", type);
                subMit(type);
                break;
        }
    }

    public void subMit(int typeCode) {
        // Only code 7 is handled; for any other typeCode nothing is sent, although "type" has
        // already been put in the map.
        switch (typeCode) {
            // 7:修改电话
            case 7:
                maps.put("phone", etContent.getText().toString().trim());
                userUpdateInfoPresenter.getUpdateInfo(ApiFactory.addProtocolParams(maps));
                break;
        }
    }

    @Override
    public void showUpdateInfoResult(ResponseInfo data) {
        EventBus.getDefault().post(new RefreshpersionInfoEvent());
        showError("修改成功");
        finish();
    }
}
