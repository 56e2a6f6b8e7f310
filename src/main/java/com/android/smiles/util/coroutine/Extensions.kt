package com.android.smiles.util.coroutine

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the given block of code each time the fragment's lifecycle reaches [state] and cancels it
 * when the lifecycle falls below that state.
 *
 * @param state The lifecycle state to observe.
 * @param block The suspending block to execute.
 */
fun Fragment.collectOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so this coroutine lives that
    // long; each re-entry into state restarts block from the beginning.
    lifecycleScope.launch { lifecycle.repeatOnLifecycle(state, block) }
}
