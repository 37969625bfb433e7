/*
 * Converts Glance RemoteCollectionItems into the platform RemoteViews.RemoteCollectionItems and
 * sets it as the remote adapter of one view inside a RemoteViews.
 */
package glance;

import android.widget.RemoteViews;

import androidx.glance.appwidget.RemoteCollectionItems;

public final class RemoteCollectionsBuilder {
    public static final RemoteCollectionsBuilder instance = new RemoteCollectionsBuilder();

    public final RemoteViews.RemoteCollectionItems createCollectionItems(RemoteCollectionItems remoteViewCollectionItems) {
        RemoteViews.RemoteCollectionItems.Builder builder = new RemoteViews.RemoteCollectionItems.Builder()
                .setHasStableIds(remoteViewCollectionItems.hasStableIds()).setViewTypeCount(remoteViewCollectionItems.getViewTypeCount());
        // Each item's id and view are copied in index order, and the stable-id flag and view-type
        // count are kept; a count of zero builds an empty collection.
        int length = remoteViewCollectionItems.getItemCount();
        for (int i = 0; i < length; i++) {
            builder.addItem(remoteViewCollectionItems.getItemId(i), remoteViewCollectionItems.getItemView(i));
        }
        return builder.build();
    }

    public final void setItems(RemoteViews remoteViews, int i, RemoteCollectionItems remoteViewCollectionItems) {
        // i is the id of the view within remoteViews that receives the adapter.
        remoteViews.setRemoteAdapter(i, createCollectionItems(remoteViewCollectionItems));
    }
}
