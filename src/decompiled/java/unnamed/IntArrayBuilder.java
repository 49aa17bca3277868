/*
 * Growable int buffer. data holds the storage, size counts the filled slots, and build copies the
 * first size entries into a new IntArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilderBase {
    public int[] data;
    public int size;

    @Override
    public final Object build() {
        int[] copyOf = Arrays.copyOf(this.data, this.size);
        return new IntArrayValue(copyOf);
    }

    @Override
    public final void ensureCapacity(int i) {
        int[] iArr = this.data;
        if (iArr.length < i) {
            // The new length is twice the old length or the requested capacity, whichever is
            // larger. With length 4, a request for 5 gives 8 and a request for 20 gives 20.
            int length = iArr.length << 1;
            this.data = Arrays.copyOf(iArr, i < length ? length : i);
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
