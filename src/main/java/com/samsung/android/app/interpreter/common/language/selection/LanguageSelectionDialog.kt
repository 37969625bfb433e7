/*
 * Dialog fragment that lists language items in a RecyclerView. The nested Builder merges the
 * recent and available items into one list, adds a divider row between them only when both lists
 * are non-empty, and copies its settings into a new fragment. onCreateView wires up the adapter,
 * the cancel button and the optional more button. It also shows the upper and lower dividers only
 * while some rows are not fully visible, checking once after the first layout and again on every
 * full data change. notifyDataSetChanged rebuilds the merged list the same way to refresh a dialog
 * that is already open.
 */
package com.samsung.android.app.interpreter.common.language.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.app.interpreter.common.R
import com.samsung.android.app.interpreter.common.databinding.LayoutLanguageSelectionDialogBinding
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.widget.semSetButtonShapeEnabled

class LanguageSelectionDialog : DialogFragment() {

    private lateinit var binding: LayoutLanguageSelectionDialogBinding

    /**
     * Assigned only by Builder.build; when it is null the list is empty and notifyDataSetChanged
     * changes nothing.
     */
    private var adapter: LanguageSelectionDialogAdapter? = null

    /**
     * Zero keeps the title from the layout; only a positive resource id replaces it.
     */
    private var titleResId = 0

    private var onMoreClick: (() -> Unit)? = null

    private var onCancelClick: Runnable = Runnable {}

    var isHost = false

    /**
     * When false, onCreateView clears the dim-behind flag on the dialog window.
     */
    private var needDimBackground = true

    fun notifyDataSetChanged(
        recentItems: List<LanguageSelectionDialogItem>,
        availableItems: List<LanguageSelectionDialogItem>
    ) {
        // previousCount is used only in the log line below.
        val previousCount = adapter?.let { it.items?.size!! } ?: 0
        val notifyItems = recentItems.toMutableList()
        // Example: 2 recent and 5 available items give 8 rows, with the divider at index 2; if
        // either list is empty, no divider is added.
        if (notifyItems.isNotEmpty() && availableItems.isNotEmpty()) {
            notifyItems += LanguageSelectionDialogItem.forDivider()
        }
        notifyItems += availableItems
        Log.Common.i(
            TAG,
            "notifyDataSetChanged $previousCount -> ${notifyItems.size}"
        )

        adapter?.items = notifyItems
        // A full refresh fires the onChanged observer registered in onCreateView, so the dividers
        // are checked again.
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutLanguageSelectionDialogBinding.inflate(
            inflater,
            container,
            false
        )
        if (titleResId > 0) {
            binding.dialogTitle.text = context?.getString(titleResId)
        }
        with(binding) {
            val findViewTreeObserver = items.viewTreeObserver
            // The adapter receives a reference to this fragment before it is attached to the list.
            items.adapter = adapter?.apply { setLanguageSelectionDialog(this@LanguageSelectionDialog) }
            items.layoutManager = LinearLayoutManager(context)
            // The method references fit View.OnClickListener, which is why both handlers take a
            // View they never use.
            dialogCancelButton.setOnClickListener(this@LanguageSelectionDialog::handleCancelClick)

            val needsMore = onMoreClick != null
            Log.Common.i(TAG, "needsMore: $needsMore")
            if (needsMore) {
                more.visibility = View.VISIBLE
                more.setOnClickListener(this@LanguageSelectionDialog::handleMoreClick)
            } else {
                more.visibility = View.GONE
            }
            // Before layout no item position is known, so the check waits for the first global
            // layout and then removes its listener so that it runs only once.
            findViewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    hideDividerIfAllItemsVisibleCompletely()
                    binding.items.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            dialogCancelButton.semSetButtonShapeEnabled(true)
            // Only onChanged is overridden, so item-range notifications do not re-check the
            // dividers.
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    hideDividerIfAllItemsVisibleCompletely()
                }
            })
        }
        // DialogFragment creates its dialog before onCreateView, so the window can be changed
        // here.
        if (!needDimBackground) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return binding.root
    }

    // The dividers are shown only while some items are not completely visible.
    private fun hideDividerIfAllItemsVisibleCompletely() {
        val linearLayoutManager = binding.items.layoutManager as LinearLayoutManager
        // Adding one turns the last fully visible index into a count. With 8 items and index 7
        // fully visible, the count is 8, which is not below 8, so the dividers hide. If only index
        // 4 fits, 5 < 8 and they show. Before layout, -1 gives 0.
        val position = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
        val itemCount = adapter?.itemCount ?: 0
        Log.Common.i(TAG, "$position $itemCount")
        if (position < itemCount) {
            binding.dialogRecyclerDividerUpper.visibility = View.VISIBLE
            binding.dialogRecyclerDividerDown.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the dividers' space, so the list does not shift when they toggle.
            binding.dialogRecyclerDividerUpper.visibility = View.INVISIBLE
            binding.dialogRecyclerDividerDown.visibility = View.INVISIBLE
        }
    }

    /**
     * Dismisses first and then runs the cancel callback; handleMoreClick uses the opposite order.
     */
    fun handleCancelClick(view: View) {
        dismiss()
        onCancelClick.run()
    }

    fun handleMoreClick(view: View) {
        onMoreClick?.invoke()
        dismiss()
    }

    class Builder {
        var recentItems: List<LanguageSelectionDialogItem> = emptyList()

        var availableItems: List<LanguageSelectionDialogItem> = emptyList()

        lateinit var onItemClick: (LanguageSelectionDialogItem) -> Unit

        var isHost = false

        var needDimBackground = true

        var titleResId = 0

        var onMoreClick: (() -> Unit)? = null

        var onCancelClick: Runnable = Runnable {}

        /**
         * The initially selected index is the first item with isSelected set, counted in the
         * merged list including the divider, or -1 when there is none.
         */
        fun build(): LanguageSelectionDialog {
            val notifyItems = recentItems.toMutableList()
            if (notifyItems.isNotEmpty() && availableItems.isNotEmpty()) {
                notifyItems += LanguageSelectionDialogItem.forDivider()
            }
            notifyItems += availableItems
            val adapter = LanguageSelectionDialogAdapter(
                notifyItems,
                notifyItems.indexOfFirst { it.isSelected }
            ).apply {
                // The lambda reads the lateinit onItemClick only when a row is clicked, so it must
                // be assigned before any click.
                setOnItemClickListener { item -> this@Builder.onItemClick(item) }
            }
            return LanguageSelectionDialog().apply {
                this.adapter = adapter
                isHost = this@Builder.isHost
                titleResId =  this@Builder.titleResId
                onMoreClick = this@Builder.onMoreClick
                // The style must be set before the dialog is created, which happens only when the
                // fragment is shown.
                setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialogTheme)
                onCancelClick = this@Builder.onCancelClick
                needDimBackground = this@Builder.needDimBackground
            }
        }
    }

    private companion object {
        const val TAG = "LanguageSelectionDialog"
    }
}
