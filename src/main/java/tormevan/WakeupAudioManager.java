/*
 * Finds the highest-priority service answering the voice recognition audio intent, binds to it and
 * relays its audio and error events to a WakeupListener. The constructor ranks the candidates,
 * binds the first one and queues message 0. Until WakeupServiceConnection stores serviceBinder,
 * sendOrQueue parks messages in pendingMessages, and the connection callback later drains them to
 * handler in order. reportError informs the listener, sets failed and queues message 30, while
 * release detaches the listener stub, unbinds and resets the shared state.
 */
package tormevan;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;

import app.util.ManagerHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class WakeupAudioManager
{
	
	public final Context context;
	public final WakeupListener listener;
	/**
	 * Set by release; together with ended and failed, it keeps onServiceDisconnected from
	 * reporting an expected disconnect as error 566.
	 */
	public boolean released;
	/**
	 * Set by reportError.
	 */
	public boolean failed;
	/**
	 * Set when the service signals the end of audio, through code 3 of the stub or message 30.
	 */
	public boolean ended;
	/**
	 * Null until onServiceConnected runs, and null again after a disconnect or release;
	 * sendOrQueue and checkConnected read null as not connected.
	 */
	public TormeVanAudioService serviceBinder;
	public WakeupServiceConnection serviceConnection;
    public final WakeupAudioListenerStub listenerStub;
    public final ManagerHandler handler;
    
      
	public static final Intent serviceIntent = new Intent("com.samsung.android.voicerecognition.TormeVanAudioService");
	/**
	 * Shared by every manager and started once in the static block, so each handler is built on a
	 * live looper.
	 */
	public static final HandlerThread handlerThread = new HandlerThread("wakeup-conn", -2);
	/**
	 * Holds messages posted before the service is bound; onServiceConnected drains it, and a
	 * disconnect or release clears it.
	 */
	public final LinkedList pendingMessages = new LinkedList();
	/**
	 * The stub, ListenerHandler and the error paths check this before use; release resets it to
	 * null.
	 */
	public static WakeupAudioManager instance = null;
	
    
    static 
    {
        handlerThread.start();
        instance = null;
    }
    
   public WakeupAudioManager(Application application, WakeupListener wakeuplistener)
   {
	   serviceBinder = null;
       serviceConnection = null;
	   ended = false;
       failed = false;
       released = false;
       listenerStub = new WakeupAudioListenerStub(this);
       handler = new ManagerHandler(this, handlerThread.getLooper(), 1);
	   if(application == null) {
           throw new IllegalArgumentException("the first parameter, Context should not be null.)");
       }
	   context = application;
	   listener = wakeuplistener;
	   serviceConnection = new WakeupServiceConnection(0, this);
	   Intent intent = new Intent("com.samsung.android.voicerecognition.TormeVanAudioService");
       boolean flag = false;
       // The query uses the static intent, while the local intent receives the chosen component
       // and is the one bound.
       List list = application.getPackageManager().queryIntentServices(serviceIntent, 0);
       ArrayList arraylist = new ArrayList();
       // keep candidates ordered by descending priority
       for(Iterator iterator = list.iterator(); iterator.hasNext();) {
    	   ResolveInfo resolveinfo = (ResolveInfo)iterator.next();
           ServiceCandidate servicecandidate = new ServiceCandidate(resolveinfo);
           boolean flag1 = false;
           // Insertion keeps the list in descending priority, and an equal priority goes after the
           // existing entries. Example: priorities 5, 9, 5 arrive; 9 beats 5 and goes to index 0,
           // giving [9, 5]; the second 5 loses to 9, ties with 5 and is appended, giving [9, 5,
           // 5].
           for(int j = 0; j < arraylist.size(); j++)
           {
               ServiceCandidate servicecandidate1 = (ServiceCandidate)arraylist.get(j);
               int k;
               if(null == servicecandidate1)
                   k = 1;
               else
                   k = servicecandidate.priority - servicecandidate1.priority;
               if(k <= 0)
                   continue;
               arraylist.add(j, servicecandidate);
               flag1 = true;
               break;
           }

           if(!flag1)
           {
        	   arraylist.add(servicecandidate);
           }
       }
       
       // The ranked list is logged only when more than one service resolved.
       if(1 < list.size())
       { 
           android.util.Log.d("WakeupAudio", "-- Available Services --");
           ServiceCandidate servicecandidate2;
           for(Iterator iterator1 = arraylist.iterator(); iterator1.hasNext(); android.util.Log.d("WakeupAudio", (new StringBuilder()).append(servicecandidate2.packageName).append("/").append(servicecandidate2.serviceName).toString()))
               servicecandidate2 = (ServiceCandidate)iterator1.next();

       }
       ComponentName componentname = null;
       if(arraylist.size() > 0)
           componentname = ((ServiceCandidate)arraylist.get(0)).component;
       // With no candidate, error 100 is reported if an instance exists, and construction aborts.
       if(null == componentname)
       {
    	   android.util.Log.e("WakeupAudio", "no selected TormeVanAudioService");
           if(WakeupAudioManager.instance != null)
           {
               WakeupAudioManager.instance.reportError(100);
           }
           throw new RuntimeException("com.samsung.android.voicerecognition.Recognizer fail to bindService(), no TormeVanAudioService ");
       }
       
       
       android.util.Log.d("WakeupAudio", (new StringBuilder()).append("connecting default TormeVanAudioService : ").append(componentname.toString()).toString());
       intent.setComponent(componentname);
       // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if it is not
       // running.
       flag = application.bindService(intent, serviceConnection, 1);
       // A failed bind drops the connection, reports error 101 when an instance exists, and aborts
       // construction.
       if(!flag) {
    	   android.util.Log.e("WakeupAudio", "bind to recognition service failed");
    	   serviceConnection = null;
           serviceBinder = null;
           if(WakeupAudioManager.instance != null)
           {
               WakeupAudioManager.instance.reportError(101);
           } else
           {
               android.util.Log.e("WakeupAudio", "TormeVanAudioErrorDefinition.ERROR_WAKEUPAUDIO__BIND_SERVICE_FailToBindService could not be reported to application.");
           }
           throw new RuntimeException("com.samsung.android.voicerecognition.WakeupAudio fail to bindService()");
       }
       ended = false;
       failed = false;
       released = false;
       // Message 0 is the first request to the service; while serviceBinder is null it waits in
       // pendingMessages until onServiceConnected drains the queue.
       sendOrQueue(Message.obtain(handler, 0, null));	   
   }
      
   /**
    * Returns true only while serviceBinder is set; otherwise it raises status 50 through the stub
    * when a listener exists and logs the caller's tag s.
    */
   public final boolean checkConnected(String s)
   {
       boolean flag;
       if(serviceBinder != null)
       {
           flag = true;
       } else
       {
           flag = false;
           if(listener != null)
           {
               listenerStub.notifyStatus(50);
           }
           android.util.Log.e("WakeupAudio", (new StringBuilder()).append("com.samsung.android.VoiceRecognition.WakeupAudio is not connected to the service. (").append(s).append(")").toString());
       }
       return flag;
   }
   
   /**
    * Messages offered before the connection keep their order, because onServiceConnected polls the
    * queue from the front.
    */
   public final void sendOrQueue(Message message)
   {
       if(serviceBinder == null)
       {
           pendingMessages.offer(message);
       } else
       {
           handler.sendMessage(message);
       }
   }
   
   /**
    * Passes the code to the listener with no samples, marks the manager failed and queues message
    * 30 for the handler thread. It is synchronized, so binder and handler threads report one at a
    * time.
    */
   public final synchronized void reportError(int i)
   {       
       listener.onReceiveData(i, null, 0, 0);
       failed = true;
       sendOrQueue(Message.obtain(handler, 30));
       
   }
   
   public final void release()
   {
       released = true;
       // The listener is removed only while the binder is set; the service is unbound whenever
       // the connection is set.
       if(serviceConnection != null)
       {
           TormeVanServiceProxy voicewakeupserviceproxy;
           if(serviceBinder != null)
           {
           try
           {
               voicewakeupserviceproxy = (TormeVanServiceProxy)serviceBinder;
               WakeupAudioListenerStub wakeupaudiolistenerstub = listenerStub;
               voicewakeupserviceproxy.removeListener(wakeupaudiolistenerstub);
               android.util.Log.d("WakeupAudio", "service removeListener command succeded");
           }
           catch(RemoteException remoteexception)
           {
               android.util.Log.d("WakeupAudio", (new StringBuilder()).append("Exception ").append(remoteexception.toString()).toString());
           }
           }
           try
           {
               context.unbindService(serviceConnection);
           }
           catch(IllegalArgumentException illegalargumentexception)
           {
               ;
           }
       }
       // After the queue is cleared and the binder nulled, any later sendOrQueue call only queues
       // again.
       pendingMessages.clear();
       serviceBinder = null;
       serviceConnection = null;
       instance = null;

   } 
}
