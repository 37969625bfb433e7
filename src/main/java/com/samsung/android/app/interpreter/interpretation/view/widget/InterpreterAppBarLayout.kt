/*
 * An AppBarLayout that expands itself fully again, without animation, after every configuration
 * change such as a rotation, so a bar left collapsed before the change is shown whole afterwards.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class InterpreterAppBarLayout : AppBarLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context) : super(context)

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // This runs after the base handling; the second argument turns off the expand animation.
        setExpanded(true, false)
    }
}
