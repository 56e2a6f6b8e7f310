/*
 * Makes the user use case's UserDataListener usable here under the same name.
 */
package userdata

typealias UserDataListener = com.android.smiles.usecase.user.UserDataListener
