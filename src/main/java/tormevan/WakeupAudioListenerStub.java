/*
 * One Binder class serves three callback interfaces, chosen by type: 0 receives wakeup audio for
 * WakeupAudioManager, 1 receives results for a ConfigurationRunnable, and 2 receives translation
 * results for a TranslationRunnable2. Each constructor records its target and attaches the
 * matching descriptor, and onTransact switches first on type and then on the transaction code.
 * Audio samples, RMS levels, end and status events go to the static WakeupAudioManager.instance.
 * The other two types decode result and error Bundles and pass them on through their runnable.
 */
package tormevan;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.samsung.android.sdk.scs.ai.language.service.ConfigurationRunnable;
import com.samsung.android.sdk.scs.ai.language.service.TranslationRunnable2;

import app.error.CodedException;
import app.logging.TraceLog;
import app.network.NetworkException;
import app.network.TranslationResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WakeupAudioListenerStub extends Binder
    implements IInterface
{
	/**
	 * Selects the interface: 0 is the wakeup listener, 1 the configuration observer, and any other
	 * value the translation observer branch of onTransact.
	 */
	public final int type;
	/**
	 * The object given to the constructor, cast back in onTransact according to type.
	 */
	public final Object target;
	
	public WakeupAudioListenerStub(WakeupAudioManager wakeupaudiomanager)
	{
		super();
		type = 0;
		target = wakeupaudiomanager; 
		attachInterface(this, "com.samsung.android.voicerecognition.IWakeupAudioListener");
		new ListenerHandler(Looper.getMainLooper());
	}
	
	public WakeupAudioListenerStub(ConfigurationRunnable configurationrunnable)
	{
		super();
		type = 1;
		target = configurationrunnable;
		attachInterface(this, "com.samsung.android.sivs.ai.sdkcommon.language.ILlmServiceObserver");
	}
	
	public WakeupAudioListenerStub(TranslationRunnable2 translationrunnable2)
	{
		super();
		type = 2;
		target = translationrunnable2;
		attachInterface(this, "com.samsung.android.sivs.ai.sdkcommon.language.ILlmServiceObserver2");
	}
	
	/**
	 * Every type returns this binder itself.
	 */
	@Override
	public final IBinder asBinder()
	{
		switch (type) {
		case 0:
		case 1:
		case 2:
		default:
			return this;
		}
	}
	
	/**
	 * Forwards a status code to reportError on the current manager instance, and drops it when
	 * there is none; checkConnected uses this for code 50.
	 */
	public synchronized void notifyStatus(int i)
	{
		if(WakeupAudioManager.instance != null)
        {
            WakeupAudioManager.instance.reportError(i);
        }
	}

	@Override
	public final boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
	    throws RemoteException
	{
		// Only the type 1 and type 2 branches set this; every type 0 path returns directly.
		boolean flag;
		switch (type) {
		case 0: 
			switch(i){
				case 1: // '\001'
					
					parcel.enforceInterface("com.samsung.android.voicerecognition.IWakeupAudioListener");
					// Code 1 carries a byte array, a byte length k and an extra int l, which
					// reaches the listener unchanged as its last argument.
					byte abyte0[] = parcel.createByteArray();
					int k = parcel.readInt();
					int l = parcel.readInt();
					synchronized(this){
						WakeupAudioManager wakeupaudiomanager = WakeupAudioManager.instance;
						if(wakeupaudiomanager != null){
							synchronized(wakeupaudiomanager)
			                {
			                    // The sample count is the smaller of k/2 and the whole byte pairs
			                    // in the array, and never below zero. Example: a 6-byte array with
			                    // k = 10 gives min(5, 3) = 3 samples, and a negative k gives 0.
			                    int available = abyte0 == null ? 0 : abyte0.length / 2;
			                    int i1 = Math.max(0, Math.min(k / 2, available));
			                    short aword0[] = new short[i1];
			                    for(int i2 = 0; i2 < i1; i2++) {
			                        // Each pair is read big-endian, high byte first: bytes 0x01
			                        // and 0x02 become 0x0102, which is 258. Masking with 0xff
			                        // stops a negative low byte from sign-extending into the high
			                        // bits.
			                        aword0[i2] = (short)((abyte0[i2 * 2 + 0] & 0xff) << 8 | (short)abyte0[i2 * 2 + 1] & 0xff);
			                    }

			                    // Status 0 marks the call as audio data, unlike the error codes
			                    // that reportError passes with null samples.
			                    wakeupaudiomanager.listener.onReceiveData(0, aword0, i1, l);
			                }
						}
						
					}
					return true;

				case 2: // '\002'
					parcel.enforceInterface("com.samsung.android.voicerecognition.IWakeupAudioListener");
					// Code 2 delivers a microphone RMS level, which is logged and then passed to
					// the listener of the current instance.
					int wakeupmicrms = parcel.readInt();
					synchronized(this){
						((WakeupAudioManager)target).getClass();
						Log.d("WakeupAudio", (new StringBuilder()).
	                         append("WakeupAudio.onRMSChanged(").
	                         append(wakeupmicrms).
	                         append(") called").toString());
						WakeupAudioManager wakeupaudiomanager1 = WakeupAudioManager.instance;
						if(wakeupaudiomanager1 != null) {
							WakeupListener wakeuplistener = wakeupaudiomanager1.listener;
	                        wakeuplistener.onRMSChanged(wakeupmicrms);
						}
	                     
					}
					return true;
				case 3: // '\003'
					parcel.enforceInterface("com.samsung.android.voicerecognition.IWakeupAudioListener");
					synchronized(this){
						if(WakeupAudioManager.instance != null)
			            {
			                // Code 3 ends the session with the same steps as message 30 in
			                // ListenerHandler: error 555, the ended flag, then message 20 sent or
			                // queued.
			                WakeupAudioManager.instance.reportError(555);
			                WakeupAudioManager.instance.ended = true;
			                Message message1 = Message.obtain(WakeupAudioManager.instance.handler, 20);
			                WakeupAudioManager.instance.sendOrQueue(message1);
			            }
						
					}
					return true;
				case 4: // '\004'
					parcel.enforceInterface("com.samsung.android.voicerecognition.IWakeupAudioListener");
					notifyStatus(parcel.readInt());
					return true;
				// 1598968902 is Binder.INTERFACE_TRANSACTION; the reply names this interface's
				// descriptor.
				case 1598968902: 
					parcel1.writeString("com.samsung.android.voicerecognition.IWakeupAudioListener");
					return true;
				default:{
					return super.onTransact(i, parcel, parcel1, j);					
				}
			}
			
			
		case 1: {
			// The interface token is enforced only for codes 1 to 0xffffff, the user call range,
			// so INTERFACE_TRANSACTION skips the check.
			if(i >= 1 && i <= 0xffffff){
				parcel.enforceInterface("com.samsung.android.sivs.ai.sdkcommon.language.ILlmServiceObserver");
			}
			switch (i) {
			case 1: // '\001'
                String s = parcel.readString();
                // Code 1 reads one string and passes it on through the runnable; writeNoException
                // then marks the reply as a success.
                ConfigurationRunnable.b((ConfigurationRunnable)target).b(s);
                parcel1.writeNoException();
                flag = true;
                break;
                
            case 2: // '\002'
                Bundle bundle2;
                // A leading int says whether a Bundle follows, and zero means the service sent
                // null.
                if(parcel.readInt() != 0)
                {
                    bundle2 = (Bundle)Bundle.CREATOR.createFromParcel(parcel);
                } else
                {
                    bundle2 = null;
                }
                ConfigurationRunnable configurationrunnable1 = (ConfigurationRunnable)target;
                // A null bundle is reported as a CodedException with code 5; otherwise error_code
                // and error_message from the bundle build a NetworkException.
                if(null == bundle2) {
	                TraceLog.error("ConfigurationRunnable", "onError= error is null");
	                CodedException codedexception1 = new CodedException(5, "error is null");
	                ConfigurationRunnable.c(configurationrunnable1).a(codedexception1);
                    
                }else {
	                TraceLog.error("ConfigurationRunnable", (new StringBuilder()).
	                		 append("onError= ").
	                		 append(bundle2.getInt("error_code")).
	                		 append(bundle2.getString("error_message")).toString());
	                 NetworkException networkexception = new NetworkException(bundle2.getInt("error_code"), bundle2.getString("error_message"));
	                 ConfigurationRunnable.d(configurationrunnable1).a(networkexception);
                }
                
                parcel1.writeNoException();
                flag = true;
                break;
                
            case 3: // '\003'
                // Code 3 carries no data and is only acknowledged.
                parcel1.writeNoException();
                flag = true;
                break;
                
            case 1598968902: 
                parcel1.writeString("com.samsung.android.sivs.ai.sdkcommon.language.ILlmServiceObserver");
                flag = true;
                break;
                
            default:
            	flag = super.onTransact(i, parcel, parcel1, j);
            }
			return flag;
		}
		
		default: {
			if(i >= 1 && i <= 0xffffff){
				parcel.enforceInterface("com.samsung.android.sivs.ai.sdkcommon.language.ILlmServiceObserver2");
			}
			switch (i) {
			case 1: {
				// Code 1 of the translation observer wraps each Bundle in a TranslationResult,
				// keeping list order, and passes the whole list on at once.
				List list = parcel.createTypedArrayList(Bundle.CREATOR);
				ArrayList arraylist = new ArrayList();
				Bundle bundle1;
				TranslationResult translationresult;
				for(Iterator iterator2 = list.iterator(); iterator2.hasNext(); arraylist.add(translationresult)) {
					bundle1 = (Bundle)iterator2.next();
					translationresult = new TranslationResult(bundle1);
				}
				TranslationRunnable2 translationrunnable2 = (TranslationRunnable2)target;
                

                TranslationRunnable2.b(translationrunnable2).b(arraylist);
                parcel1.writeNoException();
                flag = true;
	                
			}
				break;
			case 2: // '\002'
                Bundle bundle;
                // Error decoding is the same as type 1 code 2, logged under the
                // TranslationRunnable2 tag.
                if(parcel.readInt() != 0)
                {
                    bundle = (Bundle)Bundle.CREATOR.createFromParcel(parcel);
                } else
                {
                    bundle = null;
                }
                TranslationRunnable2 translationrunnable1 = (TranslationRunnable2)target;
                if(null == bundle) {
                    TraceLog.error("TranslationRunnable2", "onError= error is null");
                     CodedException codedexception5 = new CodedException(5, "error is null");
                     TranslationRunnable2.c(translationrunnable1).a(codedexception5);
                }else {
                	NetworkException networkexception6;
                	TraceLog.error("TranslationRunnable2", 
                			(new StringBuilder()).
                			append("onError= ").
                			append(bundle.getInt("error_code")).
                			append(bundle.getString("error_message")).toString());
                    networkexception6 = new NetworkException(bundle.getInt("error_code"), bundle.getString("error_message"));
                    TranslationRunnable2.d(translationrunnable1).a(networkexception6);
                }
                parcel1.writeNoException();
                flag = true;
                break;
            case 3: // '\003'
                // Code 3 only logs completion; nothing is passed to the runnable.
                TraceLog.debug("TranslationRunnable2", "onComplete()");
                parcel1.writeNoException();
                flag = true;
				break;
			case 1598968902: 
                parcel1.writeString("com.samsung.android.sivs.ai.sdkcommon.language.ILlmServiceObserver2");
                flag = true;
                break;
			default:
                flag = super.onTransact(i, parcel, parcel1, j);
			}
		}
		}
		// Only the translation branch reaches this return.
		return flag;
	}
	
	
}
