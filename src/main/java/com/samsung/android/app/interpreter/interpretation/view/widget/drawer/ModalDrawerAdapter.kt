/*
 * Feeds a RecyclerView drawer list with three row kinds: mode rows, ordinary menu rows and
 * dividers, each with its own holder. Mode rows share one highlighted selection held as an adapter
 * position. The first bind of the row whose mode equals the initial mode sets that selection, and
 * a later click moves it by refreshing the old and new rows. Menu rows run their action, close the
 * drawer and refresh themselves. The show-app-icon row takes its title and icon from a stored
 * preference and home-screen-only mode each time it binds.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawer

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.interpretation.R
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Every row click, mode or menu, calls closeDrawer before the adapter refreshes the affected rows.
 */
internal class ModalDrawerAdapter(
    items: List<DrawerItem>,
    private val initialInterpretationMode: CommonContract.InterpretationMode,
    private val closeDrawer: () -> Unit
) : IgnoreDividerAccessibilityAdapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own copy of the given items, and every position used below indexes
     * this copy.
     */
    private val items: MutableList<DrawerItem> = mutableListOf()

    // Note that the index includes the divider index
    private var selectedMenuPosition = -1

    init {
        this.items.addAll(items)
    }

    /**
     * Marks a row as chosen with the selected background and weight 600 via
     * Typeface.create(family, weight, italic); isSelected is what the accessibility delegate
     * reports.
     */
    private fun checkItem(holder: MenuViewHolder) {
        holder.itemContainer.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_modal_drawer_selected_item)
        holder.itemTitleView.typeface = Typeface.create(holder.itemTitleView.typeface, 600, false)
        holder.isSelected = true
    }

    /**
     * Picks one of four strings from two flags; for example, with the preference set and
     * home-screen-only mode off, the label is hide_on_apps_screen.
     */
    private fun getShowAppIconTitle(context: Context): String {
        val homeScreenOnlyMode = DeviceInfoUtils.isHomeScreenOnlyMode(context)
        return if (Repository.preferences.showOnAppsScreen()) {
            if (homeScreenOnlyMode) {
                context.getString(R.string.hide_on_home_screen)
            } else {
                context.getString(R.string.hide_on_apps_screen)
            }
        } else {
            if (homeScreenOnlyMode) {
                context.getString(R.string.show_on_home_screen)
            } else {
                context.getString(R.string.show_on_apps_screen)
            }
        }
    }

    /**
     * Only the show-app-icon row overrides the stored title, and it is recomputed on each bind so
     * it follows the current preference.
     */
    private fun getTitle(menu: DrawerItem.Menu, holder: MenuViewHolder): String {

        return when (menu.drawableResId) {
            R.drawable.drawer_show_app_icon -> {
                val context = holder.itemRootView.context
                getShowAppIconTitle(context)
            }
            else -> menu.title
        }
    }

    private fun setIcon(menu: DrawerItem.Menu, holder: MenuViewHolder) {
        when (menu.drawableResId) {
            R.drawable.drawer_show_app_icon -> {
                setShowAppIcon(holder.itemIconView)
            }
            else -> menu.drawableResId?.let { holder.itemIconView.setImageResource(it) }
        }
    }

    /**
     * When the preference is set the row shows the remove icon, otherwise the show icon.
     */
    private fun setShowAppIcon(itemIconView: ImageView) {
        itemIconView.setImageResource(
            if (Repository.preferences.showOnAppsScreen())
                R.drawable.drawer_remove_app_icon
            else
                R.drawable.drawer_show_app_icon
        )
    }

    /**
     * Clears the background and sets weight 400 again, because recycled holders may still carry
     * the styling from checkItem.
     */
    private fun uncheckItem(holder: MenuViewHolder) {
        holder.itemContainer.background = null
        holder.itemTitleView.typeface = Typeface.create(holder.itemTitleView.typeface, 400, false)
        holder.isSelected = false
    }

    override fun getItemCount() = items.size

    /**
     * The returned constants must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DrawerItem.ChangeModeMenu -> CHANGE_MODE_MENU
            is DrawerItem.Menu -> MENU
            is DrawerItem.Divider -> DIVIDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // ChangeModeMenuViewHolder extends MenuViewHolder, so its branch must come first or mode
        // rows would be bound as plain menus.
        when (holder) {
            is ChangeModeMenuViewHolder -> {
                val menu = items[position] as DrawerItem.ChangeModeMenu
                menu.drawableResId?.let { holder.itemIconView.setImageResource(it) }
                holder.itemTitleView.text = menu.title

                holder.itemRootView.setOnClickListener { onChangeModeMenuClicked(menu, holder, position) }

                // Example: with the selection at -1 and the initial mode on the row at position 1,
                // that row is checked and the selection becomes 1; later binds of row 1 take the
                // next branch.
                if (selectedMenuPosition == -1 && initialInterpretationMode == menu.interpretationMode) {
                    checkItem(holder)
                    selectedMenuPosition = holder.absoluteAdapterPosition
                }
                else if (selectedMenuPosition == holder.absoluteAdapterPosition) {
                    checkItem(holder)
                }
                else {
                    uncheckItem(holder)
                }
            }
            is MenuViewHolder -> {
                val menu = items[position] as DrawerItem.Menu
                // setIcon runs only for rows that have a drawable, so a row without one keeps
                // whatever icon the recycled view had.
                menu.drawableResId?.let { setIcon(menu, holder) }
                holder.itemTitleView.text = getTitle(menu, holder)
                // The badge is set in both directions so a recycled row does not keep a stale dot.
                if (menu.isBadgeNeeded()) {
                    holder.itemDotBadgeView.visibility = View.VISIBLE
                }
                else {
                    holder.itemDotBadgeView.visibility = View.GONE
                }

                holder.itemRootView.setOnClickListener { onMenuItemClicked(menu, holder, position) }
            }
        }
    }

    /**
     * The old position is refreshed before it is overwritten. Example: with the selection at 1 and
     * a click at 3, row 1 rebinds unchecked and row 3 rebinds checked.
     */
    fun onChangeModeMenuClicked(menu: DrawerItem.ChangeModeMenu, holder: ChangeModeMenuViewHolder, position: Int) {
        menu.onClicked()
        closeDrawer()

        notifyItemChanged(selectedMenuPosition)
        selectedMenuPosition = holder.absoluteAdapterPosition
        notifyItemChanged(position)
    }

    /**
     * The title is recomputed after onClicked runs, so it reads the preference as it stands after
     * the action.
     */
    fun onMenuItemClicked(menu: DrawerItem.Menu, holder: MenuViewHolder, position: Int) {
        menu.onClicked()
        menu.drawableResId?.let {
            if (it == R.drawable.drawer_show_app_icon) {
                val context = holder.itemRootView.context
                menu.title = getShowAppIconTitle(context)
            }
        }
        closeDrawer()

        notifyItemChanged(position)
    }

    /**
     * Mode and menu rows inflate the same layout and differ only in holder type; any other view
     * type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHANGE_MODE_MENU -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_interpretation_modal_drawer_menu_item,
                    parent,
                    false
                )
                ChangeModeMenuViewHolder(itemView)
            }
            MENU -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_interpretation_modal_drawer_menu_item,
                    parent,
                    false
                )
                MenuViewHolder(itemView)
            }
            DIVIDER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.interpretation_modal_drawer_menu_divider,
                    parent,
                    false
                )
                DividerViewHolder(itemView)
            }
            else -> throw RuntimeException("Unknown viewType $viewType")
        }
    }

    /**
     * Open so ChangeModeMenuViewHolder inherits the views and the accessibility delegate.
     */
    open class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemRootView: ViewGroup = itemView.requireViewById(R.id.item_root_view)
        val itemContainer: ViewGroup = itemView.requireViewById(R.id.item_container)
        val itemIconView: ImageView = itemView.requireViewById(R.id.item_icon)
        val itemTitleView: TextView = itemView.requireViewById(R.id.item_title)
        val itemDotBadgeView: LinearLayout = itemView.requireViewById(R.id.badge_frame)

        var isSelected = false

        init {
            // The delegate reads isSelected each time node info is built, reports a tab role
            // description and uses the title text as the content description.
            ViewCompat.setAccessibilityDelegate(itemRootView, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.unwrap().isSelected = isSelected
                    info.roleDescription = host.resources.getString(R.string.interpretation_accessibility_tab)
                    info.contentDescription = itemTitleView.text.toString()
                }
            })
        }
    }

    class ChangeModeMenuViewHolder(itemView: View)
        : MenuViewHolder(itemView)

    /**
     * Divider rows hold no bound data; onBindViewHolder has no branch for them.
     */
    class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The view type values only need to be distinct from one another.
     */
    companion object {
        private const val MENU = 2

        private const val CHANGE_MODE_MENU = 0

        private const val DIVIDER = 3
    }
}
