/*
 * Gives this package a local name for com.android.smiles's FriendshipRepository.
 */
package friendships

typealias FriendshipRepository = com.android.smiles.repository.friendship.FriendshipRepository
