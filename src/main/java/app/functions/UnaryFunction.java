package app.functions;

import listening.ListeningKey;

/**
 * One-argument callback; both the argument and the result are untyped Object.
 */
public interface UnaryFunction extends ListeningKey {
    Object invoke(Object arg);
}
