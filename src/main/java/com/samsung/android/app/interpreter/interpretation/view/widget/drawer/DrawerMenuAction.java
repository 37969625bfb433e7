/*
 * Thunk that, when invoked, sends a drawer row's menu item and view holder to
 * StandardDrawerAdapter.onMenuClick and returns Unit. Variant 0 sends the menu as a
 * DrawerItem.ChangeModeMenu; any other variant sends it as a plain DrawerItem.Menu.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawer;

import app.functions.Thunk;

import kotlin.Unit;

public final class DrawerMenuAction implements Thunk {
    public final int variant;
    public final DrawerItem.Menu menu;
    public final StandardDrawerAdapter adapter;
    public final StandardDrawerAdapter.MenuViewHolder holder;
    public final int position;

    public DrawerMenuAction(DrawerItem.Menu menu, StandardDrawerAdapter adapter, StandardDrawerAdapter.MenuViewHolder holder, int position, int variant) {
        this.variant = variant;
        this.menu = menu;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public Object invoke() {
        // Both variants land on the adapter's one row-click member, which tells a change-mode row
        // from a plain one itself.
        switch (this.variant) {
            // In variant 0, menu must be a DrawerItem.ChangeModeMenu, otherwise the cast throws
            // ClassCastException.
            case 0:
                StandardDrawerAdapter.MenuViewHolder h = this.holder;
                this.adapter.onMenuClick((DrawerItem.ChangeModeMenu) this.menu, h);
                return Unit.INSTANCE;
            case 1:
            default:
                StandardDrawerAdapter.MenuViewHolder h2 = this.holder;
                this.adapter.onMenuClick(this.menu, h2);
                return Unit.INSTANCE;
        }
    }
}
