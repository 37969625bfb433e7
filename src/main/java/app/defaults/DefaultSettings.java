package app.defaults;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;

public abstract class DefaultSettings {
    public static final RoundedCornerShape DEFAULT;

    static {
        // One 50 percent CornerSize fills all four slots, so they share the same object.
        CornerSize budget = CornerSizeKt.CornerSize(50);
        DEFAULT = new RoundedCornerShape(budget, budget, budget, budget, false);
    }
}
