/*
 * Sets an accessibility content description on a Compose semantics receiver, choosing the string
 * resource by caseIndex. Index 0 uses the listening-mode image name, and any other index uses the
 * conversation-mode image name.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.content.Context;

import app.functions.UnaryFunction;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import com.samsung.android.app.interpreter.interpretation.R;

public final class ContextSwitchFunction implements UnaryFunction {
    public final int caseIndex;
    public final Context context;

    public ContextSwitchFunction(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        // The string is read from the captured context on each call, so it follows that context's
        // current resources and locale.
        Context context = this.context;
        // The argument must be a SemanticsPropertyReceiver, or the cast throws ClassCastException.
        SemanticsPropertyReceiver item = (SemanticsPropertyReceiver) obj;
        switch (caseIndex) {
            case 0:
                // TipsScreen's listening image: clearAndSetSemantics { contentDescription = ... }.
                SemanticsPropertiesKt.setContentDescription(item, context.getString(R.string.interpretation_tips_listening_mode_image_name));
                // Unit is returned because the semantics block is a Kotlin function that must
                // produce a value.
                return kotlin.Unit.INSTANCE;
            default:
                // TipsScreen's conversation image box: semantics { contentDescription = ... }.
                SemanticsPropertiesKt.setContentDescription(item, context.getString(R.string.interpretation_tips_conversation_mode_image_name));
                return kotlin.Unit.INSTANCE;
        }
    }
}
