/*
 * Turns an extension SplitInfo into a SplitState. It copies each side's activities and empty flag
 * into a new ActivityStack, then adds attributes built by toSplitAttributes and a token from
 * IdentityUtils.
 */
package app.window.embedding

import androidx.window.extensions.embedding.SplitInfo
import app.cache.SplitAttributesBuilder
import app.util.IdentityUtils
import app.util.RatioUtils

/**
 * Mapper for [SplitInfo] into [SplitState].
 */
object SplitInfoMapper {

    /**
     * Converts the [SplitInfo] to [SplitState] composed with [SplitAttributes].
     */
    @JvmStatic
    fun toSplitState(splitInfo: SplitInfo): SplitState {
        // A token is requested on each call, so mapping the same SplitInfo twice makes two
        // separate createToken calls.
        return SplitState(
            ActivityStack(
                splitInfo.primaryActivityStack.activities,
                splitInfo.primaryActivityStack.isEmpty
            ),
            ActivityStack(
                splitInfo.secondaryActivityStack.activities,
                splitInfo.secondaryActivityStack.isEmpty
            ),
            toSplitAttributes(splitInfo),
            IdentityUtils.createToken()
        )
    }

    /**
     * Converts the [SplitInfo] to [SplitAttributes].
     */
    @JvmStatic
    fun toSplitAttributes(splitInfo: SplitInfo): SplitAttributes {
        // Only the split ratio comes from splitInfo, after RatioUtils.normalize; the layout
        // direction is always SplitInfoConsumer's default.
        return SplitAttributesBuilder()
            .setSplitRatio(
                RatioUtils.normalize(
                    splitInfo.splitRatio
                )
            )
            .setLayoutDirection(
                SplitInfoConsumer.DEFAULT_LAYOUT_DIRECTION
            )
            .build()
    }
}
