// Stand-in for the Samsung SCS SDK's executor of language service requests. The real one sends the
// request to Samsung's server; this stand-in has no server to reach, so it fails each request as a
// device without network would (NetworkException with DEVICE_NETWORK_ERROR).
package com.samsung.android.sdk.scs.ai.language.service;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import account.ErrorType;
import account.NetworkException;

public class ConfigurationServiceExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ScsConfiguration");
        thread.setDaemon(true);
        return thread;
    });

    /** The calling app's context. */
    public final Context n;

    public ConfigurationServiceExecutor(Context context) {
        this.n = context;
    }

    public void execute(ConfigurationRunnable runnable) {
        runnable.o = this;
        EXECUTOR.execute(runnable);
    }

    void request(ConfigurationRunnable runnable) {
        if (runnable.n == null || runnable.p == null) {
            runnable.task.setException(new IllegalArgumentException("request without authentication"));
            return;
        }
        runnable.task.setException(new NetworkException(ErrorType.DEVICE_NETWORK_ERROR,
                "no SCS server reachable for the configuration of " + runnable.n.get("x-package-name")));
    }
}
