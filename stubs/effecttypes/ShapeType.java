// Stand-in for Samsung's SESL visual effect library (its effect types, under the package name the code
// uses), which no registry serves: the shape a reveal effect grows in.
package effecttypes;

public enum ShapeType {
    Circular,
    RoundedBox
}
