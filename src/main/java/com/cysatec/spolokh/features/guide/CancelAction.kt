package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatMessage

/**
 * Cancels through cancelRequestTrue, so this action always asks for a refund.
 */
suspend fun cancelAction(
    store: GuideStore,
    booking: Booking,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>,
) = act(store, bookingID, busy, recentMessages, error) { cancelRequestTrue(store, booking) }
