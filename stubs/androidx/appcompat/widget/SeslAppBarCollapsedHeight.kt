// Stand-in for the SESL material method AppBarLayout.seslSetCollapsedHeight (Samsung's SESL
// material, not served by any registry). The served AppBarLayout collapses down to its children's
// minimum heights, so the given height (px) becomes each child's minimum height.
package androidx.appcompat.widget

import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.seslSetCollapsedHeight(height: Float) {
    for (i in 0 until childCount) {
        getChildAt(i).minimumHeight = height.toInt()
    }
}
