// Stand-in for the Samsung SCS SDK's account info: who is calling an SCS server (app id hash,
// signing certificate, account type), built with its Builder.
package account;

public class AccountInfo {
    public final String hash;
    public final String signature;
    public final String accountType;

    public AccountInfo(Builder builder) {
        this.hash = builder.hash;
        this.signature = builder.signature;
        this.accountType = builder.accountType;
    }

    public static class Builder {
        public String hash;
        public String signature;
        /** "B2B" or "B2C". */
        public String accountType;
    }
}
