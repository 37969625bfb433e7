// Stand-in for Samsung's TextView.semSetButtonShapeEnabled(Boolean), which only Samsung's framework
// has: on Samsung devices it lets the view draw a button shape when the user turned on "show button
// shapes". Off a Samsung device that setting does not exist, so the flag is only kept on the view.
@file:JvmName("SemTextViewExtensions")

package com.samsung.android.widget

import android.widget.TextView
import java.util.WeakHashMap

private val buttonShapeEnabled = WeakHashMap<TextView, Boolean>()

fun TextView.semSetButtonShapeEnabled(enabled: Boolean) {
    synchronized(buttonShapeEnabled) { buttonShapeEnabled[this] = enabled }
}

fun TextView.semIsButtonShapeEnabled(): Boolean =
    synchronized(buttonShapeEnabled) { buttonShapeEnabled[this] ?: false }
