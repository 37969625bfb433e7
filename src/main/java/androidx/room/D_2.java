package androidx.room;

import coroutinecontext.ContextElement;
import keys.IndexedKey;

/**
 * Has no members of its own beyond the shared key.
 */
public abstract class D_2 implements ContextElement {
    /**
     * One key instance is shared by every subclass.
     */
    public static final IndexedKey n = new IndexedKey(27);
}
