package ui

import androidx.core.view.AccessibilityDelegateCompat

/**
 * What a composable asks of the Android view that hosts it (see ViewStrategies.apply): for now the
 * accessibility delegate the host view reports with; null leaves the view's own delegate alone.
 */
class CompositionStrategy(val accessibilityDelegate: AccessibilityDelegateCompat? = null)
