/*
 * Runnable that ends and cancels both welcome animators, then calls
 * WelcomeActivity.onAnimationFinished with the stored activity. Modes 0 and 1 run the same steps,
 * and any other mode throws.
 */
package com.dradanor.orunningplus.function.welcome;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public final class WelcomeAnimationEndTask implements Runnable {
    public final int mode;
    public final WelcomeActivity activity;
    public final ObjectAnimator objectAnimator;
    public final Animator animator;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                // end() puts the animator on its final values first; the following cancel() then
                // has nothing running to stop.
                this.objectAnimator.end();
                this.objectAnimator.cancel();
                this.animator.end();
                this.animator.cancel();
                WelcomeActivity.onAnimationFinished(this.activity);
                return;
            }
        }
        // Mode 0 lands here.
        this.objectAnimator.end();
        this.objectAnimator.cancel();
        this.animator.end();
        this.animator.cancel();
        WelcomeActivity.onAnimationFinished(this.activity);
    }

    public WelcomeAnimationEndTask(int mode, WelcomeActivity activity, ObjectAnimator objectAnimator, Animator animator) {
        this.mode = mode;
        this.activity = activity;
        this.objectAnimator = objectAnimator;
        this.animator = animator;
    }
}
