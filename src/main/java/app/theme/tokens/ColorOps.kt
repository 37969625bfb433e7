package app.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * Compose Color operations for Java callers, which can't reach Color's own members (their JVM
 * names are mangled). Colors travel as packed longs.
 */
object ColorOps {
    /** Prints a packed color the way Color.toString does. */
    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()

    /** The same color with its alpha replaced. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The color as a boxed Color object, for generic Compose calls such as rememberUpdatedState. */
    @JvmStatic
    fun boxed(color: Long): Any = Color(color.toULong())
}
