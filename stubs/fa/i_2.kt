// Stand-in for Material's dropdown end icon delegate (shrunk fa.i_2, package-private in the
// library), so the R8-merged click code that toggles its popup compiles.
package fa

class i_2 {
    /** Toggles the dropdown (no popup here). */
    fun u() {}
}
