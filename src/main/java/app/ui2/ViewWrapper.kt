/*
 * ViewWrapper holds one untyped target, and each method casts it to the type that method needs, so
 * the target's runtime type decides which methods can run without a ClassCastException. The
 * constructors choose the target: one takes a type table whose list may be rebuilt, one takes an
 * int code, one takes a given value, and one leaves it null. The methods fall into groups: walking
 * the children of a d_2 collection, measuring an ExtendedFloatingActionButton, building request
 * headers from an AccountInfo, showing a Magnifier, and passing window insets through a
 * CoordinatorLayout.
 */
package app.ui2

import C0.t_2
import H1.D0_2
import H1.v_2
import W.d_2
import account.AccountInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Magnifier
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import e6.a_2
import g8.o_2
import g8.p_2
import i8.Q_2
import i8.X_2
import log.TraceLog
import m0.c_2
import v.l_2
import y.B_2
import y.C_2
import y.r_2

/**
 * Holds a target object and implements several callbacks on it.
 */
open class ViewWrapper(@JvmField var target: Any?) : o_2, p4.f_2, v_2, w4.f_2, r_2 {

    companion object {
        /**
         * The static instance variable.
         */
        @JvmField
        var instance: ViewWrapper? = null
    }

    /**
     * When bit 0 of typeTable.o is set, the items of p are mapped into a new list, and only the
     * items at index q or later are rebuilt with bit 1 of q set and s true. Otherwise p is kept as
     * it is; for example, with q = 2 and three items, only the third is rebuilt.
     */
    constructor(typeTable: X_2) : this(null) {
        val originalTypes: Iterable<*> = typeTable.p
        target = if ((typeTable.o and 1) == 1) {
            val startIndex = typeTable.q
            // Types from the start index on are rebuilt with the flag set
            originalTypes.mapIndexed { i, item ->
                var type = item as Q_2
                if (i >= startIndex) {
                    val builder = Q_2.q(type)
                    builder.q = builder.q or 2
                    builder.s = true
                    type = builder.e()
                    if (!type.isInitialized()) {
                        // A rebuilt type that fails isInitialized aborts the whole construction.
                        throw J0.f_2(13, false)
                    }
                }
                type
            }
        } else {
            originalTypes
        }
    }

    /**
     * Code 12 wraps a backing array of 16 null slots, and any other code gets a new n0.b_2.
     */
    constructor(i: Int) : this(null) {
        target = when (i) {
            12 -> d_2(arrayOfNulls<y0.g_2>(16))
            else -> n0.b_2()
        }
    }

    constructor(type: r2.f_2) : this(null) {
        target = type
    }

    constructor() : this(null)

    override fun a() {}

    /**
     * The loop has no short-circuit, so every child's b is called even after one returns true, and
     * the result is their OR. For example, results false, true, false call all three children and
     * return true.
     */
    fun dispatchAll(msg: l_2, scope: t_2, altInput: a_2, pass: Boolean): Boolean {
        val owners = target as d_2<*>
        val size = owners.p
        var alwaysTouchable = false
        if (size > 0) {
            val items = owners.n
            var i = 0
            do {
                val child = items[i] as y0.g_2
                if (child.b(msg, scope, altInput, pass) || alwaysTouchable) {
                    alwaysTouchable = true
                }
            } while (++i < size)
        }

        return alwaysTouchable
    }

    override fun c(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    /**
     * Walks from the last index down to 0, so removing index i never shifts a child that has not
     * yet been visited. With p = 3, the visit order is 2, 1, 0.
     */
    fun removeEmpty(altInput: a_2) {
        val owners = this.target as d_2<*>
        val size = owners.p - 1

        if (0 <= size) {
            var i = size
            do {
                val child = owners.n[i] as y0.g_2
                if (child.q.n == 0) {
                    owners.o(i)
                }
            } while (-1 < --i)
        }
    }

    /**
     * Example: a measured width of 200, collapsedPadding 16 and N = O = 8 give 200 - 32 + 8 + 8 =
     * 184.
     */
    override fun e(): Int {
        val button = target as ExtendedFloatingActionButton
        return button.measuredWidth - button.collapsedPadding * 2 + button.N + button.O
    }

    override fun f(key: n8.g_2, value: s8.f_2) {}

    /**
     * With a null target, only package-name is set; the account headers are added only when an
     * AccountInfo is present.
     */
    fun buildHeaders(context: Context): HashMap<String, String?> {
        val headers = HashMap<String, String?>()
        val tokenUpdate = target as AccountInfo?
        if (tokenUpdate != null) {
            headers["api-key"] = tokenUpdate.apiKey
            headers["package-signing-key"] = tokenUpdate.signingKey                // Package Signing Key
            headers["ssp-app-id"] = ""                                              // SSP App ID
            headers["ssp-access-token"] = ""                                        // SSP Access Token
            headers["ssp-user-id"] = tokenUpdate.userId                             // SSP User ID
            val accountType = tokenUpdate.accountType
            // This branch only chooses the log message; ssp-account-type is set to accountType in
            // both cases.
            if ("B2B" == accountType) {
                TraceLog.log("AppInfo", "B2B account is set")
            } else {
                TraceLog.log("AppInfo", "B2B account is not set")
            }
            headers["ssp-server-url"] = ""
            // SSP Account Type
            headers["ssp-account-type"] = accountType
            headers["request-type"] = tokenUpdate.requestType.name                  // Request Type
            headers["streaming-mode"] = false.toString()
        }
        headers["package-name"] = context.packageName                               // Package Name
        TraceLog.log("AuthHeader", "SCS SDK VERSION: 4.0.20")
        return headers
    }

    /**
     * The index is ignored, and every call returns the same target.
     */
    override fun get(index: Int): B_2 {
        return target as C_2
    }

    /**
     * Works only when the target is a List, as produced by the mapped branch of the type-table
     * constructor.
     */
    fun typeAt(index: Int): Q_2 {
        return (target as List<*>)[index] as Q_2
    }

    override fun i(): Int {
        return (target as ExtendedFloatingActionButton).O
    }

    /**
     * The size is re-read on each pass, and i is not advanced after a removal because the next
     * child shifts into slot i.
     */
    fun pruneChildren() {
        var i = 0
        while (true) {
            val children = target as d_2<*>
            if (i >= children.p) {
                return
            }
            val child = children.n[i] as y0.g_2
            // Children failing the flag check are released and removed; the rest are visited
            if (!child.p.z_3) {
                child.p()
                children.o(i)
                continue
            }
            i++
            child.j()
        }
    }

    override fun k(): Int {
        return (target as ExtendedFloatingActionButton).N
    }

    override fun l(key: n8.g_2, owner: n8.b_2, entry: n8.g_2) {}

    override fun m(key: n8.g_2, value: Any?) {}

    /**
     * Sets the zoom, if given, and shows the magnifier at the given positions.
     *
     * @param discriminant the source position.
     * @param priority the magnifier position; used only when the check on it passes.
     * @param pref the zoom, ignored when NaN.
     */
    fun showMagnifier(discriminant: Long, priority: Long, pref: Float) {
        val magnifier = target as Magnifier

        // The zoom is set only when pref is not NaN; otherwise the magnifier keeps its current
        // zoom.
        if (!java.lang.Float.isNaN(pref)) {
            magnifier.setZoom(pref)
        }
        if (e9.b_2.u(priority)) {
            // Both coordinates of each position come from c_2.d and c_2.e applied to the same
            // long.
            magnifier.show(c_2.d(discriminant), c_2.e(discriminant), c_2.d(priority), c_2.e(priority))
        } else {
            magnifier.show(c_2.d(discriminant), c_2.e(discriminant))
        }
    }

    override fun o(owner: n8.b_2, key: n8.g_2): o_2? {
        return null
    }

    override fun s(key: n8.g_2): p_2? {
        // Returns a DeviceSupplier bound to this wrapper only for key "b", and null for any other
        // key.
        return if ("b" == key.b()) DeviceSupplier(this, 2)
        else null
    }

    override fun y(view: View, d0_: D0_2): D0_2 {
        val layout = target as CoordinatorLayout

        var insets: D0_2 = d0_
        // Everything below runs only when the insets differ from those stored in layout.D;
        // otherwise the given insets are returned unchanged.
        if (layout.D != d0_) {

            layout.D = d0_
            val hasTopInset = insets.d() > 0

            layout.E = hasTopInset
            // willNotDraw becomes true only when d() is not positive and the layout has no
            // background.
            layout.setWillNotDraw(
                    !hasTopInset && layout.getBackground() == null
            )
            // Hands the insets to the behaviors of fitting children until they are consumed
            if (!insets.a.l()) {
                val childCount = layout.childCount
                var i = 0
                while (i < childCount) {
                    val child = layout.getChildAt(i)

                    // Children that do not fit system windows are skipped, and i advances on both
                    // paths.
                    if (!child.getFitsSystemWindows()) {
                        ++i
                        continue
                    }

                    @Suppress("UNCHECKED_CAST")
                    val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior as CoordinatorLayout.Behavior<View>?
                    behavior?.let {
                        // Each behavior receives the insets returned by the previous one, and the
                        // loop stops once a.l() reports true.
                        insets = behavior.onApplyWindowInsets(layout, child, insets)
                        if (insets.a.l()) {
                            break
                        }
                    }
                    ++i
                }
            }
            // Layout is requested on every change, even when no child received the insets.
            layout.requestLayout()
        }

        return insets
    }

    override fun z(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
