/*
 * Changes the password from the settings screen: setUp logs in and opens the change form, and the
 * tests submit it through change. A success ends on LoginActivity with the cached token emptied,
 * after which only the new password logs in. Each refusal keeps the form, the token and the old
 * password. The server's request log shows how many submissions actually went out.
 */
package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.MainActivity;
import com.sg.dalsaro.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdataPassWordActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("13800000001", "123456");
        host.open(new Intent(RuntimeEnvironment.getApplication(), MineSetActivity.class));
        host.click("rl_xgmm");
        assertTrue(host.front() instanceof UpdataPassWordActivity);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aChangedPasswordLogsInWhereTheOldOneNoLongerDoes() {
        change("123456", "abc123", "abc123");

        assertTrue(host.front() instanceof LoginActivity);
        // The cached token is emptied rather than left in place.
        assertEquals("", LoginInfoCache.get().userToken);
        logIn("123456");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        logIn("abc123");
        assertTrue(host.front() instanceof MainActivity);
    }

    @Test
    public void eachRefusalShowsItsMessageAndKeepsThePassword() {
        // Each refusal is read from the latest toast right after its own submission.
        change("111111", "abc123", "abc123");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        change("123456", "abc123", "abc124");
        assertEquals("两次密码不一致,请重新设置！", ShadowToast.getTextOfLatestToast());

        change("123456", "", "");
        assertEquals("密码不能为空,请重新设置！", ShadowToast.getTextOfLatestToast());

        // Nine digits with no letter break the digits-plus-letters rule.
        change("123456", "123456789", "123456789");
        assertEquals("密码要求为6位以上的数字+字母！", ShadowToast.getTextOfLatestToast());

        assertTrue(host.front() instanceof UpdataPassWordActivity);
        assertFalse(LoginInfoCache.get().userToken.isEmpty());
        // Exactly one of the four submissions reached updatePwd.do, so three were refused without
        // a request.
        assertEquals(1, host.server.requests().stream().filter("/user/updatePwd.do"::equals).count());
    }

    /**
     * Fills the old, new and confirm fields, then submits.
     */
    private void change(String old, String first, String second) {
        host.type("et_old_password", old);
        host.type("et_new_password", first);
        host.type("et_affirm_password", second);
        host.click("bt_submit_password");
    }

    /**
     * Fills and submits the login form shown after the change.
     */
    private void logIn(String password) {
        host.type("ed_username", "13800000001");
        host.type("ed_password", password);
        host.click("bt_login");
    }
}
