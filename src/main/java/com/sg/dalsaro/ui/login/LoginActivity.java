/*
 * Runs the login screen. A login tap checks that the username and password are not empty and sends
 * them to LoginPresenter.login. The login result then triggers a query for the organisation user,
 * and that result saves the credentials as a LitePal UserCache row. It then routes either to
 * first-time password creation, when LoginInfoCache reports oneLogin == 1, or to the main screen.
 * initData loads the saved UserCache rows and fills the popup list with their phone numbers.
 * Picking one fills both input fields.
 */
package com.sg.dalsaro.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.LoginContract;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.cache.UserCache;
import com.sg.dalsaro.data.info.LoginInfo;
import com.sg.dalsaro.data.info.OrgUserInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.LoginPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/*
 *
 *     --- 用户登录 ---
 */
@Route(path = "/ui/login")
public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_password)
    EditText edPassword;
    LoginPresenter loginPresenter;
    /**
     * The username and password are stored on the click so the later showQueryOrgUserResult
     * callback can save them.
     */
    private String userName;
    private String passWord;
    ListPopupWindow popupWindow;
    /**
     * userCaches and lists are filled in the same order, so a popup position also indexes the
     * matching UserCache row.
     */
    List<UserCache> userCaches = new ArrayList<>();
    private List<String> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initUI() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData() {
        addRxPresenter(loginPresenter = new LoginPresenter(this, ApiFactory.createApi(UserApi.class)));

        // All saved accounts are read once at start-up, so accounts saved during this session do
        // not appear in the popup until the screen is created again.
        userCaches = LitePal.findAll(UserCache.class);
        if (userCaches != null && !userCaches.isEmpty()) {
            for (UserCache cache : userCaches) {
                lists.add(cache.phone);
            }
        }
    }

    @Override
    public void showLoginResult(LoginInfo data) {
        // 获取用户信息
        loginPresenter.queryOrgUser(ApiFactory.addProtocolParams(new HashMap<>()));
    }

    @Override
    public void showQueryOrgUserResult(ResponseInfo<OrgUserInfo> data) {
        // 缓存帐号密码
        UserCache cache = new UserCache();
        cache.phone = userName;
        cache.pwd = passWord;
        // With the "phone=?" condition, LitePal updates the existing row for this phone instead of
        // adding a duplicate. Repeated logins therefore keep one row per phone.
        cache.saveOrUpdate("phone=?", userName);

        // In the first-login branch the activity is not finished, so it stays under the password
        // creation screen. The success message is shown only on the other branch.
        if (LoginInfoCache.get().oneLogin == 1) {
            ARouter.getInstance().build("/ui/login/firstcreatepassword")
                    .withString("phone", userName)
                    .navigation();
        } else {
            // showError is also used here to show the success text.
            showError("用户登录成功");
            ARouter.getInstance().build("/ui/main").navigation();
            finish();
        }
    }

    @OnClick({R.id.bt_login, R.id.tvMore, R.id.tv_find_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                userName = edUsername.getText().toString().trim();
                passWord = edPassword.getText().toString().trim();
                // Both fields are trimmed before the check, so input made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(userName)) {
                    showError("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(passWord)) {
                    showError("请输入密码");
                    return;
                }
                { // 发起登录请求
                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("loginName", userName);
                    maps.put("pwd", passWord);
                    Map<String, Object> params = ApiFactory.addProtocolParams(maps);
                    // LoginPresenter takes the phone from the request's own loginName field.
                    params.put("loginName", userName);
                    loginPresenter.login(params);
                }
                break;
            case R.id.tvMore:
                showUserPopWindow();
                break;
            case R.id.tv_find_password:
                ARouter.getInstance().build("/ui/login/FindCheckPassWordActivity").navigation();
                break;
        }
    }

    private void showUserPopWindow() {
        // The soft keyboard is closed before the popup is anchored under the username field.
        hideKeyboard(edUsername);
        // A new popup is built on each tap from the current lists. An empty lists gives an empty
        // popup.
        popupWindow = new ListPopupWindow(this);
        popupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lists));
        popupWindow.setAnchorView(edUsername);
        popupWindow.setWidth(edUsername.getWidth());
        popupWindow.setHeight(800);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes userCaches directly, which relies on lists having been built
            // from it in the same order.
            edUsername.setText(userCaches.get(position).phone);
            edPassword.setText(userCaches.get(position).pwd);
            popupWindow.dismiss();
        });
        popupWindow.show();
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard call is skipped in that case.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
