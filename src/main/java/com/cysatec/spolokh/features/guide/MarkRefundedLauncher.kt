/*
 * Passes act a lambda that marks the booking refunded, with the booking ID plus the busy,
 * recent-message and error states.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatMessage

internal suspend fun markRefundedLauncher(
    store: GuideStore,
    booking: Booking,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>
) {
    act(store, bookingID, busy, recentMessages, error) {
        // Id and version both come from booking.
        markRefundedInner(store, booking)
    }
}
