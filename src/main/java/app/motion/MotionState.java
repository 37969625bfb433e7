/*
 * Holds one state along a motion path: its position, its bounds, easing and path settings, and its
 * custom attributes. setup copies the easing, arc mode, rotation, draw-path value and non-string
 * attributes from a ConstraintSet.Constraint. getCenter and calcPoint build a point from data
 * arrays whose entries are tagged by codes 1 to 4. compareTo orders states by position.
 */
package app.motion;

import androidx.constraintlayout.motion.utils.Easing;
import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.LinkedHashMap;
import java.util.Set;

public final class MotionState implements Comparable {
    public static final String[] PROPERTY_NAMES = {"position", "x", "y", "width", "height", "pathRotate"};
    public Easing curve;
    public int interpolationType = 0;
    /**
     * Stays -1 until setup copies mPathMotionArc into it.
     */
    public int mode = -1;
    /**
     * NaN marks an unset rotation; setup overwrites it with mPathRotate.
     */
    public float pathRotate = Float.NaN;
    public float position;
    public float x;
    public float y;
    public float width;
    public float height;
    /**
     * Insertion order follows the key iteration order of the constraint's custom map, with
     * string-typed entries left out.
     */
    public final LinkedHashMap customAttributes = new LinkedHashMap();
    public double[] timeValues = new double[18];
    public double[] values = new double[18];
    public float positionX;

    public static boolean isDifferent(float first, float second) {
        // Two NaNs count as equal and NaN against a number counts as different; otherwise the
        // values differ only when the gap exceeds 1e-6, so 1.0 and 1.0000005 are equal.
        if (Float.isNaN(first) || Float.isNaN(second)) {
            return Float.isNaN(first) != Float.isNaN(second);
        }
        return Math.abs(first - second) > 1.0E-6f;
    }

    /**
     * Picks x, y, width and height from {@code data} by the codes in {@code indices} (1 to 4)
     * and writes the weighted point into {@code out}.
     */
    public static void calcPoint(float weightX, float weightY, float[] out, int[] indices, double[] data, double[] extraData) {
        float x = 0.0f;
        float width = 0.0f;
        float y = 0.0f;
        float height = 0.0f;
        // Codes outside 1 to 4 are ignored, and a later entry with the same code overrides an
        // earlier one; data and extraData must hold at least indices.length entries.
        for (int i = 0; i < indices.length; i++) {
            float value = (float) data[i];
            double extra = extraData[i];
            switch (indices[i]) {
                case 1:
                    x = value;
                    break;
                case 2:
                    y = value;
                    break;
                case 3:
                    width = value;
                    break;
                case 4:
                    height = value;
                    break;
            }
        }
        // The zero factor makes left equal x and top equal y.
        float left = x - ((0.0f * width) / 2.0f);
        float top = y - ((0.0f * height) / 2.0f);
        // Blends from left to left + width by weightX: x = 10, width = 20 and weightX = 0.5 give
        // 20.
        out[0] = (((width * 1.0f) + left) * weightX) + ((1.0f - weightX) * left) + 0.0f;
        out[1] = (((height * 1.0f) + top) * weightY) + ((1.0f - weightY) * top) + 0.0f;
    }

    /**
     * Requires task.motion and task.mCustomConstraints to be non-null.
     */
    public final void setup(ConstraintSet.Constraint task) {
        this.curve = Easing.getInterpolator(task.motion.mTransitionEasing);
        ConstraintSet.Motion viewSpec = task.motion;
        this.mode = viewSpec.mPathMotionArc;
        this.pathRotate = viewSpec.mPathRotate;
        this.interpolationType = viewSpec.mDrawPath;
        float ignoredValue = task.propertySet.mProgress;
        for (String str : (Set<String>) task.mCustomConstraints.keySet()) {
            ConstraintAttribute customVariable = (ConstraintAttribute) task.mCustomConstraints.get(str);
            if (customVariable.getType() != ConstraintAttribute.AttributeType.STRING_TYPE) {
                this.customAttributes.put(str, customVariable);
            }
        }
    }

    /**
     * Starts from this state's own bounds, lets data entries override them by code, and writes the
     * centre to out[offset] and out[offset + 1]; for example x = 0 and width = 10 give 5.
     */
    public final void getCenter(int[] indices, double[] data, float[] out, int offset) {
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;
        for (int i = 0; i < indices.length; i++) {
            float value = (float) data[i];
            switch (indices[i]) {
                case 1:
                    x = value;
                    break;
                case 2:
                    y = value;
                    break;
                case 3:
                    width = value;
                    break;
                case 4:
                    height = value;
                    break;
            }
        }
        out[offset] = (width / 2.0f) + x + 0.0f;
        out[offset + 1] = (height / 2.0f) + y + 0.0f;
    }

    @Override
    public final int compareTo(Object obj) {
        // Float.compare sorts NaN after every number and -0.0 before 0.0; any argument that is not
        // a MotionState throws ClassCastException.
        return Float.compare(this.position, ((MotionState) obj).position);
    }
}
