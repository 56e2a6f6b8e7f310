/*
 * Holds the title, subtitle and icon resource ids for each informational card, one constant per
 * card.
 */
package com.android.smiles.fragment.activity.adapter.info

import com.smilesbitcoin.smiles.R

/**
 * Keep the entry order stable, because the pager adapter uses each ordinal as an item id and turns
 * ids back into constants by index.
 */
enum class InfoModel(
        val titleRes: Int,
        val subtitleRes: Int,
        val iconRes: Int
) {
    BITCOIN_CASHBACK(
            R.string.item_info_bitcoin_cashback_title,
            R.string.item_info_bitcoin_cashback_subtitle,
            R.drawable.ic_btc_round_size_81
    ),
    LIGHTNING_NETWORK(
            R.string.item_info_lightning_title,
            R.string.item_info_lightning_subtitle,
            R.drawable.img_lightning
    )
}
