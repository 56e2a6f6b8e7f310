package phone

object PhoneNumberHelper {
    /**
     * The digits of [number] (the typed [input] from its '+' on, as ui.ClickHandler case 25 passes
     * them), after its leading '+' if it has one; the phone screen sends this as it is when it
     * starts with '+', else after the chosen country's dial code, if any. Null when no digit was typed.
     */
    fun buildPhoneNumber(number: String, input: String?): String? {
        val digits = number.filter { it.isDigit() }
        return if (digits.isEmpty() || input.isNullOrEmpty()) null else (if (number.startsWith("+")) "+" else "") + digits
    }
}
