/** Stand-in for FlycoAnimation (com.flyco.animation, not served by any registry): only the members this app calls. */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * An animation of a view, played on it by playOn; the listener hears when it ends.
 */
public abstract class BaseAnimatorSet {

    protected AnimatorSet animatorSet = new AnimatorSet();
    private Animator.AnimatorListener listener;

    public abstract void setAnimation(View view);

    public BaseAnimatorSet listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(500);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }
}
