/*
 * Recognized achievement scopes; @Keep stops shrinking tools from renaming these constants.
 */
package com.android.smiles.model.response

import androidx.annotation.Keep

@Keep
enum class AchievementScope {
    WALKING, UNKNOWN
}
