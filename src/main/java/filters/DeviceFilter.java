package filters;

import java.util.function.Predicate;

/**
 * Predicate chosen by kind. Only kind 6 is known (IntSequence): it keeps the non-empty pieces of a
 * split string.
 */
public final class DeviceFilter implements Predicate {
    public final int kind;

    public DeviceFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        return !((String) object).isEmpty();
    }
}
