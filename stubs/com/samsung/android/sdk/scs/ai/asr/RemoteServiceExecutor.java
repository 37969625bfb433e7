// Stand-in for the executor of Samsung's SCS speech recognition SDK, which no registry serves: it runs
// recognition tasks one at a time against the service (here the in-process SpeechRecognizerFeed),
// connecting on the first task.
package com.samsung.android.sdk.scs.ai.asr;

import android.content.Context;
import android.util.Log;

import com.samsung.android.sdk.scs.ai.asr.tasks.RecognitionTask;
import com.samsung.android.sdk.scs.base.tasks.LocalTokens;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import settings.SettingsHolder;

public class RemoteServiceExecutor {
    private static final String TAG = "RemoteServiceExecutor";
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ScsSpeechRecognizer");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean connected;

    public RemoteServiceExecutor(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return connected;
    }

    public void execute(LocalTokens task) {
        executor.execute(() -> {
            if (SettingsHolder.checkFeature(context, task.getFeatureName()) != SettingsHolder.AVAILABLE) {
                Log.w(TAG, task.getFeatureName() + " is not available");
                task.cancel();
                return;
            }
            connected = true;
            if (task instanceof RecognitionTask) {
                ((RecognitionTask<?>) task).speechService = SpeechRecognizerFeed.INSTANCE;
            }
            if (!task.isCancelled()) {
                task.execute();
            }
        });
    }
}
