package app.listener

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.response.FortuneWheelData
import com.android.smiles.model.response.NextFortuneWheelResponse

/** Receives the fortune wheel use case's results. */
interface FortuneWheelDataListener {
    fun onNextFortuneWheelLoaded(response: ApiResponse<NextFortuneWheelResponse>)

    fun onFortuneWheelLoaded(data: ApiResponse<FortuneWheelData>)

    fun onApiStatusChanged(data: Resource<ApiResponseStatus?>?)

    /** The action to run again once a captcha has been passed. */
    fun setPendingAction(action: (suspend () -> Unit)?)
}
