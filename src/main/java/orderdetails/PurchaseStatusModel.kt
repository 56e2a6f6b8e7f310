package orderdetails

import app.model.BaseObservableViewModel

/** The texts and flags the order details screen shows for one affiliate sale. */
class PurchaseStatusModel : BaseObservableViewModel() {
    var confirmationCode = ""
    var creationDate = ""
    var displayDate = ""
    var eventDate = ""
    var completed = false
    var isReversed = false
    var lockingDate = ""
    var completedDate = ""
    var payout = ""
    var completedSatsAmount = ""
    var payoutText = ""
    var satsAmount = ""
}
