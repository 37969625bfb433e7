// Stand-in for Samsung's SESL Compose decoration modifier, which no registry serves. No SESL
// decoration is drawn here: the element keeps the decoration it was given and the layout is unchanged.
package modifier

import androidx.compose.ui.Modifier
import decoration.ListDecoration

class DecoratedElement(val decoration: ListDecoration) : Modifier.Element

fun Modifier.decorated(decoration: ListDecoration): Modifier = this.then(DecoratedElement(decoration))
