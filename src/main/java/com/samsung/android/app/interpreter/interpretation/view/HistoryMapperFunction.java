/*
 * Applies one of eleven single-argument helpers, chosen by kind, and returns its result unchanged.
 * Kind 9 passes an Integer to itemKey and any unmatched kind passes one to itemContentType. Kind 6
 * passes an Integer to transformIndex, kinds 7 and 8 pass an f1.n_2 to the start and end offset
 * helpers, kind 2 passes a View to FaceToFaceFragment.configureView, and kinds 0, 1, 3, 4 and 5
 * pass an L0.v_2 to semantics helpers.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.view.View;

public final class HistoryMapperFunction implements y7.k {
    public final int kind;

    public HistoryMapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        switch (this.kind) {
            // Any kind outside 0 to 9, such as 10, lands here, so a wrong kind yields
            // itemContentType instead of an error, as long as the argument is an Integer.
            default: {
                Integer value = (Integer)p1;
                result = ListeningDetailViewKt.itemContentType(value);
                break;
            }
            case 9: {
                Integer value = (Integer)p1;
                result = ListeningDetailViewKt.itemKey(value);
                break;
            }
            case 8: {
                f1.n_2 scope = (f1.n_2)p1;
                result = HistoryViewKt.endOffsetFromWidth(scope);
                break;
            }
            case 7: {
                f1.n_2 scope = (f1.n_2)p1;
                result = HistoryViewKt.startOffsetFromWidth(scope);
                break;
            }
            case 6: {
                Integer value = (Integer)p1;
                result = HistoryViewKt.transformIndex(value);
                break;
            }
            case 5: {
                L0.v_2 receiver = (L0.v_2)p1;
                result = HistoryViewKt.clearSemanticsOfTranslation(receiver);
                break;
            }
            case 4: {
                L0.v_2 receiver = (L0.v_2)p1;
                result = HistoryViewKt.clearSemanticsOfSource(receiver);
                break;
            }
            case 3: {
                L0.v_2 receiver = (L0.v_2)p1;
                result = HistoryViewKt.clearSemanticsOfSendInput(receiver);
                break;
            }
            case 2: {
                View view = (View)p1;
                result = FaceToFaceFragment.configureView(view);
                break;
            }
            case 1: {
                L0.v_2 receiver = (L0.v_2)p1;
                result = HistoryViewKt$ListeningItem$1.applyRowSemantics(receiver);
                break;
            }
            case 0: {
                L0.v_2 receiver = (L0.v_2)p1;
                result = HistoryViewKt$ListeningItem$1.applySemantics(receiver);
            }
        }
        return result;
    }
}
