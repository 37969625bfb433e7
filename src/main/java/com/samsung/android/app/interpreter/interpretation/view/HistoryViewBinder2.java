/*
 * Stores the arguments of one of two composable calls so either can be replayed later with a fresh
 * Composer: kind 0 replays ConversationItem and kind 1 replays WidgetConfigurationScreenLegacy.
 * Each constructor sets kind itself, so the overload chosen, told apart by whether its first
 * parameter is an int or a Modifier, fixes which call invoke makes. Fields are typed loosely as
 * Object or kotlin.Function and are cast back to the exact types at invoke time.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings;
import com.samsung.android.app.interpreter.interpretation.viewmodel.Backgrounds;
import com.samsung.android.app.interpreter.interpretation.viewmodel.Conversation;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationScreenKt;


// The fields hold different types depending on kind; each constructor fills them with its own.
public final class HistoryViewBinder2 implements app.functions.BinaryFunction {
    /**
     * Only the constructors set this, to 0 or 1, and the switch sends every value other than 0 to
     * the widget screen.
     */
    public final int kind;
    /**
     * For kind 0, index goes through unchanged as ConversationItem's leading int argument.
     */
    public final int index;
    public final Object conversation;
    public final kotlin.Function onSelect;
    public final kotlin.jvm.functions.Function1 onTap;
    public final kotlin.Function onDelete;
    public final kotlin.jvm.functions.Function0 action;
    public final Object settings;
    public final Object onShare;
    public final kotlin.Function backgrounds;
    public final Object state;
    /**
     * For kind 0, count is the only flag word and is ORed with 1 before updateChangedFlags, so 2
     * becomes 3.
     */
    public final int count;

    /**
     * Kind 0 overload, which stores each argument in the field of the same name, in the types
     * ConversationItem takes.
     */
    public HistoryViewBinder2(int index, Conversation conversation, kotlin.jvm.functions.Function2 onSelect, kotlin.jvm.functions.Function1 onTap,
        kotlin.jvm.functions.Function2 onDelete, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function3 settings, kotlin.jvm.functions.Function2 onShare,
        kotlin.jvm.functions.Function4 backgrounds, androidx.compose.runtime.MutableState state, int count) {
        this.kind = 0;
        this.index = index;
        this.conversation = conversation;
        this.onSelect = onSelect;
        this.onTap = onTap;
        this.onDelete = onDelete;
        this.action = action;
        this.settings = settings;
        this.onShare = onShare;
        this.backgrounds = backgrounds;
        this.state = state;
        this.count = count;
    }

    /**
     * Kind 1 reuses the fields under unrelated names. conversation holds the androidx.compose.ui.Modifier, onShare the
     * AppWidgetSettings and settings the Backgrounds, while backgrounds and state hold kotlin.jvm.functions.Function1
     * callbacks.
     */
    public HistoryViewBinder2(androidx.compose.ui.Modifier conversation, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function0 onDelete, AppWidgetSettings onShare, Backgrounds settings,
        kotlin.jvm.functions.Function1 onTap, kotlin.jvm.functions.Function1 backgrounds, kotlin.jvm.functions.Function1 state, int index, int count) {
        this.kind = 1;
        this.conversation = conversation;
        this.action = action;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.settings = settings;
        this.onTap = onTap;
        this.backgrounds = backgrounds;
        this.state = state;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
        // changed must be an Integer or unboxing throws, and both branches build their flags from
        // stored fields instead.
        int changed = (Integer)changedValue;
        // A kind-0 instance can only come from the first constructor and a kind-1 instance only
        // from the second, because each writes a fixed kind. The casts in each branch therefore
        // match the types that constructor accepted.
        switch(kind) {
            case 0:
                // ConversationItem's restart.
                HistoryViewKt.ConversationItem(this.index, (Conversation) this.conversation, (kotlin.jvm.functions.Function2) this.onSelect,
                    this.onTap, (kotlin.jvm.functions.Function2) this.onDelete, this.action, (kotlin.jvm.functions.Function3) this.settings,
                    (kotlin.jvm.functions.Function2) this.onShare, (kotlin.jvm.functions.Function4) this.backgrounds, (androidx.compose.runtime.MutableState) this.state, composer,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
                return kotlin.Unit.INSTANCE;
            // For example, index 4 gives updateChangedFlags(5), and count is passed unchanged as
            // the last argument.
            default:
                // Arguments follow the callee's order, not the field names: onShare goes in as
                // AppWidgetSettings ahead of settings as Backgrounds.
                // WidgetConfigurationScreenLegacy's restart: index is its $changed and count its $default.
                WidgetConfigurationScreenKt.WidgetConfigurationScreenLegacy((androidx.compose.ui.Modifier) this.conversation,
                    this.action, (kotlin.jvm.functions.Function0) this.onSelect, (kotlin.jvm.functions.Function0) this.onDelete, (AppWidgetSettings) this.onShare,
                    (Backgrounds) this.settings, this.onTap, (kotlin.jvm.functions.Function1) this.backgrounds,
                    (kotlin.jvm.functions.Function1) this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.count);
                return kotlin.Unit.INSTANCE;
        }
    }
}
