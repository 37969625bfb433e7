/*
 * Holds a view for a generic item and binds nothing: setItem ignores the item, so the view stays
 * as inflated.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder;

import android.view.View;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.Item;

public class DefaultViewHolder extends ViewHolder<Item> {

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Item item) {
    }

}
