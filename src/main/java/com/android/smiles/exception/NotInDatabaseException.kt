/*
 * Defines an exception whose message defaults to "Not in database" when none is given.
 */
package com.android.smiles.exception

class NotInDatabaseException(message: String = "Not in database") : Exception(message)
