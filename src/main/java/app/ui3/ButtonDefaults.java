package app.ui3;

import E.X_2;

public abstract class ButtonDefaults {
    public static final float BUTTON_SIZE = 36.0f;
    /**
     * The arguments repeat 16 then 8, so the first and third match, as do the second and fourth.
     */
    public static final X_2 BUTTON_PADDING = new X_2(16.0f, 8.0f, 16.0f, 8.0f);
}
