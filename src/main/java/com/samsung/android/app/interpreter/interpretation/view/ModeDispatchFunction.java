package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;

import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem;
import com.samsung.android.app.interpreter.interpretation.widget.SeslComposablesKt;

/**
 * Applies a captured target and boolean flag to a single argument, and returns the called helper's
 * result as is. Kind 0 passes a LanguageSelectionDialogItem to
 * AppWidgetConfigurationActivity.onLanguageItemSelected, kind 1 an Integer index to
 * DebugTranslatorActivity.onIndexSelected, and kind 2 a Float to
 * FaceToFaceFragment.onValueChanged. Other kinds pass a Context to
 * SeslComposablesKt.createSwitchCompat.
 */
public final class ModeDispatchFunction implements y7.k {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ModeDispatchFunction(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Shortcut for kind 1. It leaves the object in the same state as the general constructor given
     * the same activity, flag and kind 1.
     */
    public ModeDispatchFunction(boolean flag, DebugTranslatorActivity debugTranslatorActivity) {
        this.kind = 1;
        this.flag = flag;
        this.target = debugTranslatorActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        switch (this.kind) {
            // The default kind casts target to a Context too, so createSwitchCompat receives two
            // contexts: the captured one first and the argument last.
            default: {
                boolean enabled = this.flag;
                Context context = (Context)p1;
                result = SeslComposablesKt.createSwitchCompat((Context)this.target, enabled, context);
                break;
            }
            case 1: {
                int value = (Integer)p1;
                result = DebugTranslatorActivity.onIndexSelected(this.flag, (DebugTranslatorActivity)this.target, value);
                break;
            }
            case 0: {
                boolean enabled = this.flag;
                LanguageSelectionDialogItem languageSelectionDialogItem = (LanguageSelectionDialogItem)p1;
                result = AppWidgetConfigurationActivity.onLanguageItemSelected((AppWidgetConfigurationActivity)this.target, enabled, languageSelectionDialogItem);
                break;
            }
            case 2: {
                float value = ((Float)p1).floatValue();
                result = FaceToFaceFragment.onValueChanged((FaceToFaceFragment)this.target, this.flag, value);
            }
        }
        return result;
    }
}
