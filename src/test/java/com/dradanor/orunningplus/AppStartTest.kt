/*
 * Covers app start-up: the welcome screen hands over to the privacy screen after its animation,
 * the privacy link opens its URL in the in-app web view, and the remote config fetch logs its
 * result. Screens are driven with Robolectric activity controllers, and outcomes are read from
 * started intents, the shadow web view and `ShadowLog`.
 */
package com.dradanor.orunningplus

import android.content.Intent
import android.text.Spanned
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.config.RemoteConfigListener
import app.sport.core.constant.AppConstants
import app.sport.core.ui.shield.PrivacyLinkSpan
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.shield.ShieldActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun welcomeAnimationEndOpensThePrivacyScreen() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup().get()
        // Advances the main looper by exactly the animation length. By then the privacy screen
        // must be started and the welcome screen finishing, so it is not left behind on the back
        // stack.
        ShadowLooper.idleMainLooper(WelcomeActivity.ANIMATION_MS, TimeUnit.MILLISECONDS)
        assertEquals(ShieldActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun privacyLinkOpensItsAddressInTheWebView() {
        val shield = Robolectric.buildActivity(ShieldActivity::class.java).setup().get()
        val text = shield.findViewById<TextView>(R.id.tv_privacy)
        // `single()` fails if the text holds no `PrivacyLinkSpan` or more than one.
        val span = (text.text as Spanned).getSpans(0, text.text.length, PrivacyLinkSpan::class.java).single()
        // Calls the span's click handler directly instead of simulating a touch on the text.
        span.onClick(text)
        val intent = shadowOf(shield).nextStartedActivity
        val url = shield.getString(R.string.privacy_url)
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The URL comes from the string resource and travels under `AppConstants.EXTRA_URL`.
        assertEquals(url, intent.getStringExtra(AppConstants.EXTRA_URL))
        // Starts the web view activity with the very intent the link sent, so the URL is read from
        // the same extra.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun remoteConfigFetchReportsItsOutcome() {
        // Robolectric creates the application before the test runs; the cast fails if it is not
        // `OSportApplciation`. The success log is expected from the fetch started during that
        // start-up.
        RuntimeEnvironment.getApplication() as OSportApplciation
        assertTrue(ShadowLog.getLogs().any { it.msg == "fetchAndActivate  success" })
        // `Tasks.forException` gives an already-completed failed task; passing it straight to the
        // listener must log the failure text, including its double space.
        RemoteConfigListener.onComplete(Tasks.forException(IllegalStateException("offline")))
        assertTrue(ShadowLog.getLogs().any { it.msg == "fetchAndActivate  fail" })
    }
}
