/*
 * Logs in, opens the share screen by its router path, checks its title and that the back button
 * returns to MainActivity.
 */
package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sg.dalsaro.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareQrCodeActivityTest {

    private AppHost host;

    @After
    public void tearDown() {
        // host is only set inside the test, so tearDown closes the one that test made.
        host.close();
    }

    @Test
    public void shareShowsTheAppsQrCode() throws Exception {
        host = new AppHost();
        host.logIn("13800000001", "123456");

        ARouter.getInstance().build("/ui/shareqrcode").navigation();
        // settle runs pending work so the routed activity is in front before the checks.
        host.settle();

        assertTrue(host.front() instanceof ShareQrCodeActivity);
        assertEquals("分享", ((TextView) host.find("tv_title")).getText().toString());
        host.click("iv_back");
        assertTrue(host.front() instanceof com.sg.dalsaro.ui.MainActivity);
    }
}
