// Stand-in for Samsung's SCS AI SDK (com.samsung.android.sdk.scs.ai.visual.c2pa.C2paUtils), which no
// registry serves: file helpers for the images whose C2PA (content credentials) records are read.
package com.samsung.android.sdk.scs.ai.visual.c2pa;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public final class C2paUtils {
    private C2paUtils() {
    }

    /** The file at path opened for reading, or null when it can't be opened. */
    public static ParcelFileDescriptor getParcelFileDescriptor(String path) {
        try {
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /** The extension after the file name's last dot, lower-cased; "" when there is none. */
    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }
}
