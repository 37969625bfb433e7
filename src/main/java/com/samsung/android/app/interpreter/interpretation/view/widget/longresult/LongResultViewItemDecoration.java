/*
 * Adds space above the processing-dot row. For each child it asks the adapter for the view type at
 * that child's position and compares it with the PROCESSING_DOT ordinal.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.interpreter.interpretation.util.UiUtils;

public class LongResultViewItemDecoration extends RecyclerView.ItemDecoration {
    private static final int DOT_SPACE = 12;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without an adapter the default offsets from super are kept.
        if (adapter == null) {
            return;
        }
        if (adapter.getItemViewType(parent.getChildAdapterPosition(view)) == LongResultItemType.PROCESSING_DOT.ordinal()) {
            // 12 dp is converted to pixels by UiUtils.
            outRect.top = (int) UiUtils.convertDpToPx(view.getContext(), 12.0f);
        }
    }
}
