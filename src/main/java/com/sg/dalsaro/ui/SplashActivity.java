/*
 * Runs the launch screen. It fades in the splash image, waits one second, checks six runtime
 * permissions and then opens either the main or the login screen through ARouter. initData starts
 * the animation, and alongside it starts a background thread that caches the device ID and asks
 * UpdateAppUtils to delete an installed APK. Navigation happens only after permissions are
 * settled: directly if all are already held, otherwise through onRequestPermissionsResult.
 */
package com.sg.dalsaro.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.utils.DeviceIds;
import com.jaeger.library.StatusBarUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.application.DalsaRoApplication;
import com.sg.dalsaro.data.cache.DeviceIdCache;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.utils.HandlerUtils;
import com.sg.dalsaro.utils.PermissionUtils;

import update.UpdateAppUtils;

public class SplashActivity extends BaseActivity implements Animation.AnimationListener{

    /**
     * ButterKnife fills this from activity_splash; initData uses it to start the animation.
     */
    @BindView(R.id.act_splash)
    ImageView actSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initUI() {
        // Makes the status bar translucent with alpha 0 and no offset view, so the splash image
        // shows beneath it.
        StatusBarUtil.setTranslucentForImageView(this,0,null);
    }


    @Override
    protected void initData() {
        cacheDeviceId();
        Animation animation= AnimationUtils.loadAnimation(this, R.anim.act_alpha);
        // This activity is the listener, so onAnimationEnd drives the next step.
        animation.setAnimationListener(this);
        actSplash.startAnimation(animation);
        UpdateAppUtils.getInstance().deleteInstalledApk();

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The permission check waits 1000 ms after the fade ends and is posted on the shared
        // HandlerUtils.handler.
        HandlerUtils.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initPermission();
            }
        },1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    protected void initPermission() {
        // A true result is treated as every permission being held, which leads straight to
        // openHome; false triggers a runtime request.
        boolean result = PermissionUtils.createPermission()
                .setContext(this)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.CALL_PHONE)
                .build();
        if (!result) {
            // This array must list the same permissions as the builder above. Request code 1 is
            // the one onRequestPermissionsResult checks for.
            final String[] Permissions = {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE
            };

            ActivityCompat.requestPermissions(this, Permissions, 1);
        } else {
            openHome();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is acted on; results for any other code are ignored.
        switch (requestCode) {
            case 1: {
                // Every permission asked for must be granted, not only the first.
                boolean granted = grantResults.length > 0;
                // Example: results {GRANTED, DENIED} make granted go true then false, so the
                // activity finishes. An empty array, as when the request is interrupted, starts
                // false and also finishes.
                for (int grantResult : grantResults) {
                    granted = granted && grantResult == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    openHome();
                } else {
                    showError("没有授权权限，无法运行。");
                    finish();
                }
            }
            break;
        }
    }

    private void openHome() {
        // Only a logged-in user whose cached oneLogin is not 1 goes to main. A logged-in user with
        // oneLogin equal to 1 is sent to login. Both branches finish the splash, so Back does not
        // return to it.
        if (DalsaRoApplication.getApplication().isLogin() && LoginInfoCache.get().oneLogin!=1) {
            ARouter.getInstance().build("/ui/main").navigation();
            finish();
        } else {
            ARouter.getInstance().build("/ui/login").navigation();
            finish();
        }
    }

    private void cacheDeviceId() {
        // The device ID is fetched off the main thread and only when the cache is empty, so it is
        // stored once. Nothing in this class waits for the thread to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(DeviceIdCache.getDeviceId())) {
                    String deviceid= DeviceIds.getDeviceId(DalsaRoApplication.getAppContext());
                    DeviceIdCache.putDeviceId(deviceid);
                }
            }
        }).start();
    }
}
