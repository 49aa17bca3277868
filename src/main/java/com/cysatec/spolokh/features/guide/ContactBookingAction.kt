/*
 * Records a contact result on a booking by running patchBookingInner inside act, which receives
 * the store, the separate bookingID and the three UI state holders.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatMessage
import com.cysatec.spolokh.core.api.ContactResult

internal suspend fun contactBookingAction(
    store: GuideStore,
    booking: Booking,
    result: ContactResult,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>
) = act(store, bookingID, busy, recentMessages, error) {
    patchBookingInner(store, booking, result)
}
