package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineSetActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("13800000001", "123456");
        host.open(new Intent(application, MineSetActivity.class));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anUpToDateAppSaysSo() {
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).versionCode = 30;

        host.click("rl_xxtx");

        assertEquals("已是最新，暂不需要更新！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClosesEveryScreenAndClearsTheLogin() {
        assertEquals("1.0.29", ((TextView) host.find("tv_version")).getText().toString());

        host.click("tv_logout");

        assertTrue(host.front() instanceof LoginActivity);
        assertEquals("", LoginInfoCache.get().userToken);
        host.back();
        assertEquals(null, host.front());
    }
}
