package app.announcements

import androidx.fragment.app.Fragment

/** The announcements screen as app.ui.clicks.ActionClickListener (index 28) uses it: its close view reports to [callback]. */
class AnnouncementsFragment : Fragment() {
    lateinit var callback: Callback

    interface Callback {
        fun onDismiss()
    }
}
