package app.functions;

import listening.ListeningKey;

/**
 * Declares no methods; implementing it only adds a ListeningKey subtype.
 */
public interface FunctionMarkerI extends ListeningKey {}
