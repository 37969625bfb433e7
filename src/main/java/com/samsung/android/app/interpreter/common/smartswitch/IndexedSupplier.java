/*
 * Wraps a set of no-argument static methods behind one Thunk so a caller can pick one by number:
 * the index fixed at construction decides which method invoke() calls, and that method's return
 * value is handed back unchanged as an Object.
 */
package com.samsung.android.app.interpreter.common.smartswitch;

import app.functions.Thunk;

import com.samsung.android.app.interpreter.interpretation.engine.Translator;
import com.samsung.android.app.interpreter.interpretation.view.listening.ListeningModeFragment;
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerItem;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;
import com.samsung.android.app.interpreter.interpretation.viewmodel.VoiceStyleDetailViewModel;

public final class IndexedSupplier implements Thunk {
    /**
     * Set once in the constructor and never changed; values 0 to 25 each map to their own case,
     * and any other value, negative or above 25, falls to the default branch.
     */
    public final int index;

    public IndexedSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 17 call BackupItemInfo, 18 Translator, 19 and 20 ListeningModeFragment, 21 to
        // 23 DrawerItem, 24 InterpretationMainViewModel, and 25 plus the default
        // VoiceStyleDetailViewModel; for example new IndexedSupplier(18).invoke() returns whatever
        // Translator.lambda$loadTranslationLanguages$22() returns.
        switch (this.index) {
            case 0:
                return BackupItemInfo.lambda$getOrigin$36();
            case 1:
                return BackupItemInfo.lambda$getOrigin$38();
            case 2:
                return BackupItemInfo.lambda$getTarget$32();
            case 3:
                return BackupItemInfo.lambda$getTarget$35();
            case 4:
                return BackupItemInfo.lambda$getTarget$39();
            case 5:
                return BackupItemInfo.lambda$getTarget$40();
            case 6:
                return BackupItemInfo.lambda$getTarget$41();
            case 7:
                return BackupItemInfo.lambda$getTarget$44();
            case 8:
                return BackupItemInfo.lambda$getTarget$45();
            case 9:
                return BackupItemInfo.lambda$getTarget$46();
            case 10:
                return BackupItemInfo.lambda$getTarget$47();
            case 11:
                return BackupItemInfo.lambda$getTarget$48();
            case 12:
                return BackupItemInfo.lambda$getTarget$49();
            case 13:
                return BackupItemInfo.lambda$getTarget$50();
            case 14:
                return BackupItemInfo.lambda$getTarget$51();
            case 15:
                return BackupItemInfo.lambda$getTarget$52();
            case 16:
                return BackupItemInfo.lambda$getTarget$53();
            case 17:
                return BackupItemInfo.lambda$getTarget$54();
            case 18:
                return Translator.lambda$loadTranslationLanguages$22();
            case 19:
                return ListeningModeFragment.lambda$initViewModel$13();
            case 20:
                return ListeningModeFragment.lambda$initViewModel$14();
            case 21:
                return DrawerItem.ChangeModeMenu.defaultModeClickAction();
            case 22:
                return DrawerItem.Menu.defaultOnClicked();
            case 23:
                return DrawerItem.Menu.defaultIsBadgeNeeded();
            case 24:
                return InterpretationMainViewModel.lambda$finishLangPackUpdate$113();
            case 25:
                return VoiceStyleDetailViewModel.lambda$handlePromoteResponse$118();
            // Catches index 26 and every out-of-range value, so a wrong index still calls
            // lambda$handlePromoteResponse$117 rather than throwing.
            default:
                return VoiceStyleDetailViewModel.lambda$handlePromoteResponse$117();
        }
    }
}
