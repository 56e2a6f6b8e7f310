/*
 * Describes the navigation step from the captcha screen to the email confirmation screen, carrying
 * a required code and an optional email. The actionId picks the navigation action and arguments
 * packs both values into a Bundle. Equality and hashing use both fields, so two directions holding
 * the same values are interchangeable.
 */
package app.captcha.nav

import android.os.Bundle
import com.smilesbitcoin.smiles.R
import app.navigation.NavDirection

public class CaptchaToActivateEmailConfirmationAction(
  public val code: String,
  public val email: String?,
) : NavDirection {
  public override fun toString(): String {
    var ret = ""
    ret += "ActionCaptchaToActivateEmailEnterConfirmationFragment"
    ret += "("
    ret += "code="
    ret += this.code
    ret += ", "
    ret += "email="
    ret += this.email
    ret += ")"
    return ret
  }

  public override val actionId: Int get() = R.id.action_captcha_to_activateEmailEnterConfirmationFragment

  public override val arguments: Bundle get() {
    val ret = Bundle()
    ret.putString("code", this.code)
    ret.putString("email", this.email)
    return ret
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
        return true
    }
    if (other !is CaptchaToActivateEmailConfirmationAction) {
        return false
    }
    if (this.code != other.code) {
        return false
    }
    if (this.email != other.email) {
        return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var ret = this.code.hashCode()
    // A null email hashes to 0, so code "a" with no email gives 31 times the hash of "a".
    ret = 31 * ret + this.email.hashCode()
    return ret
  }
}
