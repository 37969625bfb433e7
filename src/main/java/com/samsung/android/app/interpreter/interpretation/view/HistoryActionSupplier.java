package com.samsung.android.app.interpreter.interpretation.view;

public final class HistoryActionSupplier implements y7.a_2 {
    public final U.f0_2 source;
    public final int kind;

    public HistoryActionSupplier(U.f0_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            // Every kind outside 0 to 4 dismisses the dialog.
            default: {
                result = ListeningDetailViewKt.dismissDialog(this.source);
                return result;
            }
            case 4: {
                result = ListeningDetailViewKt$MoreMenu$1.collapseMenu(this.source);
                return result;
            }
            case 3: {
                result = ListeningDetailViewKt$AddToSamsungNoteDialog$3.selectBoth(this.source);
                return result;
            }
            case 2: {
                result = ListeningDetailViewKt$AddToSamsungNoteDialog$3.selectTranslated(this.source);
                return result;
            }
            case 1: {
                result = ListeningDetailViewKt$AddToSamsungNoteDialog$3.selectOriginal(this.source);
                return result;
            }
            // An empty label: kind 0 leaves the switch and runs the statement after it, which
            // collapses the listening more-menu.
            case 0: 
        }
        result = HistoryViewKt$ListeningMoreMenu$1.collapseMenu(this.source);
        return result;
    }
}
