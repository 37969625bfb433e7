package app.functions;

import listening.ListeningKey;

/**
 * Three-argument callback; all three arguments and the result are untyped Object.
 */
public interface TernaryFunction extends ListeningKey {
    Object invoke(Object arg, Object arg2, Object arg3);
}
