/*
 * Selects the theme mode: automatic, or forced light or forced dark.
 */
package com.android.smiles.model

import androidx.annotation.Keep

@Keep
enum class ThemeMode {
  AUTO, LIGHT, DARK
}
