/*
 * Password-change screen: initData registers a presenter backed by the user API, and the submit
 * button runs updatePwd, which checks the three fields in order and sends a request only when all
 * checks pass. When the presenter reports success through showUpdatePwdResult, the screen shows a
 * message, finishes the app's activities through AppManager, clears the cached login and routes to
 * the login screen, so the user signs in again with the new password.
 */
package com.sg.dalsaro.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.AppManager;
import com.velroro.BaseActivity;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.UpdatePwdContract;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.UpdatePwdPresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;

import java.util.HashMap;

/**
 * Description：修改密码
 */
@Route(path = "/ui/mine/UpdataPassWordActivity")
public class UpdataPassWordActivity extends BaseActivity implements UpdatePwdContract.View{

    UpdatePwdPresenter updatePwdPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_affirm_password)
    EditText etAffirmPassword;
    @BindView(R.id.bt_submit_password)
    Button btSubmitPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initData() {
        // The presenter is kept in a field because updatePwd calls it later, so initData must have
        // run before the submit button can work.
        addRxPresenter(updatePwdPresenter = new UpdatePwdPresenter(this, ApiFactory.createApi(UserApi.class)));
    }

    protected void updatePwd() {
        String oldPassWord = etOldPassword.getText().toString().trim();
        String newPassWord = etNewPassword.getText().toString().trim();
        String affirmPassword = etAffirmPassword.getText().toString().trim();
        // The checks stop at the first failure: empty field, mismatch, length under 6, then the
        // pattern. Text is trimmed first, so a field of spaces counts as empty. For example
        // "abc123" passes all four, while "123456" passes the length check and fails only the
        // pattern.
        if (TextUtils.isEmpty(oldPassWord) || TextUtils.isEmpty(newPassWord) || TextUtils.isEmpty(affirmPassword)) {
            showError("密码不能为空,请重新设置！");
        } else if (!TextUtils.equals(affirmPassword, newPassWord)) {
            showError("两次密码不一致,请重新设置！");
        } else if (newPassWord.length() < 6) {
            showError("密码长度不够6位,请重新设置！");
        } else if (!newPassWord.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,}$")) {
            showError("密码要求为6位以上的数字+字母！");
        } else {
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("oldPwd", oldPassWord);
            maps.put("newOnePwd", newPassWord);
            maps.put("newTwoPwd", affirmPassword);
            // Both new values go in the map even though they are equal by now, and oneLogin is
            // sent as the integer 0; the map then passes through ApiFactory.addProtocolParams
            // before the presenter sends it.
            maps.put("oneLogin",0);
            updatePwdPresenter.updatePwd(ApiFactory.addProtocolParams(maps));
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_submit_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit_password:
                updatePwd();
                break;
        }
    }

    @Override
    public void showUpdatePwdResult(ResponseInfo data) {
        // Shows the server's msg, or a fixed success text when StrIsEmtyUtils.isEmpty(data.msg)
        // yields an empty string.
        showError(StrIsEmtyUtils.isEmpty(data.msg).equals("")?"修改密码成功！":data.msg);

        // The order matters: the open activities are finished and the cached login cleared before
        // the login route is opened.
        AppManager.getAppManager().finishAllActivity();
        LoginInfoCache.clear();
        //跳转到登录页面
        ARouter.getInstance().build("/ui/login").navigation();
    }
}
