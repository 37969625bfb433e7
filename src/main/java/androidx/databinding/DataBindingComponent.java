package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the component that binding adapters
 * with instance methods would be reached through. The app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
