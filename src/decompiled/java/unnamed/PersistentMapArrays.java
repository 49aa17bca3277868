/*
 * Static helpers for storage that keeps keys and values side by side in flat Object arrays, plus a
 * 5-bit hash slicer and one helper that chains a modifier function onto a UiModifier. Each array
 * helper returns a new array.
 */
package unnamed;

public abstract class PersistentMapArrays
{
    public static final int hashFragment(final int n, final int n2) {
        // Yields a value in 0..31; for example, n 933 with shift 5 gives 29.
        return n >> n2 & 0x1F;
    }

    /**
     * The result is two slots longer, with o and o2 at n and n+1 and the later entries shifted
     * right by two.
     */
    public static final Object[] insertPair(final Object[] array, final int n, final Object o, final Object o2) {
        final Object[] e = new Object[array.length + 2];
        ArrayCopies.copyIntoDefault(array, (Object[])e, 0, n, 6);
        ArrayCopies.copyInto(array, (Object[])e, n + 2, n, array.length);
        e[n] = o;
        e[n + 1] = o2;
        return e;
    }

    public static final UiModifier appendModifier(final UiModifier otherWrapper, final ModifierFunction modifierFunction) {
        return otherWrapper.then(new ModifierLambda(modifierFunction));
    }

    public static final Object[] removePair(final Object[] array, final int n) {
        final Object[] e = new Object[array.length - 2];
        ArrayCopies.copyIntoDefault(array, (Object[])e, 0, n, 6);
        ArrayCopies.copyInto(array, (Object[])e, n, n + 2, array.length);
        return e;
    }

    public static final Object[] removeAt(final Object[] array, final int n) {
        final Object[] e = new Object[array.length - 1];
        ArrayCopies.copyIntoDefault(array, (Object[])e, 0, n, 6);
        ArrayCopies.copyInto(array, (Object[])e, n, n + 1, array.length);
        return e;
    }
}
