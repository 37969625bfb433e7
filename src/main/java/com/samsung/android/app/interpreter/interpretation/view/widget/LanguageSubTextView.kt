/*
 * A TextView subclass that only forwards the three standard view constructors and adds no
 * behaviour of its own; the two-argument constructor is the one XML layout inflation uses.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class LanguageSubTextView : TextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
