package app.defaults

import java.util.EnumSet

/**
 * Declaration order is also EnumSet iteration order, so every set below lists top corners before
 * bottom ones.
 */
public enum class Corner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    /**
     * EnumSet.of returns mutable sets, so a caller changing one changes it for every user of these
     * constants.
     */
    companion object {
        /**
         * Rounds the corner with TOP_LEFT and TOP_RIGHT.
         */
        val ROUNDED_CORNER_TOP: EnumSet<Corner> = EnumSet.of(TOP_LEFT, TOP_RIGHT)

        /**
         * Rounds the corner with BOTTOM_LEFT and BOTTOM_RIGHT.
         */
        val ROUNDED_CORNER_BOTTOM: EnumSet<Corner> = EnumSet.of(BOTTOM_LEFT, BOTTOM_RIGHT)

        /**
         * Rounds the corner with TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT and BOTTOM_RIGHT.
         */
        val ROUNDED_CORNER_ALL: EnumSet<Corner> =
            EnumSet.of(TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT)
    }
}
