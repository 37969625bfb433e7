// Stand-in for Samsung's speech service SDK (SIVS sdkcommon), which no registry serves: which server
// (by name) to use for a feature, and whether that is the default choice.
package com.samsung.android.sivs.ai.sdkcommon.asr;

public class ServerType {
    private final ServerFeature feature;
    private final String name;
    private final boolean isDefault;

    public ServerType(ServerFeature feature, String name, boolean isDefault) {
        this.feature = feature;
        this.name = name;
        this.isDefault = isDefault;
    }

    public ServerFeature getFeature() {
        return feature;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
