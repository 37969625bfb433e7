/*
 * Abstract Android broadcast receiver base that defines a shared default code of zero.
 */
package app.receiver;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {

    public static final int DEFAULT_CODE = 0;
}
