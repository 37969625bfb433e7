/*
 * A preference whose custom layout holds a SeslSeekBar. Progress and the change listener are kept
 * in fields, so values set before the view is bound are applied in onBindViewHolder, while values
 * set afterwards go straight to the bound bar. Each bind looks the bar up again because preference
 * views are recycled.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.SeslSeekBar
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.samsung.android.app.interpreter.interpretation.R as AppResources

class SeekBarPreference constructor(
    context: Context, attrs: AttributeSet? = null
) : Preference(context, attrs) {
    private var seekBar: SeslSeekBar? = null
    private var seekBarChangeListener: SeslSeekBar.OnSeekBarChangeListener? = null

    /**
     * Starts at 100 and changes only through setProgress or a direct internal write; dragging the
     * bar does not update it.
     */
    internal var progress = 100

    init {
        layoutResource = AppResources.layout.interpreter_seek_bar_preference_layout
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The safe cast yields null when the layout has no seek_bar view, and the calls below then
        // do nothing.
        seekBar = holder.findViewById(AppResources.id.seek_bar) as SeslSeekBar?

        val listener = seekBarChangeListener
        if (listener != null && seekBar != null) {
            seekBar!!.setOnSeekBarChangeListener(listener)
        }

        // This reapplies the stored progress on each bind, so a recycled view shows this
        // preference's value.
        seekBar?.progress = progress
    }

    fun setProgress(value: Int) {
        progress = value
        seekBar?.progress = value
    }

    fun setSeekBarChangeListener(listener: SeslSeekBar.OnSeekBarChangeListener) {
        seekBarChangeListener = listener
        seekBar?.setOnSeekBarChangeListener(listener)
    }
}
