/*
 * An ImageView that shows one of two drawables, chosen by a Boolean supplier. On each click it
 * first runs an updater that may change the state, then redraws from the supplier. setResources
 * alone does not redraw: call update() or setValueSupplier afterwards. Both resource ids are 0
 * until they are set.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.samsung.android.app.interpreter.common.log.Log;

import java.util.function.Supplier;

public class ToggleButton extends ImageView {
    private static final String TAG = "ToggleButton";
    private int mOffResource;
    private int mOnResource;
    /**
     * The default supplier always reports true, so the "on" image shows until another supplier is
     * set.
     */
    private Supplier<Boolean> mSupplier = new ToggleValueSupplier();
    /**
     * The default updater does nothing, so clicks only redraw.
     */
    private Runnable mUpdater = () -> { };

    /**
     * Each shorter constructor delegates down to the three-argument one, which registers the click
     * handler.
     */
    public ToggleButton(Context context) {
        this(context, null);
    }

    public static void callNotifyClicked(ToggleButton button, View view) {
        button.notifyClicked(view);
    }

    public static void callNoop() {
        noop();
    }

    public static Boolean callDefaultOn() {
        return defaultOn();
    }

    private static Boolean defaultOn() {
        return Boolean.TRUE;
    }

    private static void noop() {
    }

    private void notifyClicked(View view) {
        // The updater runs first, so the redraw reads the value it has already changed.
        this.mUpdater.run();
        update();
    }

    public void setResources(int onResource, int offResource) {
        this.mOnResource = onResource;
        this.mOffResource = offResource;
    }

    public void setValueSupplier(Supplier<Boolean> supplier) {
        this.mSupplier = supplier;
        update();
    }

    public void setValueUpdater(Runnable runnable) {
        this.mUpdater = runnable;
    }

    public void update() {
        // get() is unboxed, so a supplier returning null throws NullPointerException.
        setImageResource(this.mSupplier.get().booleanValue() ? this.mOnResource : this.mOffResource);
    }

    public ToggleButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ToggleButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Log.Interpretation.i(TAG, "ToggleButton()");
        // Clicks go to notifyClicked.
        setOnClickListener(this::notifyClicked);
    }
}
