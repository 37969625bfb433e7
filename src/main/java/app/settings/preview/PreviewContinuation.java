/*
 * Holds resumption state for GlanceProvider's providePreview call. invokeSuspend stores the value
 * it receives in result and sets the sign bit of label, keeping its lower bits. It then calls
 * providePreview again, passing null and this object.
 */
package app.settings.preview;

import kotlin.coroutines.Continuation;

public final class PreviewContinuation extends q7.c_2 {
    public Object result;
    public final GlanceProvider this$0;
    public int label;

    public PreviewContinuation(GlanceProvider provider, Continuation continuation) {
        super(continuation);
        this.this$0 = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.providePreview$glance_oneui_template_release(null, this);
    }
}
