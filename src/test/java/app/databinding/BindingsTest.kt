/*
 * Checks data bindings under Robolectric with the app theme. One test inflates every layout the
 * app's binder mapper lists and reflects over each binding's view fields, collecting all failures
 * before asserting instead of stopping at the first. The others build two bindings by hand on
 * inflated layouts, set their variables, run pending bindings and compare the resulting texts.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.Modifier
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Bindings built on their inflated layouts, as the app's mapper builds them, then bound. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Themed so that theme attributes in the hand-inflated layouts resolve as they do in the app.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    private val component = object : DataBindingComponent {}

    @Test
    fun everyLayoutOfTheMapperInflatesIntoItsBindingWithAllViews() {
        val failures = mutableListOf<String>()
        // A created activity hosts the layouts, so that a <fragment> in one is added as in the app.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.create().get()
        val inflater = LayoutInflater.from(host)
        val layouts = com.android.smiles.DataBinderMapperImpl.LAYOUT_IDS
        // Iterated by index with keyAt, so each key is a layout resource id.
        for (i in 0 until layouts.size()) {
            val layout = layouts.keyAt(i)
            val name = RuntimeEnvironment.getApplication().resources.getResourceEntryName(layout)
            try {
                // A <merge> layout is inflated into a parent, as the app does.
                val parser = host.resources.getLayout(layout)
                // Advances to the first start tag only to learn whether the root element is merge.
                while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) continue
                val merge = parser.name == "merge"
                // A merge layout needs a parent and attachToRoot true; any other layout inflates
                // without a parent.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, if (merge) FrameLayout(host) else null, merge)
                if (binding == null) { failures += "$name: no binding"; continue }
                var type: Class<*>? = binding.javaClass
                // Walks from the concrete binding class up through its superclasses, stopping
                // before ViewDataBinding itself, so views declared in a generated base binding are
                // checked too.
                while (type != null && type != ViewDataBinding::class.java) {
                    for (field in type.declaredFields) {
                        // Only final, non-static fields of a View type, the binding's view
                        // references, are checked; all other fields are skipped.
                        if (!View::class.java.isAssignableFrom(field.type) || Modifier.isStatic(field.modifiers) || !Modifier.isFinal(field.modifiers)) continue
                        field.isAccessible = true
                        if (field.get(binding) == null) failures += "$name: ${type.simpleName}.${field.name} missing"
                    }
                    type = type.superclass
                }
            } catch (e: Throwable) {
                // Records the exception and the last cause in its chain, the root failure, and
                // moves on to the next layout.
                failures += "$name: $e ${generateSequence(e) { it.cause }.last()}"
            }
        }
        // The message lists every failure on its own line, so one run shows all broken layouts.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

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
        // 1234 is shown grouped as 1,234; the plus sign appears only while enabled is true, as the
        // second check shows.
        assertEquals("+1,234 sats", binding.satsText.text.toString())
        binding.setEnabled(false)
        binding.executePendingBindings()
        assertEquals("1,234 sats", binding.satsText.text.toString())
    }
}
