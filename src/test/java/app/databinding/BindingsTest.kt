package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingComponent
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Bindings built on their inflated layouts, as the app's mapper builds them, then bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    private val component = object : DataBindingComponent {}

    @Test
    fun emailChangeShowsNewEmailInSentTextAndCode() {
        val root = inflater.inflate(R.layout.fragment_change_email_confirmation, null)
        val binding = EmailChangeBinding(component, root)
        binding.setNewEmail("new@example.com")
        binding.setCode("1234")
        binding.executePendingBindings()
        assertEquals("We sent a confirmation code to new@example.com", binding.sentText.text.toString())
        assertEquals("1234", binding.codeText.text.toString())
    }

    @Test
    fun rewardsRowSignsOnlyEnabledPositiveSats() {
        val binding = SatsTextBinding(component, inflater.inflate(R.layout.item_transaction_details_rewards, null))
        binding.setTimestamp(1234L)
        binding.setEnabled(true)
        binding.executePendingBindings()
        assertEquals("+1,234 sats", binding.satsText.text.toString())
        binding.setEnabled(false)
        binding.executePendingBindings()
        assertEquals("1,234 sats", binding.satsText.text.toString())
    }
}
