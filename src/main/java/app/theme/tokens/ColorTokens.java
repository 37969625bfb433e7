/*
 * Holds the shared palette as static longs that the slider, spinner and switch token presets read.
 * The first five fields are set where they are declared. The rest are blank finals assigned in the
 * static block, which also evaluates literals whose results it does not store. Each value goes
 * through Compose's ColorKt.Color, so a field holds Compose's packed Color long, not the literal
 * written beside it.
 */
package app.theme.tokens;

import androidx.compose.ui.graphics.ColorKt;

/**
 * 컴포넌트 토큰이 참조하는 색상 팔레트 (packed ARGB)
 */
public abstract class ColorTokens {
    public static final long accentColor = ColorKt.Color(4281891583L);
    public static final long accentColorDark = ColorKt.Color(4281823198L);
    public static final long accentColorLight = ColorKt.Color(4283928575L);
    /**
     * Uses the same literal as accentColorDark, as accentColorLightAlt does with accentColorLight,
     * so each pair compares equal; editing one leaves its twin unchanged.
     */
    public static final long accentColorDarkAlt = ColorKt.Color(4281823198L);
    public static final long accentColorLightAlt = ColorKt.Color(4283928575L);
    /**
     * Java requires the static block to assign each blank final exactly once, so dropping or
     * repeating an assignment fails compilation.
     */
    public static final long overlapActiveColor;
    public static final long overlapInactiveColor;
    public static final long nearBlackColor;
    public static final long gray17Color;
    public static final long gray2DColor;
    public static final long gray3AColor;
    public static final long thumbStrokeInactiveColor;
    public static final long tickActiveColor;
    public static final long thumbFillColor;
    public static final long grayF1Color;
    public static final long grayE9Color;
    public static final long grayE4Color;
    public static final long inactiveThumbColor;
    public static final long disabledAlphaColor;
    public static final long itemTextNormalColor;
    public static final long iconDefaultColor;
    public static final long gray4DColor;
    public static final long switchThumbOffColor;
    public static final long gray84Color;
    public static final long grayFAColor;
    public static final long textColorSelected;
    public static final long grayA3Color;
    public static final long switchTrackOffColor;

    static {
        // 참조되지 않는 팔레트 값도 선언 순서대로 평가
        ColorKt.Color(4294638330L);
        ColorKt.Color(4280624421L);
        ColorKt.Color(4292427318L);
        ColorKt.Color(4294732901L);
        ColorKt.Color(4292427318L);
        ColorKt.Color(4279347295L);
        ColorKt.Color(4284013468L);
        ColorKt.Color(4279347295L);
        // Uses the same literal as overlapInactiveColor two lines below, so both hold equal
        // values; each slider preset reads one of them as its OverlapActivateColor.
        overlapActiveColor = ColorKt.Color(4293286679L);
        ColorKt.Color(4294739532L);
        overlapInactiveColor = ColorKt.Color(4293286679L);
        nearBlackColor = ColorKt.Color(4278255874L);
        ColorKt.Color(4279242771L);
        gray17Color = ColorKt.Color(4279703322L);
        gray2DColor = ColorKt.Color(4281150768L);
        gray3AColor = ColorKt.Color(4282006077L);
        ColorKt.Color(4282861386L);
        thumbStrokeInactiveColor = ColorKt.Color(4284111453L);
        ColorKt.Color(4285098348L);
        tickActiveColor = ColorKt.Color(4286019450L);
        ColorKt.Color(4287466896L);
        thumbFillColor = ColorKt.Color(4294769919L);
        ColorKt.Color(4294375160L);
        grayF1Color = ColorKt.Color(4294046195L);
        ColorKt.Color(4293848816L);
        grayE9Color = ColorKt.Color(4293519852L);
        grayE4Color = ColorKt.Color(4293190887L);
        inactiveThumbColor = ColorKt.Color(4292796129L);
        // Base colour for every ColorOps.withAlpha call in SliderTokens.
        disabledAlphaColor = ColorKt.Color(4291414476L);
        ColorKt.Color(4289111721L);
        ColorKt.Color(4287466896L);
        // Uses the same literal as nearBlackColor, so the two fields are equal.
        itemTextNormalColor = ColorKt.Color(4278255874L);
        iconDefaultColor = ColorKt.Color(4280624424L);
        gray4DColor = ColorKt.Color(4283256146L);
        switchThumbOffColor = ColorKt.Color(4284703592L);
        gray84Color = ColorKt.Color(4286874759L);
        ColorKt.Color(4287795861L);
        grayFAColor = ColorKt.Color(4294638335L);
        textColorSelected = ColorKt.Color(4293585643L);
        ColorKt.Color(4291611854L);
        ColorKt.Color(4290230203L);
        grayA3Color = ColorKt.Color(4288914343L);
        switchTrackOffColor = ColorKt.Color(4288256414L);
    }
}
