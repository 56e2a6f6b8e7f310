/*
 * Maps each Position ordinal to a switch case number, ordinal i to i+1 for the first six
 * constants.
 */
package app.config;

import com.pollfish.builder.Position;

public final class PositionMapping {
    // Case numbers for switches over Position, indexed by ordinal
    public static final int[] $SwitchMap$com$pollfish$builder$Position;

    static {
        // Position needs at least six constants, or class initialization fails.
        int[] table = new int[Position.values().length];
        table[0] = 1;
        table[1] = 2;
        table[2] = 3;
        table[3] = 4;
        table[4] = 5;
        table[5] = 6;
        $SwitchMap$com$pollfish$builder$Position = table;
    }
}
