// Stand-in for the Samsung Account app's account manager provider
// (content://com.samsung.android.samsungaccount.accountmanagerprovider), which only Samsung devices
// have. It answers as the provider does on a device where nobody is signed in to a Samsung account:
// every account query fails with result_code 1 and no value. Register it for that authority (e.g.
// Robolectric.setupContentProvider) to let the app ask it.
package com.samsung.android.samsungaccount;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class AccountManagerProvider extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.android.samsungaccount.accountmanagerprovider";
    /** result_code of a query that found no signed-in account. */
    public static final int RESULT_NO_ACCOUNT = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * getSamsungAccountId, getSamsungAccountCountryCode and the other account queries: the
     * client id in {@code arg} is required; without a signed-in account each query reports
     * RESULT_NO_ACCOUNT with an empty result_message.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if (arg == null || arg.isEmpty()) {
            result.putInt("result_code", RESULT_NO_ACCOUNT);
            result.putString("result_message", "client id missing for " + method);
            return result;
        }
        result.putInt("result_code", RESULT_NO_ACCOUNT);
        result.putString("result_message", "");
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
