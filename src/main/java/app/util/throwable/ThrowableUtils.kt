/*
 * Adds a suppressed exception to a throwable through reflection and supplies a Random; both are
 * open for subclasses to override.
 */
package app.util.throwable

import app.random.RandomProvider
import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableUtils {

	open fun addSuppressed(cause: Throwable, exception: Throwable) {
		SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
	}

	open fun createRandom(): Random = RandomProvider()

	/**
	 * Looks up Throwable.addSuppressed(Throwable) once, when the holder is first used; if it is
	 * absent the field is null and addSuppressed does nothing.
	 */
	object SuppressedMethodHolder {
		@JvmField
		val addSuppressedMethod: Method?

		init {
			val throwableMethods = Throwable::class.java.methods

			addSuppressedMethod = throwableMethods.firstOrNull { method ->
				method.name == "addSuppressed" &&
						method.parameterTypes.singleOrNull() == Throwable::class.java
			}

			throwableMethods.firstOrNull { method ->
				method.name == "getSuppressed"
			}
		}
	}
}
