/*
 * Relays child add and remove events from a view group to the coordinator's optional listener in
 * field G. On removal it first calls u(2) on the coordinator, while additions are only forwarded.
 */
package app.widget2;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout coordinator;

    public CoordinatorHierarchyListener(CoordinatorLayout coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // G is read on every event, so a listener set or cleared later takes effect at once. When
        // G is null the event is not forwarded.
        ViewGroup.OnHierarchyChangeListener listener = this.coordinator.G;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout layout = this.coordinator;
        layout.u(2);
        ViewGroup.OnHierarchyChangeListener listener = layout.G;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
