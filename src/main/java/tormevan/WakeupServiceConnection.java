/*
 * Service connection shared by two kinds of owner, chosen by kind: 0 is a WakeupAudioManager, and
 * any other kind forwards events to an a_2 owner. For kind 0, a connect stores a service interface
 * on the manager and drains its pending messages to handler. A disconnect may report error 566 and
 * then resets the manager's connection state.
 */
package tormevan;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.logging.TraceLog;

public final class WakeupServiceConnection implements ServiceConnection {
	public final int kind;
	public final Object owner;
	public WakeupServiceConnection(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }	
	
	@Override
	public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
		Object obj;
		int d;
		switch (kind) {
		case 0:
		{
			d = WakeupConstants.initMarker;
			TormeVanAudioService voicewakeupservice;
			if(ibinder == null){
				voicewakeupservice = null;
			}else {
				// queryLocalInterface returns an implementation only when the service lives in
				// this process; otherwise a TormeVanServiceProxy wraps the raw binder for
				// cross-process calls.
				android.os.IInterface iinterface = ibinder.queryLocalInterface("com.samsung.android.voicerecognition.ITormeVanAudioService");
				if(iinterface == null || !(iinterface instanceof TormeVanAudioService)) {
					TormeVanServiceProxy voicewakeupserviceproxy = new TormeVanServiceProxy();
					voicewakeupservice = voicewakeupserviceproxy;
					voicewakeupserviceproxy.binder = ibinder;
				}else {
					voicewakeupservice = (TormeVanAudioService)iinterface;
				}
			}
			((WakeupAudioManager)owner).serviceBinder = voicewakeupservice;
			android.util.Log.d("WakeupAudio", "onServiceConnected - Success");
			obj = (WakeupAudioManager)owner;
			try {
				// Queued messages go out in the order they were offered; if a send throws, the
				// exception is logged and the remaining messages stay queued.
				while(!((WakeupAudioManager) (obj)).pendingMessages.isEmpty()) {
					((WakeupAudioManager) (obj)).handler.sendMessage((android.os.Message)((WakeupAudioManager) (obj)).pendingMessages.poll());
				}
			}catch(java.lang.Exception exception) {
				android.util.Log.d("WakeupAudio", (new StringBuilder()).append("Exception ").append(exception.toString()).toString());
			}
				
			return;
			}
			
			default:{
				TraceLog.debug("ScsApi@ConnectionManager", (new StringBuilder()).
					append("onServiceConnected ").append(componentname).toString());
				// Other kinds hand the connect to the owner's c with code 1 and the binder, and
				// disconnects use code 2 with nulls.
				obj = (com.samsung.android.sdk.scs.base.connection.a_2)owner;
				((com.samsung.android.sdk.scs.base.connection.a_2) (obj)).c(1, componentname, ibinder);			
			}
				
		}
    }

	@Override
    public final void onServiceDisconnected(ComponentName componentname)
    {
        switch (kind) {
		case 0:
		{
			if(WakeupAudioManager.instance != null) {
				WakeupAudioManager wakeupaudiomanager = (WakeupAudioManager)owner;
				// Error 566 is reported only for an unexpected drop, meaning not after end of
				// audio, an earlier error or release. The binder, connection and queue are cleared
				// in every case, so later sendOrQueue calls queue again.
				if(!wakeupaudiomanager.ended && !wakeupaudiomanager.failed && !wakeupaudiomanager.released){
					WakeupAudioManager.instance.reportError(566);
				}					
			}
			((WakeupAudioManager)owner).serviceBinder = null;
            ((WakeupAudioManager)owner).serviceConnection = null;
            ((WakeupAudioManager)owner).pendingMessages.clear();
            android.util.Log.d("WakeupAudio", "onServiceDisconnected - Success");
			return;
		}
			
		default:{
			TraceLog.debug("ScsApi@ConnectionManager", (new StringBuilder()).
				append("onServiceDisconnected ").append(componentname).toString());
			((com.samsung.android.sdk.scs.base.connection.a_2) owner).c(2, null, null);
			return;
			}
		}
    }

}
