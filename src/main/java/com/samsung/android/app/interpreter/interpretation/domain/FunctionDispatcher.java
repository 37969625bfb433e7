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

/**
 * One-argument function whose body is chosen by kind. Kinds 0 to 12 have their own branch. The
 * argument is cast to the type its branch needs, so the wrong type for a kind throws
 * ClassCastException. The only state is the kind.
 */
public final class FunctionDispatcher implements y7.k {
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override // y7.k
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CheckPreconditionsUseCase.onSamsungAccountTokenRefreshed((String) obj);
            case 1:
                return LoadUseCase.isLanguagePackReady((String) obj);
            case 2:
                return LoadUseCase.describeLanguagePackStatus((k7.i_2) obj);
            case 3:
                // Takes a single map entry, not the whole map.
                return UserMetricManager.formatEntry((Map.Entry) obj);
            case 4:
                return UserMetricManager.stateTag((State) obj);
            case 5:
                return ListeningModeFragment.onError((Throwable) obj);
            case 6:
                return InterpretationMainViewModel.resetGuestSelection((LanguagePair) obj);
            case 7:
                return InterpretationMainViewModel.resetHostSelection((LanguagePair) obj);
            case 8:
                return PermissionNoticeViewModel.onAccessTokenRefreshed((String) obj);
            case 9:
                return PermissionNoticeViewModel.handleAccountRefreshError((Throwable) obj);
            case 10:
                return TranslationViewModel.onRefreshError((Throwable) obj);
            case 11:
                return TranslationViewModel.onDetectLanguageError((Throwable) obj);
            case 12:
                return InterpretationManagerImpl.logResultError((Throwable) obj);
            // Kind 13 and every number outside 0 to 12 end up here.
            default:
                return InterpretationManagerImpl.logStateError((Throwable) obj);
        }
    }
}
