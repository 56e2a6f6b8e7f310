package sensordata;

/**
 * Element type of a reward claim's accelerometer list. No caller reads or sets a field of it (the
 * claims are saved with an empty list), so it holds none. Plain Java, so Moshi can map it without a
 * generated adapter.
 */
public final class AccelerometerSample {
}
