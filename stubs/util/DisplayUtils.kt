// Stand-in for Samsung's SESL display helper util.DisplayUtils (SESL library, not served by any
// registry). isMultiPane answers from the window's own configuration: a window at least 840 dp
// wide (the width at which Samsung Settings shows its list and page side by side) is multi-pane.
package util

import android.content.Context

class DisplayUtils private constructor(private val context: Context) {
    fun isMultiPane(context: Context = this.context): Boolean =
        context.resources.configuration.screenWidthDp >= MULTI_PANE_MIN_WIDTH_DP

    companion object {
        private const val MULTI_PANE_MIN_WIDTH_DP = 840

        @JvmStatic
        fun get(context: Context): DisplayUtils = DisplayUtils(context)
    }
}
