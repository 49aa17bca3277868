/*
 * Scans an array prefix and reports the index of the first null element through
 * Failures.reportNull.
 */
package unnamed;

public abstract class NullChecks {
    public static final ViewConfig checker = new ViewConfig();

    public static void checkNonNullElements(Object[] elements, int length) {
        for (int index = 0; index < length; index++) {
            // Stops after the first null: with [a, null, null] only index 1 is reported.
            if (elements[index] == null) {
                Failures.reportNull(HashCombiner.join(index, "at index "));
                return;
            }
        }
    }
}
