/*
 * A View subclass that wraps an inflated binding layout; getRootView returns that layout, and that
 * layout is what gets placed in the toolbar. An item shows either an icon or a custom action view,
 * because setIcon and setActionView each hide the other. Disabled parts drop to 0.4 alpha and stop
 * being clickable. setVisible tracks its own flag, which is separate from the View's own
 * visibility.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationMenuItemBinding
import com.samsung.android.app.interpreter.interpretation.util.UiUtils

class InterpretationMenuItem : View {
    /**
     * Inflated without a parent; the binding root is not a child of this View.
     */
    private val menuItemView = LayoutInterpretationMenuItemBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts false, and only setVisible changes it.
     */
    private var isVisible = false

    /**
     * These start as the binding's views, but the setters work on menuItemView directly, so
     * assigning new views here has no effect on them.
     */
    var actionView: RelativeLayout = menuItemView.actionView
    var item: ImageView = menuItemView.item

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setActionView(view: View) {
        menuItemView.item.visibility = View.GONE
        menuItemView.actionView.visibility = View.VISIBLE
        menuItemView.actionView.removeAllViews()
        // The given view must not already have a parent, or addView throws.
        menuItemView.actionView.addView(view)
    }

    /**
     * Returns the inflated layout instead of the top of this View's hierarchy, and CustomToolbar
     * relies on this.
     */
    override fun getRootView(): View {
        return menuItemView.root
    }

    fun isVisible(): Boolean {
        return isVisible
    }

    fun setActionViewEnabled(isEnabled: Boolean) {
        menuItemView.actionView.apply {
            this.isEnabled = isEnabled
            isClickable = isEnabled
            alpha = if (isEnabled) 1f else 0.4f
        }
    }
    fun setIcon(drawable: Drawable, tooltipText: String) {
        menuItemView.actionView.visibility = View.GONE
        menuItemView.item.visibility = View.VISIBLE
        menuItemView.item.setImageDrawable(drawable)
        menuItemView.item.tooltipText = tooltipText
        menuItemView.item.contentDescription = tooltipText
    }

    fun setIconEnabled(isEnabled: Boolean) {
        menuItemView.item.apply {
            this.isEnabled = isEnabled
            isClickable = isEnabled
            alpha = if (isEnabled) 1f else 0.4f
        }
    }

    private fun invokeOnClick(listener: () -> Unit, v: View) = listener()

    /**
     * Only the icon gets the listener, not the action view; the listener is not given the clicked
     * view.
     */
    fun setOnClickListener(listener: () -> Unit) {
        menuItemView.item.setOnClickListener { invokeOnClick(listener, it) }
    }


    fun setOnSingleClickListener(listener: () -> Unit) {
        with(UiUtils) {
            menuItemView.item.setOnSingleClickListener { createSingleClickListener(listener, it) }
        }
    }

    fun setVisible(value: Boolean) {
        // GONE also removes the item's space from the layout, not just its drawing.
        menuItemView.itemContainer.visibility = if (value) View.VISIBLE else View.GONE
        isVisible = value
    }

    companion object {
        @JvmStatic
        fun createSingleClickListener(listener: () -> Unit, v: View) = listener()
    }
}
