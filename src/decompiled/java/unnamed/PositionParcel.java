/*
 * Parcelable value holding x, y, a kind, flags and a timestamp, which writeToParcel writes as five
 * numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PositionParcel extends AbstractParcelable
{
    public static final Parcelable.Creator<PositionParcel> CREATOR;
    public final int x;
    public final int y;
    public final int kind;
    public final int flags;
    public final long timestamp;

    static {
        CREATOR = (Parcelable.Creator)new ParcelCreator((byte) 28);
    }

    public PositionParcel(final int x, final int y, final int kind, final long timestamp, final int flags) {
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.flags = flags;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The position returned here must be passed to finishObject at the end, and all field
        // writes sit between the two calls.
        final int g = ParcelWriter.beginObject(parcel, 20293);
        // Each header gives a field id and a byte size: 4 for each int and 8 for the long. Ids
        // follow write order, so flags is field 4 and timestamp is field 5.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.x);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.y);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.kind);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.finishObject(parcel, g);
    }
}
