package app.keys;

import base.BaseKey;

import types.KeyType;

/**
 * The type is handed to BaseKey; toString prints it after the prefix "{Transient} : ".
 */
public final class TransientKey extends BaseKey {
    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }

    public TransientKey(KeyType keyType) {
        super(keyType);
    }
}
