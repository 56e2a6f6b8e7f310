package magicemail

import androidx.fragment.app.Fragment

/** The magic-link email screen as ui.ClickHandler (action 21) uses it: its continue button reports to [listener]. */
class MagicEmailFragment : Fragment() {
    lateinit var listener: Listener

    interface Listener {
        fun onContinueClicked()
    }
}
