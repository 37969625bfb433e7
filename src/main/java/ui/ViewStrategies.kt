package ui

import android.view.View
import androidx.core.view.ViewCompat

/** Applies a composable's CompositionStrategy to the view hosting the composition. */
object ViewStrategies {
    fun apply(view: View, strategies: CompositionStrategy) {
        strategies.accessibilityDelegate?.let { ViewCompat.setAccessibilityDelegate(view, it) }
    }
}
