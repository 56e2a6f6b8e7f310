package util

object StringHelper {
    /**
     * String concatenation as the bindings' `a + b` does it: a null part reads "null".
     */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
