/*
 * Launches the app. initView fades the logo in and grows it from 80% to full size, both over
 * ANIMATION_MS. It then posts a WelcomeAnimationEndTask on the logo with the same delay.
 * onAnimationFinished opens ShieldActivity and finishes this screen, so Back does not return here.
 */
package com.dradanor.orunningplus.function.welcome

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.widget.ImageView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.shield.ShieldActivity

/** The launcher: plays the logo animation, then opens the privacy screen. */
class WelcomeActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_welcome

    override fun initView() {
        val logo = findViewById<ImageView>(R.id.img_welcome_logo)
        val fade = ObjectAnimator.ofFloat(logo, "alpha", 0f, 1f).setDuration(ANIMATION_MS)
        val scale: Animator = AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(logo, "scaleX", 0.8f, 1f), ObjectAnimator.ofFloat(logo, "scaleY", 0.8f, 1f))
            duration = ANIMATION_MS
        }
        fade.start()
        scale.start()
        // The task is posted on the logo's view with a delay equal to the animations' length, and
        // both animators are handed to it.
        logo.postDelayed(WelcomeAnimationEndTask(0, this, fade, scale), ANIMATION_MS)
    }

    companion object {
        /**
         * Shared by the fade, the scale and the posted delay, so all three end together.
         */
        const val ANIMATION_MS = 1500L

        @JvmStatic
        fun onAnimationFinished(activity: WelcomeActivity) {
            activity.startActivity(Intent(activity, ShieldActivity::class.java))
            activity.finish()
        }
    }
}
