/*
 * Packs a three-part version into one integer. The first part is fixed at 1, and the other two
 * come from the constructor, each limited to 0..255. Ordering, equality and hashing all use the
 * packed value.
 */
package qf

class b_2(k: Int, l: Int) : Comparable<b_2> {
  companion object {
    val n = b_2(8, 10)
  }

  override fun compareTo(other: b_2) = m - other.m

  private val j = 1
  private val k: Int
  private val l: Int
  private val m: Int

  init {
    require(j in 0..0xFF && k in 0..0xFF && l in 0..0xFF) {
      "Version components are out of range: $j.$k.$l"
    }

    this.k = k
    this.l = l
    // For example, (8, 10) packs to 65536 + 2048 + 10 = 67594 and prints as "1.8.10".
    m = j shl 16 or (k shl 8) or l
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (!(other is b_2)) return false
    if (m != other.m) return false
    return true
  }

  override fun hashCode() = m

  override fun toString() = "$j.$k.$l"
}
