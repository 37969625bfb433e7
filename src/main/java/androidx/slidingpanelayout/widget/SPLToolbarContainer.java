/*
 * FrameLayout that checks a boolean theme attribute in its constructor and, when it is false,
 * inflates a layout into itself and keeps a ViewStubCompat from it in n. Before each measure pass
 * and after each draw, the stub is moved to the end of the child order and invalidated, so it
 * stays the topmost child even when other children are added later. When the flag is true, n stays
 * null and both overrides act like a plain FrameLayout.
 */
package androidx.slidingpanelayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ViewStubCompat;

import styles.StyleableAttrs;

public class SPLToolbarContainer extends FrameLayout {
    public ViewStubCompat n;

    public SPLToolbarContainer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        View viewStubCompat = this.n;
        if (viewStubCompat != null) {
            viewStubCompat.bringToFront();
            viewStubCompat.invalidate();
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View viewStubCompat = this.n;
        if (viewStubCompat != null) {
            viewStubCompat.bringToFront();
            viewStubCompat.invalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SPLToolbarContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(StyleableAttrs.THEME);
        // Reads the boolean at a fixed index of the theme attributes, defaulting to false; the
        // layout is inflated only when it is false.
        if (!obtainStyledAttributes.getBoolean(147, false)) {
            LayoutInflater.from(context).inflate(2131559983, this, true);
            this.n = (ViewStubCompat) findViewById(2131361861);
        }
        obtainStyledAttributes.recycle();
        // A ViewGroup skips its own draw by default, so without this the draw override would never
        // run.
        setWillNotDraw(false);
    }
}
