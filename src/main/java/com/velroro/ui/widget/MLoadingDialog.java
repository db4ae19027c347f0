/*
 * Keeps one static loading Dialog. Every show overload funnels into the five-argument version,
 * with defaults of empty text, cancelable true and no cancel listener. dismiss hides the dialog
 * and drops the reference, so the next show builds a fresh one. isShow reports whether it is
 * visible.
 */
package com.velroro.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.velroro.R;

/**
 * Description : 加载框
 */
public class MLoadingDialog {

    private static Dialog mDialog;
    private static TextView mInfo;

    /**
     * 不带提示文字的加载框
     */
    public static void show(Activity context) {
        show(context, "");
    }

    public static void show(Activity context, String info) {
        show(context, info, true);
    }

    public static void show(Activity context, String info, DialogInterface.OnCancelListener listener) {
        show(context, info, true, listener);
    }

    public static void show(Activity context, String info, boolean cancelable) {
        show(context, info, cancelable, null);
    }

    public static void show(Activity context, String info, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // A second show while one is visible is ignored, so its text and listener are not applied.
        if (mDialog != null && mDialog.isShowing()) return;
        mDialog = new Dialog(context, R.style.showDialog);
        mDialog.setContentView(context.getLayoutInflater().inflate(R.layout.dialog_loading_layout, null));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(cancelable);
        mDialog.setOnCancelListener(listener);
        mInfo = (TextView) mDialog.findViewById(R.id.tv_msg);
        // Null or empty info leaves whatever text the layout gives tv_msg.
        if (!TextUtils.isEmpty(info)) {
            mInfo.setText(info);
        }
        mDialog.show();

    }

    public static boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    public static void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The reference is cleared even when the dialog is not showing, for example after the user
        // cancelled it.
        mDialog = null;
    }
}
