// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.storage.AwsPathStorage), which no
// registry serves: remembers where the wake-up service keeps its backup of the audio it recorded.
package com.samsung.phoebus.audio.storage;

public enum AwsPathStorage {
    AWS;

    private volatile String path;

    public void updatePath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
