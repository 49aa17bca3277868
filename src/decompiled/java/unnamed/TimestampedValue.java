/*
 * Immutable pair of a long timestamp and the ValuePayload stored with it.
 */
package unnamed;

public final class TimestampedValue {
    public final long timestamp;
    public final ValuePayload payload;

    public TimestampedValue(long timestamp, ValuePayload payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
