/*
 * Builds a table once, at class load, that maps each Operation ordinal to a switch case number
 * from 1 to 3, leaving every other slot at 0.
 */
package app.classid;

import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.StringTableTypes.Record.Operation;

/**
 * Maps {@link Operation} (the string table's class-id conversion) ordinals to switch case indices.
 */
public abstract class ClassIdSwitchMap {
    public static final int[] $SwitchMap$conversion$ClassIdConversion;

    static {
        int[] map = new int[Operation.values().length];
        // A NoSuchFieldError, raised when a constant is missing from the runtime enum, is caught,
        // so that slot stays 0 and class initialisation does not fail.
        try {
            map[Operation.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Operation.INTERNAL_TO_CLASS_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Operation.DESC_TO_CLASS_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$conversion$ClassIdConversion = map;
    }
}
