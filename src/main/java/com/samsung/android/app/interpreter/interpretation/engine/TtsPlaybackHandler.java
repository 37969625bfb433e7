/*
 * Serves two roles on QueueingTtsPlayer's playback path. Built with a player and a context, accept
 * receives each TtsData from the player's TTS subject and plays it through playItem. Built with a
 * context and a TtsData, subscribe starts audio for that item and passes the emitter on for
 * completion.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import android.content.Context;

import com.samsung.android.app.interpreter.interpretation.data.TtsData;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

public final class TtsPlaybackHandler implements CompletableOnSubscribe, Consumer<Object> {
    public final Context context;
    /**
     * Holds the QueueingTtsPlayer or the TtsData, depending on the constructor; calling the other
     * role's method fails its cast.
     */
    public final Object data;

    public TtsPlaybackHandler(Context context, TtsData data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        QueueingTtsPlayer.playAudio(this.context, (TtsData) this.data, emitter);
    }

    @Override
    public final void accept(Object item) {
        QueueingTtsPlayer.playItem((QueueingTtsPlayer) this.data, this.context, (TtsData) item);
    }

    public TtsPlaybackHandler(QueueingTtsPlayer player, Context context) {
        this.data = player;
        this.context = context;
    }
}
