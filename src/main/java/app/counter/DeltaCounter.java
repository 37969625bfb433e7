/*
 * Mutable holder for one public int count, with equality, hash and toString based only on that
 * value.
 */
package app.counter;

public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        // Counters are equal exactly when their counts match, so changing count also changes
        // equality and hashCode.
        return this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }
}
