/*
 * Attaches a custom behavior to an AppBarLayout so that flags decide whether dragging the bar or
 * scrolling content can expand or collapse it. Each offset change goes to a caller-supplied
 * listener and to a state flow. setViewTag sets those flags for each view tag. setExpand records
 * the requested state so applyExpandedStatus, called directly or posted through
 * restoreExpandedStatus, can apply it again later. The constructor installs the behavior, so the
 * app bar must already hold CoordinatorLayout params when the controller is built.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.view.View
import androidx.appcompat.widget.seslGetAppBarState
import androidx.appcompat.widget.seslSetCollapsedHeight
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CollapsingToolbarController(
    private val appBarLayout: AppBarLayout,
    private val collapsingToolbarLayout: CollapsingToolbarLayout
) {

    /**
     * Backed by the behavior's drag callback; false makes every touch drag on the bar itself be
     * refused.
     */
    private var enableExpandAndCollapseByDraggingToolbar: Boolean
        get() = behavior.canDrag
        set(value) {
            behavior.canDrag = value
        }

    /**
     * Backed by the behavior; false makes onStartNestedScroll refuse every nested scroll, so
     * scrolling content cannot move the bar.
     */
    private var enableExpandAndCollapseByDraggingContent: Boolean
        get() = behavior.acceptNestedScroll
        set(value) {
            behavior.acceptNestedScroll = value
        }

    /**
     * Both of its flags start false, so nothing can drag or nested-scroll the bar until setViewTag
     * runs.
     */
    private val behavior = AppBarLayoutBehavior()

    private var onOffsetChangedListener: (AppBarLayout, Int) -> Unit = { _, _ -> }

    private var _isExtendedTitleEnabled = MutableStateFlow(false)

    /**
     * Last value passed to setExpand; starts true, so a restore before any setExpand expands the
     * bar.
     */
    private var isExpanded = true

    /**
     * Holds the pair (totalScrollRange, current offset), replaced on every offset change.
     */
    private val _offset = MutableStateFlow(0 to 0)

    class AppBarLayoutBehavior : AppBarLayout.Behavior() {
        var acceptNestedScroll = false
        var canDrag = false

        init {
            setDragCallback(object : DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return canDrag
                }
            })
        }

        override fun onStartNestedScroll(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            directTargetChild: View,
            target: View,
            nestedScrollAxes: Int,
            type: Int
        ): Boolean {
            // A nested scroll is refused when the flag is off. It is also refused when the target
            // cannot scroll either way and the app bar state equals 1. Otherwise it is accepted.
            return acceptNestedScroll && (target.canScrollVertically(-1) ||
                target.canScrollVertically(1) ||
                child.seslGetAppBarState().currentState != 1)
        }
    }

    init {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onOffsetChangedListener(appBarLayout, offset)
            // The caller's listener runs before the flow is updated.
            _offset.update { appBarLayout.totalScrollRange to offset }
        })

        // The cast throws if the app bar's params are not CoordinatorLayout params. The params are
        // assigned back so the new behavior goes through the view's layout-params setter.
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = behavior
        appBarLayout.layoutParams = layoutParams
    }

    // Re-applies the last state set through setExpand on the next UI loop.
    fun restoreExpandedStatus() {
        appBarLayout.post { applyExpandedStatus() }
    }

    fun setCollapsedHeight() {
        appBarLayout.seslSetCollapsedHeight(0f)
    }

    fun setExpand(value: Boolean, animate: Boolean = true) {
        appBarLayout.setExpanded(value, animate)
        // Recorded whether or not the change is animated, so a later restore reapplies it.
        isExpanded = value
    }

    fun setOnOffsetChangedListener(listener: (AppBarLayout, Int) -> Unit) {
        Log.Interpretation.i(
            "CollapsingToolbarController",
            "setOnOffsetChangedListener() %s".format(listener)
        )
        onOffsetChangedListener = listener
    }

    /**
     * Both tags hide the collapsing title, disable toolbar dragging and enable content-driven
     * collapse. They differ only in the extended-title flag.
     */
    fun setViewTag(interpretationViewTag: CommonContract.InterpretationViewTag) {
        when (interpretationViewTag) {
            CommonContract.InterpretationViewTag.CONVERSATION_MODE -> {
                _isExtendedTitleEnabled.update { true }
                collapsingToolbarLayout.isTitleEnabled = false
                enableExpandAndCollapseByDraggingToolbar = false
                enableExpandAndCollapseByDraggingContent = true
            }

            CommonContract.InterpretationViewTag.LISTENING_MODE -> {
                _isExtendedTitleEnabled.update { false }
                collapsingToolbarLayout.isTitleEnabled = false
                enableExpandAndCollapseByDraggingToolbar = false
                enableExpandAndCollapseByDraggingContent = true
            }
        }
    }

    /** Sets the app bar to the last state set through setExpand (restoreExpandedStatus posts this). */
    fun applyExpandedStatus() {
        appBarLayout.setExpanded(isExpanded)
    }
}
