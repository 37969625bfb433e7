// Stand-in for Samsung's SESL compose foundation (recoil settings), which no registry serves: how far
// a pressed element shrinks, and whether the recoil draws its own press feedback (list rows) or leaves
// it to a separate feedback layer (buttons, cards).
package feedback

enum class RecoilConfig(private val pressedScale: Float, private val ownFeedback: Boolean) {
    List(0.98f, true),
    Button(0.92f, false),
    Card(0.96f, false);

    fun scale(): Float = pressedScale

    fun drawsFeedback(): Boolean = ownFeedback
}
