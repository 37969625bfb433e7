/*
 * Holds two fixed int arrays of attribute resource ids: PAIR_ATTRS with two entries and
 * STYLEABLE_ATTRS with seven.
 */
package res.attrs;

public abstract class AttrIds {

    public static final int[] PAIR_ATTRS = new int[]{
        2130969217,
        2130969716
    };

    // 사전 정렬 된 속성 ID 목록: 16842931, 2130969229, 2130969230, 2130969231, 2130969276, 2130969285, 2130969286

    public static final int[] STYLEABLE_ATTRS = new int[]{
        16842931,
        2130969229,
        2130969230,
        2130969231,
        2130969276,
        2130969285,
        2130969286
    };

}
