/*
 * Drives password recovery through AppHost: each test starts at login, opens the identity check,
 * and submits an ID card and phone pair through check. A matching pair leads to the new-password
 * screen. Submitting it returns to login, where the new password must then work. A pair whose ID
 * card belongs to another phone is refused with a toast, and the check screen stays in front.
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
 * 13800000001's ID card is 522634199001010011; 13800000003's is 522634198803030033.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPassWordActivityTest {

    /**
     * A fresh AppHost is made for each test and closed after it, so no test sees another's screens
     * or login.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.launch();
        // The setup assertion fails fast if the find-password link does not open the check screen.
        host.click("tv_find_password");
        assertTrue(host.front() instanceof FindCheckPassWordActivity);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aRecoveredPasswordLogsIn() {
        // Per the class note this ID card belongs to this phone, so the check passes and the
        // new-password screen follows.
        check("522634199001010011", "13800000001");
        assertTrue(host.front() instanceof FindPassWordActivity);

        host.type("et_new_password", "abc123");
        host.type("et_affirm_password", "abc123");
        host.click("bt_submit_password");

        assertTrue(host.front() instanceof LoginActivity);
        host.type("ed_username", "13800000001");
        host.type("ed_password", "abc123");
        host.click("bt_login");
        assertTrue(host.front() instanceof MainActivity);
    }

    @Test
    public void anIdCardOfAnotherPhoneIsRefused() {
        // A valid ID card of the third account paired with the first account's phone: the pairing
        // is refused, not the card's format.
        check("522634198803030033", "13800000001");

        assertEquals("身份证号与手机号码不匹配", ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof FindCheckPassWordActivity);
    }

    /**
     * Fills both fields, then submits; each test reads the outcome from the front activity or the
     * latest toast.
     */
    private void check(String idcard, String phone) {
        host.type("et_card_num", idcard);
        host.type("et_phone", phone);
        host.click("bt_submit_check");
    }
}
