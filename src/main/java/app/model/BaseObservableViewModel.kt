/*
 * Lets a ViewModel act as a data-binding Observable: callbacks are kept in one
 * PropertyChangeRegistry, and notifyPropertyChanged sends the given property id, with this object
 * as sender, to each registered callback.
 */
package app.model

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

abstract class BaseObservableViewModel : ViewModel(), Observable {
    val registry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    fun notifyPropertyChanged(i: Int) {
        registry.notifyChange(this, i)
    }
}
