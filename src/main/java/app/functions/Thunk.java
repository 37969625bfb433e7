package app.functions;

import listening.ListeningKey;

/**
 * Zero-argument callback returning an untyped Object; callers cast the result.
 */
public interface Thunk extends ListeningKey {
    Object invoke();
}
