/*
 * Maps an integer chosen at construction to one of many static getters, so a single class can
 * serve as many different zero-argument suppliers behind the a_2 interface. invoke() calls the
 * chosen getter on every run and returns the result unchanged; nothing is cached here. The cases
 * reach shared history DAOs, Repository accessors, account task factories, SaLog getters and
 * BackupItemInfo values.
 */
package com.samsung.android.app.interpreter.common.repository;

import com.samsung.android.app.interpreter.common.samsungaccount.SaRequiredConsentTask;
import com.samsung.android.app.interpreter.common.samsungaccount.SaTokenTask;
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog;
import com.samsung.android.app.interpreter.common.smartswitch.BackupItemInfo;

import app.functions.a_2;

/**
 * One supplier class for many call sites; kind selects which getter invoke() returns.
 * Callers pass fixed numbers, so renumbering cases changes what existing callers receive.
 */
public final class StaticCallSupplier implements a_2 {
    /**
     * Set once in the constructor. Values 0 to 28 pick a named getter; any other value, negative
     * ones included, falls to the default branch.
     */
    public final int kind;

    public StaticCallSupplier(int i) {
        this.kind = i;
    }

    @Override // y7.a_2
    public final Object invoke() {
        // Example: new StaticCallSupplier(2).invoke() returns
        // HistoryRepositoryImpl.sharedListeningSentenceDao(), while new StaticCallSupplier(29) or
        // new StaticCallSupplier(-1) returns BackupItemInfo.lazyValue().
        switch (this.kind) {
            case 0:
                return HistoryRepositoryImpl.sharedConversationHistoryDao();
            case 1:
                return HistoryRepositoryImpl.sharedListeningSessionDao();
            case 2:
                return HistoryRepositoryImpl.sharedListeningSentenceDao();
            case 3:
                // Cases 3 to 8 go through the Repository.INSTANCE getters, so the caller receives
                // whatever that object returns at the moment invoke() runs.
                return Repository.INSTANCE.getPreferencesImpl();
            case 4:
                return Repository.INSTANCE.getEncryptedPreferencesImpl();
            case 5:
                return Repository.INSTANCE.getTranslationLanguageImpl();
            case 6:
                return Repository.INSTANCE.getLangPackConfigImpl();
            case 7:
                return Repository.INSTANCE.getHistoryImpl();
            case 8:
                return Repository.INSTANCE.getSaCountriesImpl();
            case 9:
                return SaRequiredConsentTask.newInstance();
            case 10:
                return SaTokenTask.createInstance();
            case 11:
                return SaLog.getGuestOrientationStatus();
            case 12:
                return SaLog.getListeningHostSpeechRate();
            case 13:
                return SaLog.getListeningGuestSpeechRate();
            case 14:
                return SaLog.getDefaultWidgetStatuses();
            case 15:
                return SaLog.getAutoRecordStatus();
            case 16:
                return SaLog.getAppIconStatus();
            case 17:
                return SaLog.getTapToTalkStatus();
            case 18:
                return SaLog.getGuestTtsStatus();
            case 19:
                return SaLog.getHostTtsStatus();
            case 20:
                return SaLog.getConversationLanguagePair();
            case 21:
                return SaLog.getListeningLanguagePair();
            case 22:
                return SaLog.getConversationHostSpeechRate();
            case 23:
                return SaLog.getConversationGuestSpeechRate();
            case 24:
                return BackupItemInfo.getTranslationSourceLanguageCode2();
            case 25:
                return BackupItemInfo.getRawInterpretationRecentGuestLanguageCodes();
            case 26:
                return BackupItemInfo.getRawInterpretationRecentHostLanguageCodes();
            case 27:
                return BackupItemInfo.getRawInterpretationRecentGuestLanguageCodesAlt();
            case 28:
                return BackupItemInfo.getRawInterpretationRecentHostLanguageCodesAlt();
            // An unknown kind is not rejected: a mistyped number silently yields this value
            // instead of an error.
            default:
                return BackupItemInfo.lazyValue();
        }
    }
}
