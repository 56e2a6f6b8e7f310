/*
 * Stand-in for the Pollfish survey SDK's Params (not served by the Maven registry); shows no surveys
 * by itself. See com.pollfish.Pollfish for how a completed survey reaches the listener.
 */
package com.pollfish.builder

class Params private constructor(
    val apiKey: String,
    val requestUUID: String?,
    val releaseMode: Boolean,
    val rewardMode: Boolean,
) {
    class Builder(private val apiKey: String) {
        private var requestUUID: String? = null
        private var releaseMode = false
        private var rewardMode = false

        fun requestUUID(uuid: String?) = apply { requestUUID = uuid }
        fun releaseMode(release: Boolean) = apply { releaseMode = release }
        fun rewardMode(reward: Boolean) = apply { rewardMode = reward }
        fun build() = Params(apiKey, requestUUID, releaseMode, rewardMode)
    }
}
