package androidx.room;

/**
 * Enum with two constants, ASC and DESC, in that order.
 */
public enum o_2 {
    ASC,
    DESC
}
