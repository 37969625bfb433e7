/*
 * Routes one argument to one of many static callbacks, chosen by the kind given at construction.
 * Each case casts the argument to the type that callback takes. It then either returns the
 * callback's result, or returns kotlin.Unit.INSTANCE when the callback gives nothing back, so
 * every kind answers with an object. An argument of the wrong type throws ClassCastException at
 * the cast, before any callback runs.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import com.samsung.android.app.interpreter.interpretation.data.LanguagePair;
import com.samsung.android.app.interpreter.interpretation.model.InterpretationManagerImpl;
import com.samsung.android.app.interpreter.interpretation.util.State;
import com.samsung.android.app.interpreter.interpretation.util.UserMetricManager;
import com.samsung.android.app.interpreter.interpretation.view.listening.ListeningModeFragment;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;
import com.samsung.android.app.interpreter.interpretation.viewmodel.PermissionNoticeViewModel;
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel;

import java.util.Map;

public final class FunctionDispatcher implements app.functions.UnaryFunction {
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override // app.functions.UnaryFunction
    public final Object invoke(Object obj) {
        // Kinds 1 to 4, 6 and 7 return the callee's own result. All other kinds run only for their
        // effect and return Unit.
        switch (this.kind) {
            case 0:
                CheckPreconditionsUseCase.onSamsungAccountTokenRefreshed((String) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                return LoadUseCase.isLanguagePackReady((String) obj);
            case 2:
                return LoadUseCase.describeLanguagePackStatus((kotlin.Pair) obj);
            case 3:
                return UserMetricManager.formatEntry((Map.Entry) obj);
            case 4:
                return UserMetricManager.stateTag((State) obj);
            case 5:
                // Kinds 5, 9, 10, 11, 12 and the default all take a Throwable, so they fit error
                // callbacks; passing any other value to them fails at the cast.
                ListeningModeFragment.logStoredDataError((Throwable) obj);
                return kotlin.Unit.INSTANCE;
            case 6:
                // Kinds 6 and 7 take the same LanguagePair type and differ only in which view
                // model static they call.
                return InterpretationMainViewModel.resetGuestSelection((LanguagePair) obj);
            case 7:
                return InterpretationMainViewModel.resetHostSelection((LanguagePair) obj);
            case 8:
                PermissionNoticeViewModel.onAccessTokenRefreshed((String) obj);
                return kotlin.Unit.INSTANCE;
            case 9:
                PermissionNoticeViewModel.handleAccountRefreshError((Throwable) obj);
                return kotlin.Unit.INSTANCE;
            case 10:
                TranslationViewModel.onRefreshError((Throwable) obj);
                return kotlin.Unit.INSTANCE;
            case 11:
                TranslationViewModel.onDetectLanguageError((Throwable) obj);
                return kotlin.Unit.INSTANCE;
            case 12:
                InterpretationManagerImpl.logResultError((Throwable) obj);
                return kotlin.Unit.INSTANCE;
            // Kind 13 and every number outside 0 to 12 end up here: the ASR subscription's error
            // callback, whose body is the same as the result subscription's.
            default:
                InterpretationManagerImpl.logResultError((Throwable) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
