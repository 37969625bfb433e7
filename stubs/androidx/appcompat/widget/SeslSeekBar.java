// Stand-in for Samsung's SESL androidx.appcompat.widget.SeslSeekBar (SESL appcompat, not served by
// any registry): a plain SeekBar that reports to the SESL-typed listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeslSeekBar extends SeekBar {
    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeslSeekBar seekBar);

        void onStopTrackingTouch(SeslSeekBar seekBar);
    }

    public SeslSeekBar(Context context) {
        super(context);
    }

    public SeslSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The third argument is a theme attribute, or a style (the app passes its SeslSeekBarStyle). */
    public SeslSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, isStyle(context, defStyleAttr) ? 0 : defStyleAttr,
                isStyle(context, defStyleAttr) ? defStyleAttr : 0);
    }

    private static boolean isStyle(Context context, int id) {
        return id != 0 && "style".equals(context.getResources().getResourceTypeName(id));
    }

    private int mMode;

    /** SESL's seek bar look (standard, level bar, expand...); the plain SeekBar only keeps it. */
    public void setMode(int mode) {
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        if (listener == null) {
            super.setOnSeekBarChangeListener(null);
            return;
        }
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(SeslSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(SeslSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(SeslSeekBar.this);
            }
        });
    }
}
