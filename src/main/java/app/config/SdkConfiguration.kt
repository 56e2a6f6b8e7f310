/*
 * Holds the settings an SDK session is built from and gives them hand-written value semantics.
 * Equality, hashing and the printed form all work over the constructor values plus the fixed
 * surveyId and host. equals and hashCode read the same fields, so two configurations that compare
 * equal also hash equally. toString prints the indicator side by name and always prints rewardInfo
 * and userProperties as null.
 */
package app.config

import com.pollfish.builder.Platform
import com.pollfish.builder.Position

class SdkConfiguration(
    val apiKey: String,
    val releaseMode: Boolean,
    val surveyFormat: Int,
    val rewardedMode: Boolean,
    val offerwallMode: Boolean,
    val requestUUID: String?,
    val clickId: String?,
    val indicatorSide: Int,
    val indicatorPosition: Position,
    val indicatorPadding: Int,
    val isOverlay: Boolean,
    val platform: Platform,
    val signature: String?,
) {
    /**
     * surveyId is always null and host never changes, so these two fields are the same in every
     * instance and never tell configurations apart.
     */
    val surveyId: Int? = null
    val host: String = "https://wss.pollfish.com"

    override fun hashCode(): Int {
        var result = apiKey.hashCode()
        // Each step multiplies the running value by 31 and adds the next field, with booleans
        // counted as 1 or 0. For example, with an apiKey hash of h and releaseMode true, the
        // result here is 31h + 1.
        result = 31 * result + (if (releaseMode) 1 else 0)
        result = 31 * result + surveyFormat
        result = 31 * result + (if (rewardedMode) 1 else 0)
        result = 31 * result + (if (offerwallMode) 1 else 0)
        result = 31 * result + (surveyId?.hashCode() ?: 0)
        result = 31 * result + (requestUUID?.hashCode() ?: 0)
        result = 31 * result + (clickId?.hashCode() ?: 0)
        result = 31 * result + com.vungle.warren.utility.e.r0(indicatorSide)
        result = 31 * result + indicatorPosition.hashCode()
        result = 31 * result + indicatorPadding
        result = 31 * result + (if (isOverlay) 1 else 0)
        result = 31 * result + platform.hashCode()
        // rewardInfo and userProperties are always null and hash to 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + host.hashCode()
        result = 31 * result + (signature?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only 1 and 2 have names here. Any other value, such as 0, prints as the text "null".
        val side = when (indicatorSide) {
            1 -> "LEFT"
            2 -> "RIGHT"
            else -> "null"
        }
        return "SdkConfiguration(apiKey=$apiKey, releaseMode=$releaseMode, surveyFormat=$surveyFormat, " +
            "rewardedMode=$rewardedMode, offerwallMode=$offerwallMode, surveyId=$surveyId, " +
            "requestUUID=$requestUUID, clickId=$clickId, indicatorSide=$side, " +
            "indicatorPosition=$indicatorPosition, indicatorPadding=$indicatorPadding, isOverlay=$isOverlay, " +
            "platform=$platform, rewardInfo=null, userProperties=null, host=$host, signature=$signature)"
    }

    override fun equals(other: Any?): Boolean {
        // The identity check returns early before any field is compared.
        if (this === other) {
            return true
        }
        if (other !is SdkConfiguration) {
            return false
        }
        // This compares exactly the fields hashCode mixes in, which keeps the two methods
        // consistent. The && chain stops at the first field that differs.
        return apiKey == other.apiKey &&
            releaseMode == other.releaseMode &&
            surveyFormat == other.surveyFormat &&
            rewardedMode == other.rewardedMode &&
            offerwallMode == other.offerwallMode &&
            surveyId == other.surveyId &&
            requestUUID == other.requestUUID &&
            clickId == other.clickId &&
            indicatorSide == other.indicatorSide &&
            indicatorPosition == other.indicatorPosition &&
            indicatorPadding == other.indicatorPadding &&
            isOverlay == other.isOverlay &&
            platform == other.platform &&
            host == other.host &&
            signature == other.signature
    }
}
