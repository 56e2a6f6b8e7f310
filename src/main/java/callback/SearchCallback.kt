/*
 * Lets code in this package use SearchPeopleConsumer under the name SearchCallback.
 */
package callback

typealias SearchCallback = r6.SearchPeopleConsumer
