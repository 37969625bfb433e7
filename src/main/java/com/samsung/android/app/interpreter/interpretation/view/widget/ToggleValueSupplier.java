/*
 * The default ToggleButton supplier: it always returns Boolean.TRUE through
 * ToggleButton.callDefaultOn.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import java.util.function.Supplier;

public final class ToggleValueSupplier implements Supplier {
    @Override
    public final Object get() {
        return ToggleButton.callDefaultOn();
    }
}
