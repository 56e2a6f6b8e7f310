package core

import androidx.appcompat.app.AppCompatActivity
import app.ads2.applySystemBarIcons as applyIcons

/** Light or dark status bar icons for the activity's night mode (see app.ads2.applySystemBarIcons). */
fun applySystemBarIcons(activity: AppCompatActivity) = activity.applyIcons()
