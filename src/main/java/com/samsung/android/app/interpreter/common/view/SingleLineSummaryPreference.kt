/*
 * Each time its row is bound, this preference forces the summary text onto a single line and
 * colors it with the language-pack sub-text color from the view's own context. The superclass bind
 * runs first, so the summary view is already filled before it is changed.
 */
package com.samsung.android.app.interpreter.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.samsung.android.app.interpreter.common.ResourceIds

class SingleLineSummaryPreference(
    context: Context, attrs: AttributeSet? = null
) : Preference(context, attrs) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val summaryView = holder.findViewById(android.R.id.summary) as TextView
        summaryView.setSingleLine(true)
        val subTextColor = summaryView.context.getColor(
            ResourceIds.color.language_packs_sub_text_color
        )
        summaryView.setTextColor(subTextColor)
    }

}
