/*
 * Runs one deferred task, chosen by caseIndex, on a target whose type must match. Index 0 shows
 * the TTS error toast for a ComposeView, and 1 applies a CollapsingToolbarController's expanded
 * status. Any other index stops a ProcessingLightEffect's shader host.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.util.Log;

import androidx.compose.ui.platform.ComposeView;

import shader.ProcessingLightEffect;
import app.shader.ShaderHost;

public final class IndexedTaskRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;

    public IndexedTaskRunnable(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                TipsDialogFragment.showTtsErrorToast((ComposeView) target);
                return;
            case 1:
                ((CollapsingToolbarController) target).applyExpandedStatus();
                return;
            default:
                ProcessingLightEffect holder = (ProcessingLightEffect) target;
                // The stop is logged before the null check, so it is logged even when there is no
                // host to stop.
                Log.i("ProcessingLightEffect", "Stop Processing Effect");
                ShaderHost host = holder.getShaderHost();
                // If the effect has no shader host, nothing is stopped and the task just returns.
                if (host != null) {
                    host.stop();
                }
                return;
        }
    }
}
