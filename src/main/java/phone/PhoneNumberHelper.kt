package phone

object PhoneNumberHelper {
    /**
     * The dial code (e.g. "+49") followed by the digits of the typed number; null when no digit was
     * typed.
     */
    fun buildPhoneNumber(dialCode: String, input: String?): String? {
        val digits = input?.filter { it.isDigit() }
        return if (digits.isNullOrEmpty()) null else dialCode + digits
    }
}
