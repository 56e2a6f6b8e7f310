// Stand-in for the Pollfish SDK's internal survey view (com.pollfish.internal.j2_2; Pollfish isn't
// served), so the R8-merged click code that calls it compiles. It shows nothing and does nothing else.
package com.pollfish.internal

class j2_2 {
    /** The survey's web view; none in the stand-in. */
    var webView: d3_2? = null

    /** The view's close/reload hook (shrunk name as the app calls it); does nothing here. */
    fun i() {
    }
}
