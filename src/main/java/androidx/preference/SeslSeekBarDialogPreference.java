package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Preference whose positive and negative button texts default to the platform OK and Cancel labels; the dialog icon is cleared.
 */
class SeslSeekBarDialogPreference extends DialogPreference {
    public SeslSeekBarDialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        setPositiveButtonText(getContext().getString(android.R.string.ok));
        setNegativeButtonText(getContext().getString(android.R.string.cancel));
        setDialogIcon((android.graphics.drawable.Drawable) null);
    }

    /**
     * The two-argument form always passes a fixed default style attribute.
     */
    public SeslSeekBarDialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.dialogPreferenceStyle);
    }
}
