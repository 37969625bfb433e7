package speech

import app.speech3.ExpiringData

/** Cache of the SCS language pack configuration, refreshed after ExpiringData.DEFAULT_TTL. */
object DeviceConsumer {
    @JvmField
    val expiringData = ExpiringData("LangpackConfigInfo", null, ExpiringData.DEFAULT_TTL)
}
