/*
 * Supplies a value chosen by kind: 0 returns LIGHT_SCHEME, 1 calls
 * DefaultColorSchemes.createDefaultScheme on every invoke, 2 returns false, and any other kind
 * calls noLocalProvidedFor with the local's name.
 */
package app.theme2

import locals.noLocalProvidedFor

class SchemeSupplier(val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> ColorSchemes.LIGHT_SCHEME
            1 -> DefaultColorSchemes.createDefaultScheme()
            2 -> false
            else -> noLocalProvidedFor("SeslTokenScheme")
        }
    }

    companion object {
        val SCHEME_PROVIDER = SchemeSupplier(0)
        val EXTRA_PROVIDER = SchemeSupplier(1)
        val FALSE_PROVIDER = SchemeSupplier(2)
        val FALLBACK_PROVIDER = SchemeSupplier(3)
    }
}
