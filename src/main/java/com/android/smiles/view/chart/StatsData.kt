/*
 * Holds the ordered points the chart draws, each with a label, a value and optional colour
 * overrides. StatPoint replaces the generated equals and hashCode so that equal gradient arrays
 * make equal points. This lets the chart's statsData setter skip restarting its animation when an
 * equal dataset is assigned.
 */
package com.android.smiles.view.chart

data class StatsData(val statPoints: List<StatPoint>) {
  data class StatPoint(
      val name: String,
      val value: Int,
      val colorOverride: Int? = null,
      val colorResOverride: Int? = null,
      val colorOverrideGradient: IntArray? = null,
  ) {
    // Compares the gradient by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as StatPoint

      if (name != other.name) return false
      if (value != other.value) return false
      if (colorOverride != other.colorOverride) return false
      if (colorResOverride != other.colorResOverride) return false
      // Two null gradients are equal; one null and one non-null gradient are not.
      if (colorOverrideGradient != null) {
        if (other.colorOverrideGradient == null) return false
        if (!colorOverrideGradient.contentEquals(other.colorOverrideGradient)) return false
      } else if (other.colorOverrideGradient != null) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + value
      result = 31 * result + (colorOverride ?: 0)
      result = 31 * result + (colorResOverride ?: 0)
      // A content hash keeps hashCode consistent with the content-based equals.
      result = 31 * result + (colorOverrideGradient?.contentHashCode() ?: 0)
      return result
    }
  }
}
