// Stand-in for Samsung's SESL compose foundation (its feedback/recoil internals, under the package name
// the code uses), which no registry serves: the interaction state a feedback layer shows.
package feedback

data class FeedbackState(
    val activate: Boolean,
    val focused: Boolean,
    val hovered: Boolean,
) {
    val isActive: Boolean get() = activate || focused || hovered
}
