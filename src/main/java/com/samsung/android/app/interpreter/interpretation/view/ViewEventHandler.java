/*
 * Packs nine one-argument handlers into one class. kind picks the handler, target is cast to what
 * that handler needs, value is cast to its argument type, and the handler's result is returned as
 * is.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationAboutViewModel;

public final class ViewEventHandler implements y7.k {
    public final int kind;
    public final Object target;

    public ViewEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // text is shared by kind 1 and the default, and both cast value to String.
        Object text;
        switch(this.kind) {
            case 0:
                // value must be a non-null Long, because unboxing null throws
                // NullPointerException.
                long id = (Long)value;
                return HistoryFragment$onCreateView$1$1$1.onSessionSelected((HistoryFragment) this.target, id);
            case 1:
                text = (String) value;
                return HistoryViewKt$conversationItems$3.copyText((HistoryViewModel)this.target, (String)text);
            case 2:
                return TermDetailActivity$onCreate$2$1.passWebView((WebView)this.target, (Context)value);
            case 3:
                // A null Boolean here also throws on unboxing.
                boolean checked = ((Boolean)value).booleanValue();
                return HistoryActivity.checkAllItems((HistoryActivity) this.target, checked);
            case 4:
                // value is a Context for kinds 2, 6 and the default, the checkbox for kind 4 and a
                // View for kind 7.
                return HistoryViewKt.syncCheckedState((U.a1_2) this.target, (AppCompatCheckBox) value);
            case 5:
                return InterpretationAboutViewKt.onAppInfoTouch((InterpretationAboutViewModel) this.target, (MotionEvent) value);
            case 6:
                return InterpretationAboutViewKt.provideProgressBar((ProgressBar) this.target, (Context) value);
            case 7:
                return InterpretationActivity.isNotHeaderOrToolbar((View) this.target, (View) value);
            default:
                text = (String) value;
                return ListeningDetailViewKt.launchNotesWithText((Context) this.target, (String) text);
        }
    }
}
