// Stand-in for Samsung's SESL visual effect library (one ripple's settings), which no registry
// serves: how long after the effect starts this ripple begins, in milliseconds.
package ripple

data class RippleConfig(val startDelay: Long) {
    constructor(startDelay: Int) : this(startDelay.toLong())
}
