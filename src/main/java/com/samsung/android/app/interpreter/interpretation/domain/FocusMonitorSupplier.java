/*
 * Each get call asks computeFocusState afresh with the stored FocusMonitor; nothing is kept here
 * between calls.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import java.util.function.Supplier;

public final class FocusMonitorSupplier implements Supplier {
    public final FocusMonitor monitor;

    public FocusMonitorSupplier(FocusMonitor focusMonitor) {
        this.monitor = focusMonitor;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return FocusMonitor.computeFocusState(this.monitor);
    }
}
