/*
 * Handles the identity check for password recovery. The user enters an ID card number and a phone
 * number, the submit button checks that neither is empty, and FindCheckPwdPresenter.checkPwd sends
 * both. When the result callback arrives, the screen shows a message, routes to the password reset
 * screen with the same two values, and closes itself. The two string fields carry the submitted
 * values from updatePwd to that later callback.
 */
package com.sg.dalsaro.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.FindCheckPwdContract;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.FindCheckPwdPresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;

import java.util.HashMap;

/**
 * 找回密码
 */
@Route(path = "/ui/login/FindCheckPassWordActivity")
public class FindCheckPassWordActivity extends BaseActivity implements FindCheckPwdContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    /**
     * These hold the trimmed input from the latest submit, and showCheckPwdResult reads them to
     * pass on to the next screen.
     */
    String mEtCardNum, mEtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_password);
        ButterKnife.bind(this);

    }

    @Override
    protected void initUI() {
        tvTitle.setText("身份校验");
    }

    @Override
    protected void initData() {
        addRxPresenter(findCheckPwdPresenter = new FindCheckPwdPresenter(this, ApiFactory.createApi(UserApi.class)));
    }

    protected void updatePwd() {
        mEtCardNum = etCardNum.getText().toString().trim();
        mEtPhone = etPhone.getText().toString().trim();
        // The ID card is checked first, so only one error shows even when both fields are empty.
        if (TextUtils.isEmpty(mEtCardNum)) {
            showError("身份证不能为空！");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone)) {
            showError("电话号码不能为空！");
            return;
        }
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("idcard", mEtCardNum);
        maps.put("phone", mEtPhone);
        findCheckPwdPresenter.checkPwd(ApiFactory.addProtocolParams(maps));
    }

    @OnClick({R.id.iv_back, R.id.bt_submit_check})
    public  void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit_check:
                updatePwd();
                break;
        }
    }

    FindCheckPwdPresenter findCheckPwdPresenter;

    @Override
    public void showCheckPwdResult(ResponseInfo data) {
        // When StrIsEmtyUtils.isEmpty yields an empty string for data.msg, the fixed success text
        // is shown, and otherwise the server's message is shown.
        String msg = StrIsEmtyUtils.isEmpty(data.msg).equals("") ?  "身份校验成功成功！": data.msg;
        showError(msg);
        ARouter.getInstance().build("/ui/login/FindPassWordActivity")
                .withString("idcard", mEtCardNum)
                .withString("phone", mEtPhone)
                .navigation();
        // Finishing after navigation takes this check screen out of the back stack.
        finish();
    }
}
