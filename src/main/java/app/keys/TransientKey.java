package app.keys;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * The type is handed to AbstractReceiverValue (with no original receiver); toString prints it after the prefix "{Transient} : ".
 */
public final class TransientKey extends AbstractReceiverValue {
    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }

    public TransientKey(KotlinType keyType) {
        super(keyType, null);
    }
}
