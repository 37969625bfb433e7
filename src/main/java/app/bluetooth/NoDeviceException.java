package app.bluetooth;

/**
 * Signals that no device is available.
 */
public final class NoDeviceException extends Exception {
    /**
     * The message is always "No Device"; use the other constructor for detail.
     */
    public NoDeviceException() {
        super("No Device");
    }

    public NoDeviceException(String message) {
        super(message);
    }
}
