/*
 * Pairs a screen title with its rows and sorts the rows by priority once, on first access.
 */
package com.android.smiles.fragment.transaction

import app.ads2.UiText

data class UiEntity(
    val title: UiText,
    val childEntities: List<TransactionEntity>
) {
    val sortedChildEntities: List<TransactionEntity> by lazy {
        childEntities.sortedBy { it.priority }
    }
}
