/*
 * Adapts a list of permission names to list rows, one row per permission group. The names are
 * resolved to groups once at construction. Each row then shows that group's icon, name and
 * description, reusing recycled views through a holder kept in the view's tag.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.samsung.android.app.interpreter.common.utils.permission.AndroidPermissionGroup
import com.samsung.android.app.interpreter.interpretation.AppResources

class PermissionListAdapter(private val layoutInflater: LayoutInflater,
                            permissions: List<String>) : BaseAdapter() {

    /**
     * Cached child views of one row, stored in the row's tag.
     */
    data class PermissionViewHolder(val icon: ImageView, val name: TextView, val description: TextView)

    /**
     * Names that AndroidPermissionGroup.of maps to null are dropped, so the count can be smaller
     * than the input. Order is kept and duplicates are not merged.
     */
    private val permissionGroups: List<AndroidPermissionGroup.Group> = 
        permissions.mapNotNull { AndroidPermissionGroup.of(it) }.toList()

    override fun getCount(): Int {
        return permissionGroups.size
    }

    override fun getItem(position: Int): Any {
        // Returns the group's name resource id, not the group itself.
        return permissionGroups[position].nameResId
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: PermissionViewHolder
        // Only a new row pays for findViewById. A recycled row already holds its views in its tag.
        if (convertView == null) {
            view = layoutInflater.inflate(AppResources.layout.interpreter_permission_list_item_layout, parent, false)
            viewHolder = PermissionViewHolder(
                    view.findViewById<ImageView>(AppResources.id.permission_icon)!!,
                    view.findViewById<TextView>(AppResources.id.permission_name)!!,
                    view.findViewById<TextView>(AppResources.id.permission_description)!!
            )
            view.tag = viewHolder
        } else {
            view = convertView
            // This cast holds only while every row passed back in was created by this method.
            viewHolder = view.tag as PermissionViewHolder
        }
        val group = permissionGroups[position]
        viewHolder.icon.setImageResource(group.iconResId)
        viewHolder.name.setText(group.nameResId)
        viewHolder.description.setText(group.descriptionResId)
        return view
    }

}
