package com.samsung.android.app.interpreter.interpretation.view;

import android.widget.TextView;

import androidx.compose.runtime.MutableState;

import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationMenuItem;

/**
 * The types of first and second depend on kind. Kind 0 takes two MutableState<Boolean> states, kind 1 a TextView
 * and a fragment, and any other kind an InterpretationMenuItem and a fragment.
 */
public final class MenuItemSupplier implements app.functions.Thunk {
    public final int kind;
    public final Object first;
    public final Object second;

    public MenuItemSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        TextView textView;
        switch(this.kind) {
            case 0:
                // MoreMenu's item click (ListeningDetailViewKt): opens the dialog and collapses the menu.
                ((MutableState<Boolean>)this.first).setValue(true);
                ((MutableState<Boolean>)this.second).setValue(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                textView = (TextView)this.first;
                // updateTtsImageAndContentDescription's sound description.
                return ((FaceToFaceFragment)this.second).soundDescription(textView);
            default:
                // The dual screen menu item's click.
                ((FaceToFaceFragment)this.second).onDualScreenMenuItemClicked((InterpretationMenuItem)this.first);
                return kotlin.Unit.INSTANCE;
        }
    }
}
