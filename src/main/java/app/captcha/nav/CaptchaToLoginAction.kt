/*
 * Describes the navigation step from the captcha screen to the login screen, carrying one captcha
 * code as its only argument; equality and hashing depend on that code alone.
 */
package app.captcha.nav

import android.os.Bundle
import com.smilesbitcoin.smiles.R
import app.navigation.NavDirection

public class CaptchaToLoginAction(
  public val captchaCode: String,
) : NavDirection {
  public override fun toString(): String {
    var ret = ""
    ret += "ActionCaptchaToLoginFragment"
    ret += "("
    ret += "captchaCode="
    ret += this.captchaCode
    ret += ")"
    return ret
  }

  public override val actionId: Int get() = R.id.action_captcha_to_loginFragment

  public override val arguments: Bundle get() {
    val ret = Bundle()
    // The Bundle key is captcha_code, not the property name, so the receiving screen must read
    // that key.
    ret.putString("captcha_code", this.captchaCode)
    return ret
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
        return true
    }
    if (other !is CaptchaToLoginAction) {
        return false
    }
    if (this.captchaCode != other.captchaCode) {
        return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return this.captchaCode.hashCode()
  }
}
