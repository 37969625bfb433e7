package app.functions;

import listening.ListeningKey;

/**
 * Two-argument callback; both arguments and the result are untyped Object values.
 */
public interface BinaryFunction extends ListeningKey {
    Object invoke(Object arg, Object arg2);
}
