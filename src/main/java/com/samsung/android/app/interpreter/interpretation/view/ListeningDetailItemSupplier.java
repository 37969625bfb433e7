/*
 * Turns a stored index and target into a no-argument call. kind decides both the target's type and
 * the helper it is passed to, and the helper's result is returned.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class ListeningDetailItemSupplier implements y7.a_2 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Parameters come as index, kind, target, unlike the field order.
     */
    public ListeningDetailItemSupplier(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return ListeningDetailViewKt$ListeningDetailItem$1$1$4.playAt(this.index, (y7.k)this.target);
            case 1:
                return ListeningDetailViewKt$ListeningDetailItem$1$1$4.isPlayingAt((U.a1_2)this.target, this.index);
            default:
                return FaceToFaceFragment.selectItemAt((FaceToFaceFragment)this.target, this.index);
        }
    }
}
