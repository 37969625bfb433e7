/*
 * A single callback type whose kind field picks one of several behaviors. Each behavior pairs a
 * captured receiver and argument with the value passed to invoke. Most kinds forward to a static
 * helper on the receiver's class and return what that helper returns. Kinds 0 and 1 do their work
 * inline and return q_2.a.
 */
package app.ui;

import app.translation.Emitter;
import app.translation.TranslationSession;

import android.view.View;

import androidx.appcompat.app.p_2;

import com.samsung.android.app.interpreter.common.repository.TranslationLanguageRepositoryImpl;
import com.samsung.android.app.interpreter.common.translator.CloudTranslator;
import com.samsung.android.app.interpreter.interpretation.domain.LoadUseCase;
import com.samsung.android.app.interpreter.interpretation.view.foldable.DualScreenManagerImpl;
import com.samsung.android.app.interpreter.interpretation.view.widget.ParagraphTransitionTextView;
import com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout.ModalDrawerHandler;
import com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout.StandardDrawerHandler;

import java.util.List;

import k7.q_2;

import app.functions.k;

public final class DelegatingInvoker implements k {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DelegatingInvoker(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // y7.k
    public Object invoke(Object result) {
        // Kind must match the stored receiver and argument types, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                // The incoming Throwable is not used. This case only cancels the pending runnable
                // on the host's handler.
                Throwable error = (Throwable) result;
                ((HandlerHost) this.receiver).handler.removeCallbacks((Runnable) this.argument);
                return q_2.a;
            }
            case 1: {
                // The incoming Throwable is ignored. The argument's o value is passed to the
                // receiver's e method.
                Throwable error = (Throwable) result;
                Object value = ((a9.b_2) this.argument).o;
                ((a9.c_2) this.receiver).e(value);
                return q_2.a;
            }
            case 2: {
                Emitter emitter = (Emitter) this.argument;
                // Kinds 2 and 3 take a finished SDK task as the result and pass it with the
                // captured emitter or session.
                com.samsung.android.sdk.scs.base.tasks.c_2 sdkTask = (com.samsung.android.sdk.scs.base.tasks.c_2) result;
                return TranslationLanguageRepositoryImpl.handleSdkResult((TranslationLanguageRepositoryImpl) this.receiver, emitter, sdkTask);
            }
            case 3: {
                TranslationSession session = (TranslationSession) this.argument;
                com.samsung.android.sdk.scs.base.tasks.c_2 sdkTask = (com.samsung.android.sdk.scs.base.tasks.c_2) result;
                return CloudTranslator.handleTranslationResult((CloudTranslator) this.receiver, session, sdkTask);
            }
            case 4: {
                List languageKeys = (List) this.argument;
                // The result is a string key checked against the captured list of language keys.
                String key = (String) result;
                return LoadUseCase.describeVoiceStyleStatus((LoadUseCase) this.receiver, languageKeys, key);
            }
            case 5: {
                ParagraphTransitionTextView textView = (ParagraphTransitionTextView) this.argument;
                // The result is the text to place in the captured text view.
                String text = (String) result;
                return DualScreenManagerImpl.setTextLambda((DualScreenManagerImpl) this.receiver, textView, text);
            }
            case 6: {
                p_2 activity = (p_2) this.argument;
                View selected = (View) result;
                return ModalDrawerHandler.onSettingsButtonClicked((ModalDrawerHandler) this.receiver, activity, selected);
            }
            // Any kind other than 0 to 6 lands here, so kind 7 and stray values alike run the
            // standard drawer's settings handler.
            default: {
                p_2 activity = (p_2) this.argument;
                View settings = (View) result;
                return StandardDrawerHandler.onSettingsButtonClicked((StandardDrawerHandler) this.receiver, activity, settings);
            }
        }
    }
}
