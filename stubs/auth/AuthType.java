// Stand-in for the Samsung SCS SDK's authentication kinds of a server request.
package auth;

public enum AuthType {
    /** Authenticated as the calling app (app id hash and signature). */
    APP
}
