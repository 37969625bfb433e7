// Stand-in for Samsung's SESL visual effect library (its effect types, under the package name the code
// uses), which no registry serves: whether an effect view is idle or animating.
package effecttypes;

public enum AnimationState {
    READY,
    RUNNING
}
