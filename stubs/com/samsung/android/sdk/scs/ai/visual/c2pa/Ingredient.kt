// Stand-in for a C2PA record of Samsung's SCS AI SDK (visual/c2pa), which no registry serves: the
// ingredient an action refers to, by the URL and hash of its assertion (C2PA hashed-URI).
package com.samsung.android.sdk.scs.ai.visual.c2pa

data class Ingredient(
    val url: String?,
    val hash: String?
)
