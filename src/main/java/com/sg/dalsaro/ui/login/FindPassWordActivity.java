/*
 * Sets a new password for the account identified by idcard and phone, both taken from the
 * launching intent. On submit the two password fields are checked, and only a passing pair is sent
 * through FindPwdPresenter. showFindPwdResult shows the server message or a success text and
 * closes the screen.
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
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.FindPwdContract;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.FindPwdPresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.velroro.BaseActivity;

import java.util.HashMap;

/**
 * 找回密码：身份校验通过后，为这个身份证号和电话的帐号设置新密码，然后回到登录
 */
@Route(path = "/ui/login/FindPassWordActivity")
public class FindPassWordActivity extends BaseActivity implements FindPwdContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_affirm_password)
    EditText etAffirmPassword;

    @Autowired
    String idcard;
    @Autowired
    String phone;

    FindPwdPresenter findPwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("找回密码");
    }

    @Override
    protected void initData() {
        // The presenter exists only after initData, and onClick uses it on submit.
        addRxPresenter(findPwdPresenter = new FindPwdPresenter(this, ApiFactory.createApi(UserApi.class)));
    }

    @OnClick({R.id.iv_back, R.id.bt_submit_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit_password:
                // Both entries are trimmed, so leading and trailing spaces never count toward the
                // password.
                String newPassWord = etNewPassword.getText().toString().trim();
                String affirmPassword = etAffirmPassword.getText().toString().trim();
                // The checks run in order and only the first failure is shown. For example,
                // "abc12" typed twice fails the length check, and "123456" passes the length check
                // but fails the pattern because it is all digits.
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
                    maps.put("idcard", idcard);
                    maps.put("phone", phone);
                    maps.put("newOnePwd", newPassWord);
                    // Both copies are sent even though they are equal by this point.
                    maps.put("newTwoPwd", affirmPassword);
                    findPwdPresenter.findPwd(ApiFactory.addProtocolParams(maps));
                }
                break;
        }
    }

    @Override
    public void showFindPwdResult(ResponseInfo response) {
        // If the message from StrIsEmtyUtils.isEmpty is empty, the success text is shown,
        // otherwise the server's msg is shown. The screen closes either way.
        showError(StrIsEmtyUtils.isEmpty(response.msg).equals("") ? "密码找回成功！" : response.msg);
        finish();
    }
}
