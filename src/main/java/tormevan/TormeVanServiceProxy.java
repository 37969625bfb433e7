/*
 * Client side of the remote audio service: it marshals a call into a Parcel and sends it over the
 * stored IBinder, which WakeupServiceConnection sets when the service is out of process.
 */
package tormevan;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TormeVanServiceProxy implements TormeVanAudioService
{
    public IBinder binder;

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }

    public final void removeListener(WakeupAudioListenerStub wakeupaudiolistenerstub)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
		try {
			parcel.writeInterfaceToken("com.samsung.android.voicerecognition.ITormeVanAudioService");
			IBinder ibinder;
			if(wakeupaudiolistenerstub == null) {
				ibinder = null;
			}else {
				ibinder = wakeupaudiolistenerstub;
			}
			parcel.writeStrongBinder(ibinder);
			// Transaction 4 is sent with FLAG_ONEWAY (1) and no reply parcel, so the call returns
			// without waiting for the service.
			if(!binder.transact(4, parcel, null, 1)) {
				// value is not used
				int d = WakeupConstants.initMarker;
			}
		} finally {
			// Recycling in finally returns the parcel to the pool even when transact throws.
			parcel.recycle();
		}
    }
}
