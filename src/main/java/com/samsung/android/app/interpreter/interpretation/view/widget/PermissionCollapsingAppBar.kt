/*
 * An app bar that inflates a collapsing-toolbar layout into itself and hands a separately inflated
 * title binding to the collapsing toolbar through seslSetCustomTitleView. setTitle splits the
 * text: the expanded title goes to the binding's title view and the collapsed title goes to the
 * toolbar. Each measure pass resizes the binding's top and bottom spacer views from the screen
 * height, the system-bar insets and two ratio resources. The three constructors run the same
 * setup, so any change to it must be made in all of them.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.appcompat.widget.seslSetCustomTitleView
import androidx.appcompat.widget.seslSetIsTitleCustom
import com.samsung.android.app.interpreter.common.utils.Extensions.toPx
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionNoticeTitleBinding

class PermissionCollapsingAppBar : AppBarLayout {
    /**
     * Taken from the inflated collapsing layout and kept to receive the collapsed title.
     */
    private val toolbar: Toolbar
    /**
     * Holds the custom title view; its spacers are resized in setTitleMargin and its title text is
     * set in setTitle.
     */
    private val binding: LayoutInterpreterPermissionNoticeTitleBinding

    constructor(context: Context) : super(context, null) {
        // The layout is inflated with this view as parent but not attached, so it gets layout
        // params from this AppBarLayout and is then added explicitly.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_collapsing_app_bar, this, false)
        // requireViewById throws instead of returning null if the layout lacks the id.
        val collapsingToolbar = root.requireViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        toolbar = root.requireViewById(R.id.toolbar)
        addView(root)

        // The binding is inflated with no parent, and the cast below throws if its root is not a
        // LinearLayout; the spacer params cast in setTitleMargin relies on the same root.
        binding = LayoutInterpreterPermissionNoticeTitleBinding.inflate(LayoutInflater.from(context))
        collapsingToolbar.seslSetCustomTitleView(
            binding.root as LinearLayout
                , CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT).apply {
                    seslSetIsTitleCustom(true)
                }
        )

        binding.root.visibility = VISIBLE
        toolbar.visibility = VISIBLE
    }

    /**
     * Same setup as the one-argument constructor, with attributes passed to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_collapsing_app_bar, this, false)
        val collapsingToolbar = root.requireViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        toolbar = root.requireViewById(R.id.toolbar)
        addView(root)

        binding = LayoutInterpreterPermissionNoticeTitleBinding.inflate(LayoutInflater.from(context))
        collapsingToolbar.seslSetCustomTitleView(
            binding.root as LinearLayout
                , CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT).apply {
                    seslSetIsTitleCustom(true)
                }
        )

        binding.root.visibility = VISIBLE
        toolbar.visibility = VISIBLE
    }

    /**
     * Same setup again, also forwarding defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_collapsing_app_bar, this, false)
        val collapsingToolbar = root.requireViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        toolbar = root.requireViewById(R.id.toolbar)
        addView(root)

        binding = LayoutInterpreterPermissionNoticeTitleBinding.inflate(LayoutInflater.from(context))
        collapsingToolbar.seslSetCustomTitleView(
            binding.root as LinearLayout
                , CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT).apply {
                    seslSetIsTitleCustom(true)
                }
        )

        binding.root.visibility = VISIBLE
        toolbar.visibility = VISIBLE
    }

    /**
     * Uses screenHeight = display height + status bar top inset + navigation bar bottom inset. For
     * example, 2000 + 80 + 120 = 2200; with a top ratio of 0.1 the top spacer is rint(220 - 80) =
     * 140 px. The top value is used as computed, with no lower bound.
     */
    private fun setTitleMargin() {
        val spaceTopLayoutParams = (binding.spaceTop.layoutParams as LinearLayout.LayoutParams)
        val spaceBottomLayoutParams = (binding.spaceBottom.layoutParams as LinearLayout.LayoutParams)
        val displayHeight = resources.displayMetrics.heightPixels
        // rootWindowInsets is only available while the view is attached, which this relies on
        // during measure.
        val statusBarHeight = rootWindowInsets.getInsets(WindowInsets.Type.statusBars()).top
        val bottomBarHeight = rootWindowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        val screenHeight = (displayHeight + statusBarHeight + bottomBarHeight).toFloat()
        // Math.rint rounds half to even, so 140.5 becomes 140 and 141.5 becomes 142; the later
        // toInt only drops the zero fraction.
        spaceTopLayoutParams.height = Math.rint(
            ((screenHeight *
                    ResourcesCompat.getFloat(resources, R.dimen.interpretation_permission_title_top_margin_ratio))
                    - statusBarHeight).toDouble()
        ).toFloat().toInt()
        val spaceBottomHeight = Math.rint(
            (screenHeight * ResourcesCompat.getFloat(resources, R.dimen.interpretation_permission_title_bottom_margin_ratio)).toDouble()
        ).toFloat().toInt()

        // A bottom height of zero or less falls back to 10.toPx(), so the spacer never
        // collapses to nothing.
        spaceBottomLayoutParams.height = if (spaceBottomHeight > 0) spaceBottomHeight else 10.toPx()

        // Assigning the params back makes each spacer request layout so the new heights take
        // effect.
        binding.spaceTop.layoutParams = spaceTopLayoutParams
        binding.spaceBottom.layoutParams = spaceBottomLayoutParams
    }

    /**
     * The spacers are resized before super.onMeasure, so the children are measured with heights
     * that match the current insets.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setTitleMargin()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Either title may be null, which leaves that text empty.
     */
    fun setTitle(expandedTitle: String?, collapsedTitle: String?) {
        binding.collapsingToolbarTitle.text = expandedTitle
        toolbar.title = collapsedTitle
    }
}
