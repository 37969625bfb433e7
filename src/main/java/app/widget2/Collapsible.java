/*
 * Declares a collapsed-state query and setters for expanded and mouse state.
 */
package app.widget2;

public interface Collapsible {
    boolean seslIsCollapsed();
    void seslSetExpanded(boolean expanded);
    void seslSetIsMouse(boolean isMouse);
}
