/*
 * Tests AppHelper's text helpers. These cover joining values, JSON reader paths, limited
 * formatting, bounded byte copies, text built from a view and a string resource, decimals shown
 * with a chosen separator, and two FreeMarker parser helpers. Each test calls one helper with
 * prepared inputs and compares the text or bytes it produces.
 */
package app.helper

import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.function.runningSetting.RunningSettingActivity
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.google.gson.stream.JsonReader
import freemarker.core.FMParser
import freemarker.core.ParseException
import freemarker.core.SimpleCharStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.StringReader
import java.text.DecimalFormat
import java.util.Locale

/** Strings, builders, arithmetic, view text, decimals and the parser helpers. */
@RunWith(RobolectricTestRunner::class)
class AppHelperTextTest {
    @Test
    fun joinsValuesAsText() = assertEquals("1:2:3", AppHelper.concatMixedValues(1, ':', 2, ':', 3))

    @Test
    fun appendsTheReadersPathToTheCallersBuilder() {
        // The reader has read the first element of array a, so its path is $.a[0]. The helper adds
        // that path to the existing "at ", not to a new builder.
        val reader = JsonReader(StringReader("""{"a":[1]}""")).apply { beginObject(); nextName(); beginArray(); nextInt() }
        val builder = StringBuilder("at ")
        AppHelper.appendJsonPath(reader, builder)
        assertEquals("at $.a[0]", builder.toString())
    }

    @Test
    fun formatsOnlyTheFirstCountArguments() {
        // Only the first two of the three arguments are used, giving "a-1". The "c" is ignored.
        assertEquals("a-1", AppHelper.formatArgs(arrayOf<Any>("a", 1, "c"), 2, "%s-%d", "format"))
    }

    @Test
    fun copiesNoMoreThanIsLeft() {
        val from = ByteArray(1000) { it.toByte() }
        val to = ByteArray(256)
        // With 1000 bytes in total and 900 already done, 100 are left. That is below the 256 cap,
        // so 100 bytes are copied from source index 10. to[99] gets 109, and to[100] keeps 0.
        assertEquals(100, AppHelper.copyBytesRange(1000, 900, 256, from, 10, to, 0))
        assertEquals(listOf<Byte>(10, 109, 0), listOf(to[0], to[99], to[100]))
    }

    @Test
    fun buildsTextFromTheViewAndTheActivitysStrings() {
        val activity = Robolectric.buildActivity(RunningSettingActivity::class.java).setup().get()
        val view = ThemeTextView(activity).apply { text = "v1.2" }
        val builder = StringBuilder()
        // The view's text, the separator, the activity's app_name string and the "!" are appended
        // in that order.
        AppHelper.appendViewTextAndResource(view, "msg", builder, " / ", activity, R.string.app_name, "!")
        assertEquals("v1.2 / " + activity.getString(R.string.app_name) + "!", builder.toString())
    }

    @Test
    fun showsTheDecimalWithTheGivenSeparator() {
        val format = DecimalFormat("0.0")
        val view = ThemeTextView(RuntimeEnvironment.getApplication())
        // The decimal separator ',' replaces the US '.', so 3.5 with pattern 0.0 is shown as
        // "3,5".
        AppHelper.formatDecimalIntoView(Locale.US, "symbols", ',', format, 3.5f, "text", view)
        assertEquals("3,5", view.text.toString())
    }

    @Test
    fun consumesTheExpectedTokenOrFailsAndReadsTheSuffix() {
        val parser = FMParser(7, 9)
        // Kind 7 matches the parser's expected token and returns normally. Kind -1 must throw
        // ParseException.
        AppHelper.createParseException(parser, 7)
        assertThrows(ParseException::class.java) { AppHelper.createParseException(parser, -1) }
        // The numbers 1, 1 and 2 must select the last four characters of "abcdefg", which are
        // "defg".
        assertEquals("defg", String(AppHelper.charArrayOfSum(1, 1, 2, SimpleCharStream("abcdefg"))))
    }
}
