package repository

import com.android.smiles.core.api.SmilesApi

/** Fort Nakamoto's calls go straight to the API: the countdown and the play. */
class FortNakamotoRepository(val api: SmilesApi)
