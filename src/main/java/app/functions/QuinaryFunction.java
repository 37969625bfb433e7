package app.functions;

import listening.ListeningKey;

/**
 * Five-argument callback; all arguments and the result are untyped Object values.
 */
public interface QuinaryFunction extends ListeningKey {
    Object invoke(Object arg, Object arg2, Object arg3, Object arg4, Object arg5);
}
