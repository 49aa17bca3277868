/*
 * Binds a booking, its guide store, a navigation controller, a start time and three ng2 callbacks
 * so that a single no-argument invoke can later start one of five booking actions in
 * BookingDetailViewKt. The kind byte picks the action. Kinds 0 to 3 come from the second
 * constructor and pass the stored ng2 as the last argument. The first constructor fixes kind 4,
 * which reaches the default branch and records a ContactResult. All fields are final, so each
 * instance always makes the same call with the same arguments.
 */
package unnamed;

import com.cysatec.spolokh.core.api.Booking;
import com.cysatec.spolokh.core.api.ContactResult;
import com.cysatec.spolokh.features.guide.BookingDetailViewKt;
import com.cysatec.spolokh.features.guide.GuideStore;

public final class BookingDetailTask implements ActionCallback {
    public final byte kind;
    public final ng2 onAccept;
    public final NavigationController scope;
    /**
     * Holds a ContactResult for kind 4 and an ng2 for kinds 0 to 3. invoke casts it according to
     * kind, so a value that does not match its kind throws ClassCastException.
     */
    public final Object result;
    public final ng2 onReject;
    public final ng2 onDismiss;
    public final GuideStore store;
    public final Booking booking;
    public final long startTime;

    public BookingDetailTask(NavigationController navigationController, GuideStore guideStore, Booking booking, ContactResult contactResult, long startTime, ng2 onAccept, ng2 onReject, ng2 onDismiss) {
        // Kind 4 falls outside cases 0 to 3, so invoke takes the default branch to
        // recordContactResult.
        this.kind = (byte) 4;
        this.scope = navigationController;
        this.store = guideStore;
        this.booking = booking;
        this.result = contactResult;
        this.startTime = startTime;
        this.onAccept = onAccept;
        this.onReject = onReject;
        this.onDismiss = onDismiss;
    }

    public BookingDetailTask(NavigationController navigationController, ng2 onAccept, GuideStore guideStore, Booking booking, long startTime, ng2 onReject, ng2 onDismiss, ng2 state, byte kind) {
        this.kind = kind;
        this.scope = navigationController;
        this.onAccept = onAccept;
        this.store = guideStore;
        this.booking = booking;
        this.startTime = startTime;
        this.onReject = onReject;
        this.onDismiss = onDismiss;
        this.result = state;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object value = this.result;
        switch (kind) {
            case 0:
                return BookingDetailViewKt.launchPickupSelection(this.scope, this.onAccept, this.store, this.booking, this.startTime, this.onReject, this.onDismiss, (ng2) value);
            case 1:
                return BookingDetailViewKt.launchDismissAction(this.scope, this.onAccept, this.store, this.booking, this.startTime, this.onReject, this.onDismiss, (ng2) value);
            case 2:
                return BookingDetailViewKt.launchCancelBooking(this.scope, this.onAccept, this.store, this.booking, this.startTime, this.onReject, this.onDismiss, (ng2) value);
            case 3:
                return BookingDetailViewKt.launchCheckIn(this.scope, this.onAccept, this.store, this.booking, this.startTime, this.onReject, this.onDismiss, (ng2) value);
            default:
                return BookingDetailViewKt.recordContactResult(this.scope, this.store, this.booking, (ContactResult) value, this.startTime, this.onAccept, this.onReject, this.onDismiss);
        }
    }
}
