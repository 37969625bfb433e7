// Stand-in for the Samsung SCS SDK's network error kinds.
package account;

public enum ErrorType {
    /** The device itself has no usable network. */
    DEVICE_NETWORK_ERROR,
    /** The server answered with an error. */
    SERVER_ERROR
}
