package viewmodel

/** The profile list's rows under the names the adapter's click lambdas use. */
typealias UserProfileHeaderViewModel = app.model.FriendshipDetailsViewModel
typealias UserProfileSocialViewModel = app.model.SocialLinksViewModel
typealias UserProfilePrivacyViewModel = app.model.EditProfileItem
