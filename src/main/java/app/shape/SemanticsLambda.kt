/*
 * Packs many one-argument behaviours into one class: the integer subtreeRoot picks a branch in
 * invoke, and every branch reads the same text. Branches either write text into a semantics
 * receiver or configuration, prefix a line of text, or describe a function signature on a
 * FunctionEnhancementBuilder using text with nullability qualifiers. The argument is cast to the
 * type the chosen branch expects, so a mismatched argument throws ClassCastException. Every branch
 * yields Unit except the line-prefixing branch, which returns the new string.
 */
package app.shape

import enhancement.FunctionEnhancementBuilder
import enhancement.Qualifiers
import kotlin.jvm.internal.Lambda
import layoutsemantics.SemanticsConfig
import layoutsemantics.SemanticsProperties
import primitives.PrimitiveType
import semantics.SemanticsConfiguration
import semantics.SemanticsKeys
import semantics.SemanticsPropertyReceiver
import semantics.setContentDescription
import semantics.setRole

// Several single-argument lambdas sharing one class; subtreeRoot selects the behaviour.
class SemanticsMergeHandlerLambda(val text: String, val subtreeRoot: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * With no arguments the instance takes the line-prefixing branch with two spaces as text, for
     * example turning "abc" into "  abc".
     */
    constructor() : this("  ", 3)

    /**
     * Arity is fixed at one by the Lambda(1) superclass call; subtreeRoot is read on each call and
     * never changes, so one instance always runs the same branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (subtreeRoot) {
            0 -> setContentDescription(text, p1 as SemanticsPropertyReceiver)
            // Writes a one-element list holding text straight into the config's value map under
            // the content-description key, replacing any earlier entry; branch 5 does the same.
            1 -> (p1 as SemanticsConfig).values.put(SemanticsProperties.ContentDescription, listOf(text))
            2 -> setContentDescription(text, p1 as SemanticsPropertyReceiver)
            3 -> {
                // Prefixes a line with the indent; blank lines keep the longer of line and indent
                val line = p1 as String
                // With text of two spaces: "" is blank and shorter, so the two spaces are
                // returned; a blank line of four spaces is kept as it is; "abc" becomes "  abc".
                return if (line.isBlank()) {
                    if (line.length >= text.length) line else text
                } else {
                    text + line
                }
            }
            // Sets the text-value key on the configuration rather than the content description.
            4 -> (p1 as SemanticsConfiguration).set(SemanticsKeys.TextValue, text)
            5 -> (p1 as SemanticsConfig).values.put(SemanticsProperties.ContentDescription, listOf(text))
            // From here through 26, text is passed as the type for every parameter and for every
            // non-primitive return; the branches differ only in how many parameter calls are made,
            // how many qualifiers each gets, and whether the return is text or the boolean
            // primitive.
            6 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            7 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
            }
            8 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
            }
            9 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.returns(text, Qualifiers.NOT_PLATFORM)
            }
            10 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.returns(text, Qualifiers.NOT_PLATFORM)
            }
            11 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.returns(text, Qualifiers.NOT_PLATFORM)
            }
            12 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
                // The return is the boolean primitive, so no qualifiers are attached to it.
                builder.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            13 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.returns(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            14 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.returns(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            15 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            16 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            17 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                // Unlike most returns calls here, this marks the return nullable; branches 18 and
                // 24 do likewise.
                builder.returns(text, Qualifiers.NULLABLE)
            }
            18 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.returns(text, Qualifiers.NULLABLE)
            }
            19 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            20 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(
                    text,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM
                )
            }
            21 -> {
                val builder = p1 as FunctionEnhancementBuilder
                // Pairs NOT_PLATFORM with NOT_NULLABLE on the return; branches 22 and 23 use
                // NOT_NULLABLE on the return alone and on a parameter.
                builder.returns(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULLABLE)
            }
            22 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.returns(text, Qualifiers.NOT_NULLABLE)
            }
            23 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULLABLE)
            }
            24 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.returns(text, Qualifiers.NULLABLE)
            }
            25 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            26 -> {
                val builder = p1 as FunctionEnhancementBuilder
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.parameter(text, Qualifiers.NOT_PLATFORM)
                builder.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            else -> {
                // Any other value, including negatives or anything above 26, sets the content
                // description and then a role given by the number 5 on the same receiver.
                val receiver = p1 as SemanticsPropertyReceiver
                setContentDescription(text, receiver)
                setRole(receiver, 5)
            }
        }
        // Reached by every branch except 3, so callers get Unit even when the branch had a value.
        return Unit
    }
}
