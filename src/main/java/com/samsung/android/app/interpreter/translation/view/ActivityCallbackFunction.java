package com.samsung.android.app.interpreter.translation.view;

import text.TextStyleHolder;

import runtime.StateRecord;

import app.functions.UnaryFunction;

import java.util.List;

import network.NetworkException;

/**
 * Single-argument callback whose captured object and argument type both depend on kind.
 */
public final class ActivityCallbackFunction implements UnaryFunction {
    public final int kind;
    public final Object captured;

    public ActivityCallbackFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // app.functions.UnaryFunction
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                // Unboxing needs a non-null Boolean, so a null arg throws NullPointerException
                // here. Kind 1 behaves the same way.
                boolean booleanValue = ((Boolean) arg).booleanValue();
                return TranslationActivity$onCreate$2$1.showLanguageDialog$lambda$0((TranslationActivity) captured, booleanValue);
            case 1:
                boolean booleanValue2 = ((Boolean) arg).booleanValue();
                return TranslationActivity$onCreate$2$1.showLanguageDialog$lambda$1((TranslationActivity) captured, booleanValue2);
            case 2:
                // Kinds 2 and 3 take a List, kind 4 a NetworkException, kind 5 any Throwable and
                // kind 6 a String.
                return TranslationActivity$onCreate$2$1.langPackStatusObserver_delegate$lambda$5$lambda$2((TranslationActivity) captured, (List) arg);
            case 3:
                return TranslationActivity$onCreate$2$1.langPackStatusObserver_delegate$lambda$5$lambda$3((TranslationActivity) captured, (List) arg);
            case 4:
                return TranslationActivity$onCreate$2$1.onNoNetworkDialogRequested$lambda$21((TranslationActivity) captured, (NetworkException) arg);
            case 5:
                return TranslationActivity$onCreate$2$1.onNoNetworkDialogRequested$lambda$22((TranslationActivity) captured, (Throwable) arg);
            case 6:
                return TranslationActivity.languageDownload_delegate$lambda$21$lambda$19((TranslationActivity) captured, (String) arg);
            // Only this branch expects captured to be a StateRecord. Kinds 0 to 6 expect a
            // TranslationActivity.
            default:
                return TranslationScreen.CopyTextButton$lambda$18$lambda$17((StateRecord) captured, (TextStyleHolder) arg);
        }
    }
}
