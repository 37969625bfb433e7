// Stand-in for the SESL material method CollapsingToolbarLayout.seslSetSubtitle (Samsung's SESL
// material, not served by any registry). The served CollapsingToolbarLayout draws no subtitle, so
// the subtitle is kept as the view's content description for accessibility only.
package androidx.appcompat.widget

import com.google.android.material.appbar.CollapsingToolbarLayout

fun CollapsingToolbarLayout.seslSetSubtitle(subtitle: CharSequence?) {
    contentDescription = if (subtitle.isNullOrEmpty()) title else "$title, $subtitle"
}
