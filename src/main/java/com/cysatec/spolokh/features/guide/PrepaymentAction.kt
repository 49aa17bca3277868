/*
 * Runs patchPrepaymentDue through act, recording this booking's full prepayDueRub as prepaid under
 * the version its copy carries.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatMessage

suspend fun prepaymentAction(
    store: GuideStore,
    booking: Booking,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>,
) = act(store, bookingID, busy, recentMessages, error) { patchPrepaymentDue(store, booking) }
