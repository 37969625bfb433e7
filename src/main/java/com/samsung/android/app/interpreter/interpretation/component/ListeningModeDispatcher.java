/*
 * Lets one ListeningModeService take values from several differently typed RxJava streams. Each
 * instance is fixed at construction to a single handler by an integer, and it casts every accepted
 * value to that handler's parameter type before passing it on.
 */
package com.samsung.android.app.interpreter.interpretation.component;

import io.reactivex.rxjava3.functions.Consumer;

import com.samsung.android.app.interpreter.interpretation.data.LanguageCodeSet;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

/**
 * Forwards each received value to the {@link ListeningModeService} handler selected by {@code kind}.
 */
public final class ListeningModeDispatcher
        implements Consumer<Object> {
    public final int kind;
    public final ListeningModeService service;

    public ListeningModeDispatcher(ListeningModeService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 to 3 pick a typed handler, and any other kind, such as 4 or -1, falls through to
        // the file-path handler. A value of the wrong type for the chosen kind throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0: {
                this.service.handleInterpretState((InterpretState) obj);
                break;
            }
            case 1: {
                this.service.handleRecordingState((Boolean) obj);
                break;
            }
            case 2: {
                this.service.handleLanguageCodeSet((LanguageCodeSet) obj);
                break;
            }
            case 3: {
                this.service.handleTranslationText((TranslationTextSet) obj);
                break;
            }
            default: {
                this.service.handleFilePath((String) obj);
            }
        }
    }
}
