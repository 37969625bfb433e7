/*
 * Holds one of two deferred calls as a Function whose argument is the service it acts on. Kind 0
 * synthesizes text to a file through the given TextToSpeech, and kind 1 makes a ContentResolver
 * call on a URI. Each constructor fixes the kind, so the object later passed to apply must be the
 * matching type.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.io.File;
import java.util.function.Function;

public final class AudioFunction
implements Function {
    public final int kind;
    public final Object source;
    public final Object extra;
    public final String text;
    public final String utteranceId;

    public AudioFunction(Uri uri, String utteranceId, Bundle bundle) {
        this.kind = 1;
        this.source = uri;
        this.utteranceId = utteranceId;
        // For the URI form text stays null, so the provider call gets a null arg string.
        this.text = null;
        this.extra = bundle;
    }

    public AudioFunction(TtsAudioLoader ttsAudioLoader, String utteranceId, File file, String text) {
        this.kind = 0;
        this.source = ttsAudioLoader;
        this.utteranceId = utteranceId;
        this.extra = file;
        this.text = text;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                return TtsAudioLoader.synthesizeToFile((TtsAudioLoader)this.source, this.utteranceId, (File)this.extra, this.text, (TextToSpeech)object);
            }
        }
        // Any kind but 0 ends here; utteranceId becomes the call's method name and extra its
        // Bundle.
        return ((ContentResolver)object).call((Uri)this.source, this.utteranceId, this.text, (Bundle)this.extra);
    }
}
