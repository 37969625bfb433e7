package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Preference whose q and r default to the platform OK and Cancel labels; p is cleared.
 */
class SeslSeekBarDialogPreference extends DialogPreference {
    public SeslSeekBarDialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        q = getContext().getString(android.R.string.ok);
        r = getContext().getString(android.R.string.cancel);
        p = null;
    }

    /**
     * The two-argument form always passes a fixed default style attribute.
     */
    public SeslSeekBarDialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 2130969595);
    }
}
