/*
 * Maps a Position to 1 for the even ordinals 0, 2 and 4 and to 2 for the odd ordinals 1, 3 and 5;
 * for example, ordinal 3 gives 2.
 */
package app.config;

import com.pollfish.builder.Position;

import kotlin.NoWhenBranchMatchedException;

public final class PositionMapper {
    public static final int toSide(Position position) {
        int ret;
        switch (position.ordinal())
        {
            case 1:
            case 3:
            case 5:
                ret = 2;
                break;
            case 0:
            case 2:
            case 4:
                ret = 1;
                break;
            // Ordinals above 5 throw NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ret;
    }
}
