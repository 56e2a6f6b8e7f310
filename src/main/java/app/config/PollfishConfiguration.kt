/*
 * Holds the settings that control how a survey is shown and styled as read-only values, and
 * defines hand-written toString, equals and hashCode over them. Each of the three methods walks
 * every constructor property in declaration order. equals and hashCode use the same properties, so
 * two equal instances always get the same hash and can serve as map keys. Nothing is checked when
 * an instance is built: ranges of the percentages, color strings and intrusion codes are taken as
 * given.
 */
package app.config

/** collection of configuration options for showing a survey */
class PollfishConfiguration(
    val containsSurvey: Boolean?,

    // 1 = FORCE_SLIDE, 2 = STANDARD, anything else = none
    val intrusion: Int,

    val widthPercentage: Int,

    val heightPercentage: Int,

    val content: String,

    val surveyId: Int,

    val mobileData: String,

    val indicatorAsset: Asset?,

    val backgroundColor: String,

    val shortSurvey: Boolean,

    val surveyPrice: Int,

    val videoEnabled: Boolean,

    val videoColor: String,

    val closeOnTouch: Boolean,

    val clearCache: Boolean,

    val hasAcceptedTerms: Boolean,

    val hasEmail: Boolean,

    val mediationTopViewBackgroundColor: String,

    val mediationTopViewSeparatorBackgroundColor: String,

    val mediationTopViewTextColor: String,

    val mediationBottomViewBackgroundColor: String,

    val mediationBottomViewSeparatorBackgroundColor: String,

    val mediationBottomViewTextColor: String,

    val mediationTopViewProgressBackgroundColor: String,

    val surveyLengthOfInterview: Int?,

    val surveyIncidenceRate: Int?,

    val surveyClass: String?,

    val rewardName: String?,

    val rewardValue: Int?,

    val errorHtmlContent: String,

    val remainingCompletes: Int?,

    val mediationTopLogoAsset: Asset?,

    val assets: List<Asset>
) {
    /**
     * Builds a single-line description that lists every property as name=value in constructor
     * order, with the intrusion code turned into a label first.
     */
    override fun toString(): String {
        // Maps the numeric intrusion code to a label. Unknown codes fall to null, so the codes 0
        // and 5 both print as "intrusion=null" even though equals treats them as different.
        val intrusionStr = when (intrusion) {
            1 -> "FORCE_SLIDE"
            2 -> "STANDARD"
            else -> null
        }

        // Nullable properties that are unset print as "null". The assets list prints through the
        // list's own toString, which shows each Asset in order inside square brackets.
        return "PollfishConfiguration(" +
                "containsSurvey=$containsSurvey, " +
                "intrusion=$intrusionStr, " +
                "widthPercentage=$widthPercentage, " +
                "heightPercentage=$heightPercentage, " +
                "content=$content, " +
                "surveyId=$surveyId, " +
                "mobileData=$mobileData, " +
                "indicatorAsset=$indicatorAsset, " +
                "backgroundColor=$backgroundColor, " +
                "shortSurvey=$shortSurvey, " +
                "surveyPrice=$surveyPrice, " +
                "videoEnabled=$videoEnabled, " +
                "videoColor=$videoColor, " +
                "closeOnTouch=$closeOnTouch, " +
                "clearCache=$clearCache, " +
                "hasAcceptedTerms=$hasAcceptedTerms, " +
                "hasEmail=$hasEmail, " +
                "mediationTopViewBackgroundColor=$mediationTopViewBackgroundColor, " +
                "mediationTopViewSeparatorBackgroundColor=$mediationTopViewSeparatorBackgroundColor, " +
                "mediationTopViewTextColor=$mediationTopViewTextColor, " +
                "mediationBottomViewBackgroundColor=$mediationBottomViewBackgroundColor, " +
                "mediationBottomViewSeparatorBackgroundColor=$mediationBottomViewSeparatorBackgroundColor, " +
                "mediationBottomViewTextColor=$mediationBottomViewTextColor, " +
                "mediationTopViewProgressBackgroundColor=$mediationTopViewProgressBackgroundColor, " +
                "surveyLengthOfInterview=$surveyLengthOfInterview, " +
                "surveyIncidenceRate=$surveyIncidenceRate, " +
                "surveyClass=$surveyClass, " +
                "rewardName=$rewardName, " +
                "rewardValue=$rewardValue, " +
                "errorHtmlContent=$errorHtmlContent, " +
                "remainingCompletes=$remainingCompletes, " +
                "mediationTopLogoAsset=$mediationTopLogoAsset, " +
                "assets=$assets" +
                ")"
    }

    /**
     * Compares property by property in declaration order and returns false at the first mismatch,
     * so later properties are not read once one differs. Nullable values are compared with ==,
     * which treats two nulls as equal and a null and a non-null as unequal.
     */
    override fun equals(other: Any?): Boolean {
        // An instance always equals itself, so the property checks are skipped.
        if (this === other) {
            return true
        }
        // The class is final, so this check accepts only PollfishConfiguration instances. It also
        // smart-casts other so that its properties can be read below.
        if (other !is PollfishConfiguration) {
            return false
        }

        // containsSurvey is a nullable Boolean, so null matches only null and not false.
        if (containsSurvey != other.containsSurvey) {
            return false
        }
        if (intrusion != other.intrusion) {
            return false
        }
        if (widthPercentage != other.widthPercentage) {
            return false
        }
        if (heightPercentage != other.heightPercentage) {
            return false
        }
        if (content != other.content) {
            return false
        }
        if (surveyId != other.surveyId) {
            return false
        }
        if (mobileData != other.mobileData) {
            return false
        }
        if (indicatorAsset != other.indicatorAsset) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        if (shortSurvey != other.shortSurvey) {
            return false
        }
        if (surveyPrice != other.surveyPrice) {
            return false
        }
        if (videoEnabled != other.videoEnabled) {
            return false
        }
        if (videoColor != other.videoColor) {
            return false
        }
        if (closeOnTouch != other.closeOnTouch) {
            return false
        }
        if (clearCache != other.clearCache) {
            return false
        }
        if (hasAcceptedTerms != other.hasAcceptedTerms) {
            return false
        }
        if (hasEmail != other.hasEmail) {
            return false
        }
        if (mediationTopViewBackgroundColor != other.mediationTopViewBackgroundColor) {
            return false
        }
        if (mediationTopViewSeparatorBackgroundColor != other.mediationTopViewSeparatorBackgroundColor) {
            return false
        }
        if (mediationTopViewTextColor != other.mediationTopViewTextColor) {
            return false
        }
        if (mediationBottomViewBackgroundColor != other.mediationBottomViewBackgroundColor) {
            return false
        }
        if (mediationBottomViewSeparatorBackgroundColor != other.mediationBottomViewSeparatorBackgroundColor) {
            return false
        }
        if (mediationBottomViewTextColor != other.mediationBottomViewTextColor) {
            return false
        }
        if (mediationTopViewProgressBackgroundColor != other.mediationTopViewProgressBackgroundColor) {
            return false
        }
        if (surveyLengthOfInterview != other.surveyLengthOfInterview) {
            return false
        }
        if (surveyIncidenceRate != other.surveyIncidenceRate) {
            return false
        }
        if (surveyClass != other.surveyClass) {
            return false
        }
        if (rewardName != other.rewardName) {
            return false
        }
        if (rewardValue != other.rewardValue) {
            return false
        }
        if (errorHtmlContent != other.errorHtmlContent) {
            return false
        }
        if (remainingCompletes != other.remainingCompletes) {
            return false
        }
        if (mediationTopLogoAsset != other.mediationTopLogoAsset) {
            return false
        }
        // List equality is ordered: the same assets in a different order make the two
        // configurations unequal.
        if (assets != other.assets) {
            return false
        }
        // Reached only after every property has matched.
        return true
    }

    /**
     * Folds each property into result in the same order as equals, multiplying by 31 before adding
     * the next value. Int arithmetic wraps silently on overflow, so large results turning negative
     * are expected.
     */
    override fun hashCode(): Int {
        // Seeds result from containsSurvey, with null contributing 0.
        var result = containsSurvey?.hashCode() ?: 0
        // The intrusion code goes through an outside helper, and its result is folded in like any
        // other value.
        result = 31 * result + com.vungle.warren.utility.e.r0(intrusion)
        // Int properties are added directly. For example, a running result of 2 and a width of 50
        // give 31 * 2 + 50 = 112.
        result = 31 * result + widthPercentage
        result = 31 * result + heightPercentage
        result = 31 * result + content.hashCode()
        result = 31 * result + surveyId
        result = 31 * result + mobileData.hashCode()
        result = 31 * result + (indicatorAsset?.hashCode() ?: 0)
        result = 31 * result + backgroundColor.hashCode()
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (if (shortSurvey) 1 else 0)
        result = 31 * result + surveyPrice
        result = 31 * result + (if (videoEnabled) 1 else 0)
        result = 31 * result + videoColor.hashCode()
        result = 31 * result + (if (closeOnTouch) 1 else 0)
        result = 31 * result + (if (clearCache) 1 else 0)
        result = 31 * result + (if (hasAcceptedTerms) 1 else 0)
        result = 31 * result + (if (hasEmail) 1 else 0)
        result = 31 * result + mediationTopViewBackgroundColor.hashCode()
        result = 31 * result + mediationTopViewSeparatorBackgroundColor.hashCode()
        result = 31 * result + mediationTopViewTextColor.hashCode()
        result = 31 * result + mediationBottomViewBackgroundColor.hashCode()
        result = 31 * result + mediationBottomViewSeparatorBackgroundColor.hashCode()
        result = 31 * result + mediationBottomViewTextColor.hashCode()
        result = 31 * result + mediationTopViewProgressBackgroundColor.hashCode()
        // An unset nullable property adds 0. Because an Int of 0 also hashes to 0, null and 0
        // collide here while equals still tells them apart.
        result = 31 * result + (surveyLengthOfInterview?.hashCode() ?: 0)
        result = 31 * result + (surveyIncidenceRate?.hashCode() ?: 0)
        result = 31 * result + (surveyClass?.hashCode() ?: 0)
        result = 31 * result + (rewardName?.hashCode() ?: 0)
        result = 31 * result + (rewardValue?.hashCode() ?: 0)
        result = 31 * result + errorHtmlContent.hashCode()
        result = 31 * result + (remainingCompletes?.hashCode() ?: 0)
        result = 31 * result + (mediationTopLogoAsset?.hashCode() ?: 0)
        // The list hash depends on order, which matches the ordered comparison in equals.
        result = 31 * result + assets.hashCode()
        return result
    }
}
