package app.ui3;

import androidx.compose.foundation.layout.PaddingValuesImpl;

public abstract class ButtonDefaults {
    public static final float BUTTON_SIZE = 36.0f;
    /**
     * The arguments repeat 16 then 8, so the first and third match, as do the second and fourth.
     */
    public static final PaddingValuesImpl BUTTON_PADDING = new PaddingValuesImpl(16.0f, 8.0f, 16.0f, 8.0f, 0, null);
}
