// Stand-in for Samsung's SESL Compose list decoration (the rounded, inset look of One UI lists),
// which no registry serves. It keeps the values a list is decorated with; modifier.decorated reads it.
package decoration

class ListDecoration(val type: Int, val inset: Float, val enabled: Boolean)

fun listDecoration(type: Int, inset: Float, enabled: Boolean): ListDecoration =
    ListDecoration(type, inset, enabled)
