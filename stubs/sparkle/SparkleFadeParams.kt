// Stand-in for Samsung's SESL visual effect library (its sparkle fade settings), which no registry
// serves: the progress points where sparkles start and finish fading in and finish fading out.
package sparkle

data class SparkleFadeParams(val inStart: Float, val inEnd: Float, val outEnd: Float)
