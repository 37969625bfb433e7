/*
 * Abstract coroutine context element whose companion key is kept in the static field n.
 */
package androidx.room;

import kotlin.coroutines.CoroutineContext;

public abstract class D_2 implements CoroutineContext.Element {
    public static final CoroutineContext.Key<D_2> n = new CoroutineContext.Key<D_2>() {
    };
}
