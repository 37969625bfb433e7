/*
 * A View.OnClickListener that forwards each click, with the clicked view, to one of nine static
 * FaceToFaceFragment handlers chosen by the kind fixed at construction. Kinds 0 to 7 go to the top
 * mic, bottom mic, top language, bottom language, swap, settings, history and close handlers, in
 * that order. Any other kind, such as 8 or -1, goes to onMoreClick.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.view.View;

public final class FaceToFaceClickListener implements View.OnClickListener {
    public final FaceToFaceFragment fragment;
    public final int kind;

    public FaceToFaceClickListener(FaceToFaceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case either ends with break or is the last one, so exactly one handler runs per
        // click.
        switch (this.kind) {
            default: {
                FaceToFaceFragment.onMoreClick(this.fragment, view);
                break;
            }
            case 7: {
                FaceToFaceFragment.onCloseClick(this.fragment, view);
                break;
            }
            case 6: {
                FaceToFaceFragment.onHistoryClick(this.fragment, view);
                break;
            }
            case 5: {
                FaceToFaceFragment.onSettingsClick(this.fragment, view);
                break;
            }
            case 4: {
                FaceToFaceFragment.onSwapClick(this.fragment, view);
                break;
            }
            case 3: {
                FaceToFaceFragment.onBottomLanguageClick(this.fragment, view);
                break;
            }
            case 2: {
                FaceToFaceFragment.onTopLanguageClick(this.fragment, view);
                break;
            }
            case 1: {
                FaceToFaceFragment.onBottomMicClick(this.fragment, view);
                break;
            }
            case 0: {
                FaceToFaceFragment.onTopMicClick(this.fragment, view);
            }
        }
    }
}
