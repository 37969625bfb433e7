// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioDeviceMonitor), which no registry serves:
// keeps the history of players, so audio-device changes can be judged against what is playing.
package com.samsung.phoebus.audio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AudioDeviceMonitor {
    private static final Map<Long, PlayerHistory> PLAYERS = new ConcurrentHashMap<>();

    private AudioDeviceMonitor() {
    }

    public static void playerWillStart(long id) {
        PLAYERS.put(id, new PlayerHistory(id));
    }

    public static void playerDone(long id) {
        PlayerHistory history = PLAYERS.remove(id);
        if (history != null) {
            history.end();
        }
    }

    /** Whether any player is between playerWillStart and playerDone. */
    public static boolean isAnyPlayerActive() {
        return PLAYERS.values().stream().anyMatch(PlayerHistory::hasEffect);
    }

    public static final class PlayerHistory {
        public final long id;
        public final long startedAt = System.currentTimeMillis();
        private volatile long endedAt = -1;

        PlayerHistory(long id) {
            this.id = id;
        }

        /** True while the player has not ended. */
        public boolean hasEffect() {
            return endedAt < 0;
        }

        public void end() {
            endedAt = System.currentTimeMillis();
        }
    }
}
