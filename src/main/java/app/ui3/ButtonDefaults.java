/*
 * Fixed button constants: a size of 36 and a padding built by Paddings.of from 16, 8, 16, 8.
 */
package app.ui3;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class ButtonDefaults {
    public static final float BUTTON_SIZE = 36.0f;
    public static final PaddingValues BUTTON_PADDING = Paddings.of(16.0f, 8.0f, 16.0f, 8.0f);
}
