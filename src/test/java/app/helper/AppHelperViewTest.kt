/*
 * Tests the AppHelper routines that set up views. These cover bar chart options and data, theme
 * text colours, a progress ring's colour and icon, bitmap decoding into a list and the options
 * picker. Fragments are attached through host so that helpers needing a context or activity get
 * one. Results are read back from the views, from drawn pixels or from the picker's callback.
 */
package app.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import app.config.util.AppSecurityParams
import app.today.host
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.function.details.pecificDetails.day.PressureDetailDayFragment
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.PickerView.view.OptionsPickerView
import com.dradanor.orunningplus.view.Progress.ProgressCircle
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.vicpin.krealmextensions.save
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Bar chart, theme colours on views, bitmaps, the options picker. */
@RunWith(RobolectricTestRunner::class)
class AppHelperViewTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun setsTheChartUp() {
        val chart = BarChart(app)
        // The helper returns the chart's x axis after setting max visible count 20, pinch zoom off
        // and the grid background on.
        assertEquals(chart.xAxis, AppHelper.configureChart(chart, 20, false, true, "xAxis"))
        assertEquals(listOf(20, false, true), listOf(chart.maxVisibleCount, chart.pinchZoom, chart.drawGridBackground))
        val week = BarDataSet(listOf<Any>(), "week")
        // The set is passed twice, but the built data must hold it once, with bar width 0.4. The
        // colour array must become that set's only colour.
        val data = AppHelper.createBarData(AppHelper.buildDataSetList(week, intArrayOf(Color.RED), week), 0.4f)
        assertEquals(listOf(week) to 0.4f, data.dataSets to data.barWidth)
        assertEquals(Color.RED, week.colors.single())
    }

    @Test
    fun colorsTheTextWithTheStoredTheme() {
        DataColorBean().apply { globalTextColor = "#123456" }.save()
        val fragment = host(PressureDetailDayFragment())
        val text = ThemeTextView(app)
        // The saved theme's global text colour must be parsed by the given provider and applied to
        // the text view.
        AppHelper.applyPressureDayColor(fragment, AppSecurityParams.ColorProvider { Color.parseColor(it) }, text)
        assertEquals(Color.parseColor("#123456"), text.currentTextColor)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawsTheCircleRingInTheResourceColour() {
        val circle = ProgressCircle(app)
        AppHelper.setCircleIconAndColor(host(TodayCircleFragment()), R.color.sleep_chart_bar, circle, R.mipmap.settings_remind)
        circle.layout(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        circle.draw(Canvas(bitmap))
        // Pixel (92, 50) lies on the right side of the 100×100 ring and must have the
        // sleep_chart_bar colour.
        assertEquals(app.getColor(R.color.sleep_chart_bar), bitmap.getPixel(92, 50))
    }

    @Test
    fun decodesTheResourceIntoTheList() {
        val photos = ArrayList<Bitmap?>()
        // Exactly one decoded bitmap must be added, with a positive width.
        AppHelper.addDecodedBitmap(OSportApplciation.Companion, "resources", R.mipmap.ic_launcher, photos)
        assertTrue(photos.single()!!.width > 0)
    }

    @Test
    fun showsThePickerWithTheListsAndReportsThePick() {
        var picked = listOf<Int>()
        val activity = host(PressureDetailDayFragment()).activity
        // Two option lists are given and the third is null.
        AppHelper.showOptionsPicker(OptionsPickerBuilder(activity) { a, b, c, _ -> picked = listOf(a, b, c) }, Color.WHITE, listOf("5k", "10k"), listOf("easy", "fast"), null)
        val picker = ShadowDialog.getLatestDialog() as OptionsPickerView<*>
        picker.setSelectOptions(1, 1)
        picker.findViewById<View>(R.id.btnSubmit).performClick()
        // After selecting (1, 1) and pressing submit, the callback gets 1 and 1, and 0 for the
        // missing third list.
        assertEquals(listOf(1, 1, 0), picked)
    }
}
