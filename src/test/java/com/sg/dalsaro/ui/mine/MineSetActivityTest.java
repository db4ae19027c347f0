/*
 * Tests the settings screen for a logged-in member. The update check compares with the fake
 * server's version. A newer version is downloaded, and its file is handed to an installer Intent.
 * Once the installed version code is raised, the screen instead reports that the app is current.
 * Logging out clears the token and leaves the login screen as the only screen.
 */
package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.io.InputStream;

import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
    public void aNewerVersionIsDownloadedForTheInstaller() throws Exception {
        host.click("rl_xxtx");
        // The dialog's text is read through the standard android.R.id.message view.
        assertEquals("发现新版本铸魂App", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        host.tap("立即更新");

        // The last Intent in host.others is taken as the install request.
        Intent install = host.others.get(host.others.size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name carries the version, and its bytes, read back through the content
        // resolver, must equal the file the server serves.
        assertTrue(install.getData().getPath().endsWith("dalsaro_1.0.30.apk"));
        try (InputStream apk = application.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(host.server.file("dalsaro-1.0.30.apk"), apk.readAllBytes());
        }
    }

    @Test
    public void anUpToDateAppSaysSo() {
        // Raises the installed version code in Robolectric's package manager to 30 before the
        // check, so the update is not offered.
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
        // Back from login leaves no screen, so front() is null, showing logout closed the rest.
        assertEquals(null, host.front());
    }
}
