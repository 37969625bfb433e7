package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * The scroll container of a result text (its child is the ResultView): whenever a layout pass makes
 * the content taller than the container, it keeps the newest, bottom line in view.
 */
public class AutoScroller extends ScrollView {
    public AutoScroller(Context context) {
        super(context);
    }

    public AutoScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && child.getHeight() > getHeight()) {
            scrollTo(0, child.getHeight() - getHeight());
        }
    }
}
