/*
 * A ScrollView whose requestChildFocus override is empty and never calls super. This skips
 * ScrollView's handling, which would otherwise scroll a newly focused child into view.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class NoChildFocusScrollView : ScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun requestChildFocus(child: View?, focused: View?) {
        // NOTE: Disable scroll
    }
}
