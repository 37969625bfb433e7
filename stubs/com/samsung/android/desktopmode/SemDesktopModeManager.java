// Stand-in for Samsung's platform SemDesktopModeManager (DeX desktop mode service, "desktopmode").
// Not in any served library; only the members the app reaches are present.
package com.samsung.android.desktopmode;

import android.os.Bundle;

public class SemDesktopModeManager {
    private Bundle lastMessage;

    /** Takes a command bundle ("command", "target") for the desktop shell; keeps the last one. */
    public void sendMessage(Bundle message) {
        lastMessage = message;
    }

    public Bundle getLastMessage() {
        return lastMessage;
    }
}
