/*
 * Defines four fixed presets of damping, stiffness, peak scale, minimum scale, offset ratio and
 * velocity, chosen by an integer index. Each getter switches on index and returns a constant, so
 * any index other than 0, 1 or 2 gets the LEVEL_THREE values.
 */
package app.motion2;

public final class EmphasizedMotion extends EmphasizedMotionSpecs {
    public static final EmphasizedMotion LEVEL_ZERO = new EmphasizedMotion(0);
    public static final EmphasizedMotion LEVEL_ONE = new EmphasizedMotion(1);
    public static final EmphasizedMotion LEVEL_TWO = new EmphasizedMotion(2);
    public static final EmphasizedMotion LEVEL_THREE = new EmphasizedMotion(3);
    /**
     * Any int is accepted; new EmphasizedMotion(-1).getVelocity() takes the default branch and
     * returns 0.86f.
     */
    public final int index;

    public EmphasizedMotion(int index) {
        this.index = index;
    }

    @Override
    public final float getDamping() {
        switch (index) {
            case 0: return 0.22f;
            case 1: return 0.31f;
            case 2: return 0.13f;
            default: return 0.145f;
        }
    }

    @Override
    public final float getStiffness() {
        switch (index) {
            case 0: return 0.68f;
            case 1: return 0.61f;
            case 2: return 0.39f;
            default: return 0.29f;
        }
    }

    /**
     * Peak scale stays 1.00f for indexes 0 and 1 and drops to 0.67f and 0.58f after them, while
     * stiffness falls from 0.68f at index 0 to 0.29f at index 3.
     */
    @Override
    public final float getPeakScale() {
        switch (index) {
            case 0: return 1.00f;
            case 1: return 1.00f;
            case 2: return 0.67f;
            default: return 0.58f;
        }
    }

    /**
     * Minimum scale rises with the index: 0.07f, 0.11f, 0.205f, 0.24f.
     */
    @Override
    public final float getMinScale() {
        switch (index) {
            case 0: return 0.07f;
            case 1: return 0.11f;
            case 2: return 0.205f;
            default: return 0.24f;
        }
    }

    @Override
    public final float getOffsetRatio() {
        switch (index) {
            case 0: return 0.328f;
            case 1: return 0.26f;
            case 2: return 0.65f;
            default: return 0.55f;
        }
    }

    @Override
    public final float getVelocity() {
        switch (index) {
            case 0: return 0.7f;
            case 1: return 0.55f;
            case 2: return 1.3f;
            default: return 0.86f;
        }
    }
}
