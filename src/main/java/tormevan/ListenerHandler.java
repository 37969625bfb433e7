/*
 * Handles messages on the Looper it is given and turns message codes into calls on the static
 * WakeupAudioManager.instance, skipping a message whenever that instance is null; codes it does
 * not recognise return without effect.
 */
package tormevan;

import app.format.StringFormatter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ListenerHandler extends Handler
{


    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 10: // '\n'
            if(WakeupAudioManager.instance != null)
            {
                StringFormatter.process(message.obj);
                throw null;
            }
            break;

        // End of audio: reports code 555, marks the manager ended and posts message 20 through
        // sendOrQueue, so the message waits in pendingMessages if the service is not bound yet.
        case 30: // '\036'
            if(WakeupAudioManager.instance != null)
            {
                WakeupAudioManager.instance.reportError(555);
                WakeupAudioManager.instance.ended = true;
                WakeupAudioManager wakeupaudiomanager = WakeupAudioManager.instance;
                WakeupAudioManager wakeupaudiomanager1 = WakeupAudioManager.instance;
                Message message1 = Message.obtain(wakeupaudiomanager1.handler, 20);
                wakeupaudiomanager.sendOrQueue(message1);
            }
            break;

        case 40: // '('
            if(WakeupAudioManager.instance != null)
            {
                // Message 40 must carry its error code as an Integer in obj; the code goes to
                // reportError unchanged.
                int i = ((Integer)message.obj).intValue();
                WakeupAudioManager.instance.reportError(i);
            }
            break;
        }
    }

    public ListenerHandler(Looper looper)
    {
        super(looper);
    }
}
