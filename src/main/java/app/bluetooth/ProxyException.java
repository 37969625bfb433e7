package app.bluetooth;

/**
 * Checked failure raised while querying the Bluetooth headset helper.
 */
public final class ProxyException extends Exception {
    public ProxyException() {
        super();
    }

    /**
     * The int is ignored; this matches the no-argument constructor.
     */
    public ProxyException(int unused) {
    }
}
