// Stand-in for Samsung's settings-search provider base (the SEC variant of the platform's
// SearchIndexablesProvider), which only Samsung's Settings integration has. On top of the stock
// provider it lets Settings ask for a fingerprint of the indexed data, so Settings re-indexes only
// when the fingerprint changes; here it is answered for the "fingerprint" path of the provider's
// authority.
package com.samsung.android.settings.search;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.SearchIndexablesProvider;

public abstract class SecSearchIndexablesProvider extends SearchIndexablesProvider {
    private static final String FINGERPRINT_PATH = "fingerprint";

    /** A value that changes whenever the indexed data changes. */
    public abstract String secQueryGetFingerprint();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        if (uri != null && FINGERPRINT_PATH.equals(uri.getLastPathSegment())) {
            MatrixCursor cursor = new MatrixCursor(new String[]{FINGERPRINT_PATH});
            cursor.addRow(new Object[]{secQueryGetFingerprint()});
            return cursor;
        }
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
