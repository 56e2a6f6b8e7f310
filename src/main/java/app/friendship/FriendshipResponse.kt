/*
 * FriendshipResponse is another name for relation.UserWithFriendship, so both names refer to the
 * same type.
 */
package app.friendship

typealias FriendshipResponse = relation.UserWithFriendship
