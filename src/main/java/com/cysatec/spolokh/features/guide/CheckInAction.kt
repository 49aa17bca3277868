/*
 * Passes act the booking ID plus the busy, recent-message and error states, with a block that
 * sends checkInRequest for this booking and pickup.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatMessage
import com.cysatec.spolokh.core.api.Pickup

suspend fun checkInAction(
    store: GuideStore,
    booking: Booking,
    pickup: Pickup,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>,
) = act(store, bookingID, busy, recentMessages, error) { checkInRequest(store, booking, pickup) }
