/** Stand-in for FlycoDialog (com.flyco.dialog, not served by any registry): only the members this app calls. */
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A dialog whose content the subclass makes (onCreateView) and readies each time it shows
 * (setUiBeforShow), as wide as widthScale of the screen, with animations to show and dismiss it.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    private final boolean isPopupStyle;
    private float widthScale;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private View content;

    public BaseDialog(Context context, boolean isPopupStyle) {
        super(context);
        this.isPopupStyle = isPopupStyle;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = onCreateView();
        setContentView(content);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
        int width = widthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (showAnim != null) {
            showAnim.playOn(content);
        }
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    /**
     * Shows the dialog; a popup-style one at this gravity and offset.
     */
    public void showAtLocation(int gravity, int x, int y) {
        if (isPopupStyle) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            getWindow().setGravity(gravity);
            params.x = x;
            params.y = y;
        }
        show();
    }

    /**
     * Plays the dismiss animation, if any, and then closes.
     */
    @Override
    public void dismiss() {
        if (dismissAnim == null || content == null) {
            super.dismiss();
            return;
        }
        dismissAnim.listener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BaseDialog.super.dismiss();
                content.setTranslationY(0);
                content.setAlpha(1);
            }
        }).playOn(content);
    }
}
