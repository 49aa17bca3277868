/*
 * Binds one Booking to a kind code so that a later call with a UiComposer and an int renders one
 * of two booking views for it.
 */
package unnamed;

import com.cysatec.spolokh.core.api.Booking;
import com.cysatec.spolokh.features.boarding.BoardingViewKt;
import com.cysatec.spolokh.features.guide.BookingDetailViewKt;

public final class BookingLambda implements TwoArgLambda
{
    public final byte kind;
    public final Booking booking;

    public BookingLambda(final Booking booking, final byte kind) {
        this.kind = kind;
        this.booking = booking;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        final UiComposer composer = (UiComposer)o;
        final int intValue = (int)o2;
        final Booking booking = this.booking;
        // Kind 0 renders the boarding row. Any other kind value reaches the default branch and
        // renders the cancel prompt.
        switch (kind) {
            default: {
                return BookingDetailViewKt.renderCancelPrompt(booking, composer, intValue);
            }
            case 0: {
                return BoardingViewKt.boardingBookingRow(booking, composer, intValue);
            }
        }
    }
}
