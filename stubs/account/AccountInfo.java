// Stand-in for the Samsung SCS SDK's account info: who is calling an SCS service (app id hash,
// signing certificate or access token, Samsung account user id, account type), built with its
// Builder.
package account;

public class AccountInfo {
    public final String hash;
    public final String signature;
    public final String accessToken;
    public final String userId;
    public final String accountType;

    public AccountInfo(Builder builder) {
        this.hash = builder.hash;
        this.signature = builder.signature;
        this.accessToken = builder.accessToken;
        this.userId = builder.userId;
        this.accountType = builder.accountType;
    }

    public static class Builder {
        public String hash;
        public String signature;
        public String accessToken;
        public String userId;
        /** "B2B" or "B2C". */
        public String accountType;

        public AccountInfo build() {
            return new AccountInfo(this);
        }
    }
}
