/*
 * Sends two calls to a remote service over the binder in remote, which must be assigned first.
 * Each call writes the interface token and its arguments into a pooled parcel, transacts with a
 * fixed code, rethrows any remote exception reported in the reply and recycles both parcels.
 */
package com.solvalor.sa.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ISAServiceProxy implements ISAService {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final String sendRequest(String command, String option, ISAServiceCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.solvalor.sa.aidl.ISAService");
            data.writeString(command);
            data.writeString(null);
            data.writeString(option);
            // A null callback is sent as a null binder, so the service receives no callback
            // object.
            data.writeStrongBinder((callback != null) ? callback.asBinder() : null);

            // Code 1 selects this call on the service, which must read the strings in the order
            // they were written above.
            if (!remote.transact(1, data, reply, 0)) {
                // The stub's default code is read here but never used.
                int defaultCode = ISAServiceStub.DEFAULT_CODE;
            }

            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }    
    }

    public final boolean checkSupport(String command) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.solvalor.sa.aidl.ISAService");
            data.writeString(command);

            if (!remote.transact(2, data, reply, 0)) {
                // The stub's default code is read here but never used.
                int defaultCode = ISAServiceStub.DEFAULT_CODE;
            }

            reply.readException();
            // The service answers with an int, and any nonzero value, such as 1, means true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

}
