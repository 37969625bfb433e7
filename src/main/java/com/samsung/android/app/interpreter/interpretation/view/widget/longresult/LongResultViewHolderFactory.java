/*
 * Inflates the layout for a row type and wraps it in the matching view holder; any type not listed
 * falls back to DefaultViewHolder. Each holder's generic() call gives the ViewHolder<Item> type
 * the adapter works with.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.Item;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder.DefaultViewHolder;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder.GuideTextViewHolder;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder.ProcessingDotViewHolder;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder.ResultViewHolder;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder.ViewHolder;

public class LongResultViewHolderFactory {
    public ViewHolder<Item> create(Context context, ViewGroup parent, LongResultItemType itemType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(itemType.getLayoutId(), parent, false);
        switch (itemType) {
            case RESULT:
                return new ResultViewHolder(view).generic();
            case GUIDE_TEXT:
                return new GuideTextViewHolder(view).generic();
            case PROCESSING_DOT:
                return new ProcessingDotViewHolder(view).generic();
            default:
                return new DefaultViewHolder(view).generic();
        }
    }
}
