package balancelogin

import androidx.lifecycle.ViewModel

/** The send-sats screen's view model; the screen keeps no state in it yet. */
class BalanceLoginViewModel : ViewModel()
