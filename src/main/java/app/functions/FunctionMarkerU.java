package app.functions;

import listening.ListeningKey;

/**
 * Has no members of its own; only ListeningKey's contract applies.
 */
public interface FunctionMarkerU extends ListeningKey {}
