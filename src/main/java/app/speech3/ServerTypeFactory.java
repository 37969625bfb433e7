/*
 * Maps a String value to a ServerType for a fixed feature. On each call it reads the is-default
 * flag from the preference key featurePrefix plus "_is_default", which counts as false when
 * absent.
 */
package app.speech3;

import android.content.SharedPreferences;

import com.samsung.android.sivs.ai.sdkcommon.asr.ServerFeature;
import com.samsung.android.sivs.ai.sdkcommon.asr.ServerType;

import java.util.function.Function;

public final class ServerTypeFactory implements Function {
    public final ServerFeature feature;
    public final String featurePrefix;
    public final SharedPreferences prefs;

    public ServerTypeFactory(ServerFeature feature, SharedPreferences prefs, String featurePrefix) {
        super();
        this.feature = feature;
        this.prefs = prefs;
        this.featurePrefix = featurePrefix;
    }

    @Override
    public final Object apply(Object value) {
        boolean isDefault = this.prefs.getBoolean(this.featurePrefix + "_is_default", false);
        // A non-String input fails this cast with ClassCastException.
        return new ServerType(this.feature, ((String)value), isDefault);
    }
}
