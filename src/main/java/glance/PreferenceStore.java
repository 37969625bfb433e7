package glance;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Set;

/**
 * Keys of the app-widget manager's preferences: the set of known receivers, and one provider
 * entry per receiver stored under valueKeyPrefix + the receiver's name.
 */
public final class PreferenceStore {
    public static final Preferences.Key<Set<String>> storedKeys = PreferencesKeys.stringSetKey("list::Providers");

    public static final String valueKeyPrefix = "provider:";

    private PreferenceStore() {
    }
}
