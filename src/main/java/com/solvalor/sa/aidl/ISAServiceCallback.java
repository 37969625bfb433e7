/*
 * Turns incoming binder transactions into calls on ten abstract result callbacks that a subclass
 * implements. The constructor registers this object under DESCRIPTOR, and asBinder returns the
 * object itself. onTransact checks the interface token, reads three common arguments in one fixed
 * order, then picks the callback by code.
 */
package com.solvalor.sa.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback the Samsung Account service calls with the result of a request sent through
 * ISAService.sendRequest: each result arrives as request id, success flag and result bundle. A
 * subclass is passed as binder; transactions 1 to 10 map to the methods in declaration order.
 */
public abstract class ISAServiceCallback extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.solvalor.sa.aidl.ISAServiceCallback";

    public ISAServiceCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract void onReceiveAccessToken(int requestID, boolean isSuccess, Bundle resultData) throws RemoteException;

    public abstract void onReceiveChecklistValidation(int requestID, boolean isSuccess, Bundle resultData) throws RemoteException;

    public abstract void onReceiveDisclaimerAgreement(int requestID, boolean isSuccess, Bundle resultData) throws RemoteException;

    public abstract void onReceiveAuthCode(int requestID, boolean isSuccess, Bundle resultData) throws RemoteException;

    public abstract void onReceiveSCloudAccessToken(int requestID, boolean isSuccess, Bundle resultData) throws RemoteException;

    public abstract void onReceivePasswordConfirmation(int requestID, boolean isSuccess, Bundle resultData) throws RemoteException;

    public abstract void onReceiveRLControlFMM(int requestID, boolean isSuccess, Bundle resultData) throws RemoteException;

    public abstract void onReceiveRubinRequest(int requestID, boolean isSuccess, Bundle resultData) throws RemoteException;

    public abstract void onReceiveRequiredConsent(int requestID, boolean isSuccess, Bundle resultData) throws RemoteException;

    public abstract void onReceiveClearConsentData(int requestID, boolean isSuccess, Bundle resultData) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // INTERFACE_TRANSACTION asks for the descriptor. It is answered with DESCRIPTOR alone,
        // before any interface check or argument read.
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        // Codes outside 1 to 10, including zero and negative codes, go to Binder's own handling,
        // so only these ten reach the reads below.
        if (code < 1 || code > 10) {
            return super.onTransact(code, data, reply, flags);
        }
        // enforceInterface throws when the sender's token differs from DESCRIPTOR, so nothing is
        // read for a mismatched caller.
        data.enforceInterface(DESCRIPTOR);
        int requestID = data.readInt();
        boolean isSuccess = data.readInt() != 0;
        // A marker int comes before the bundle: nonzero means a Bundle follows, and zero gives
        // null, which each callback must accept. Example: the ints 7, 1, 0 give requestID 7,
        // isSuccess true and a null resultData.
        Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        switch (code) {
            case 1: onReceiveAccessToken(requestID, isSuccess, resultData); break;
            case 2: onReceiveChecklistValidation(requestID, isSuccess, resultData); break;
            case 3: onReceiveDisclaimerAgreement(requestID, isSuccess, resultData); break;
            case 4: onReceiveAuthCode(requestID, isSuccess, resultData); break;
            case 5: onReceiveSCloudAccessToken(requestID, isSuccess, resultData); break;
            case 6: onReceivePasswordConfirmation(requestID, isSuccess, resultData); break;
            case 7: onReceiveRLControlFMM(requestID, isSuccess, resultData); break;
            case 8: onReceiveRubinRequest(requestID, isSuccess, resultData); break;
            case 9: onReceiveRequiredConsent(requestID, isSuccess, resultData); break;
            // Only code 10 reaches default, because the range check above has already rejected
            // every other code.
            default: onReceiveClearConsentData(requestID, isSuccess, resultData); break;
        }
        reply.writeNoException();
        return true;
    }
}
