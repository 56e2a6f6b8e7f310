/*
 * Hands any error, null included, to Logger.logError when invoked.
 */
package com.android.smiles.fragment.welvolin

import logging.Logger

internal class WelvoLinErrorHandler : (Throwable?) -> Unit {
    override operator fun invoke(err: Throwable?) {
       Logger.logError(err)
    }
}
