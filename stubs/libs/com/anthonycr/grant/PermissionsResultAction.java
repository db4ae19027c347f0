/** Stand-in for Grant (com.anthonycr.grant, not served by any registry): only the members this app calls. */
package com.anthonycr.grant;

import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * What to do once the permissions asked for are granted, or when one of them is denied.
 */
public abstract class PermissionsResultAction {

    final Set<String> waiting = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    /**
     * True once the action is done with: a denial, or the last permission it waited for granted.
     */
    boolean onResult(String[] permissions, int[] results) {
        for (int i = 0; i < permissions.length; i++) {
            if (waiting.remove(permissions[i]) && results[i] != PackageManager.PERMISSION_GRANTED) {
                onDenied(permissions[i]);
                return true;
            }
        }
        if (waiting.isEmpty()) {
            onGranted();
            return true;
        }
        return false;
    }
}
