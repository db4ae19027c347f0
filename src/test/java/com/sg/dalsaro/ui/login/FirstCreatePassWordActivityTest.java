/*
 * Covers a first login: an account that has never logged in is sent to password creation. The test
 * sets a new password there, is returned to login, and logs in with the new password to reach the
 * main screen with the success toast.
 */
package com.sg.dalsaro.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 13800000002 (password 654321) has never logged in: the login asks for a password first.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstCreatePassWordActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The setup assertion fails fast if the first-login redirect to password creation does not
        // happen.
        host.logIn("13800000002", "654321");
        assertTrue(host.front() instanceof FirstCreatePassWordActivity);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theNewPasswordLogsInStraightToTheMainScreen() {
        host.type("et_new_password", "abc123");
        host.type("et_affirm_password", "abc123");
        host.click("bt_submit_password");

        // Creating the password does not log in by itself; the user must log in again with it.
        assertTrue(host.front() instanceof LoginActivity);
        host.type("ed_username", "13800000002");
        host.type("ed_password", "abc123");
        host.click("bt_login");
        assertEquals("用户登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof MainActivity);
    }
}
