/*
 * Abstract binder base whose only member is a constant set to zero.
 */
package com.solvalor.sa.aidl;

import android.os.Binder;

public abstract class ISAServiceStub extends Binder implements ISAService {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

}
