package widget

/** Look a widget is drawn in, as one bit flag: 1 = colourful, 2 = monotone. */
@JvmInline
value class WidgetStyle(val value: Int)
