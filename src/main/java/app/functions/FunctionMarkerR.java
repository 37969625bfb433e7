package app.functions;

import listening.ListeningKey;

/**
 * Declares no methods; implementing it only adds a ListeningKey subtype.
 */
public interface FunctionMarkerR extends ListeningKey {}
