package app.dao;

import com.android.smiles.core.database.entity.FriendshipDetailsRelation;
import com.android.smiles.model.response.user.friendship.Friendship;

/**
 * Each method takes the caller's $completion and returns Object. The get methods deliver null when
 * no row matches the given key.
 */
public interface FriendshipDao {
    Object deleteAllFriendships(uf.c_2<? super qf.d_2> $completion);

    Object deleteAllRelations(uf.c_2<? super qf.d_2> $completion);

    Object getDetailsRelation(long foreignUserId, uf.c_2<? super FriendshipDetailsRelation> $completion);

    Object getFriendship(long friendshipId, uf.c_2<? super Friendship> $completion);

    Object insertFriendship(Friendship friendship, uf.c_2<? super qf.d_2> $completion);

    Object insertRelation(FriendshipDetailsRelation friendshipDetailsRelation, uf.c_2<? super qf.d_2> $completion);
}
