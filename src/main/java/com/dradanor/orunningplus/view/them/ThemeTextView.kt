package com.dradanor.orunningplus.view.them

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A text view that takes the theme's text colour where the screen sets one. */
open class ThemeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    TextView(context, attrs, defStyleAttr)
