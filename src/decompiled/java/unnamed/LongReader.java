/*
 * Single-method callback that computes a long from a cb0 source and an int.
 */
package unnamed;

public interface LongReader {
    long readLong(cb0 source, int i);
}
