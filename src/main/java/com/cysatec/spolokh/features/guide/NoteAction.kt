/*
 * Runs patchNote through act, so the note text sent is whatever note.value holds when the block
 * runs, not when noteAction is called.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatMessage

suspend fun noteAction(
    store: GuideStore,
    booking: Booking,
    note: MutableState<String>,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>,
) = act(store, bookingID, busy, recentMessages, error) { patchNote(store, booking, note) }
