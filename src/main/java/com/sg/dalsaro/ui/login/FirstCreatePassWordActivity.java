/*
 * A submit click trims both inputs and runs the checks in order, showing only the first failure
 * through showError. Once all checks pass, the cached password of the account matching phone goes
 * out as oldPwd, together with both new inputs, through UpdatePwdPresenter. Its reply arrives in
 * showUpdatePwdResult, which sends the user back to the login route.
 */
package com.sg.dalsaro.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.UpdatePwdContract;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.cache.UserCache;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.UpdatePwdPresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.velroro.AppManager;
import com.velroro.BaseActivity;

import java.util.HashMap;

import org.litepal.LitePal;

/**
 * 首次登录设置密码：新密码输入两次，以登录时的密码（按phone存下的帐号）为原密码，oneLogin 1
 */
@Route(path = "/ui/login/firstcreatepassword")
public class FirstCreatePassWordActivity extends BaseActivity implements UpdatePwdContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_affirm_password)
    EditText etAffirmPassword;

    /**
     * Set from the "phone" extra by the ARouter injector; it picks which cached account supplies
     * the old password.
     */
    @Autowired
    String phone;

    UpdatePwdPresenter updatePwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("设置密码");
    }

    @Override
    protected void initData() {
        addRxPresenter(updatePwdPresenter = new UpdatePwdPresenter(this, ApiFactory.createApi(UserApi.class)));
    }

    @OnClick({R.id.iv_back, R.id.bt_submit_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit_password:
                String newPassWord = etNewPassword.getText().toString().trim();
                String affirmPassword = etAffirmPassword.getText().toString().trim();
                // Both values were trimmed, so input of only spaces counts as empty; each later
                // check runs only if every earlier one passed.
                if (TextUtils.isEmpty(newPassWord) || TextUtils.isEmpty(affirmPassword)) {
                    showError("密码不能为空,请重新设置！");
                } else if (!TextUtils.equals(affirmPassword, newPassWord)) {
                    showError("两次密码不一致,请重新设置！");
                } else if (newPassWord.length() < 6) {
                    showError("密码长度不够6位,请重新设置！");
                } else if (!newPassWord.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,}$")) {
                    showError("密码要求为6位以上的数字+字母！");
                } else {
                    HashMap<String, Object> maps = new HashMap<>();
                    // Every cached row is checked. With duplicate phones the last match wins, and
                    // with no match no oldPwd key is sent.
                    for (UserCache cache : LitePal.findAll(UserCache.class)) {
                        if (TextUtils.equals(cache.phone, phone)) {
                            maps.put("oldPwd", cache.pwd);
                        }
                    }
                    maps.put("newOnePwd", newPassWord);
                    maps.put("newTwoPwd", affirmPassword);
                    maps.put("oneLogin", 1);
                    updatePwdPresenter.updatePwd(ApiFactory.addProtocolParams(maps));
                }
                break;
        }
    }

    @Override
    public void showUpdatePwdResult(ResponseInfo data) {
        // Shows the server msg, or a fixed success text when StrIsEmtyUtils.isEmpty yields an
        // empty string; the logout steps below run for every result delivered here.
        showError(StrIsEmtyUtils.isEmpty(data.msg).equals("") ? "设置密码成功！" : data.msg);
        AppManager.getAppManager().finishAllActivity();
        LoginInfoCache.clear();
        // Navigation runs last, after the login cache has been cleared.
        ARouter.getInstance().build("/ui/login").navigation();
    }
}
