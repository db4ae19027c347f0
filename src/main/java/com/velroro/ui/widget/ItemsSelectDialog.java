/*
 * Shows a single-choice AlertDialog built from a list and reports the tapped row through
 * ItemsSelectListener. One entry point takes DialogItem objects and displays getDialogItemName of
 * each. The other displays the strings as given. Both return without showing anything when the
 * list is null or empty.
 */
package com.velroro.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.List;

/**
 * Description : 列表弹出框
 */

public class ItemsSelectDialog {

    /**
     * checkItem is the row shown as checked when the dialog opens; AlertDialog treats -1 as no
     * checked row.
     */
    public static <T extends DialogItem> void showDialogItemsObjs(Context mContext, int checkItem, String title,
                                                                  final List<T> data, final ItemsSelectListener<T> dialogItemSelectListener) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Labels are copied in list order, so which indexes both itemStrs and data. For example,
        // tapping the third row gives which 2 and data.get(2).
        String[] itemStrs = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            itemStrs[i] = data.get(i).getDialogItemName();
        }
        AlertDialog dialog = new AlertDialog
                .Builder(mContext)
                .setTitle(title)
                .setSingleChoiceItems(itemStrs, checkItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogItemSelectListener != null) {
                            dialogItemSelectListener.itemSelectBack(which, data.get(which));
                        }
                        // Dismissing on every tap makes one tap confirm the choice, since the
                        // dialog has no OK button. A null listener just closes the dialog.
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();

    }

    public static void showDialogItemsStrs(Context mContext, int checkItem, String title,
                                           final List<String> data, final ItemsSelectListener<String> dialogItemSelectListener) {
        if (data == null || data.isEmpty()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setSingleChoiceItems(data.toArray(new String[data.size()]), checkItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogItemSelectListener != null) {
                            dialogItemSelectListener.itemSelectBack(which, data.get(which));
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }
}
