// Stand-in for the SESL material method AppBarLayout.seslGetAppBarState() (Samsung's SESL
// material, not served by any registry). The state is read from the bar's current offset:
// 1 when fully expanded (offset 0), 0 when fully collapsed (offset -totalScrollRange), 2 between.
package androidx.appcompat.widget

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class SeslAppBarState(val currentState: Int)

fun AppBarLayout.seslGetAppBarState(): SeslAppBarState {
    val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
    val offset = behavior?.topAndBottomOffset ?: 0
    val state = when {
        offset == 0 -> 1
        offset <= -totalScrollRange -> 0
        else -> 2
    }
    return SeslAppBarState(state)
}
