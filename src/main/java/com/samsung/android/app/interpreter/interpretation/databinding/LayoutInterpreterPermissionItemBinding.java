/*
 * Holds direct references to the views of one permission item row: a LinearLayout root with a
 * name, a description and an icon. inflate builds the row from its layout and then delegates to
 * bind. bind looks up each child by id and throws as soon as one is absent, so any returned
 * instance has all three views set. There is no dirty state or rebind cycle here; the class is
 * only a holder of views.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterpreterPermissionItemBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView permissionDescription;

    @NonNull
    public final ImageView permissionIcon;

    @NonNull
    public final TextView permissionName;
    private LayoutInterpreterPermissionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView permissionDescription, @NonNull ImageView permissionIcon, @NonNull TextView permissionName) {
        this.rootView = rootView;
        this.permissionDescription = permissionDescription;
        this.permissionIcon = permissionIcon;
        this.permissionName = permissionName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInterpreterPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInterpreterPermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the row's own root rather than the
        // parent. Attaching is done by hand, which needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(AppResources.layout.layout_interpreter_permission_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInterpreterPermissionItemBinding bind(@NonNull View rootView) {
        // id always holds the id currently being searched. After a break it therefore names the
        // first view that was not found.
        int id;
        missingId: {
            id = AppResources.id.permission_description;
            TextView permissionDescription = ViewBindings.findChildViewById(rootView, id);
            if (permissionDescription == null) {
                break missingId;
            }

            id = AppResources.id.permission_icon;
            ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
            if (permissionIcon == null) {
                break missingId;
            }

            id = AppResources.id.permission_name;
            TextView permissionName = ViewBindings.findChildViewById(rootView, id);
            if (permissionName == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout.
            return new LayoutInterpreterPermissionItemBinding((LinearLayout) rootView, permissionDescription, permissionIcon, permissionName);
        }
        // Turns the numeric id into its resource name for the message. For example, a row without
        // its icon fails naming the permission_icon resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
