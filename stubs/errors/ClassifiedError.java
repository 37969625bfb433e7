// Stand-in for the SCS (Samsung Cognitive Service) SDK's classified error kinds attached to a
// failed task result. Only the kinds the app tells apart are present.
package errors;

public enum ClassifiedError {
    UNKNOWN_ERROR,
    DEVICE_NETWORK_ERROR,
    SERVER_ERROR,
    INVALID_INPUT_ERROR;

    /** Maps a raw SCS error code to its class: network codes are 100..199, input codes 1000..1999. */
    public static ClassifiedError of(int errorCode) {
        if (errorCode >= 100 && errorCode < 200) {
            return DEVICE_NETWORK_ERROR;
        }
        if (errorCode >= 1000 && errorCode < 2000) {
            return INVALID_INPUT_ERROR;
        }
        if (errorCode >= 500 && errorCode < 600) {
            return SERVER_ERROR;
        }
        return UNKNOWN_ERROR;
    }
}
