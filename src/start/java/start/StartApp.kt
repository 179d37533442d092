package start

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.dradanor.orunningplus.OSportApplciation
import com.kct.bluetooth.KCTBluetoothManager
import otav2.DialServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The start example: runs the app as Android would, or one screen (-Dscreen=<activity or fragment class>,
 * int extras as -Dextra.NAME=value), with the watch stand-in paired first when asked
 * (-Dwatch=<name>,<address>,<deviceType>,<battery>,<adapterCode>), saves a screenshot of the screen in front under target/ and prints its texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(com.android.providers.calendar.CalendarProvider::class.java, android.provider.CalendarContract.AUTHORITY)
        // The dial server stand-in, which the app finds through the remote config's otav2_url.
        val dials = DialServer()
        OSportApplciation.getFirebaseRemoteConfig().run { setDefaultsAsync(mapOf<String, Any>("otav2_url" to dials.url)); fetchAndActivate() }
        // The user pairs the watch before the screen starts, when asked; without the option it stays unpaired.
        System.getProperty("watch")?.split(",")?.let { (name, address, type, battery, code) ->
            KCTBluetoothManager.getInstance().pair(name, address, type, battery.toInt(), code)
        }
        val screen = System.getProperty("screen")
        val extras = Bundle()
        System.getProperties().stringPropertyNames().filter { it.startsWith("extra.") }
            .forEach { extras.putInt(it.removePrefix("extra."), System.getProperty(it).toInt()) }

        var front: Activity = if (screen.isNullOrEmpty()) {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
            launch(launcher.setClassName(app, info.name))
        } else {
            val cls = Class.forName(screen)
            if (Activity::class.java.isAssignableFrom(cls)) {
                launch(Intent(app, cls).putExtras(extras))
            } else {
                val host = Robolectric.buildActivity(Activity::class.java).setup().get()
                val container = FrameLayout(host).apply { id = View.generateViewId() }
                host.setContentView(container)
                val fragment = cls.getDeclaredConstructor().newInstance() as Fragment
                fragment.arguments = extras
                host.fragmentManager.beginTransaction().add(container.id, fragment).commitNow()
                host
            }
        }
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        // The host's part: start each activity that the one in front asks for, as Android would.
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component == null) {
                println("intent for another app: $next")
                continue
            }
            front = launch(next)
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        }
        val root = front.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val shot = File("target/screen.png")
        FileOutputStream(shot).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen in front: ${front.javaClass.name} (${root.width}x${root.height}), screenshot ${shot.absolutePath}")
        printTexts(root)
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
