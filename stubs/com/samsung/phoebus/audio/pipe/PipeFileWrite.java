// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.pipe.PipeFileWrite), which no registry serves:
// passes chunks on and writes them to <dir>/<name>.pcm as they are read.
package com.samsung.phoebus.audio.pipe;

import android.util.Log;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PipeFileWrite extends PipeDecorator {
    private static final String TAG = "PipeFileWrite";
    private FileOutputStream out;

    public PipeFileWrite(AudioReader source, File dir, String name) {
        super(source);
        try {
            if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                out = new FileOutputStream(new File(dir, name + ".pcm"));
            }
        } catch (IOException e) {
            Log.w(TAG, "can't write " + name + ": " + e);
        }
    }

    @Override
    protected AudioChunk process(AudioChunk chunk) {
        if (out != null) {
            try {
                out.write(chunk.getByteAudio());
            } catch (IOException e) {
                Log.w(TAG, "write failed: " + e);
                closeFile();
            }
        }
        return chunk;
    }

    @Override
    public boolean isClosed() {
        boolean closed = super.isClosed();
        if (closed) {
            closeFile();
        }
        return closed;
    }

    private synchronized void closeFile() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
                // nothing left to save
            }
            out = null;
        }
    }
}
