package smiles.chess.ai

import app.api.Resource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.FortuneWheelData
import com.android.smiles.model.response.NextFortuneWheelResponse

/** The fortune wheel's calls: the countdown to the next spin and the sponsored spin itself. */
class FortuneWheelRepository(private val api: SmilesApi) {
    suspend fun fetchRemainingTime(): Resource<ApiResponse<NextFortuneWheelResponse>> = api.checkNextFortuneWheel()

    suspend fun fetchSponsoredPlay(): Resource<ApiResponse<FortuneWheelData>> = api.playSponsoredFortuneWheel(true)
}
