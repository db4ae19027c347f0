/*
 * Wraps a single PopupWindow that a subclass creates through one of the initPopupWindow overloads,
 * then exposes show, close and styling calls on it. The show, close and isPopupWindow methods
 * check for null, so they do nothing or return false before initialization.
 * registerDismissListener, setAnimationStyle and setBackgroudDrawble use the popup directly, so an
 * init call must come first.
 */
package com.velroro.ui.widget;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * @Description: PopUpWindow基类
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class BaseWindow {

    /**
     * Returned by getContentView; nothing in this class assigns it, so it stays null unless a
     * subclass sets it.
     */
    protected View contentView;

    protected PopupWindow mPopupWindow;

    public View getContentView() {
        return contentView;
    }

    protected void initPopupWindow(View view) {
        // Sizes the popup to its content. A background is set so that, together with
        // outside-touchable and focusable, a tap outside the popup or the back key dismisses it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    /**
     * Same setup as the overload above, but with a caller-given size, either in pixels or as
     * LayoutParams constants.
     */
    protected void initPopupWindow(View view, int with, int height) {
        mPopupWindow = new PopupWindow(view, with, height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    public void showAsDropDown(View parent, int xoff, int yoff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(parent, xoff, yoff);
        }
    }

    public void showAsDropDown(View parent) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(parent);
        }
    }

    /**
     * 居中显示
     *
     * @param parent
     */
    public void showAsLocation(View parent) {
        if (mPopupWindow != null) {
            // Gravity.CENTER with zero offsets places the popup in the middle of the window that
            // holds parent.
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public void close() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isPopupWindow() {
        // Reports false both when no popup has been created yet and when it exists but is hidden.
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }
        return false;
    }

    public void registerDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        // Needs initPopupWindow to have run, since mPopupWindow is not checked for null here.
        mPopupWindow.setOnDismissListener(onDismissListener);
    }

    public void setAnimationStyle(int animationStyle) {
        mPopupWindow.setAnimationStyle(animationStyle);
    }


    /**
     * Sets the given background, then calls update() so a showing popup redraws.
     */
    public void setBackgroudDrawble(Drawable bagDrawable) {
        mPopupWindow.setBackgroundDrawable(bagDrawable);
        mPopupWindow.update();
    }
}
