/*
 * Value object pairing a Position with an integer padding. It gives field-wise equality, a hash
 * that matches it, and a readable string built through shared StringBuilder helpers.
 */
package app.config;

import com.pollfish.builder.Position;

import strings.NavArgsHelper;
import text.StringBuilderFactory;

public final class IndicatorConfiguration {
    public final Position position;
    public final int padding;

    public IndicatorConfiguration(Position position, int padding) {
        this.position = position;
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object object) {
        IndicatorConfiguration indicatorConfiguration;
        Position position;
        if (this == object) {
            return true;
        }
        if (!(object instanceof IndicatorConfiguration)) {
            return false;
        }
        // Positions are compared by identity with !=, not equals; padding is only checked when
        // they match.
        if (this.position != (position = (indicatorConfiguration = (IndicatorConfiguration)object).position)) {
            return false;
        }
        return this.padding == indicatorConfiguration.padding;
    }

    @Override
    public final int hashCode() {
        int positionHash = this.position.hashCode();
        // Standard 31-multiplier combination: a position hash of 7 with padding 16 gives 7*31+16 =
        // 233. A null position throws NullPointerException here.
        return positionHash * 31 + this.padding;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringBuilderFactory.newBuilder("IndicatorConfiguration(position=");
        stringBuilder = stringBuilder.append(this.position);
        stringBuilder = stringBuilder.append(", padding=");
        return NavArgsHelper.finish(stringBuilder, this.padding, ')');
    }
}
