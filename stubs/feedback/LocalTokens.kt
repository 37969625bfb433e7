// Stand-in for Samsung's SESL compose foundation (design tokens), which no registry serves: the press
// feedback tint on light and dark themes.
package feedback

import androidx.compose.ui.graphics.Color

object LocalTokens {
    val lightFeedbackColor = Color(0x1F000000)
    val darkFeedbackColor = Color(0x33FFFFFF)
}
