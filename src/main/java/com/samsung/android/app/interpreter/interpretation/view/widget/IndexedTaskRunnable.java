package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.util.Log;

import androidx.compose.ui.platform.ComposeView;

import shader.ShaderHolder;
import app.shader.ShaderHost;

/**
 * target's type must match caseIndex: 0 a ComposeView, 1 a CollapsingToolbarController, otherwise
 * a ShaderHolder. A mismatch throws on the cast.
 */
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
                TipsDialogFragment$onCreateView$1$2$2$1.showTtsErrorToast((ComposeView) target);
                return;
            case 1:
                CollapsingToolbarController.restoreExpandedStatusFor((CollapsingToolbarController) target);
                return;
            default:
                ShaderHolder holder = (ShaderHolder) target;
                Log.i("ProcessingLightEffect", "Stop Processing Effect");
                ShaderHost host = holder.shaderHost;
                // shaderHost may be null. The stop is then only logged.
                if (host != null) {
                    host.stop();
                }
                return;
        }
    }
}
