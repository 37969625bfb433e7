/*
 * Supplies the child views a ViewSwitcher asks for through CustomToolbar's companion: a title view
 * for kind 0, a subtitle view for kind 1, and a menu layout for any other kind.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

public final class SwitcherViewFactory implements ViewSwitcher.ViewFactory {
    public final int kind;
    public final ViewSwitcher switcher;

    public SwitcherViewFactory(ViewSwitcher switcher, int kind) {
        this.kind = kind;
        this.switcher = switcher;
    }

    @Override
    public final View makeView() {
        int kind = this.kind;
        ViewSwitcher switcher = this.switcher;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 need the switcher to be a TextSwitcher; a plain ViewSwitcher makes
                // this cast throw ClassCastException.
                return CustomToolbar.Companion.createTitleView((TextSwitcher) switcher);
            case 1:
                return CustomToolbar.Companion.createSubtitleView((TextSwitcher) switcher);
            default:
                return CustomToolbar.Companion.createMenuLayout(switcher);
        }
    }
}
