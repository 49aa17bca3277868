/*
 * Parcelable that holds two strings. writeToParcel writes them as fields 1 and 2 inside a header,
 * and CREATOR is a PairCreator of kind 21.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new PairCreator((byte) 21);

    public final String first;
    public final String second;

    public StringPairParcelable(final String first, final String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The value returned by writeHeader is passed back to finishHeader after both fields, so
        // the header encloses them.
        final int beginObjectHeader = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.finishHeader(parcel, beginObjectHeader);
    }
}
