// Stand-in for the Bixby capsule SDK's CapsuleProvider (com.samsung.android.sdk.bixby2.provider),
// which Samsung does not publish. It keeps the action registry the app fills at start-up and, when
// asked through call(), runs the registered handler and hands back the response it sends.
package com.samsung.android.sdk.bixby2.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import callback.ActionRunnable;
import registry.ActionEntry;

public class CapsuleProvider extends ContentProvider {
    private static final String TAG = "CapsuleProvider_1.0.26";
    private static final long RESPONSE_TIMEOUT_MS = 10000;
    private static final long INIT_TIMEOUT_MS = 3000;

    /** Registered actions: action id -> entry holding its handler. Guarded by {@link #u}. */
    public static final Map<String, ActionEntry> r = new HashMap<>();
    /** Set once the app has registered its handlers. Guarded by {@link #u}. */
    public static boolean s;
    /** Lock for {@link #r}, {@link #s} and {@link #v}; notified when they change. */
    public static final Object u = new Object();
    /** Action id a call is waiting a handler for, or null. Guarded by {@link #u}. */
    public static String v;

    /** Lock a response callback of this provider takes while it fills in the response. */
    public final Object n = new Object();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Runs the handler registered for the action id {@code arg} with {@code extras} as its
     * parameters and returns the response bundle ("result" holds the handler's JSON answer), or null
     * when no handler is registered for it.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        ActionEntry entry;
        synchronized (u) {
            try {
                long deadline = System.currentTimeMillis() + INIT_TIMEOUT_MS;
                while (!s && System.currentTimeMillis() < deadline) {
                    u.wait(deadline - System.currentTimeMillis());
                }
                entry = r.get(arg);
                if (entry == null) {
                    v = arg;
                    u.wait(INIT_TIMEOUT_MS);
                    v = null;
                    entry = r.get(arg);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        if (entry == null || entry.handler == null) {
            android.util.Log.e(TAG, "no handler for " + arg);
            return null;
        }
        Bundle response = new Bundle();
        ActionRunnable callback = new ActionRunnable(this, response);
        entry.handler.executeAction(getContext(), arg, extras != null ? extras : new Bundle(), callback);
        synchronized (n) {
            long deadline = System.currentTimeMillis() + RESPONSE_TIMEOUT_MS;
            try {
                while (!callback.responded && System.currentTimeMillis() < deadline) {
                    n.wait(deadline - System.currentTimeMillis());
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (!callback.responded) {
                callback.timedOut = true;
                android.util.Log.e(TAG, "no response for " + arg);
                return null;
            }
        }
        return response;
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
