package speech

import app.speech3.ExpiringData
import java.util.function.Supplier

/**
 * Cache of the SCS language pack configuration, refreshed after ExpiringData.DEFAULT_TTL. With no
 * answer from SCS yet, the default value is none (null).
 */
object DeviceConsumer {
    @JvmField
    val expiringData = ExpiringData("LangpackConfigInfo", Supplier<Any?> { null }, ExpiringData.DEFAULT_TTL)
}
