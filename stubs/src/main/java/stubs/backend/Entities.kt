/*
 * Part of the stand-in for the app's backend (see Backend.kt): what the server keeps, in memory.
 */
package stubs.backend

import java.time.Instant
import kotlinx.serialization.json.JsonObject

class Org(
    val id: Long,
    var name: String,
    var phone: String,
    val publicCode: String,
    var prepayInfo: String? = null,
    var prepayLink: String? = null,
    var replyNote: String? = null,
    var holdMin: Int = 120,
    var catalogVisible: Boolean = true,
)

class Member(
    val id: Long,
    val orgId: Long,
    var name: String,
    var phone: String,
    var role: String,
    var pin: String? = null,
    var attestationNo: String? = null,
    var active: Boolean = true,
    var verifyStatus: String = "NONE",
    var verifyNote: String? = null,
    var verifiedAt: Instant? = null,
    var submittedAt: Instant? = null,
    val operator: Boolean = false,
)

class Device(val id: Long, val memberId: Long, val name: String, val createdAt: Instant) {
    var lastSeenAt: Instant? = null
    var revokedAt: Instant? = null
    var pushToken: String? = null
}

class Session(val token: String, val deviceId: Long) {
    var loggedOut = false
}

class Invite(val code: String, val memberId: Long, val expiresAt: Instant) {
    var usedAt: Instant? = null
}

class Application(
    val id: Long,
    val withdrawSecret: String,
    val body: JsonObject,
    val createdAt: Instant,
) {
    var status = "PENDING"
    var rejectNote: String? = null
    val pushToken: String? get() = body.str("fcmToken") ?: body.str("apnsToken")
}

class Photo(val id: Long, val bytes: ByteArray, val width: Int, val height: Int)

class Translation {
    var draft: Map<String, String> = emptyMap()
    var draftSource: Map<String, String> = emptyMap()
    var publishedRevision: String? = null
}

class Product(val id: Long, val orgId: Long) {
    var title = ""
    var description: String? = null
    var durationMin = 0
    var priceRub = 0
    var prepayRub = 0
    var defaultSeats = 0
    var holdMin: Int? = null
    var cutoffMin = 0
    var meetingNote: String? = null
    var archived = false
    var version = 1
    var tourLanguage: String? = null
    val photos = mutableListOf<Photo>()
    var route: List<JsonObject> = emptyList()
    val translations = mutableMapOf<String, Translation>()
}

class Pickup(val id: Long, var place: String, var atTime: String, var ord: Int, var lat: Double?, var lon: Double?)

class Departure(val id: Long, val orgId: Long, var productId: Long, val publicCode: String, var startsAt: Instant, var seatsTotal: Int) {
    var status = "OPEN"
    var salesOpen = true
    var guideId: Long? = null
    var priceRub: Int? = null
    var prepayRub: Int? = null
    var seriesId: String? = null
    var version = 1
    var decisionNote: String? = null
    val pickups = mutableListOf<Pickup>()
}

class Booking(val id: Long, var departureId: Long, val secret: String, var contactName: String, var contactPhone: String?, var seats: Int) {
    var status = "REQUESTED"
    var cancelReason: String? = null
    var pickupId: Long? = null
    var priceTotalRub = 0
    var prepayDueRub = 0
    var prepaidRub = 0
    var refundDue = false
    var holdUntil: Instant? = null
    var contactResult = "NONE"
    var voucherJti: String? = null
    var voucher: String? = null
    var guideNote: String? = null
    var eventRead: Boolean? = null
    var preferredLanguage: String? = null
    val pushTokens = mutableSetOf<String>()
    var version = 1
    var guideLastRead = 0L
    var touristLastRead = 0L
    var checkin: JsonObject? = null
    val active: Boolean get() = status == "REQUESTED" || status == "CONFIRMED"
}

class Message(val id: Long, val bookingId: Long, val author: String, val event: String?, val text: String, val createdAt: Instant, val clientId: String?)

class LegalDoc(val id: String, val title: String, val version: String, val markdown: String)
