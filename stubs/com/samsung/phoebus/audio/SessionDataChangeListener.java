// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.SessionDataChangeListener), which
// no registry serves: told when an audio session's state changed.
package com.samsung.phoebus.audio;

public interface SessionDataChangeListener {
    void onSessionStateChanged();
}
