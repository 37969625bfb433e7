// Stand-in for the seek bar listener that SESL's androidx.preference.SeekBarPreference holds (a
// Samsung-only member; no served androidx.preference has it). The listener is kept for the
// preference; the stock SeekBarPreference has no SeslSeekBar, so nothing calls it back.
@file:JvmName("SeslSeekBarPreference")

package androidx.preference

import androidx.appcompat.widget.SeslSeekBar
import java.util.WeakHashMap

private val listeners = WeakHashMap<SeekBarPreference, SeslSeekBar.OnSeekBarChangeListener>()

fun SeekBarPreference.seslSetOnSeekBarChangeListener(listener: SeslSeekBar.OnSeekBarChangeListener?) {
    listeners[this] = listener
}
