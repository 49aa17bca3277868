/*
 * Sends the form states as a new tourist request. It then stores the contact details and the
 * returned secret, refreshes that booking, closes the form and opens the booking route. busy stays
 * true until the attempt ends. Any failure other than cancellation puts its message in error and
 * leaves the form open.
 */
package com.cysatec.spolokh.features.tourist

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.TouristRequest
import com.cysatec.spolokh.core.api.createRequest
import kotlin.coroutines.cancellation.CancellationException

suspend fun submitRequest(
    tourist: TouristStore,
    code: String,
    contactName: String,
    onDismiss: () -> Unit,
    busy: MutableState<Boolean>,
    phone: MutableState<String>,
    seats: MutableIntState,
    pickupID: MutableState<Long?>,
    consent: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    busy.value = true
    try {
        val created = tourist.api.createRequest(code, TouristRequest(contactName, phone.value, seats.intValue, pickupID.value, consent.value))
        tourist.remember(contactName, phone.value)
        tourist.keep(created.secret)
        // The request already exists here, so a failed refresh is ignored. Cancellation is still
        // rethrown so the coroutine stops.
        try { tourist.refresh(created.secret) } catch (e: CancellationException) { throw e } catch (_: Throwable) { }
        onDismiss()
        tourist.path.add(TouristRoute.Booking(created.secret))
    } catch (e: CancellationException) { throw e } catch (e: Throwable) { error.value = e.message } finally { busy.value = false }
}
