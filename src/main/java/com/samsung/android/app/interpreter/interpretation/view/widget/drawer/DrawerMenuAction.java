package com.samsung.android.app.interpreter.interpretation.view.widget.drawer;

import app.functions.a_2;

public final class DrawerMenuAction implements a_2 {
    public final int variant;
    public final DrawerItem.Menu menu;
    public final StandardDrawerAdapter adapter;
    public final StandardDrawerAdapter.ViewHolder holder;
    public final int position;

    public DrawerMenuAction(DrawerItem.Menu menu, StandardDrawerAdapter adapter, StandardDrawerAdapter.ViewHolder holder, int position, int variant) {
        this.variant = variant;
        this.menu = menu;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                StandardDrawerAdapter.ViewHolder h = this.holder;
                int p = this.position;
                return StandardDrawerAdapter.onChangeModeMenuClick((DrawerItem.ChangeModeMenu) this.menu, this.adapter, h, p);
            case 1:
            default:
                StandardDrawerAdapter.ViewHolder h2 = this.holder;
                int p2 = this.position;
                return StandardDrawerAdapter.onMenuClick(this.menu, this.adapter, h2, p2);
        }
    }
}
