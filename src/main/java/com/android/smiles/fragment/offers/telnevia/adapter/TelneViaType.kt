/*
 * Offer kinds whose ordinals serve as the adapter's view types, so their order matters.
 */
package com.android.smiles.fragment.offers.telnevia.adapter

enum class TelneViaType {
    SURVEY,
    FORTUNE_WHEEL,
    FORT_NAKAMOTO,
    CHESS_PUZZLE,
    CHESS_AI
}
