package app.functions;

import listening.ListeningKey;

/**
 * Four-argument callback; all arguments and the result are untyped Object.
 */
public interface QuaternaryFunction extends ListeningKey {
    Object invoke(Object arg, Object arg2, Object arg3, Object arg4);
}
