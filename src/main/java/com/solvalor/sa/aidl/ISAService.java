/*
 * Marks the remote service as a binder interface with no declared methods.
 */
package com.solvalor.sa.aidl;

import android.os.IInterface;

public interface ISAService extends IInterface {

}
