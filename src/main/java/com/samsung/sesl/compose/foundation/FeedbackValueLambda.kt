package com.samsung.sesl.compose.foundation

// Supplies one of the element's current values to a FeedbackModifierNode; index selects the value.
internal class FeedbackValueLambda(
    val element: SeslFeedbackModifierElement,
    val index: Int,
) : Function0<Any?> {
    /**
     * create uses 0 to 2 and update 3 to 5: 0, 5 and any other index give enabled, 1 and 3 give
     * shape, 2 and 4 give color.
     */
    override fun invoke(): Any? {
        val value =
            when (index) {
                0 -> element.enabled
                1 -> element.shape
                2 -> element.color
                3 -> element.shape
                4 -> element.color
                else -> element.enabled
            }
        return value
    }
}
