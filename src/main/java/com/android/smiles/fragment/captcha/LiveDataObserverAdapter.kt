/*
 * Wraps a lambda as a LiveData Observer. Equality and hash come from the wrapped function, so two
 * adapters around equal functions count as the same observer.
 */
package com.android.smiles.fragment.captcha

import androidx.lifecycle.Observer

/**
 * Observer that forwards each change to the given function
 */
class LiveDataObserverAdapter<LiveDataType>(
    private val function: (LiveDataType) -> Unit
) : Observer<LiveDataType> {
    override fun onChanged(t: LiveDataType) {
        function(t)
    }
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is LiveDataObserverAdapter<*>) return false
        return this.function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
