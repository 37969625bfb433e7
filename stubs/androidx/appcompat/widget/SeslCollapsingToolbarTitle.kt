// Stand-in for the SESL material methods CollapsingToolbarLayout.seslSetCustomTitleView and
// CollapsingToolbarLayout.LayoutParams.seslSetIsTitleCustom (Samsung's SESL material, not served by
// any registry). The served CollapsingToolbarLayout has no custom title slot: the view is added as an
// ordinary child in place of the built-in title, and a custom title scrolls away (parallax) as the
// bar collapses, while other children stay put.
package androidx.appcompat.widget

import android.view.View
import com.google.android.material.appbar.CollapsingToolbarLayout

fun CollapsingToolbarLayout.seslSetCustomTitleView(view: View, params: CollapsingToolbarLayout.LayoutParams) {
    isTitleEnabled = false
    addView(view, 0, params)
}

fun CollapsingToolbarLayout.LayoutParams.seslSetIsTitleCustom(custom: Boolean) {
    collapseMode = if (custom) {
        CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX
    } else {
        CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF
    }
}
