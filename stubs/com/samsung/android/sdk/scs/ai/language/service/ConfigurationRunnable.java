// Stand-in for the Samsung SCS SDK's request for the language service configuration (the JSON
// listing the supported translation languages). Field names are the ones the app sets.
package com.samsung.android.sdk.scs.ai.language.service;

import java.util.HashMap;

import auth.AuthType;

import com.samsung.android.sdk.scs.base.tasks.ControlTask;

public class ConfigurationRunnable implements Runnable {
    /** Request headers. */
    public HashMap<String, String> n;
    /** The executor that runs this request. */
    public ConfigurationServiceExecutor o;
    /** How the request authenticates. */
    public AuthType p;
    /** Completes with the configuration JSON or the failure. */
    public final ControlTask<String> task = new ControlTask<>();

    @Override
    public void run() {
        o.request(this);
    }
}
