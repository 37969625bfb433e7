package widgetsize

/**
 * Size class of a placed widget as one bit flag: 1 = 1x1, 2 = 2x1, 4 = 4x1, 8 = 2x2, 16 = 4x2
 * cells (columns x rows); 0 = unknown.
 */
@JvmInline
value class WidgetSize(val value: Int) {
    companion object {
        @JvmStatic
        fun matches(size: WidgetSize, value: Int): Boolean = size.value == value
    }
}
