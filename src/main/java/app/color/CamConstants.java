package app.color;

/**
 * CAM16 constants the default viewing conditions are built from: the D65 white point, the
 * XYZ-to-CAM16 RGB matrix, and the luminance of a mid-grey (L* 50) background.
 */
public final class CamConstants {

    /** D65 standard illuminant in XYZ. */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /** Converts XYZ to cone responses (CAM16 RGB). */
    public static final float[][] matrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    private static final float MID_GREY_LSTAR = 50.0f;

    private CamConstants() {
    }

    /** Relative luminance Y (0..100) of the L* 50 grey. */
    public static float whiteLuminance() {
        return yFromLStar(MID_GREY_LSTAR);
    }

    static float yFromLStar(float lStar) {
        if (lStar > 8.0f) {
            return (float) Math.pow((lStar + 16.0d) / 116.0d, 3.0d) * 100.0f;
        }
        return lStar / 903.2963f * 100.0f;
    }
}
