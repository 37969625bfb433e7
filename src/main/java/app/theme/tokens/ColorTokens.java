package app.theme.tokens;

import n0.J_2;

/**
 * 컴포넌트 토큰이 참조하는 색상 팔레트 (packed ARGB)
 */
public abstract class ColorTokens {
    /**
     * None of these fields is a compile-time constant, because each comes from a method call. Any
     * read from another class therefore runs this class's initializer first. These first five are
     * set by field initializers, which run before the static block because static initializers
     * execute in textual order.
     */
    public static final long accentColor = J_2.d(4281891583L);
    public static final long accentColorDark = J_2.d(4281823198L);
    public static final long accentColorLight = J_2.d(4283928575L);
    public static final long accentColorDarkAlt = J_2.d(4281823198L);
    public static final long accentColorLightAlt = J_2.d(4283928575L);
    /**
     * Each blank final must be assigned exactly once in the static block, or the class does not
     * compile.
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
        J_2.d(4294638330L);
        J_2.d(4280624421L);
        J_2.d(4292427318L);
        J_2.d(4294732901L);
        J_2.d(4292427318L);
        J_2.d(4279347295L);
        J_2.d(4284013468L);
        J_2.d(4279347295L);
        // Assignments are interleaved with discarded calls. Move a line only together with its
        // neighbours to keep the evaluation order.
        overlapActiveColor = J_2.d(4293286679L);
        J_2.d(4294739532L);
        overlapInactiveColor = J_2.d(4293286679L);
        nearBlackColor = J_2.d(4278255874L);
        J_2.d(4279242771L);
        gray17Color = J_2.d(4279703322L);
        gray2DColor = J_2.d(4281150768L);
        gray3AColor = J_2.d(4282006077L);
        J_2.d(4282861386L);
        thumbStrokeInactiveColor = J_2.d(4284111453L);
        J_2.d(4285098348L);
        tickActiveColor = J_2.d(4286019450L);
        J_2.d(4287466896L);
        thumbFillColor = J_2.d(4294769919L);
        J_2.d(4294375160L);
        grayF1Color = J_2.d(4294046195L);
        J_2.d(4293848816L);
        grayE9Color = J_2.d(4293519852L);
        grayE4Color = J_2.d(4293190887L);
        inactiveThumbColor = J_2.d(4292796129L);
        disabledAlphaColor = J_2.d(4291414476L);
        J_2.d(4289111721L);
        J_2.d(4287466896L);
        itemTextNormalColor = J_2.d(4278255874L);
        iconDefaultColor = J_2.d(4280624424L);
        gray4DColor = J_2.d(4283256146L);
        switchThumbOffColor = J_2.d(4284703592L);
        gray84Color = J_2.d(4286874759L);
        J_2.d(4287795861L);
        grayFAColor = J_2.d(4294638335L);
        textColorSelected = J_2.d(4293585643L);
        J_2.d(4291611854L);
        J_2.d(4290230203L);
        grayA3Color = J_2.d(4288914343L);
        switchTrackOffColor = J_2.d(4288256414L);
    }
}
