package livedata

import androidx.lifecycle.MutableLiveData

/** The app's MutableLiveData: a view model's writable side of the LiveData it exposes. */
class AppMutableLiveData<T> : MutableLiveData<T>()
