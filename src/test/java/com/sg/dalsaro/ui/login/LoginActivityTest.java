/*
 * Tests the login screen against AppHost's fake server. A good login fills LoginInfoCache and
 * OrgUserInfoCache, saves one LitePal UserCache row and opens the main screen. A first login
 * redirects to password creation. Server or presenter failures show the server's message and stay
 * on login. Empty fields are refused with no request recorded. An account saved by an earlier
 * login can refill both fields from the account list.
 */
package com.sg.dalsaro.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.cache.OrgUserInfoCache;
import com.sg.dalsaro.data.cache.UserCache;
import com.sg.dalsaro.data.info.OrgUserInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.presenter.LoginPresenter;
import com.sg.dalsaro.ui.MainActivity;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // No login is cached yet, so the first activity launched must be the login screen.
        assertTrue(host.launch() instanceof LoginActivity);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void rightPasswordLogsInAndHandsOverToMain() {
        logIn("13800000001", "123456");

        // A non-empty token shows the login response was stored; the wrong-password test checks it
        // stays empty.
        assertFalse(LoginInfoCache.get().userToken.isEmpty());
        assertEquals("张三", LoginInfoCache.get().name);
        assertEquals("13800000001", LoginInfoCache.get().phone);
        assertEquals("zb520101", OrgUserInfoCache.get().loginName);
        assertEquals(1, OrgUserInfoCache.get().tasked);
        // Exactly one account is stored, with the password as typed, which the saved-account test
        // later sees refilled.
        List<UserCache> saved = LitePal.findAll(UserCache.class);
        assertEquals(1, saved.size());
        assertEquals("123456", saved.get(0).pwd);
        assertTrue(ShadowToast.showedToast("用户登录成功"));
        assertTrue(host.front() instanceof MainActivity);
    }

    @Test
    public void firstLoginAsksForANewPassword() {
        logIn("13800000002", "654321");

        assertFalse(ShadowToast.showedToast("用户登录成功"));
        assertTrue(host.front() instanceof FirstCreatePassWordActivity);
    }

    @Test
    public void aFailedOrgUserQueryShowsTheServerMessageAndStaysOnLogin() {
        ResponseInfo<OrgUserInfo> failure = new ResponseInfo<>();
        failure.code = "00001";
        failure.msg = "组织用户查询失败";
        // A dynamic proxy answers every UserApi method with the same failed ResponseInfo, so the
        // org-user query gets code 00001 without reaching the fake server.
        UserApi api = (UserApi) Proxy.newProxyInstance(UserApi.class.getClassLoader(), new Class<?>[] {UserApi.class},
                (proxy, method, args) -> Observable.just(failure));
        LoginPresenter presenter = new LoginPresenter((LoginActivity) host.front(), api);
        presenter.resume();

        presenter.queryOrgUser(new HashMap<>());
        // settle() runs after the query so its result has been handled before the toast and front
        // activity are checked.
        host.settle();

        assertEquals("组织用户查询失败", ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof LoginActivity);
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndCachesNothing() {
        logIn("13800000001", "000000");

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // After a refused login the token reads as the empty string, not null.
        assertEquals("", LoginInfoCache.get().userToken);
        // Only the login request was recorded, so a failed login makes no follow-up request.
        assertEquals(Collections.singletonList("/login.do"), host.server.requests());
        assertTrue(host.front() instanceof LoginActivity);
    }

    @Test
    public void emptyNameOrPasswordIsRefusedWithoutARequest() {
        // With both fields empty the name is checked first, so its message is the one shown.
        host.click("bt_login");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        host.type("ed_username", "13800000001");
        host.click("bt_login");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // Neither refusal reached the fake server.
        assertTrue(host.server.requests().isEmpty());
    }

    @Test
    public void savedAccountFillsNameAndPassword() {
        logIn("13800000001", "123456");
        // Reopening login after a successful login, so the saved account is offered.
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));

        // tvMore opens the saved accounts; tapping the phone fills both fields.
        host.click("tvMore");
        host.tap("13800000001");

        assertEquals(Arrays.asList("13800000001", "123456"),
                Arrays.asList(text("ed_username"), text("ed_password")));
    }

    private void logIn(String name, String password) {
        host.type("ed_username", name);
        host.type("ed_password", password);
        host.click("bt_login");
    }

    /**
     * Reads a field's current text, finding the view by its id name through AppHost.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
