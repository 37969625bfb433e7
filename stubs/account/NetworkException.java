// Stand-in for the Samsung SCS SDK's network exception: a request to an SCS server failed.
package account;

public class NetworkException extends Exception {
    private final ErrorType errorType;

    public NetworkException(ErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
