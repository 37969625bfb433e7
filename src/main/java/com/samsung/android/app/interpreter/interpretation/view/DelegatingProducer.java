package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;

import com.samsung.android.app.interpreter.common.debug.DebugUtils;

/**
 * target is cast according to kind: 0 expects a Context, 1 a Function0, 2 an InterpretationFragment,
 * and any other kind an InterpreterSettingsView.
 */
public final class DelegatingProducer implements app.functions.Thunk {
    public final int kind;
    public final Object target;

    public DelegatingProducer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object unitA = this.target;
        switch (i) {
            case 0:
                // HistoryScreen's rememberSaveable initializer: the uploaded dogfooding items.
                Context context = (Context) unitA;
                return SnapshotStateKt.mutableStateOf(
                    DebugUtils.INSTANCE.useDogFooding() ? DebugUtils.INSTANCE.getDogfoodingUploadedList(context) : kotlin.collections.CollectionsKt.emptyList(),
                    SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                // HistoryView's clickable { onTextClicked() }: runs the captured action.
                ((kotlin.jvm.functions.Function0<?>) unitA).invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                InterpretationFragment frag = (InterpretationFragment) unitA;
                return frag.createViewModelFactory();
            default:
                // The install dialog callback InterpreterSettingsView hands to setRecordingOnListeningMode.
                ((InterpreterSettingsView) unitA).showInstallVoiceRecorderDialog();
                return kotlin.Unit.INSTANCE;
        }
    }
}
