/*
 * Binds the listening-mode notification layout, exposing its required child views as typed final
 * fields. inflate creates the view without letting the inflater attach it, optionally adds it to a
 * parent, then hands it to bind. bind checks the children in a fixed order and throws on the first
 * missing one, so a returned binding never holds a null view.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutListeningModeNotificationBinding {
    public final LinearLayout listeningModeNotification;
    public final TextView listeningModeNotificationDescription;
    public final ImageView listeningModeNotificationIcon;
    public final Chronometer listeningModeNotificationMicTimer;
    public final ImageView listeningModeRecording;
    /**
     * Kept private and reached through getRoot or the typed getRootLayout, which return the same
     * object.
     */
    private final RelativeLayout rootView;

    public static LayoutListeningModeNotificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * When z is true, viewGroup must be non-null, since addView is called on it here rather than
     * through the inflater.
     */
    public static LayoutListeningModeNotificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(AppResources.layout.layout_listening_mode_notification, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    private LayoutListeningModeNotificationBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView, ImageView imageView, Chronometer chronometer, ImageView imageView2) {
        this.rootView = relativeLayout;
        this.listeningModeNotification = linearLayout;
        this.listeningModeNotificationDescription = textView;
        this.listeningModeNotificationIcon = imageView;
        this.listeningModeNotificationMicTimer = chronometer;
        this.listeningModeRecording = imageView2;
    }

    /**
     * i always holds the id of the most recent lookup, so the throw names the view that came back
     * null. Example: a layout without the mic timer fails with i set to
     * listening_mode_notification_mic_timer, after the container, description and icon checks have
     * passed.
     */
    public static LayoutListeningModeNotificationBinding bind(View view) {
        int i = AppResources.id.listening_mode_notification;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = AppResources.id.listening_mode_notification_description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = AppResources.id.listening_mode_notification_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = AppResources.id.listening_mode_notification_mic_timer;
                    Chronometer chronometer = (Chronometer) ViewBindings.findChildViewById(view, i);
                    if (chronometer != null) {
                        i = AppResources.id.listening_mode_recording;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            // Casting view to RelativeLayout throws ClassCastException if the
                            // layout's root is of another type.
                            return new LayoutListeningModeNotificationBinding((RelativeLayout) view, linearLayout, textView, imageView, chronometer, imageView2);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name of i makes the message readable
        // instead of a bare int.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
