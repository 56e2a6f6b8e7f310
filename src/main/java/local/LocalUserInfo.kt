/*
 * An alias of relation.UserWithFriendship, so both names mean one type.
 */
package local

typealias LocalUserInfo = relation.UserWithFriendship
