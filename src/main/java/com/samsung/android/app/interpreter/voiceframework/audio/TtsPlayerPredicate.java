/*
 * Answers whether a given output player has been released by delegating to the local TtsPlayer's
 * check.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import java.util.function.Predicate;

public final class TtsPlayerPredicate
implements Predicate<com.samsung.phoebus.audio.output.TtsPlayer> {
    public TtsPlayerPredicate() {
    }

    @Override
    public final boolean test(com.samsung.phoebus.audio.output.TtsPlayer ttsPlayer) {
        return TtsPlayer.isPlayerReleased(ttsPlayer);
    }
}
