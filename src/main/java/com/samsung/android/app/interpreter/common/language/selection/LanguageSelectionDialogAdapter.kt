/*
 * Shows the language choices of a selection dialog as a RecyclerView list with one radio-checked
 * row, plus divider rows. Items whose languageCode is "divider" get the dotted-divider layout, and
 * every other item gets a radio row. selectedPosition holds the checked row: binding copies it
 * into each item's isSelected. A click dismisses the weakly held dialog, calls the listener, then
 * moves the check and rebinds the old row. setOnItemClickListener has to be called before rows
 * bind, because the click handler is only attached when a listener is already set.
 */
package com.samsung.android.app.interpreter.common.language.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.interpreter.common.databinding.LayoutLanguageSelectionDialogDottedDividerBinding
import com.samsung.android.app.interpreter.common.databinding.LayoutLanguageSelectionDialogItemBinding
import java.lang.ref.WeakReference

class LanguageSelectionDialogAdapter(
    var items: List<LanguageSelectionDialogItem>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: ((LanguageSelectionDialogItem) -> Unit)? = null
    private var languageSelectionDialogRef: WeakReference<LanguageSelectionDialog>? = null

    private companion object {
        private const val TAG = "LanguageSelectionDialogAdapter"
        private const val TYPE_LANGUAGE = 1
        private const val TYPE_DIVIDER = 2
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The literal matches LANGUAGE_ITEM_DIVIDER, so items built by
        // LanguageSelectionDialogItem.forDivider() render as dividers.
        return if (items[position].languageCode == "divider") {
            TYPE_DIVIDER
        } else {
            TYPE_LANGUAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is LanguageHolder) {
            holder.bind(items[position])
        } else if(holder is DividerHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == TYPE_DIVIDER) {
            val binding = LayoutLanguageSelectionDialogDottedDividerBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            DividerHolder(binding)
        } else {
            val binding = LayoutLanguageSelectionDialogItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            LanguageHolder(binding)
        }
    }

    fun setLanguageSelectionDialog(languageSelectionDialog: LanguageSelectionDialog?) {
        // Holds the dialog weakly so the adapter does not keep it reachable; passing null yields a
        // reference whose get() is null, and the dismiss call is then skipped.
        this.languageSelectionDialogRef = WeakReference(languageSelectionDialog)
    }

    fun setOnItemClickListener(listener: (LanguageSelectionDialogItem) -> Unit) {
        this.onItemClickListener = listener
    }

    inner class DividerHolder(binding: LayoutLanguageSelectionDialogDottedDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Divider rows carry no data, so there is nothing to bind.
         */
        fun bind() {

        }
    }

    inner class LanguageHolder(private val binding: LayoutLanguageSelectionDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LanguageSelectionDialogItem) {
            binding.item = item
            // Writes the selection back into the shared items list on every bind. For example,
            // with selectedPosition 2, row 2 is checked and marked selected, and every other row
            // that binds is cleared.
            if (selectedPosition == absoluteAdapterPosition) {
                items[absoluteAdapterPosition].isSelected = true
                setChecked(binding)
            } else {
                items[absoluteAdapterPosition].isSelected = false
                setUnChecked(binding)
            }

            // Rows bound while no listener is set get no click handler until they are bound again.
            if(onItemClickListener != null) {
                binding.dialogItemSelection.setOnClickListener { view ->
                    run {
                        // The dialog is dismissed and the listener is called even when the
                        // already-selected row is tapped.
                        languageSelectionDialogRef?.get()?.dismiss()
                        onItemClickListener?.invoke(item)
                    }
                    // The old row is only scheduled for rebinding here. It rebinds after
                    // selectedPosition has been updated, so it then draws unchecked. The tapped
                    // row is checked directly, and its isSelected only changes on its next bind.
                    if (selectedPosition != absoluteAdapterPosition) {
                        setChecked(binding)
                        notifyItemChanged(selectedPosition)
                        selectedPosition = absoluteAdapterPosition
                    }
                }
            }
        }
    }
    private fun setChecked(binding: LayoutLanguageSelectionDialogItemBinding) {
        binding.languageRadioButton.isChecked = true
    }

    private fun setUnChecked(binding: LayoutLanguageSelectionDialogItemBinding) {
        binding.languageRadioButton.isChecked = false
    }
}
