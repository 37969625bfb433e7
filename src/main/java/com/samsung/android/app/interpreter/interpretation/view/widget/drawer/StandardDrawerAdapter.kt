package com.samsung.android.app.interpreter.interpretation.view.widget.drawer

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.interpretation.databinding.InterpretationStandardDrawerMenuDividerBinding
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationStandardDrawerMenuItemBinding

/**
 * Rows of the standard (side pane) drawer. Each row has a long form (icon and title, shown while
 * the pane is open) and a short form (icon only, while it is closed); sliding the pane cross-fades
 * them: at offset 0.25 the long parts show at alpha 0.25 and the short parts at 0.75.
 */
class StandardDrawerAdapter(
    items: List<DrawerItem>,
    private val initialInterpretationMode: CommonContract.InterpretationMode,
    private val isDrawerOpen: () -> Boolean
) : IgnoreDividerAccessibilityAdapter<RecyclerView.ViewHolder>() {
    private val items: List<DrawerItem> = items.toList()

    // The index includes the divider.
    private var selectedMenuPosition = -1

    private var slideOffset = if (isDrawerOpen()) 1f else 0f

    private val boundHolders = mutableSetOf<RecyclerView.ViewHolder>()

    fun onPanelSlide(slideOffset: Float) {
        this.slideOffset = slideOffset
        boundHolders.forEach { applySlideOffset(it) }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is DrawerItem.Menu -> MENU
        is DrawerItem.Divider -> DIVIDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == MENU) {
            MenuViewHolder(LayoutInterpretationStandardDrawerMenuItemBinding.inflate(inflater, parent, false))
        } else {
            DividerViewHolder(InterpretationStandardDrawerMenuDividerBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        boundHolders.add(holder)
        if (holder is MenuViewHolder) {
            val menu = items[position] as DrawerItem.Menu
            val binding = holder.binding
            menu.drawableResId?.let { binding.itemIcon.setImageResource(it) }
            binding.itemTitle.text = menu.title
            binding.badgeFrame.visibility = if (menu.isBadgeNeeded()) View.VISIBLE else View.GONE
            // The first change-mode row of the starting mode is selected until a row is clicked.
            if (selectedMenuPosition == -1 && menu is DrawerItem.ChangeModeMenu &&
                menu.interpretationMode == initialInterpretationMode
            ) {
                selectedMenuPosition = position
            }
            holder.isSelected = position == selectedMenuPosition
            binding.itemTitle.typeface = Typeface.create(binding.itemTitle.typeface, if (holder.isSelected) 600 else 400, false)
            binding.itemRootView.setOnClickListener { onMenuClick(menu, holder) }
        }
        applySlideOffset(holder)
    }

    /**
     * A click on a row: the menu acts, and a change-mode row takes the selection.
     */
    fun onMenuClick(menu: DrawerItem.Menu, holder: MenuViewHolder) {
        menu.onClicked()
        if (menu is DrawerItem.ChangeModeMenu) {
            notifyItemChanged(selectedMenuPosition)
            selectedMenuPosition = holder.absoluteAdapterPosition
        }
        notifyItemChanged(holder.absoluteAdapterPosition)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        boundHolders.remove(holder)
    }

    private fun applySlideOffset(holder: RecyclerView.ViewHolder) {
        val longAlpha = slideOffset
        val shortAlpha = 1f - slideOffset
        when (holder) {
            is MenuViewHolder -> with(holder.binding) {
                itemTitle.alpha = longAlpha
                longRipple.alpha = longAlpha
                shortRipple.alpha = shortAlpha
                val selected = if (holder.isSelected) View.VISIBLE else View.INVISIBLE
                longSelectedItemBackground.visibility = selected
                shortSelectedItemBackground.visibility = selected
                longSelectedItemBackground.alpha = longAlpha
                shortSelectedItemBackground.alpha = shortAlpha
            }
            is DividerViewHolder -> with(holder.binding) {
                longMenuDivider.alpha = longAlpha
                shortMenuDivider.alpha = shortAlpha
            }
        }
    }

    class MenuViewHolder(val binding: LayoutInterpretationStandardDrawerMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var isSelected = false

        companion object {
            /**
             * A click on the row's root (or on its short ripple while the pane is closed) runs the
             * row's action.
             */
            @JvmStatic
            fun onRowClick(action: () -> Any?, view: View) {
                action()
            }
        }
    }

    class DividerViewHolder(val binding: InterpretationStandardDrawerMenuDividerBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val MENU = 0
        private const val DIVIDER = 1
    }
}
