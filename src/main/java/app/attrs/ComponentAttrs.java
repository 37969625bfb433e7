/*
 * Holds five fixed tables of integer attribute ids, one per component kind, as public constants
 * for other code to read. Nothing here computes or changes them.
 */
package app.attrs;

public abstract class ComponentAttrs {
    /**
     * Each table lists its ids in ascending numeric order, and inserting an id shifts the position
     * of every later entry.
     */
    public static final int[] toolbarAttrs = {
        16843173,
        16843551,
        16844359,
        2130968627,
        2130969218
    };
    public static final int[] chipAttrs = {
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109
    };
    public static final int[] sliderAttrs = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969101,
        2130969110,
        2130969111,
        2130969112,
        2130969917
    };
    public static final int[] appBarAttrs = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    /**
     * Shares its first id, 16843173, with toolbarAttrs.
     */
    public static final int[] menuAttrs = {
        16843173,
        16844052
    };
}
