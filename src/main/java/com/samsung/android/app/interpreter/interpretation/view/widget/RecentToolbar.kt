/*
 * A toolbar row holding a title and a select-all checkbox. Its binding is inflated lazily and
 * attached when the view is constructed. Callers set the title text and alpha, set the checkbox,
 * and receive checkbox clicks. setAppBar keeps the title color matched to a given Toolbar's title
 * color while the app bar scrolls.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.seslGetTitleTextColor
import com.google.android.material.appbar.AppBarLayout
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutRecentToolbarBinding

class RecentToolbar : LinearLayout {

    /**
     * Inner class so it can reach this view's binding.
     */
    inner class OffsetUpdateListener(val toolbar: Toolbar) : AppBarLayout.OnOffsetChangedListener {

        /**
         * Ignores the offset itself; on every change it copies the toolbar's current title color
         * onto the title as a single-color state list.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            val titleTextColor = toolbar.seslGetTitleTextColor()
            binding.selectToolbarTitle.setTextColor(
                ColorStateList.valueOf(titleTextColor)
            )
        }
    }

    /**
     * First read in initView; the layout takes its params from this view but is attached only by
     * addView.
     */
    private val binding : LayoutRecentToolbarBinding by lazy { inflateBinding(context, this) }

    /**
     * Delegates to the two-argument constructor, which runs initView.
     */
    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    /**
     * Setting the state here does not fire the click listener, so callers are not notified of
     * their own changes.
     */
    fun setAllCheckBox(isChecked: Boolean) {
        binding.allCheckbox.isChecked = isChecked
    }

    fun setAllCheckboxListener(listener: (Boolean) -> Unit) {
        // The checkbox toggles before click listeners run, so the callback receives the new
        // checked state.
        binding.allCheckbox.setOnClickListener {
            listener.invoke(binding.allCheckbox.isChecked)
        }
    }

    fun setAppBar(appBar: AppBarLayout, toolbar: Toolbar) {
        // Each call registers another listener, and this class never removes any.
        appBar.addOnOffsetChangedListener(OffsetUpdateListener(toolbar))
    }

    fun setTitle(title: String) {
        binding.selectToolbarTitle.text = title
    }

    fun setTitleAlpha(alpha: Float) {
        binding.selectToolbarTitle.alpha = alpha
    }

    companion object {
        @JvmStatic
        fun inflateBinding(context: Context, toolbar: RecentToolbar): LayoutRecentToolbarBinding =
            LayoutRecentToolbarBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.layout_recent_toolbar, toolbar, false)
            )
    }
}
