package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings;
import com.samsung.android.app.interpreter.interpretation.viewmodel.Backgrounds;
import com.samsung.android.app.interpreter.interpretation.viewmodel.Conversation;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationScreenKt;

import app.functions.o_2;

// The fields hold different types depending on kind; each constructor fills them with its own.
public final class HistoryViewBinder2 implements y7.n_2 {
    public final int kind;
    public final int index;
    public final Object conversation;
    public final k7.c_2 onSelect;
    public final y7.k onTap;
    public final k7.c_2 onDelete;
    public final y7.a_2 action;
    public final Object settings;
    public final Object onShare;
    public final k7.c_2 backgrounds;
    public final Object state;
    public final int count;

    /**
     * For kind 0, each argument goes into the field of the same name, and invoke casts it back to
     * exactly this type.
     */
    public HistoryViewBinder2(int index, Conversation conversation, y7.n_2 onSelect, y7.k onTap,
        y7.n_2 onDelete, y7.a_2 action, o_2 settings, y7.n_2 onShare,
        y7.p_2 backgrounds, U.f0_2 state, int count) {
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
     * Kind 1 reuses the fields under unrelated names. conversation holds the g0.q_2, onShare the
     * AppWidgetSettings and settings the Backgrounds, while backgrounds and state hold y7.k
     * callbacks.
     */
    public HistoryViewBinder2(g0.q_2 conversation, y7.a_2 action, y7.a_2 onSelect, y7.a_2 onDelete, AppWidgetSettings onShare, Backgrounds settings,
        y7.k onTap, y7.k backgrounds, y7.k state, int index, int count) {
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
        U.o_2 composer = (U.o_2)value;
        // changedValue must be a non-null Integer, since unboxing null throws NullPointerException
        // before either branch runs.
        int changed = (Integer)changedValue;
        // Each branch casts the fields back to what its own constructor stored. Reading a field
        // under the other constructor's layout would throw ClassCastException only here, not at
        // construction.
        switch(kind) {
            case 0:
                return HistoryViewKt.showConversationItem(this.index, (Conversation) this.conversation, (y7.n_2) this.onSelect,
                    this.onTap, (y7.n_2) this.onDelete, this.action, (o_2) this.settings,
                    (y7.n_2) this.onShare, (y7.p_2) this.backgrounds, (U.f0_2) this.state, this.count, composer,
                    changed);
            default:
                // Arguments follow the callee's order, not the field names: onShare goes in as
                // AppWidgetSettings ahead of settings as Backgrounds.
                return WidgetConfigurationScreenKt.widgetConfigurationScreenLegacyComposable((g0.q_2) this.conversation,
                    this.action, (y7.a_2) this.onSelect, (y7.a_2) this.onDelete, (AppWidgetSettings) this.onShare,
                    (Backgrounds) this.settings, this.onTap, (y7.k) this.backgrounds,
                    (y7.k) this.state, this.index, this.count, composer, changed);
        }
    }
}
