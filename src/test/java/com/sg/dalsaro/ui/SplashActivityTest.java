/*
 * Drives the splash screen through AppHost and checks where launch lands. With no saved login the
 * app asks for permissions and shows login, and a saved login goes to the main screen. A token the
 * server refuses, or a first-login flag, sends the user back to login. Denied permissions are
 * checked on a bare SplashActivity, with the result callback fed by hand. Each test builds its own
 * AppHost in setUp and closes it in tearDown.
 */
package com.sg.dalsaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.info.LoginInfo;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.login.LoginActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void withoutSavedLoginAsksForPermissionsThenShowsLogin() {
        Activity front = host.launch();

        assertTrue(front instanceof LoginActivity);
        // The test expects CALL_PHONE to be granted once launch returns, so the splash's
        // permission request was answered before the login screen appeared.
        assertEquals(PackageManager.PERMISSION_GRANTED,
                RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.CALL_PHONE));
    }

    @Test
    public void savedLoginHandsOverToMain() {
        host.logIn("13800000001", "123456");

        assertTrue(host.launch() instanceof MainActivity);
    }

    @Test
    public void savedLoginWhoseTokenTheServerRefusesReturnsToLogin() {
        // A made-up token with oneLogin 0; launch is expected to fall back to login and to clear
        // the token held in LoginInfoCache.
        saveLogin(0);

        assertTrue(host.launch() instanceof LoginActivity);
        assertEquals("", LoginInfoCache.get().userToken);
    }

    @Test
    public void savedFirstLoginStillShowsLogin() {
        // A oneLogin of 1 keeps the user on the login screen even when a token is saved.
        saveLogin(1);

        assertTrue(host.launch() instanceof LoginActivity);
    }

    @Test
    public void deniedPermissionsCloseTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper four seconds so that posted and delayed splash work runs before
        // the last permission request is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();

        // Every permission except the first is denied. With three requested, the results are
        // GRANTED, DENIED, DENIED, so one denial among several is enough to finish the activity.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        denied[0] = PackageManager.PERMISSION_GRANTED;
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        assertEquals("没有授权权限，无法运行。", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // The last activity asked for is the system's permission dialog, not a screen of the app.
        assertNull(shadowOf(splash).getNextStartedActivity().getComponent());
    }

    /**
     * Stores a LoginInfo with a placeholder token and the given oneLogin, so launch sees a saved
     * login without going through logIn.
     */
    private static void saveLogin(int oneLogin) {
        LoginInfo info = new LoginInfo();
        info.userToken = "token";
        info.oneLogin = oneLogin;
        LoginInfoCache.put(info);
    }
}
