/*
 * Builder that checks whether all collected runtime permissions are granted. Calls chain from
 * createPermission through setContext and addPermission to build.
 */
package com.sg.dalsaro.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    private Context context;
    /**
     * Duplicates are allowed; 5 is only the starting capacity.
     */
    private List<String> permissions = new ArrayList<>(5);

    /**
     * Must be called before build, which passes this context to every check.
     */
    public PermissionUtils setContext(Context context) {
        this.context = context;
        return this;
    }

    public PermissionUtils addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public static PermissionUtils createPermission() {
        return new PermissionUtils();
    }

    /**
     * Returns true only when each added permission is granted, and stops at the first denied one;
     * an empty list returns true.
     */
    public boolean build() {
        boolean flag = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
                break;
            }
        }
        return flag;
    }

}
