package app.model

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

abstract class BaseObservableViewModel : ViewModel(), Observable {
    /**
     * Holds the binding callbacks. notifyPropertyChanged fires them with this model as the sender.
     */
    val registry = PropertyChangeRegistry()

    override fun b(callback: Observable.OnPropertyChangedCallback) {
        registry.a(callback)
    }

    override fun s(callback: Observable.OnPropertyChangedCallback) {
        registry.i(callback)
    }

    fun notifyPropertyChanged(i: Int) {
        registry.d(i, this)
    }
}
