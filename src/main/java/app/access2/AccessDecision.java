/*
 * Declares three constant decision values with no fields or behaviour.
 */
package app.access2;

public enum AccessDecision {
    ALLOWED,
    DENIED,
    EXPORTED_ACTION_ALLOWED
}
