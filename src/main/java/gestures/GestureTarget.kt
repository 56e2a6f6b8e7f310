package gestures

/**
 * A view target that counts taps: ChessTouchListener (kind other than 0) reports each tap and
 * marks double taps.
 */
interface GestureTarget {
    var lastTapTime: Long
    var doubleTap: Boolean

    fun onTap()
}
