/*
 * Immutable set of survey display options with value equality, so two instances with the same
 * seven fields compare equal and hash the same.
 */
package app.config;

import com.pollfish.builder.Platform;
import com.pollfish.builder.Position;

import app.util.MkLog;

public final class SurveyParams {
    public final boolean releaseMode;
    public final boolean rewardMode;
    public final boolean offerwall;
    public final Position position;
    public final int padding;
    public final boolean container;
    public final Platform platform;

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof SurveyParams))
            return false;
        SurveyParams params = (SurveyParams)object;
        // position and platform are compared by reference, so equality needs the very same
        // instances, as with enum constants.
        if (releaseMode != params.releaseMode ||
                rewardMode != params.rewardMode ||
                offerwall != params.offerwall ||
                position != params.position ||
                padding != params.padding ||
                container != params.container ||
                platform != params.platform)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0, and each step multiplies by 31 before adding the next field,
        // in the order releaseMode, rewardMode, offerwall, position, padding, container, platform.
        // For example, releaseMode true and rewardMode false give 31 after the first step. Sums
        // wrap on int overflow, and a null position or platform throws NullPointerException here.
        int releaseMode = (this.releaseMode ? 1 : 0);
        int rewardMode = (this.rewardMode ? 1 : 0);
        int offerwall = (this.offerwall ? 1 : 0);
        int container = (this.container ? 1 : 0);
        return 31 * (31 * (31 * (31 * (31 * (31 * releaseMode + rewardMode) + offerwall) + position.hashCode()) + padding) + container) + platform.hashCode();
    }

    @Override
    public final String toString() {
        // Fields are appended as name=value in declaration order and closed with ')'.
        StringBuilder builder = MkLog.newBuilder("Params(releaseMode=");
        builder.append(releaseMode);
        builder.append(", rewardMode=").append(rewardMode);
        builder.append(", offerwall=").append(offerwall);
        builder.append(", position=").append(this.position);
        builder.append(", padding=").append(this.padding);
        builder.append(", container=").append(this.container);
        builder.append(", platform=").append(this.platform);
        builder.append(')');
        return builder.toString();
    }

    public SurveyParams(boolean releaseMode, boolean rewardMode, boolean offerwall, Position position, int padding, boolean container, Platform platform) {
        this.releaseMode = releaseMode;
        this.rewardMode = rewardMode;
        this.offerwall = offerwall;
        this.position = position;
        this.padding = padding;
        this.container = container;
        this.platform = platform;
    }
}
