/*
 * Hands out the Random returned by its own RandomStorage field.
 */
package app.random

import java.util.Random

class RandomProvider : FlowBuilder() {
    val storage = RandomStorage()

    override fun getRandom(): Random {
        return storage.get()
    }
}
