// Stand-in for Samsung's speech service SDK (SIVS sdkcommon), which no registry serves: a recognition
// server the service offers, by name and address.
package com.samsung.android.sivs.ai.sdkcommon.asr;

public class ServerInfo {
    private final String name;
    private final String url;

    public ServerInfo(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ServerInfo{" + name + ", " + url + "}";
    }
}
