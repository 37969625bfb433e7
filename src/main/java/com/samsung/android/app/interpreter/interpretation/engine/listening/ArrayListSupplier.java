/*
 * Each get returns a new empty ArrayList, so callers never share one list.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ArrayListSupplier implements Supplier {
    @Override
    public final Object get() {
        return new ArrayList();
    }
}
