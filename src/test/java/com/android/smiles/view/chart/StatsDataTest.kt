/*
 * Checks that chart data compares gradient arrays by content.
 */
package com.android.smiles.view.chart

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Chart points compare their gradients by content, so equal data does not restart the chart's animation. */
class StatsDataTest {
    @Test
    fun pointsWithEqualGradientArraysAreEqual() {
        val a = StatsData(listOf(StatsData.StatPoint("M", 3900, colorOverrideGradient = intArrayOf(1, 2))))
        val b = StatsData(listOf(StatsData.StatPoint("M", 3900, colorOverrideGradient = intArrayOf(1, 2))))
        assertEquals(a, b)
        // Equal points must also hash equally.
        assertEquals(a.hashCode(), b.hashCode())
    }

    @Test
    fun pointsWithOtherOrMissingGradientDiffer() {
        val withGradient = StatsData.StatPoint("M", 3900, colorOverrideGradient = intArrayOf(1, 2))
        // The same colours in reversed order count as different.
        assertNotEquals(withGradient, StatsData.StatPoint("M", 3900, colorOverrideGradient = intArrayOf(2, 1)))
        assertNotEquals(withGradient, StatsData.StatPoint("M", 3900))
        // Equality is checked in both directions, including a point without a gradient against one
        // with it.
        assertNotEquals(StatsData.StatPoint("M", 3900), withGradient)
    }
}
