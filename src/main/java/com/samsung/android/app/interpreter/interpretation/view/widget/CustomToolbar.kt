/*
 * A Toolbar that swaps its built-in title and menu for two inflated views: a title container with
 * title and subtitle text switchers, and a menu container with a view switcher of menu item
 * layouts. Each constructor installs the switcher factories and then adds both containers as
 * children. The setters keep local copies of the title, subtitle and menu list, return early when
 * nothing changed, and otherwise push the new content through the switchers. On every measure pass
 * the base Toolbar measures first, then the menu container, and last the title container, which
 * gets only the width the other children leave.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.isVisible
import com.samsung.android.app.interpreter.interpretation.R

class CustomToolbar : Toolbar {
    /**
     * Inflated without a parent, so it becomes a child only when a constructor adds it; property
     * initializers run before the constructor bodies, so both containers exist by the time the
     * factories are set.
     */
    private val titleContainer = inflate(context, R.layout.layout_interpretation_toolbar_title, null)
    /**
     * The end padding comes from a dimension resource and is truncated to whole pixels.
     */
    private val menuContainer = inflate(context, R.layout.layout_interpretation_toolbar_menu, null).apply {
        setPaddingRelative(
            0, 0,
            context.resources.getDimension(R.dimen.interpretation_toolbar_menu_end_padding).toInt(), 0
        )
    }

    /**
     * Backing copy that getTitle returns; it starts empty, so getTitle never returns null.
     */
    private var title = ""
    private var subtitle = ""

    /**
     * The list that is currently shown; setMenuItems compares against it to skip rebuilding the
     * row.
     */
    private val menuItems = ArrayList<InterpretationMenuItem>()
    /**
     * Works like ViewGroup.measureChildWithMargins: widthUsed is taken off the available width
     * along with padding and margins. Example: a parent spec of 1000 px (EXACTLY or AT_MOST), 16
     * px padding on each side, no margins and widthUsed 300 leave the child at most 1000 - 32 -
     * 300 = 668 px.
     */
    private fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int, widthUsed: Int) {
        // The cast needs MarginLayoutParams; both containers have Toolbar.LayoutParams, which
        // extend them.
        val lp = child.layoutParams as MarginLayoutParams
        val childWidthMeasureSpec = getChildMeasureSpec(
            parentWidthMeasureSpec,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed, lp.width
        )
        // Height ignores widthUsed and is reduced only by vertical padding and margins.
        val childHeightMeasureSpec = getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin,
            lp.height
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    private fun measureMenuContainerView(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Nothing is reserved here for the title, so the menu can take the full width less padding
        // and its own margins.
        measureChild(menuContainer, widthMeasureSpec, heightMeasureSpec, 0)
    }

    private fun measureTitleContainerView(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The shown title view gets a weight-700 typeface, while both views of the switcher get
        // the 20dp size.
        titleContainer.findViewById<TextSwitcher>(R.id.title_text_switcher)?.run {
            (currentView as TextView).typeface = Typeface.create(Typeface.create("sec", Typeface.NORMAL), 700, false)
            (currentView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            (nextView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        }
        // Same as the title, but with weight 600 and a 13dp size.
        titleContainer.findViewById<TextSwitcher>(R.id.subtitle_text_switcher)?.run {
            (currentView as TextView).typeface = Typeface.create(Typeface.create("sec", Typeface.NORMAL), 600, false)
            (currentView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            (nextView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
        // The title gets whatever width the other toolbar children leave free.
        val occupiedWidth = children.filter { isNotTitleContainer(it) }
            .map { it.measuredWidth }
            .reduce { acc, w -> acc + w }
        // The sum includes the menu container, which was just measured, and any Toolbar views such
        // as the navigation button. Example: a 56 px navigation button plus a 200 px menu pass
        // widthUsed 256. The sequence always contains the menu container, so reduce has at least
        // one element.
        measureChild(titleContainer, widthMeasureSpec, heightMeasureSpec, occupiedWidth)
    }

    /**
     * Compares view ids, not object identity.
     */
    fun isNotTitleContainer(view: View): Boolean = view.id != titleContainer.id

    /**
     * The order matters: super sets measured widths for the Toolbar's own views, and the menu must
     * be measured before the title, because the title's width is worked out from those measured
     * widths.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureMenuContainerView(widthMeasureSpec, heightMeasureSpec)
        measureTitleContainerView(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setTitle(title: CharSequence?) {
        // This compares the stored String with the incoming CharSequence, so a spanned value with
        // the same text is not equal and is applied again.
        if (this.title == title) return
        this.title = title?.toString() ?: ""
        // Setting text on a TextSwitcher fills its hidden view and switches to it.
        titleContainer.findViewById<TextSwitcher>(R.id.title_text_switcher)?.setText(title)
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        if (this.subtitle == subtitle) return
        this.subtitle = subtitle.toString()
        titleContainer.findViewById<TextSwitcher>(R.id.subtitle_text_switcher)?.setText(subtitle)
    }

    fun setMenuItems(menuItems: List<InterpretationMenuItem>) {
        // Visibility is updated before the equality check, so an empty list hides the menu even
        // when the list is unchanged.
        menuContainer.isVisible = menuItems.isNotEmpty()
        // List equality checks the elements in order; for these views that means the same
        // instances.
        if (menuItems == this.menuItems) return
        this.menuItems.clear()
        this.menuItems.addAll(menuItems)
        // The new row is built in the hidden child and then shown with showNext, so the old row
        // stays visible until the switch. Each item adds the inflated layout returned by its
        // overridden getRootView.
        menuContainer.findViewById<ViewSwitcher>(R.id.view_switcher)!!.run {
            (nextView as ViewGroup).run {
                removeAllViews()
                menuItems.forEach { addView(it.rootView) }
            }
            showNext()
        }
    }

    override fun getTitle(): CharSequence {
        return title
    }

    /**
     * The three constructors share the same body: the factories give each switcher its two
     * children, and only then are the containers added.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        titleContainer.findViewById<TextSwitcher>(R.id.title_text_switcher)!!.apply { setFactory { createTitleView(this) } }
        titleContainer.findViewById<TextSwitcher>(R.id.subtitle_text_switcher)!!.apply { setFactory { createSubtitleView(this) } }
        menuContainer.findViewById<ViewSwitcher>(R.id.view_switcher)!!.apply { setFactory { createMenuLayout(this) } }
        addView(titleContainer)
        // The menu gets wrap-content width and full height; the title container gets the Toolbar's
        // default layout params.
        addView(menuContainer, Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context) : super(context) {
        titleContainer.findViewById<TextSwitcher>(R.id.title_text_switcher)!!.apply { setFactory { createTitleView(this) } }
        titleContainer.findViewById<TextSwitcher>(R.id.subtitle_text_switcher)!!.apply { setFactory { createSubtitleView(this) } }
        menuContainer.findViewById<ViewSwitcher>(R.id.view_switcher)!!.apply { setFactory { createMenuLayout(this) } }
        addView(titleContainer)
        addView(menuContainer, Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        titleContainer.findViewById<TextSwitcher>(R.id.title_text_switcher)!!.apply { setFactory { createTitleView(this) } }
        titleContainer.findViewById<TextSwitcher>(R.id.subtitle_text_switcher)!!.apply { setFactory { createSubtitleView(this) } }
        menuContainer.findViewById<ViewSwitcher>(R.id.view_switcher)!!.apply { setFactory { createMenuLayout(this) } }
        addView(titleContainer)
        addView(menuContainer, Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    companion object {
        private val TEXT_TITLE_STYLE = R.style.CustomToolbarTitleStyle
        private val TEXT_SUBTITLE_STYLE = R.style.CustomToolbarSubTitleStyle

        /**
         * A single line with an end ellipsis keeps long titles within the width given in
         * measureTitleContainerView.
         */
        fun createTitleView(switcher: TextSwitcher): View {
            return TextView(switcher.context).apply {
                setTextAppearance(TEXT_TITLE_STYLE)
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        fun createSubtitleView(switcher: TextSwitcher): View {
            return TextView(switcher.context).apply {
                setTextAppearance(TEXT_SUBTITLE_STYLE)
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        /**
         * FrameLayout params are used because a ViewSwitcher is a FrameLayout; the items line up
         * in a row, centred vertically.
         */
        fun createMenuLayout(switcher: ViewSwitcher): View {
            return LinearLayout(switcher.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }
}
