/*
 * Immutable holder that pairs a bitmap with a metadata map and an integer sample size; the
 * constructor only assigns them.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapEntry {
    public final Bitmap bitmap;
    public final Map metadata;
    public final int sampleSize;

    public BitmapEntry(final Bitmap bitmap, final Map metadata, final int sampleSize) {
        this.bitmap = bitmap;
        this.metadata = metadata;
        this.sampleSize = sampleSize;
    }
}
