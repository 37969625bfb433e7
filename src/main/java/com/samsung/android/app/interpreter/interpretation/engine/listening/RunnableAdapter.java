/*
 * Wraps a Runnable as an RxJava Action so plain tasks can serve as Rx callbacks; the variant is
 * read but never changes what run does.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import io.reactivex.rxjava3.functions.Action;

public final class RunnableAdapter implements Action {
    public final Runnable runnable;
    public final int variant;

    public RunnableAdapter(Runnable runnable, int i) {
        this.variant = i;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        int i = this.variant;
        this.runnable.run();
    }
}
