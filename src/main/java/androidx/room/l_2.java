/*
 * Client-side proxy that sends s through the binder in d as transaction code 1, writing the
 * interface token and then the string array.
 */
package androidx.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class l_2 implements IMultiInstanceInvalidationCallback {
    public IBinder d;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.d;
    }

    @Override // androidx.room.IMultiInstanceInvalidationCallback
    public final void s(String[] strArr) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(IMultiInstanceInvalidationCallback.b);
            obtain.writeStringArray(strArr);
            // Flag 1 is the one-way flag, so the reply parcel is null and the caller does not wait
            // for the remote side.
            this.d.transact(1, obtain, null, 1);
        } finally {
            // The parcel goes back to the pool even when transact throws.
            obtain.recycle();
        }
    }
}
