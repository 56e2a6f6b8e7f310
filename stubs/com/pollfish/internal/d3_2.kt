// Stand-in for the Pollfish SDK's internal survey web view (com.pollfish.internal.d3_2; Pollfish
// isn't served), so the R8-merged code that calls it compiles. It runs no script and does nothing else.
package com.pollfish.internal

class d3_2 {
    /** Runs a script in the survey page (shrunk name as the app calls it); does nothing here. */
    fun a(script: String) {
    }
}
