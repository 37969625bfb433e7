package app.functions;

import listening.ListeningKey;

/**
 * Declares no methods; it only adds a type over ListeningKey.
 */
public interface FunctionMarkerC extends ListeningKey {}
