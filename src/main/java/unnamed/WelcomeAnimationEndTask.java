package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.dradanor.orunningplus.function.welcome.WelcomeActivity;

/**
 * Both modes run the same steps. Each animator is ended and then cancelled before the activity is
 * told the animation finished.
 */
public final class WelcomeAnimationEndTask implements Runnable {
    public final int mode;
    public final Object activity;
    public final Object objectAnimator;
    public final Object animator;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
            } else {
                ((ObjectAnimator)this.objectAnimator).end();
                ((ObjectAnimator)this.objectAnimator).cancel();
                ((Animator)this.animator).end();
                ((Animator)this.animator).cancel();
                // Called only after both animators are stopped.
                WelcomeActivity.onAnimationFinished((WelcomeActivity)this.activity);
                return;
            }
        }
        ((ObjectAnimator)this.objectAnimator).end();
        ((ObjectAnimator)this.objectAnimator).cancel();
        ((Animator)this.animator).end();
        ((Animator)this.animator).cancel();
        WelcomeActivity.onAnimationFinished((WelcomeActivity)this.activity);
    }

    public WelcomeAnimationEndTask(int i, Object obj, Object obj2, Object obj3) {
        this.mode = i;
        this.activity = obj;
        this.objectAnimator = obj2;
        this.animator = obj3;
    }
}
