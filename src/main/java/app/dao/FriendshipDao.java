/*
 * Suspend-style DAO contract for the Friendship and FriendshipDetailsRelation tables. Each method
 * takes a Kotlin Continuation and returns Object, the shape Kotlin suspend functions take in Java,
 * and callers resume with the entity, null or Unit.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.android.smiles.core.database.entity.FriendshipDetailsRelation;
import com.android.smiles.model.response.user.friendship.Friendship;

public interface FriendshipDao {
    Object deleteAllFriendships(Continuation<? super Unit> $completion);

    Object deleteAllRelations(Continuation<? super Unit> $completion);

    Object getDetailsRelation(long foreignUserId, Continuation<? super FriendshipDetailsRelation> $completion);

    Object getFriendship(long friendshipId, Continuation<? super Friendship> $completion);

    Object insertFriendship(Friendship friendship, Continuation<? super Unit> $completion);

    Object insertRelation(FriendshipDetailsRelation friendshipDetailsRelation, Continuation<? super Unit> $completion);
}
