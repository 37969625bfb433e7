package app.widget.preview

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Copies the given preferences into a mutable form, applies [block] to the copy and returns it.
 */
class StateCollector(val block: suspend (MutablePreferences) -> Unit) {
    suspend operator fun invoke(target: Preferences): MutablePreferences {
        // The block changes only this copy and leaves target as it was.
        val state = target.toMutablePreferences()
        block(state)
        return state
    }
}
