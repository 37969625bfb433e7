/*
 * A coroutine exception handler that drops every exception reported to it.
 */
package app.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IgnoringExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private volatile Object _preHandler = this;

    public IgnoringExceptionHandler() {
        // Registering under the standard key makes it the context's exception handler, replacing
        // any handler earlier in the combined context.
        super(CoroutineExceptionHandler.Key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable th) {
    }
}
