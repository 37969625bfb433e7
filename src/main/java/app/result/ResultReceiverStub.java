/*
 * Binder stub that receives IResultReceiver calls and forwards each send to the wrapped
 * ResultReceiver. onTransact answers the interface-descriptor query, unpacks transaction code 1
 * into a result code and an optional Bundle, and passes every other code to Binder. The
 * constructor registers the stub under the descriptor, so a caller in the same process can get it
 * back through queryLocalInterface; asBinder returns the stub itself.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int NO_FLAGS;
    public final ResultReceiver resultReceiver;

    static {
        NO_FLAGS = 0;
    }

    public ResultReceiverStub(ResultReceiver resultReceiver) {
        super();
        this.resultReceiver = resultReceiver;
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override // android.support.v4.os.IResultReceiver
    public final void send(int resultCode, Bundle bundle) {
        this.resultReceiver.send(resultCode, bundle);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IResultReceiver.DESCRIPTOR;
        // Only user codes from 1 to 0xFFFFFF have their interface token checked, so system codes
        // such as the descriptor query skip the check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // This is the code Binder uses to ask for the interface descriptor, which is written back
        // as the reply.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // An int flag comes before the Bundle: zero means send receives null, and any other value
        // means a Bundle follows.
        send(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        return true;
    }
}
