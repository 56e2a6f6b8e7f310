package ui.diff

import app.api.Identifiable
import app.model.BaseObservableViewModel

/** A list row's view model wrapping one [item]; its id is what list diffing compares. */
abstract class BaseItemViewModel<T>(val item: T) : BaseObservableViewModel(), Identifiable {
    /** The wrapped item as bindings read it (a date header's text, say). */
    @JvmField
    val content: T = item

    abstract fun getItemId(): Long

    override val id: Long
        get() = getItemId()
}
