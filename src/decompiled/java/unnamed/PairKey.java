/*
 * Value pair usable as a map or set key. equals compares both components with null-safe equality,
 * and hashCode combines them as 31 * hash(first) + hash(second), with null counting as 0.
 */
package unnamed;

public final class PairKey {
    public final Object first;
    public final Object second;

    public PairKey(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * A null o throws NullPointerException here rather than matching a null component; o2 is only
     * used once the first comparison succeeds.
     */
    public final boolean matches(final Object o, final Object o2) {
        return o.equals(this.first) && o2.equals(this.second);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof PairKey) {
            final PairKey pairKey = (PairKey) o;
            if (Intrinsics.areEqual(this.first, pairKey.first) && Intrinsics.areEqual(second, pairKey.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final Object first = this.first;
        int hashCode = 0;
        int hashCode2;
        if (first != null) {
            hashCode2 = first.hashCode();
        } else {
            hashCode2 = 0;
        }
        // For example, component hashes 1 and 2 give 1 * 31 + 2 = 33, and two null components give
        // 0.
        final int n = hashCode2 * 31;
        final Object second = this.second;
        if (second != null) {
            hashCode = second.hashCode();
        }
        return n + hashCode;
    }
}
