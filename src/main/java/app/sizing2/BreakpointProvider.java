/*
 * Supplies three height breakpoints and two width breakpoints as float values.
 */
package app.sizing2;

public interface BreakpointProvider {
    float getHeightLevel1();
    float getHeightLevel2();
    float getHeightLevel3();
    float getWidthLevel2();
    float getWidthLevel3();
}
