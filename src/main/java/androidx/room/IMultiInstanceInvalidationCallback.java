/*
 * Binder interface with one call, s, taking a string array; b holds its dotted qualified name as
 * descriptor.
 */
package androidx.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {

    public static final String b = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void s(String[] strArr) throws RemoteException;
}
