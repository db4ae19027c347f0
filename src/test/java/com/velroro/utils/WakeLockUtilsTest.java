/*
 * Acquires a wake lock twice under one tag for a bare Service, then releases that tag once, and
 * expects neither the first nor the latest lock to stay held. Both locks are reached through
 * ShadowPowerManager, which records the latest lock created.
 */
package com.velroro.utils;

import static org.junit.Assert.assertFalse;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakeLockUtilsTest {

    @Test
    public void aSecondAcquireUnderOneTagLeavesNoLockHeldAfterTheRelease() {
        Context context = RuntimeEnvironment.getApplication();
        // A minimal Service to pass to acquire; onBind must be implemented.
        Service service = new Service() {
            @Override
            public IBinder onBind(Intent intent) {
                return null;
            }
        };
        WakeLockUtils.getInstance().acquire(context, service, "sync");
        // Captured before the second acquire, after which the latest lock may be a different one.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();

        WakeLockUtils.getInstance().acquire(context, service, "sync");
        // One release for two acquires under the tag must leave both locks unheld.
        WakeLockUtils.getInstance().release("sync");

        assertFalse(first.isHeld());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
