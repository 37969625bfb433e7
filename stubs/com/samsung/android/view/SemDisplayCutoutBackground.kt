// Stand-in for Samsung's View.semSetDisplayCutoutBackgroundColor(int), which only Samsung's framework
// has: the colour drawn behind the display cutout. Without it the cutout shows the window's decor
// background, so the colour goes there.
package com.samsung.android.view

import android.view.View

fun View.semSetDisplayCutoutBackgroundColor(color: Int) {
    rootView.setBackgroundColor(color)
}
