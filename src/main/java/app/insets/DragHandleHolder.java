/*
 * Wraps one bottom-sheet drag handle view in a final field.
 */
package app.insets;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class DragHandleHolder {
	public final BottomSheetDragHandleView view;

	public DragHandleHolder(BottomSheetDragHandleView view) {
		this.view = view;
	}
}
