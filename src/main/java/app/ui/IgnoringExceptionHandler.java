package app.ui;

import R8.A_2;
import R8.B_2;

import o7.a_2;
import o7.h_2;

public final class IgnoringExceptionHandler extends a_2 implements B_2 {
    private volatile Object _preHandler = this;

    public IgnoringExceptionHandler() {
        super(A_2.n);
    }

    /**
     * Empty body: every throwable passed here is dropped, neither logged nor rethrown.
     */
    @Override // R8.B_2
    public void f(Throwable th, h_2 context) {
    }
}
