/*
 * A preference row with a radio button that keeps its own checked state and divider visibility and
 * pushes both onto the row's views on every bind. setChecked stores the state and calls
 * notifyChanged so the row is rebound. setDividerVisibility only stores the value, which shows up
 * at the next bind.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.samsung.android.app.interpreter.interpretation.R

class RadioButtonPreference(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {

    /**
     * Starts at GONE, but init replaces it: if the attribute is absent it defaults to true, giving
     * VISIBLE.
     */
    internal var dividerVisibility: Int = View.GONE

    internal var isChecked : Boolean = false

    private fun setCheckedInternal(checked: Boolean) {
        this.isChecked = checked
    }

    fun isChecked() : Boolean {
        return this.isChecked
    }

    init {
        layoutResource = R.layout.interpreter_sesl_radio_preference_with_divider
        context.obtainStyledAttributes(attrs, R.styleable.CustomPreferenceAttr).apply {
            dividerVisibility = if (getBoolean(R.styleable.CustomPreferenceAttr_isDividerVisible, true)) View.VISIBLE else View.GONE
        }.apply {
            // The typed array is recycled once the attribute has been read.
            recycle()
        }
    }
    
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        holder.findViewById(R.id.divider).apply {
            visibility = dividerVisibility
        }

        (holder.findViewById(R.id.radio_button) as RadioButton).apply {
            visibility = View.VISIBLE
            isChecked = this@RadioButtonPreference.isChecked
        }

        // Turns off the list's own dividers around this row, leaving only the layout's divider
        // view, which dividerVisibility controls.
        holder.isDividerAllowedAbove = false
        holder.isDividerAllowedBelow = false
    }

    fun setChecked(isChecked : Boolean) {
        this.isChecked = isChecked

        // notifyChanged causes a rebind, which is how the RadioButton receives the new state.
        notifyChanged()
    }

    fun setDividerVisibility(visibility: Int) {
        // Does not call notifyChanged, so an already bound row keeps its old divider until it is
        // rebound.
        dividerVisibility = visibility
    }
}
