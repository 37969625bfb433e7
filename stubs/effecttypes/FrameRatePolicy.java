// Stand-in for Samsung's SESL visual effect library (its effect types, under the package name the code
// uses), which no registry serves: how fast an effect asks the display to draw while it runs.
package effecttypes;

public enum FrameRatePolicy {
    LOW,
    NORMAL,
    HIGH
}
