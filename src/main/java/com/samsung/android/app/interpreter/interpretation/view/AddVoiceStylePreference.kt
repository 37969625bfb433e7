/*
 * A settings row that shows a fixed icon and title in a custom layout and has a divider that can
 * be shown or hidden. The divider's visibility is read once from the XML attributes when the row
 * is built, may be replaced through setDividerVisibility, and is applied to the divider view each
 * time the row is bound.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.samsung.android.app.interpreter.interpretation.R

class AddVoiceStylePreference(
    context: Context,
    attrs: AttributeSet? = null
) : Preference(context, attrs) {

    internal var dividerVisibility: Int = View.VISIBLE

    init {
        layoutResource = R.layout.layout_add_voice_style

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomPreferenceAttr)
        // If the attribute is missing it counts as true, so the divider is hidden only when
        // isDividerVisible is explicitly false.
        dividerVisibility = if (attributes.getBoolean(R.styleable.CustomPreferenceAttr_isDividerVisible, true)) View.VISIBLE else View.GONE
        attributes.recycle()

        setIcon(com.samsung.android.app.interpreter.common.R.drawable.more_languages_icon)
        setTitle(com.samsung.android.app.interpreter.common.R.string.title_add_voice)
    }

    fun setDividerVisibility(dividerVisibility: Int) {
        this.dividerVisibility = dividerVisibility
    }

    public override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The stored value takes effect only here, at bind time.
        holder.findViewById(R.id.divider).visibility = dividerVisibility
    }
}
