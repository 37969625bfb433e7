/*
 * Binds the now-bar layout, exposing its info container, icon and mic image as typed fields.
 * inflate builds the view without letting the inflater attach it, optionally adds it to a parent,
 * then calls bind. bind verifies each child in order and throws on the first absent id, so callers
 * always get non-null views.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutNowBarBinding {
    public final LinearLayout info;
    public final ImageView nowBarIcon;
    public final ImageView nowBarMic;
    /**
     * Reached through getRoot or getRootLayout; both return this object.
     */
    private final RelativeLayout rootView;

    public static LayoutNowBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it directly.
     */
    public static LayoutNowBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(AppResources.layout.layout_now_bar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    private LayoutNowBarBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, ImageView imageView, ImageView imageView2) {
        this.rootView = relativeLayout;
        this.info = linearLayout;
        this.nowBarIcon = imageView;
        this.nowBarMic = imageView2;
    }

    /**
     * Before each lookup, i is set to the id being checked, so the exception names the missing
     * view. Example: if now_bar_mic is absent, the first two checks pass, and the message reports
     * that resource name. The root cast to RelativeLayout happens only after all three children
     * are found.
     */
    public static LayoutNowBarBinding bind(View view) {
        int i = AppResources.id.info;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = AppResources.id.now_bar_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = AppResources.id.now_bar_mic;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    return new LayoutNowBarBinding((RelativeLayout) view, linearLayout, imageView, imageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
