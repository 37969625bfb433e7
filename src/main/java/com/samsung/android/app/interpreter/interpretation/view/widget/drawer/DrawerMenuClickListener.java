/*
 * Click listener for ModalDrawerAdapter rows that passes the captured menu, holder and position to
 * the adapter. Variant 0 calls the change-mode handler; any other variant calls the plain menu
 * handler.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DrawerMenuClickListener implements View.OnClickListener {
    public final int variant;
    public final DrawerItem.Menu menu;
    public final ModalDrawerAdapter adapter;
    /**
     * Stored with the base RecyclerView.ViewHolder type and downcast in onClick, so the caller
     * must pass the subtype that matches the variant.
     */
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public DrawerMenuClickListener(DrawerItem.Menu menu, ModalDrawerAdapter adapter, RecyclerView.ViewHolder holder, int position, int variant) {
        this.variant = variant;
        this.menu = menu;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.variant) {
            // Needs a DrawerItem.ChangeModeMenu and a ChangeModeMenuViewHolder; a mismatch throws
            // ClassCastException when clicked.
            case 0:
                RecyclerView.ViewHolder h = this.holder;
                int p = this.position;
                this.adapter.onChangeModeMenuClicked((DrawerItem.ChangeModeMenu) this.menu, (ModalDrawerAdapter.ChangeModeMenuViewHolder) h, p);
                break;
            case 1:
            default:
                RecyclerView.ViewHolder h2 = this.holder;
                int p2 = this.position;
                // Needs a ModalDrawerAdapter.MenuViewHolder.
                this.adapter.onMenuItemClicked(this.menu, (ModalDrawerAdapter.MenuViewHolder) h2, p2);
                break;
        }
    }
}
