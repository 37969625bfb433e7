/*
 * Base for the list's view holders, tying each holder to one item type through the abstract
 * setItem.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.Item;

public abstract class ViewHolder<I extends Item> extends RecyclerView.ViewHolder {

    public abstract void setItem(I item);

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The unchecked cast lets callers bind any Item through one type; an item of the wrong type
     * for the subclass fails with a ClassCastException when setItem runs.
     */
    @SuppressWarnings("unchecked")
    public ViewHolder<Item> generic() {
        return (ViewHolder<Item>) this;
    }

}
