// Stand-in for the SESL SlidingPaneLayout methods (Samsung's SESL fork of androidx slidingpanelayout,
// not served by any registry): open or close with or without animation, and a state to take at the
// next layout. The served SlidingPaneLayout always animates and keeps an open/closed request made
// before its first layout, so these forward to openPane/closePane.
package androidx.slidingpanelayout.widget

fun SlidingPaneLayout.seslOpenPane(animate: Boolean) {
    openPane()
}

fun SlidingPaneLayout.seslClosePane(animate: Boolean) {
    closePane()
}

/** 1 opens the pane, 2 closes it; 0 (none) leaves it as it is. */
fun SlidingPaneLayout.seslSetPendingAction(action: Int) {
    when (action) {
        1 -> openPane()
        2 -> closePane()
    }
}
