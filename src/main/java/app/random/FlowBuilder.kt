package app.random

/**
 * A Kotlin Random that takes its bits from the java.util.Random that getRandom returns.
 */
abstract class FlowBuilder : kotlin.random.Random() {
    abstract fun getRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
