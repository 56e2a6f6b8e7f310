/*
 * Carries optional profile fields to update, and every field defaults to null.
 */
package app.account.ui

data class UpdateProfileModel(
    var twitter: String? = null,
    var instagram: String? = null,
    var telegram: String? = null,
    var web: String? = null,
    var city: String? = null,
    var bio: String? = null,
    var isPrivateUser: Boolean? = null
)
