package com.cysatec.spolokh.core.api

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer

// Authed guide API calls, as extensions on [APIClient].

/** Decodes a response body; any failure surfaces as [APIError.Decoding]. */
private fun <T> String.decodeResponse(deserializer: DeserializationStrategy<T>): T =
    try {
        // The catch below takes every Throwable, not just serialization errors. Callers see
        // APIError.Decoding for any failure while decoding, whatever its cause. All calls share
        // the one APIClient.json instance, so a change to its settings affects every response type
        // in this file.
        APIClient.json.decodeFromString(deserializer, this)
    } catch (e: Throwable) {
        // Some exceptions carry no message, so the fallback to toString() keeps at least the
        // exception's class name. This way APIError.Decoding always holds some text. The original
        // exception is not attached, and only this string survives.
        throw APIError.Decoding(e.message ?: e.toString())
    }

/** Guide sign-in. */
suspend fun APIClient.login(phone: String, pin: String, deviceName: String): RedeemResult =
    raw(
        method = "POST",
        path = "/api/v1/auth/login",
        body = APIClient.json.encodeToString(LoginRequest.serializer(), LoginRequest(phone, pin, deviceName)),
    ).decodeResponse(RedeemResult.serializer())

/** Redeem a code for a sign-in. */
suspend fun APIClient.redeem(code: String, deviceName: String, name: String?, pin: String): RedeemResult =
    raw(
        method = "POST",
        path = "/api/v1/auth/redeem",
        body = APIClient.json.encodeToString(RedeemRequest.serializer(), RedeemRequest(code, deviceName, name, pin)),
    ).decodeResponse(RedeemResult.serializer())

/** Log out on the server. */
suspend fun APIClient.logout() {
    // This uses sendVoid rather than raw, so no response body is decoded. A successful logout
    // returns nothing, and there is no result here to clear local state from.
    sendVoid("POST", "/api/v1/auth/logout")
}

/** The signed-in guide's profile. */
suspend fun APIClient.me(): Me =
    raw("GET", "/api/v1/me").decodeResponse(Me.serializer())

/** Delete the signed-in account. */
suspend fun APIClient.deleteAccount() {
    // This is the same path that me() reads with GET. Only the method tells the two calls apart.
    // No response body is decoded, so the caller gets no confirmation object back.
    sendVoid("DELETE", "/api/v1/me")
}

/** Submit a verification for the signed-in member. */
suspend fun APIClient.submitVerification(value: String): Member =
    raw(
        method = "POST",
        path = "/api/v1/me/verification",
        body = APIClient.json.encodeToString(VerificationRequest.serializer(), VerificationRequest(value)),
    ).decodeResponse(Member.serializer())

/** Submit a public guide application. */
suspend fun APIClient.submitGuideApplication(request: GuideApplicationRequest): GuideApplicationCreated =
    raw(
        method = "POST",
        path = "/api/v1/public/guide-applications",
        body = APIClient.json.encodeToString(GuideApplicationRequest.serializer(), request),
    ).decodeResponse(GuideApplicationCreated.serializer())

/** Withdraw a public guide application. */
suspend fun APIClient.withdrawGuideApplication(applicationId: String) {
    // The id is joined to the path by plain concatenation, with no encoding here. It must
    // therefore be one path segment: a "/" or "?" inside it would change which URL is hit. No
    // response body is read, so success gives nothing back to the caller.
    sendVoid("DELETE", "/api/v1/public/guide-applications/" + applicationId)
}

/** Post a decision for a departure. */
suspend fun APIClient.decide(departureId: Long, request: DecisionRequest): DecisionResult =
    raw(
        method = "POST",
        path = "/api/v1/departures/$departureId/decision",
        body = APIClient.json.encodeToString(DecisionRequest.serializer(), request),
    ).decodeResponse(DecisionResult.serializer())

/** Departures between [from] and [to]. */
suspend fun APIClient.departures(from: Int, to: Int): List<Departure> =
    raw(
        method = "GET",
        path = "/api/v1/departures",
        query = listOf("from" to from.toString(), "to" to to.toString()),
    ).decodeResponse(ListSerializer(Departure.serializer()))

/** A single departure, fresh, by id. */
suspend fun APIClient.departure(departureId: Long): Departure =
    raw("GET", "/api/v1/departures/$departureId").decodeResponse(Departure.serializer())

/** Patch a departure. */
suspend fun APIClient.patchDeparture(departureId: Long, request: PatchDepartureRequest): Departure =
    raw(
        method = "PATCH",
        path = "/api/v1/departures/$departureId",
        body = APIClient.json.encodeToString(PatchDepartureRequest.serializer(), request),
    ).decodeResponse(Departure.serializer())

/** The product catalog, requested with `archived=1`. */
suspend fun APIClient.products(): List<Product> =
    raw(
        method = "GET",
        path = "/api/v1/products",
        query = listOf("archived" to "1"),
    ).decodeResponse(ListSerializer(Product.serializer()))

/** Save a tour's route. */
suspend fun APIClient.saveRoute(productId: Long, points: List<RoutePoint>): Product =
    raw(
        method = "PUT",
        path = "/api/v1/products/$productId/route",
        body = APIClient.json.encodeToString(RouteRequest.serializer(), RouteRequest(points)),
    ).decodeResponse(Product.serializer())

/** Update a product. */
suspend fun APIClient.updateProduct(productId: Long, request: ProductRequest): Product =
    raw(
        method = "PUT",
        path = "/api/v1/products/$productId",
        body = APIClient.json.encodeToString(ProductRequest.serializer(), request),
    ).decodeResponse(Product.serializer())

/** Create a product. */
suspend fun APIClient.createProduct(request: ProductRequest): Product =
    raw(
        method = "POST",
        path = "/api/v1/products",
        body = APIClient.json.encodeToString(ProductRequest.serializer(), request),
    ).decodeResponse(Product.serializer())

/**
 * Upload one JPEG photo for a product.
 * Returns the updated product.
 */
suspend fun APIClient.uploadPhoto(productId: Long, bytes: ByteArray): Product =
    raw(
        method = "POST",
        path = "/api/v1/products/$productId/photos",
        body = null,
        query = emptyList(),
        multipart = bytes to "image/jpeg",
    ).decodeResponse(Product.serializer())

/** Make a product photo its cover. */
suspend fun APIClient.makeCover(productId: Long, photoId: Long): Product =
    raw("POST", "/api/v1/products/$productId/photos/$photoId/cover").decodeResponse(Product.serializer())

/** Remove one product photo. */
suspend fun APIClient.deletePhoto(productId: Long, photoId: Long): Product =
    raw("DELETE", "/api/v1/products/$productId/photos/$photoId").decodeResponse(Product.serializer())

/** Update the organization's settings. */
suspend fun APIClient.updateOrg(request: OrgSettingsRequest): Org =
    raw(
        method = "PUT",
        path = "/api/v1/org",
        body = APIClient.json.encodeToString(OrgSettingsRequest.serializer(), request),
    ).decodeResponse(Org.serializer())

/** Create a departure. */
suspend fun APIClient.createDeparture(request: CreateDepartureRequest): Departure =
    raw(
        method = "POST",
        path = "/api/v1/departures",
        body = APIClient.json.encodeToString(CreateDepartureRequest.serializer(), request),
    ).decodeResponse(Departure.serializer())

/** Create a series of departures. */
suspend fun APIClient.createSeries(request: CreateSeriesRequest): SeriesCreated =
    raw(
        method = "POST",
        path = "/api/v1/departures/series",
        body = APIClient.json.encodeToString(CreateSeriesRequest.serializer(), request),
    ).decodeResponse(SeriesCreated.serializer())

/** Create a booking by hand on a departure. */
suspend fun APIClient.createBooking(departureId: Long, request: ManualBookingRequest): Booking =
    raw(
        method = "POST",
        path = "/api/v1/departures/$departureId/bookings",
        body = APIClient.json.encodeToString(ManualBookingRequest.serializer(), request),
    ).decodeResponse(Booking.serializer())

/** Patch a booking. */
suspend fun APIClient.patchBooking(bookingId: Long, patch: BookingPatch): Booking =
    raw(
        method = "PATCH",
        path = "/api/v1/bookings/$bookingId",
        body = APIClient.json.encodeToString(BookingPatch.serializer(), patch),
    ).decodeResponse(Booking.serializer())

/** Replace a departure's pickups. */
suspend fun APIClient.replacePickups(departureId: Long, request: ReplacePickupsRequest): Departure =
    raw(
        method = "PUT",
        path = "/api/v1/departures/$departureId/pickups",
        body = APIClient.json.encodeToString(ReplacePickupsRequest.serializer(), request),
    ).decodeResponse(Departure.serializer())

/** Upload a batch of check-ins. */
suspend fun APIClient.uploadCheckins(checkins: List<CheckinUpload>): CheckinResult =
    raw(
        method = "POST",
        path = "/api/v1/checkins",
        body = APIClient.json.encodeToString(CheckinBatch.serializer(), CheckinBatch(checkins)),
    ).decodeResponse(CheckinResult.serializer())

/** The voucher keys. */
suspend fun APIClient.voucherKeys() =
    raw("GET", "/api/v1/keys").decodeResponse(VoucherKeys.serializer()).keys

/** Sync; [since] is sent as a query parameter when given. */
suspend fun APIClient.sync(since: String?): SyncResponse =
    raw(
        method = "GET",
        path = "/api/v1/sync",
        query = since?.let { listOf("since" to it) } ?: emptyList(),
    ).decodeResponse(SyncResponse.serializer())

/** Confirm a booking. */
suspend fun APIClient.confirmBooking(bookingId: Long, snapshot: Int): Booking =
    raw(
        method = "POST",
        path = "/api/v1/bookings/$bookingId/confirm",
        body = APIClient.json.encodeToString(BookingAction.serializer(), BookingAction(version = snapshot)),
    ).decodeResponse(Booking.serializer())

/** Mark a booking refunded. */
suspend fun APIClient.markRefunded(bookingId: Long, snapshot: Int): Booking =
    raw(
        method = "POST",
        path = "/api/v1/bookings/$bookingId/refunded",
        body = APIClient.json.encodeToString(BookingAction.serializer(), BookingAction(version = snapshot)),
    ).decodeResponse(Booking.serializer())

/** Cancel a booking. */
suspend fun APIClient.cancelBooking(bookingId: Long, refund: Boolean?, snapshot: Int): Booking =
    raw(
        method = "POST",
        path = "/api/v1/bookings/$bookingId/cancel",
        body = APIClient.json.encodeToString(
            BookingAction.serializer(),
            BookingAction(refundDue = refund, version = snapshot),
        ),
    ).decodeResponse(Booking.serializer())

/** Decline a requested booking: the guide cancels it, nothing to refund. */
suspend fun APIClient.declineBooking(bookingId: Long, snapshot: Int): Booking =
    cancelBooking(bookingId, false, snapshot)

/** Set a booking's seat count. */
suspend fun APIClient.updateSeats(bookingId: Long, seats: Int, snapshot: Int): Booking =
    patchBooking(bookingId, BookingPatch(seats = seats, version = snapshot))

/** Move a booking to another pickup; null clears it. */
suspend fun APIClient.updatePickup(bookingId: Long, pickupId: Long?, snapshot: Int): Booking =
    patchBooking(bookingId, BookingPatch(pickupId = pickupId, clearPickup = pickupId == null, version = snapshot))

/** Record the prepayment as received in full. */
suspend fun APIClient.markPrepaid(bookingId: Long, prepaidRub: Int, snapshot: Int): Booking =
    patchBooking(bookingId, BookingPatch(prepaidRub = prepaidRub, version = snapshot))

/** Save the guide's private note on a booking. */
suspend fun APIClient.saveGuideNote(bookingId: Long, note: String, snapshot: Int): Booking =
    patchBooking(bookingId, BookingPatch(guideNote = note, version = snapshot))

/** Record how contacting the tourist went. */
suspend fun APIClient.setContactResult(bookingId: Long, result: ContactResult, snapshot: Int): Booking =
    patchBooking(bookingId, BookingPatch(contactResult = result, version = snapshot))

/** Report arriving at a pickup. */
suspend fun APIClient.arriving(pickupId: Long, minutes: Int): ArrivingResult =
    raw(
        method = "POST",
        path = "/api/v1/pickups/$pickupId/arriving",
        body = APIClient.json.encodeToString(ArrivingRequest.serializer(), ArrivingRequest(minutes)),
    ).decodeResponse(ArrivingResult.serializer())

/** Extend a booking's hold by [minutes]. */
suspend fun APIClient.extendHold(bookingId: Long, minutes: Int, snapshot: Int): Booking =
    raw(
        method = "POST",
        path = "/api/v1/bookings/$bookingId/extend",
        body = APIClient.json.encodeToString(BookingAction.serializer(), BookingAction(version = snapshot, minutes = minutes)),
    ).decodeResponse(Booking.serializer())

/** Fetch chat messages newer than [after]. */
suspend fun APIClient.messages(bookingId: Long, after: Long): ChatThread =
    raw("GET", "/api/v1/bookings/$bookingId/messages", query = listOf("after" to after.toString()))
        .decodeResponse(ChatThread.serializer())

/** Send a chat message on a booking. */
suspend fun APIClient.sendMessage(bookingId: Long, text: String, clientId: String): ChatMessage =
    raw(
        method = "POST",
        path = "/api/v1/bookings/$bookingId/messages",
        body = APIClient.json.encodeToString(SendMessageRequest.serializer(), SendMessageRequest(clientId, text)),
    ).decodeResponse(ChatMessage.serializer())

/** Mark a booking's chat read up to [upTo]. */
suspend fun APIClient.markRead(bookingId: Long, upTo: Long) {
    // The body holds only the upTo id, which is the highest message to count as read. Unlike the
    // other chat calls, no response is decoded here.
    sendVoid("POST", "/api/v1/bookings/$bookingId/read", APIClient.json.encodeToString(ReadRequest.serializer(), ReadRequest(upTo)))
}

/** Register this device's push token. */
suspend fun APIClient.registerPush(deviceToken: String, sandbox: Boolean) {
    // No response body is read.
    sendVoid(
        method = "POST",
        path = "/api/v1/push/register",
        body = APIClient.json.encodeToString(
            PushRegisterRequest.serializer(),
            PushRegisterRequest(apnsToken = deviceToken, sandbox = sandbox),
        ),
    )
}

/**
 * Shared by fetch, save and generate, so all three always address the same resource for a locale;
 * generate only appends "/generate". For productId 42 and locale "de" this gives
 * "/api/v1/products/42/translations/de", and generate posts to
 * "/api/v1/products/42/translations/de/generate". The locale goes into the path as given, with no
 * encoding here, so it must be a single path segment.
 */
private fun translationPath(productId: Long, locale: String): String =
    "/api/v1/products/$productId/translations/$locale"

/** Fetch a product's translation for a locale. */
suspend fun APIClient.tourTranslation(productId: Long, locale: String): TourTranslation =
    raw(
        method = "GET",
        path = translationPath(productId, locale),
    ).decodeResponse(TourTranslation.serializer())

/** Save a locale's translation. */
suspend fun APIClient.saveTranslation(
    productId: Long,
    locale: String,
    request: TourTranslation,
    homeValues: Map<String, String>,
    includeOmitted: Boolean,
): TourTranslation =
    raw(
        method = "PUT",
        path = translationPath(productId, locale),
        body = APIClient.json.encodeToString(
            TranslationRequest.serializer(),
            TranslationRequest(
                version = request.version,
                sourceRevision = request.sourceRevision,
                draft = homeValues,
                publish = includeOmitted,
            ),
        ),
    ).decodeResponse(TourTranslation.serializer())

/** Server-side generate a translation for this locale. */
suspend fun APIClient.generateTranslation(
    productId: Long,
    locale: String,
    request: TourTranslation,
): TourTranslation =
    raw(
        method = "POST",
        path = "${translationPath(productId, locale)}/generate",
        body = APIClient.json.encodeToString(
            TranslationRequest.serializer(),
            TranslationRequest(
                version = request.version,
                sourceRevision = request.sourceRevision,
            ),
        ),
        timeoutSeconds = 65L,
    ).decodeResponse(TourTranslation.serializer())
