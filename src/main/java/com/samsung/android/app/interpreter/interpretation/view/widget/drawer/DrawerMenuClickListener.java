package com.samsung.android.app.interpreter.interpretation.view.widget.drawer;

import android.view.View;

import androidx.recyclerview.widget.O0_2;

public final class DrawerMenuClickListener implements View.OnClickListener {
    public final int variant;
    public final DrawerItem.Menu menu;
    public final ModalDrawerAdapter adapter;
    public final O0_2 holder;
    public final int position;

    public DrawerMenuClickListener(DrawerItem.Menu menu, ModalDrawerAdapter adapter, O0_2 holder, int position, int variant) {
        this.variant = variant;
        this.menu = menu;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.variant) {
            case 0:
                O0_2 h = this.holder;
                int p = this.position;
                ModalDrawerAdapter.onChangeModeMenuClicked((DrawerItem.ChangeModeMenu) this.menu, this.adapter, h, p, view);
                break;
            case 1:
            default:
                O0_2 h2 = this.holder;
                int p2 = this.position;
                ModalDrawerAdapter.onMenuItemClicked(this.menu, this.adapter, h2, p2, view);
                break;
        }
    }
}
