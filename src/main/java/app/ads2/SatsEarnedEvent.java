/*
 * Immutable event carrying a sats count; equality and hashing depend only on that count.
 */
package app.ads2;

public final class SatsEarnedEvent {

    public final int sats;

    public SatsEarnedEvent(int sats) {
        this.sats = sats;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SatsEarnedForActivity(sats=").append(this.sats).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SatsEarnedEvent)) return false;
        return this.sats == ((SatsEarnedEvent) other).sats;
    }

    @Override
    public final int hashCode() {
        // Returning the count keeps hashCode consistent with equals, since events with equal sats
        // always hash alike.
        return this.sats;
    }
}
