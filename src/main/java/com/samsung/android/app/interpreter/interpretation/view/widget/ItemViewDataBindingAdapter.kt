/*
 * Data-binding adapter for the android:flex_font_weight attribute; it builds a non-italic typeface
 * from the "sec" family at the bound numeric weight and sets it on the TextView.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("android:flex_font_weight")
fun setFlexFontWeight(
    view: TextView,
    weight: Int
) {
    val font = Typeface.create("sec", Typeface.NORMAL)
    val typeface = Typeface.create(font, weight, false)
    view.typeface = typeface
}
