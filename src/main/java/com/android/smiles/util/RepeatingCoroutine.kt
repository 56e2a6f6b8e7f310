/*
 * Runs a one-second countdown in the supplied scope, subtracting from a stored millisecond value
 * and passing the new value to a callback. Since that value lives in the instance, calling start
 * again continues from the last reported value.
 */
package com.android.smiles.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RepeatingCoroutine(
    private val scope: CoroutineScope,
    private var remainingMillis: Long,
) {
    private val intervalMillis: Long = 1000

    private var job: Job? = null

    // Counts remainingMillis down by intervalMillis, reporting each tick on the main thread.
    fun start(onTick: (Long) -> Unit) {
        // Cancelling first keeps only one ticking job per instance.
        job?.cancel()
        job = scope.launch {
            withContext(Dispatchers.IO) {
                // The first tick comes one interval after start: 3000 reports 2000 after one
                // second, then 1000, then 0.
                delay(intervalMillis)
                // The loop ends only when this job or its scope is cancelled.
                while (isActive) {
                    withContext(Dispatchers.Main) {
                        remainingMillis -= intervalMillis
                        onTick(remainingMillis)
                    }

                    delay(intervalMillis)
                }
            }
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }

}
