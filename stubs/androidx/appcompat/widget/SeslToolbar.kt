// Stand-in for the SESL appcompat Toolbar method seslGetTitleTextColor() (Samsung's SESL
// appcompat, not served by any registry): the current colour of the toolbar's title view.
package androidx.appcompat.widget

import android.graphics.Color
import android.widget.TextView
import androidx.core.view.children

fun Toolbar.seslGetTitleTextColor(): Int =
    children.filterIsInstance<TextView>().firstOrNull { it.text == title }?.currentTextColor ?: Color.BLACK
