package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the use cases move their blocking calls to. */
class DispatchersProvider(val io: CoroutineDispatcher = Dispatchers.IO)
