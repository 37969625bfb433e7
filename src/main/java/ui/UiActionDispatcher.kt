/*
 * Implements many single-method interfaces in one object, and kind picks the body inside methods
 * that have more than one. Methods such as onReceive, get and y ignore kind. Others test a few
 * kind values and send every other kind to a default branch. So the kind has to match the method
 * being called, or the default branch may fail on a cast.
 */
package ui

import account.ResultPayload
import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.samsung.android.app.interpreter.common.repository.TranslationLanguageRepositoryImpl
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper
import com.samsung.android.app.interpreter.interpretation.domain.KeepScreenOnUseCase
import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState
import com.samsung.android.app.interpreter.interpretation.view.base.InterpretationBaseFragment
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningModeViewModel
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel
import com.samsung.android.app.interpreter.voiceframework.engine.OnDeviceAsr
import java.util.Locale
import java.util.UUID
import kotlin.math.withSign
import app.speech2.TextSource

/**
 * Several lambdas grouped in one class; [kind] selects which body runs.
 */
internal class UiActionDispatcher(
    @JvmField val kind: Int
) : s.a_2, H1.v_2, com.google.android.material.textfield.u_2, T6.a_2, P6.t_2, T6.b_2, T6.c_2,
    OnDeviceAsr.AsrListener, G1.f_2, o0.j_2 {
    override fun a(payload: ResultPayload) {
        // Kind 17 takes the new-access-token path; every other kind takes the plain access-token
        // path.
        when (kind) {
            17 -> SaHelper.runNewAccessToken(payload)
            else -> SaHelper.runAccessToken(payload)
        }
    }

    override fun onReceive(source: TextSource, firstFlag: Boolean, secondFlag: Boolean) {
        OnDeviceAsr.ignoreResult(source, firstFlag, secondFlag)
    }

    override fun apply(first: Any?): Any? {
        // Any kind but 2 expects a Locale and returns its language tag, such as "en-US".
        if (kind != 2) return (first as Locale).toLanguageTag()
        // Kind 2 maps each entry to a C3.A_2; a null list yields null, and an empty list yields an
        // empty list.
        return (first as List<*>?)?.map { item ->
            val workSpec = item as L3.p_2
            val progressList = workSpec.g
            // Only the first progress entry is used; an empty list falls back to the shared
            // C3.h_2.c.
            val progress = if (!progressList.isEmpty()) {
                progressList[0] as C3.h_2
            } else {
                C3.h_2.c
            }
            // UUID.fromString throws IllegalArgumentException when the id string is not a valid
            // UUID.
            val fromString: UUID = UUID.fromString(workSpec.a)
            C3.A_2(
                fromString,
                workSpec.b,
                workSpec.c,
                workSpec.f,
                progress,
                workSpec.d,
                workSpec.e
            )
        }
    }

    override fun accept(input: Any?) {
        when (kind) {
            19 -> KeepScreenOnUseCase.logFlagChange(input as Boolean)
            20 -> ListeningModeUseCase.logState((input as InterpretState))
            21 -> (input as Runnable).run()
            22 -> (input as ListeningModeUseCase).onLangPackUpdated()
            23 -> ListeningModeViewModel.logUseCase((input as ListeningModeUseCase))
            else -> (input as ListeningModeUseCase).stop()
        }
    }

    // Inverse of the sRGB-style transfer curve applied to the absolute value, sign restored.
    override fun b(input: Double): Double {
        // The curve works on the absolute value and withSign restores the sign, so f(-x) equals
        // -f(x).
        var abs = if (input < 0.0) -input else input
        val divisor: Double
        if (abs >= 0.0031308049535603718) {
            // Dividing by the divisor makes this 1.055·x^(1/2.4) − 0.055; for example, 0.5 gives
            // 0.74915 × 1.055 − 0.055 ≈ 0.7354.
            abs = Math.pow(abs, 0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            // Below the threshold the result is linear, x / 0.07739938080495357 = 12.92·x, so
            // 0.001 maps to 0.01292.
            divisor = 0.07739938080495357
        }
        return (abs / divisor).withSign(input)
    }

    override fun c(valueSource: e6.a_2): O.q_2 {
        when (kind) {
            5 -> {
                val config = valueSource.d as O.o_2
                // Kind 5 passes both stored anchors through config.b, and marks the result crossed
                // only when h reports CROSSED.
                return O.q_2(config.b(config.b), config.b(config.c), valueSource.h() == O.l_2.CROSSED)
            }

            6 -> return F7.H_2.j(valueSource, O.r_2.c)

            7 -> return F7.H_2.j(valueSource, O.r_2.b)

            else -> {
                // With no previous value, the default branch uses the same computation as kind 6.
                var copy = valueSource.c as O.q_2?
                if (copy == null) {
                    copy = F7.H_2.j(valueSource, O.r_2.c)
                } else {
                    val config = valueSource.d as O.o_2
                    val adjustsStart = valueSource.b
                    var replacedAnchor = copy.b
                    var startAnchor = copy.a
                    val newAnchor: O.p_2
                    val endAnchor: O.p_2
                    // When b is true the start anchor is recomputed and the old start is kept for
                    // comparison; otherwise the end anchor is recomputed.
                    if (adjustsStart) {
                        newAnchor = F7.H_2.o(valueSource, config, startAnchor)
                        endAnchor = replacedAnchor
                        replacedAnchor = startAnchor
                        startAnchor = newAnchor
                    } else {
                        newAnchor = F7.H_2.o(valueSource, config, replacedAnchor)
                        endAnchor = newAnchor
                    }
                    // An unchanged anchor keeps the previous value. A changed one builds a new
                    // value, crossed when h is CROSSED, or when h is COLLAPSED and the start's b
                    // exceeds the end's b.
                    if (newAnchor != replacedAnchor) {
                        val isCrossed =
                            valueSource.h() == O.l_2.CROSSED || (valueSource.h() == O.l_2.COLLAPSED && startAnchor.b > endAnchor.b)
                        copy = F7.H_2.C(O.q_2(startAnchor, endAnchor, isCrossed), valueSource)
                    }
                }
                return copy
            }
        }
    }

    override fun d(curr: m0.d_2, other: m0.d_2): Boolean {
        if (kind != 3) return other.a(curr.b())
        return curr.g(other)
    }

    override fun e(animator: ValueAnimator, view: View) {
        // Each kind writes the animator's current Float into one view property; kind 13 sets both
        // scales, and every other kind sets alpha.
        when (kind) {
            11 -> view.translationX = animator.animatedValue as Float
            12 -> view.translationY = animator.animatedValue as Float
            13 -> {
                val animateValue = animator.animatedValue as Float
                view.scaleX = animateValue
                view.scaleY = animateValue
            }

            else -> view.alpha = animator.animatedValue as Float
        }
    }

    override fun run() {
        when (kind) {
            16 -> TranslationLanguageRepositoryImpl.logNextSessionSuccess()
            else -> TranslationViewModel.runTask()
        }
    }

    override fun get(): Any? = InterpretationBaseFragment.findBudsTipPopup()

    override fun y(view: View, insets: H1.D0_2): H1.D0_2 {
        val drawerLayout: DrawerLayout = view as DrawerLayout
        val impl: H1.B0 = insets.a
        val l: Int = impl.j().b
        // The view must be a DrawerLayout; it keeps the insets and sets M when impl.j().b is
        // positive.
        drawerLayout.L = insets
        drawerLayout.M = l > 0
        // Drawing stays enabled when that value is positive or a background exists, and
        // requestLayout applies the change.
        drawerLayout.setWillNotDraw(!(l > 0) && (drawerLayout.background == null))
        drawerLayout.requestLayout()
        return impl.c()
    }

    companion object {
        const val INITIAL_KIND: Int = 0
    }
}
