package com.samsung.android.app.interpreter.interpretation.view;

import android.widget.TextView;

import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationMenuItem;

/**
 * The types of first and second depend on kind. Kind 0 takes two U.f0_2 states, kind 1 a TextView
 * and a fragment, and any other kind an InterpretationMenuItem and a fragment.
 */
public final class MenuItemSupplier implements y7.a_2 {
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
                return ListeningDetailViewKt$MoreMenu$1$2.openDialogAndCollapse((U.f0_2)this.first, (U.f0_2)this.second);
            case 1:
                textView = (TextView)this.first;
                return FaceToFaceFragment.onTextViewClicked(textView, (FaceToFaceFragment)this.second);
            default:
                return FaceToFaceFragment.onMenuItemClicked((InterpretationMenuItem)this.first, (FaceToFaceFragment)this.second);
        }
    }
}
