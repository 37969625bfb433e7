package app.keys;

import types.KeyType;

/**
 * Single accessor returning a key's KeyType; it declares nothing else.
 */
public interface TypedKey {
    KeyType getType();
}
