/*
 * Holds every setting an OptionsPickerView reads, with defaults, and each setter returns the
 * builder for chaining. build passes the builder itself to the picker. The picker reads colours
 * and texts when it is built, but labels, centerLabel, textColorCenter and selectOptions only when
 * its setNPicker runs, so changes to these after build still take effect.
 */
package com.dradanor.orunningplus.view.PickerView.builder

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener
import com.dradanor.orunningplus.view.PickerView.view.OptionsPickerView

/** Collects the settings of an options picker; [build] makes the picker. */
class OptionsPickerBuilder(internal val context: Context, internal val listener: OnOptionsSelectListener) {
    internal var titleText = ""
    internal var submitText = context.getString(R.string.widget_ok)
    internal var cancelText = context.getString(R.string.widget_cancel)
    internal var titleColor = Color.BLACK
    /**
     * Colour literals are ARGB Longs; toInt keeps the low 32 bits, which is the colour with full
     * alpha.
     */
    internal var submitColor = 0xFF057DFF.toInt()
    internal var cancelColor = 0xFF057DFF.toInt()
    internal var titleBgColor = 0xFFF5F5F5.toInt()
    internal var bgColor = Color.WHITE
    internal var textColorCenter = 0xFF2A2A2A.toInt()
    internal var centerLabel = false
    /**
     * One slot per column; a null slot means that column has no label.
     */
    internal val labels = arrayOfNulls<String>(3)
    /**
     * All three start at 0; no setter here sets the third, so it stays 0.
     */
    internal val selectOptions = IntArray(3)

    fun setTitleText(text: String) = apply { titleText = text }
    fun setSubmitText(text: String) = apply { submitText = text }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setTitleColor(color: Int) = apply { titleColor = color }
    fun setSubmitColor(color: Int) = apply { submitColor = color }
    fun setCancelColor(color: Int) = apply { cancelColor = color }
    fun setTitleBgColor(color: Int) = apply { titleBgColor = color }
    fun setBgColor(color: Int) = apply { bgColor = color }
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }

    /** true: one label beside each column; false: the label follows every option. */
    fun isCenterLabel(center: Boolean) = apply { centerLabel = center }
    /**
     * Copies the three values into the existing array, so labels stays the same array object.
     */
    fun setLabels(label1: String?, label2: String?, label3: String?) = apply { listOf(label1, label2, label3).toTypedArray().copyInto(labels) }
    /**
     * Only the first two columns can be preset here.
     */
    fun setSelectOptions(option1: Int, option2: Int) = apply { selectOptions[0] = option1; selectOptions[1] = option2 }

    /** The picker always shows as a dialog over the window, so the given view is not needed. */
    fun setDecorView(decorView: ViewGroup?) = this

    /**
     * The caller picks T, for example build<String>(), because nothing in the builder fixes it.
     */
    fun <T> build() = OptionsPickerView<T>(this)
}
