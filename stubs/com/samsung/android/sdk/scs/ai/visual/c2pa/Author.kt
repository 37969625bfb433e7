// Stand-in for a C2PA record of Samsung's SCS AI SDK (visual/c2pa), which no registry serves: who made
// an action (schema.org type, e.g. "Person", and name).
package com.samsung.android.sdk.scs.ai.visual.c2pa

data class Author(
    val type: String?,
    val name: String?
)
