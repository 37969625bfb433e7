/*
 * Maps integer status codes to named constants; fromCode scans every constant in declaration order
 * and falls back to UNKNOWN.
 */
package app.translation;

public enum ErrorCode {
    UNKNOWN(-1),
    NOT_AVAILABLE_DIRECTION_ERROR(100),
    NONE(200),
    INTERRUPTED(300),
    COMPUTATION_ERROR(400),
    RESOURCE_ACCESS_ERROR(500),
    ILLEGAL_RESOURCE_ERROR(501),
    UNAUTHORIZED_RESOURCE_ERROR(502);

    private final int codeValue;

    ErrorCode(int codeValue) {
        this.codeValue = codeValue;
    }

    /**
     * For example, fromCode(501) gives ILLEGAL_RESOURCE_ERROR, and fromCode(0) gives UNKNOWN.
     */
    public static ErrorCode fromCode(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.codeValue == code) {
                return errorCode;
            }
        }
        return UNKNOWN;
    }
}
