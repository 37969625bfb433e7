package app.motion2;

/**
 * The spring values of one motion level: each subclass answers them per level.
 */
public abstract class MotionParams {
    public abstract float getDamping();

    public abstract float getStiffness();

    public abstract float getPeakScale();

    public abstract float getMinScale();

    public abstract float getOffsetRatio();

    public abstract float getVelocity();
}
