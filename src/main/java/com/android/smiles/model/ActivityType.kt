package com.android.smiles.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class ActivityType {

    // The user is walking.
    @Json(name = "walking")
    Walking {
        // The four minimal distances rise with activity speed, from Walking (500) to Driving
        // (5000).
        override fun minimalDistance() = 500
    },

    // The user is running.
    @Json(name = "running")
    Running {
        override fun minimalDistance() = 1000
    },

    // The user is riding a bike.
    @Json(name = "biking")
    Biking {
        override fun minimalDistance() = 1667
    },

    // The user is driving.
    @Json(name = "driving")
    Driving {
        override fun minimalDistance() = 5000
    };

    // Minimal distance required for this activity type.
    abstract fun minimalDistance(): Int
}
