// Stand-in for the Samsung SCS SDK's builder of the authentication headers of a server request.
package header;

import android.content.Context;

import java.util.HashMap;

import account.AccountInfo;

public class AuthHeaderBuilder {
    private final AccountInfo accountInfo;

    public AuthHeaderBuilder(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /** The headers naming the calling app and its account. */
    public HashMap<String, String> build(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-app-id-hash", accountInfo.hash);
        headers.put("x-app-signature", accountInfo.signature);
        headers.put("x-account-type", accountInfo.accountType);
        headers.put("x-package-name", context.getPackageName());
        return headers;
    }
}
