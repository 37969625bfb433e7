/*
 * Sizes a scrolling child in a CoordinatorLayout against the AppBarLayout it depends on.
 * layoutDependsOn records the app bar. onMeasureChild then sets the child's bottom margin to the
 * bar's measured height before measuring. onDependentViewChanged adjusts height and margin
 * whenever the bar changes, keeping the last bar state, child height and parent bounds across
 * calls. These kept values let the child get back an earlier height and let the bar be re-expanded
 * after the parent's bounds change.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.seslGetAppBarState
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

@RequiresApi(Build.VERSION_CODES.N)
class InterpretationScrollingViewBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.ScrollingViewBehavior() {

    /**
     * Set in layoutDependsOn; while it is null, onMeasureChild skips the margin update.
     */
    private var appBarLayout: AppBarLayout? = null

    /**
     * Starts at 1, so the first bounds change calls setExpanded(true).
     */
    private var previousState = 1

    /**
     * Zero means no height has been captured, and the restore branches skip it.
     */
    private var previousHeight = 0

    private var previousMarginBottom = 0

    /**
     * Starts empty, so the first call counts as a bounds change unless the parent's bounds are all
     * zero.
     */
    private var previousCoordinatorLayoutSize = Rect(0, 0, 0, 0)

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if (dependency is AppBarLayout) {
            appBarLayout = dependency
            return true
        }
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if (dependency is AppBarLayout) {
            (child.layoutParams as CoordinatorLayout.LayoutParams).let { layoutParams ->
                if (previousCoordinatorLayoutSize != Rect(
                        parent.left,
                        parent.top,
                        parent.right,
                        parent.bottom
                    )
                ) {
                    // When the parent's bounds change, the bar is reset without animation:
                    // expanded if the last state was 1, collapsed otherwise. The child's height is
                    // captured only in state 1.
                    dependency.setExpanded(
                        previousState == 1,
                        false
                    )
                    if (previousState == 1) {
                        previousHeight = layoutParams.height
                    }
                }
                // In state 0 the child fills the rest of the parent; for example, a parent height
                // of 2000 and a bar bottom of 600 give 1400.
                if (dependency.seslGetAppBarState().currentState == 0) {
                    layoutParams.height =
                        parent.height - dependency.bottom // Fill the remain space (parent height - dependency height)
                } else if (previousHeight != 0) {
                    layoutParams.height = previousHeight
                }
                // Keeps the bottom margin equal to the bar's bottom edge.
                if (layoutParams.bottomMargin != dependency.bottom) {
                    layoutParams.bottomMargin = dependency.bottom
                }
                child.layoutParams = layoutParams
                previousCoordinatorLayoutSize.set(
                    parent.left,
                    parent.top,
                    parent.right,
                    parent.bottom
                )
                // Read after the changes so the next call compares against this call's state.
                previousState = dependency.seslGetAppBarState().currentState
            }
        }
        // Always reports that the child changed, even for dependencies that are not an
        // AppBarLayout.
        return true
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ): Boolean {
        appBarLayout?.let {
            val appBarState = it.seslGetAppBarState().currentState
            val marginBottom = it.measuredHeight
            // Updates only when the bar's measured height changes, so repeated measure passes
            // don't reassign layoutParams.
            if (previousMarginBottom != marginBottom) {
                previousMarginBottom = marginBottom
                (child.layoutParams as ViewGroup.MarginLayoutParams).let { mlp ->
                    mlp.bottomMargin = marginBottom
                    if (previousHeight != 0 && appBarState == 1) {
                        mlp.height = previousHeight
                    }
                    child.layoutParams = mlp
                }
            }
        }
        // Measures with the updated params through the parent; returning true stops the default
        // measurement from running.
        parent.onMeasureChild(
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed,
        )
        return true
    }
}
