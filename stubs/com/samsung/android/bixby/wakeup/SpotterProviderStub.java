// Stand-in for the binder stub of Samsung's Bixby wake-up spotter provider (AIDL ISpotterProvider),
// which no registry serves: the wake-up service asks it for the pipe to write audio into and for the
// listener to tell about spotted keywords.
package com.samsung.android.bixby.wakeup;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public abstract class SpotterProviderStub extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.samsung.android.bixby.wakeup.ISpotterProvider";

    /** The write end of the audio pipe; options carry "AwsPath" and "AudioSessionId". */
    public abstract ParcelFileDescriptor getFd(Bundle options);

    public abstract SpotterListener getListener();

    @Override
    public IBinder asBinder() {
        return this;
    }
}
