package smiles.chess.ai

import com.android.smiles.core.api.SmilesApi

/** The user calls of the email activation flow, made through [api]. */
class SmilesRepositoryAdapter(val api: SmilesApi)
