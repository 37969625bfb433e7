package app.theme;

/**
 * One widget size level: a single-bit flag (1, 2, 4 up to 64) as AppWidgetUtils.getSizeCategory
 * gives it. describe names a level for logs.
 */
public final class ThemeTokens {
    public final int type;

    public ThemeTokens(int type) {
        this.type = type;
    }

    /**
     * Width band first, then height step: narrow (1), medium width (2 short, 8 tall), wide (4 short,
     * 16 medium, 32 large, 64 extra large). Any other value, such as 0 for no match, is unknown.
     */
    public static String describe(int type) {
        switch (type) {
            case 1: return "Narrow";
            case 2: return "Medium";
            case 4: return "Wide";
            case 8: return "MediumTall";
            case 16: return "WideMedium";
            case 32: return "WideLarge";
            case 64: return "WideExtraLarge";
            default: return "Unknown(" + type + ")";
        }
    }

    @Override
    public String toString() {
        return describe(type);
    }
}
