package app.speech3;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Small functions of ExpiringData, picked by kind: 7 takes a Supplier's value (the loader
 * result), any other kind is the default validator, which accepts every non-null value.
 */
public final class DeviceSupplier implements Function {
    public final int kind;

    public DeviceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 7:
                return ((Supplier) value).get();
            default:
                return value != null;
        }
    }
}
