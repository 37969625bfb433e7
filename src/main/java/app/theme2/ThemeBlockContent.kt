/*
 * Captures the arguments of a ViewFinder.provideTheme call as a lambda taking a composer and an
 * Int, so a later invoke forwards the same values with the new composer.
 */
package app.theme2

import U.o_2
import U.t_2
import config.ThemeConfig
import lottie.ViewFinder

// 重组时以更新后的标志再次调用主题内容
class ThemeBlockContent(
    val tokens: ThemeTokens,
    val content: ThemeConfig,
    val flag: Boolean,
    val scheme: BasicColorScheme,
    val binder: (o_2, Int) -> Unit,
    val changed: Int,
    val changedExtra: Int
) : (o_2, Int) -> Unit {

    override fun invoke(
        composer: o_2,
        changedParam: Int
    ) {
        // changedParam is ignored here. Instead, the saved changed value has its lowest bit set
        // before it passes through t_2.e0.
        val updatedChangedExtra = t_2.e0(changed or 1)
        ViewFinder.provideTheme(
            tokens,content,flag,scheme,
            binder,composer,updatedChangedExtra,changedExtra
        )
    }
}
