/*
 * Derives one fixed set of viewing-condition values in a static block from CamConstants' white
 * point, white luminance and matrix, and publishes them as DEFAULT. The constructor does no
 * computation and only copies its ten arguments into public final fields.
 */
package app.color;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float nonlinearityExponent;
    public final float       surroundFactor;
    public final float chromaticInduction;
    public final float       mixedAdaptationFactor;
    public final float[]       discountedWhites;
    public final float adaptingLuminance;
    public final float adaptingLuminanceRoot;
    public final float     brightnessFactor;

    // Default conditions derived from the reference white point and its luminance.
    static {
        float[] whitePoint = CamConstants.whitePoint;
        float adaptingLuminance = (float) ((CamConstants.whiteLuminance() * 63.66197723675813) / 100.0);
        float[][] matrix = CamConstants.matrix;
        // Multiplies the white point by the matrix row by row, giving the white's channel
        // responses rW, gW and bW.
        float rW = (whitePoint[0] * matrix[0][0]) + (whitePoint[1] * matrix[0][1]) + (whitePoint[2] * matrix[0][2]);
        float gW = (whitePoint[0] * matrix[1][0]) + (whitePoint[1] * matrix[1][1]) + (whitePoint[2] * matrix[1][2]);
        float bW = (whitePoint[0] * matrix[2][0]) + (whitePoint[1] * matrix[2][1]) + (whitePoint[2] * matrix[2][2]);
        float f = 1.0f;
        // Both operands are constants and 1.0 is at least 0.9, so t is always 0.69.
        float t = 1.0f >= 0.9d ? 0.69f : 0.655f;
        float d = (1.0f * (1.0f - (0.2777778f * ((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f)))));
        // Clamps the adaptation degree d into the range 0 to 1.
        d = (d > 1.0d) ? 1.0f : (d < 0.0d) ? 0.0f : d;
        // Each discounted white is 100/W·d + 1 − d: with d = 1 and rW = 95 it is about 1.053, and
        // with d = 0 it is 1.
        float f2 = 100.0f / rW * d + 1.0f - d;
        float[] discountedWhites = {f2,
                100.0f / gW * d + 1.0f - d,
                100.0f / bW * d + 1.0f - d};
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float l = k * k * k * k;
        // With k = 1/(5La + 1) and l = k^4, fl = l·La + 0.1(1 − l)^2·∛(5La), which is 0 when La is
        // 0.
        float fl = (l * adaptingLuminance) + (0.1f * (1.0f - l) * (1.0f - l) * ((float) Math.cbrt(adaptingLuminance * 5.0d)));
        float background = CamConstants.whiteLuminance() / whitePoint[1];
        // For background = 1 this factor is 2.48, and the chromatic induction below is 0.725.
        float brightnessFactor = 1.48f + ((float) Math.sqrt(background));
        float brightnessExp = (float) Math.pow(background, 0.2d);
        float chromaticInduction = 0.725f / brightnessExp;
        float[] rgb = {(float) Math.pow((discountedWhites[0] * fl * rW) / 100.0d, 0.42d),
                (float) Math.pow((discountedWhites[1] * fl * gW) / 100.0d, 0.42d),
                (float) Math.pow((discountedWhites[2] * fl * bW) / 100.0d, 0.42d)};
        // Compresses each channel as 400x/(x + 27.13), so results stay below 400 for non-negative
        // x.
        float[] rgb2 = {(rgb[0] * 400.0f) / (rgb[0] + 27.13f),
                (rgb[1] * 400.0f) / (rgb[1] + 27.13f),
                (400.0f * rgb[2]) / (rgb[2] + 27.13f)};
        float achromaticResponse = (((rgb2[0] * 2.0f) + rgb2[1]) + (rgb2[2] * 0.05f)) * chromaticInduction;
        // By position, background goes to backgroundRatio, chromaticInduction to both
        // nonlinearityExponent and surroundFactor, t to the chromaticInduction field, f to
        // mixedAdaptationFactor, and fl and its fourth root to adaptingLuminance and
        // adaptingLuminanceRoot.
        DEFAULT = new ViewingConditions(background,
                achromaticResponse,
                chromaticInduction,
                chromaticInduction,
                t,
                f,
                discountedWhites,
                fl,
                (float) Math.pow(fl, 0.25d),
                brightnessFactor);
    }

    /**
     * Assigns arguments to fields in declared order whatever the parameter names say, and keeps
     * the whites array reference itself.
     */
    public ViewingConditions(float chromaticInduction, float achromaticResponse, float nonlinearity, float surround, float       background, float       discount, float[] whites, float            lPow5, float      nPow5, float           nL) {
         this.backgroundRatio = chromaticInduction;
             this.achromaticResponse = achromaticResponse;
              this.nonlinearityExponent = nonlinearity;
                  this.surroundFactor = surround;
                        this.chromaticInduction = background;
             this.mixedAdaptationFactor = discount;
             this.discountedWhites = whites;
        this.adaptingLuminance = lPow5;
                 this.adaptingLuminanceRoot = nPow5;
          this.brightnessFactor = nL;
    }
}
