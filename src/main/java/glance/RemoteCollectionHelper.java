/*
 * Installs a collection of remote item views as the adapter of a RemoteViews view by delegating to
 * RemoteCollectionsBuilder; only the second int (the view id) and the items are used.
 */
package glance;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.glance.appwidget.RemoteCollectionItems;

public abstract class RemoteCollectionHelper {
    public static final void setRemoteAdapter(RemoteViews remoteViews, Context context, int i, int i3, String str, RemoteCollectionItems remoteViewCollectionItems) {
        RemoteCollectionsBuilder.instance.setItems(remoteViews, i3, remoteViewCollectionItems);
    }
}
