package app.descriptors;

/**
 * Names one capability a module can carry (such as its package view factory); keys are compared
 * by identity, and the name is what toString shows.
 */
public final class DescriptorKey {
    public final String name;
    public final int kind;

    public DescriptorKey(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
