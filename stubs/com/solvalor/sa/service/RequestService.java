// Stand-in for the Samsung Account app's request service (com.osp.app.signin /
// com.solvalor.sa.service.RequestService), which only Samsung devices have. It speaks the
// ISAService binder protocol the app uses and answers as the service does for a device where
// nobody is signed in: callbacks register, and every access token or required consent request is
// refused with SAC_0102 (login required). Bind it for that component (e.g. Robolectric's
// ShadowApplication.setComponentNameAndServiceForBindService) to let the app ask it.
package com.solvalor.sa.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class RequestService extends Service {
    private static final String TAG = "SaRequestService";
    private static final String SERVICE_DESCRIPTOR = "com.solvalor.sa.aidl.ISAService";
    private static final String CALLBACK_DESCRIPTOR = "com.solvalor.sa.aidl.ISAServiceCallback";
    /** Callback transactions, as ISAServiceCallback numbers them. */
    private static final int CALLBACK_ACCESS_TOKEN = 1;
    private static final int CALLBACK_REQUIRED_CONSENT = 9;

    private final Map<String, IBinder> callbacks = new HashMap<>();
    private int nextRegistration = 1;

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: { // register callback: client id, null, package, callback
                    data.enforceInterface(SERVICE_DESCRIPTOR);
                    String clientId = data.readString();
                    data.readString();
                    String packageName = data.readString();
                    IBinder callback = data.readStrongBinder();
                    String registration = null;
                    if (clientId != null && callback != null) {
                        synchronized (callbacks) {
                            registration = packageName + "#" + nextRegistration++;
                            callbacks.put(registration, callback);
                        }
                    }
                    reply.writeNoException();
                    reply.writeString(registration);
                    return true;
                }
                case 2: { // unregister callback
                    data.enforceInterface(SERVICE_DESCRIPTOR);
                    String registration = data.readString();
                    boolean removed;
                    synchronized (callbacks) {
                        removed = callbacks.remove(registration) != null;
                    }
                    reply.writeNoException();
                    reply.writeInt(removed ? 1 : 0);
                    return true;
                }
                case 3: // access token request
                case 11: { // required consent request
                    data.enforceInterface(SERVICE_DESCRIPTOR);
                    int requestId = data.readInt();
                    String registration = data.readString();
                    if (data.readInt() != 0) {
                        Bundle.CREATOR.createFromParcel(data);
                    }
                    IBinder callback;
                    synchronized (callbacks) {
                        callback = callbacks.get(registration);
                    }
                    boolean accepted = callback != null;
                    if (accepted) {
                        refuse(callback, code == 3 ? CALLBACK_ACCESS_TOKEN : CALLBACK_REQUIRED_CONSENT, requestId);
                    }
                    reply.writeNoException();
                    reply.writeInt(accepted ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    };

    /** Answers the request as failed: no Samsung account is signed in. */
    private static void refuse(IBinder callback, int callbackCode, int requestId) throws RemoteException {
        Bundle result = new Bundle();
        result.putString("error_code", "SAC_0102");
        result.putString("error_message", "Samsung account is not signed in");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CALLBACK_DESCRIPTOR);
            data.writeInt(requestId);
            data.writeInt(0);
            data.writeInt(1);
            result.writeToParcel(data, 0);
            callback.transact(callbackCode, data, reply, 0);
        } finally {
            reply.recycle();
            data.recycle();
        }
        Log.i(TAG, "request " + requestId + " refused: not signed in");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
