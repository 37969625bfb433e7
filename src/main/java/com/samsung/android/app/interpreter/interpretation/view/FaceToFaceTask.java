/*
 * Runs a supplier-fed callback on a FaceToFaceFragment as a Runnable, and the constructor chosen
 * fixes the kind. With a ModeDispatchFunction the kind is 0, and run passes the fragment, callback
 * and supplier to runUnaryCallback. With a FaceToFaceFloatFunction it is 1, and run passes them to
 * runBinaryCallback instead.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class FaceToFaceTask implements Runnable {
    public final int kind;
    public final FaceToFaceFragment fragment;
    public final y7.a_2 supplier;
    public final k7.c_2 callback;

    public FaceToFaceTask(FaceToFaceFragment fragment, ModeDispatchFunction callback, ListeningDetailItemSupplier supplier) {
        kind = 0;
        this.fragment = fragment;
        this.callback = callback;
        this.supplier = supplier;
    }

    public FaceToFaceTask(FaceToFaceFragment fragment, ListeningDetailItemSupplier supplier, FaceToFaceFloatFunction callback) {
        kind = 1;
        this.fragment = fragment;
        this.supplier = supplier;
        this.callback = callback;
    }

    // java.lang.Runnable.run():void
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The callback field is typed k7.c_2, so it is cast back to y7.k here and to
                // y7.n_2 in the other branch.
                y7.k callback = (y7.k) this.callback;
                y7.a_2 supplier = this.supplier;
                FaceToFaceFragment.runUnaryCallback(fragment, callback, supplier);
                break;
            }
            default: {
                y7.a_2 supplier = this.supplier;
                y7.n_2 callback = (y7.n_2) this.callback;
                FaceToFaceFragment.runBinaryCallback(fragment, supplier, callback);
                break;
            }
        }
    }
}
