package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.CallEntry
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.Pickup
import com.cysatec.spolokh.core.store.DecisionOutbox

/**
 * Flushes the outbox entry by its id only; the rest of the item is not used.
 */
internal suspend fun flushDecision(outbox: DecisionOutbox, item: DecisionOutbox.Item) {
    outbox.flush(item.id)
}

/** Runs the pickups section's arrival action for [pickup], [mins] minutes out. */
internal suspend fun arrivePickup(
    store: GuideStore,
    departure: Departure,
    busyPickup: MutableState<Int?>,
    notice: MutableState<String?>,
    calls: MutableState<List<CallEntry>>,
    error: MutableState<String?>,
    pickup: Pickup,
    mins: Int,
) {
    // Passes every argument through unchanged, in the same order.
    pickupsSectionArriving(store, departure, busyPickup, notice, calls, error, pickup, mins)
}
