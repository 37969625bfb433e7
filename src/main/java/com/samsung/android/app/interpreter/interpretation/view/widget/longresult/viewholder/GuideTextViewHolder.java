/*
 * Holds the view for a guide text item; setItem ignores the item, so the view shows only what its
 * layout already contains.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder;

import android.view.View;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.GuideTextItem;

public class GuideTextViewHolder extends ViewHolder<GuideTextItem> {

    public GuideTextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(GuideTextItem item) {
    }

}
