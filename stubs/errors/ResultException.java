// Stand-in for the SCS (Samsung Cognitive Service) SDK's ResultException: the exception of a
// failed SCS task, carrying the raw error code and its classified kind.
package errors;

public class ResultException extends Exception {
    private final int errorCode;
    private final ClassifiedError errorCodeClassified;

    public ResultException(int errorCode, String message) {
        this(errorCode, message, ClassifiedError.of(errorCode));
    }

    public ResultException(int errorCode, String message, ClassifiedError errorCodeClassified) {
        super(message);
        this.errorCode = errorCode;
        this.errorCodeClassified = errorCodeClassified;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ClassifiedError getErrorCodeClassified() {
        return errorCodeClassified;
    }
}
