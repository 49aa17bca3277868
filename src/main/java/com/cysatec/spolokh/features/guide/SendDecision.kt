package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.store.DecisionOutbox
import kotlinx.coroutines.CoroutineScope

import unnamed.rf2

/**
 * This forwards all arguments to `DecisionDialog$sendDecision` in the same order. Most are Boolean
 * states of one type, so a swapped order still compiles.
 */
suspend fun runSendDecision(
    current: Departure,
    clientId: String,
    store: GuideStore,
    departure: Departure,
    scope: CoroutineScope,
    decisions: DecisionOutbox,
    active: List<Booking>,
    busy: MutableState<Boolean>,
    choice: MutableState<Boolean>,
    targetID: rf2,
    newStart: MutableState<Boolean>,
    note: MutableState<Boolean>,
    calls: MutableState<Boolean>,
    queueState: MutableState<Boolean>,
    error: MutableState<Boolean>
) {
    `DecisionDialog$sendDecision`(
        current,
        clientId,
        store,
        departure,
        scope,
        decisions,
        active,
        busy,
        choice,
        targetID,
        newStart,
        note,
        calls,
        queueState,
        error
    )
}
