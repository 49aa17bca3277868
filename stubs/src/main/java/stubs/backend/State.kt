/*
 * Part of the stand-in for the app's backend (see Backend.kt): the rules of every call over the
 * in-memory state, and the JSON each answer is built from. Callers hold the lock.
 */
package stubs.backend

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Keeps orgs, guides, devices, sessions, tours, departures, bookings and messages in in-memory
 * lists and maps linked by ids from one shared counter, and turns each call into changes on them
 * plus a JSON view. Free seats are never stored. They are worked out as seatsTotal less CONFIRMED
 * and REQUESTED bookings, so a lapsed hold stays counted until expireHolds marks it EXPIRED.
 * Writes bump version counters, and checkVersion rejects a body whose version differs, but only
 * when the body sends one. Broken rules are thrown as Fail with an HTTP status and code. The
 * constructor seeds an operator, one guide, one tour and one departure.
 */
class State(private val base: () -> String) {
    val orgs = mutableListOf<Org>()
    private val members = mutableListOf<Member>()
    private val devices = mutableListOf<Device>()
    private val sessions = mutableMapOf<String, Session>()
    private val invites = mutableListOf<Invite>()
    private val appsList = mutableListOf<Application>()
    private val productsList = mutableListOf<Product>()
    val departuresList = mutableListOf<Departure>()
    val bookings = mutableListOf<Booking>()
    private val messages = mutableListOf<Message>()
    private val decisions = mutableMapOf<String, JsonObject>()
    private val checkinIds = mutableSetOf<String>()
    val pushes = mutableListOf<JsonObject>()
    val vouchers = Vouchers()
    val legal = listOf(
        LegalDoc("terms", "Пользовательское соглашение", "2026-01-15", "# Пользовательское соглашение\n\nСервис помогает гидам вести выезды и заявки туристов."),
        LegalDoc("privacy", "Политика конфиденциальности", "2026-01-15", "# Политика конфиденциальности\n\nМы храним только данные, нужные для выездов и связи с туристами."),
    )

    private val random = SecureRandom()
    private var nextId = 1L
    private fun newId() = nextId++

    init {
        val operatorOrg = Org(newId(), "Платформа", OPERATOR_PHONE, code(), catalogVisible = false).also { orgs += it }
        members += Member(newId(), operatorOrg.id, "Оператор", digits(OPERATOR_PHONE), "OWNER", pin = OPERATOR_PIN, operator = true)
        val org = Org(newId(), "Северное сияние", GUIDE_PHONE, code(), prepayInfo = "Перевод по номеру телефона", replyNote = "Отвечаем в течение часа").also { orgs += it }
        members += Member(newId(), org.id, "Анна Гид", digits(GUIDE_PHONE), "OWNER", pin = GUIDE_PIN)
        val tour = Product(newId(), org.id).apply {
            title = "Охота за сиянием"; description = "Выезд за город к местам, где видно северное сияние."
            durationMin = 300; priceRub = 4500; prepayRub = 1000; defaultSeats = 7; cutoffMin = 60
            meetingNote = "Тёплая одежда и термос"
            route = listOf(obj("name" to "Териберка", "lat" to 69.16, "lon" to 35.14))
        }
        productsList += tour
        val start = LocalDate.now(ZONE).plusDays(2).atTime(21, 0).atZone(ZONE).toInstant()
        departuresList += Departure(newId(), org.id, tour.id, code(), start, tour.defaultSeats).apply {
            pickups += Pickup(newId(), "Площадь Пять углов", "20:30", 0, 68.97, 33.07)
        }
    }

    // — helpers —

    private fun code(): String = (1..6).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("")
    private fun secret(): String = ByteArray(16).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    private fun digits(phone: String) = phone.filter { it.isDigit() }
    private fun notFound(what: String): Nothing = throw Fail(404, "NOT_FOUND", "$what не найден")
    private fun checkVersion(body: JsonObject, current: Int) {
        val sent = body.int("version") ?: return
        if (sent != current) throw Fail(409, "VERSION_CONFLICT", "Данные изменились — обновите экран")
    }

    fun member(id: Long) = members.firstOrNull { it.id == id } ?: notFound("Участник")
    private fun org(id: Long) = orgs.first { it.id == id }
    private fun product(id: Long) = productsList.first { it.id == id }
    fun photo(id: Long) = productsList.flatMap { it.photos }.firstOrNull { it.id == id }
    private fun departure(id: Long) = departuresList.first { it.id == id }
    private fun bookingsOf(d: Departure) = bookings.filter { it.departureId == d.id }
    private fun confirmed(d: Departure) = bookingsOf(d).filter { it.status == "CONFIRMED" }.sumOf { it.seats }
    private fun held(d: Departure) = bookingsOf(d).filter { it.status == "REQUESTED" }.sumOf { it.seats }
    private fun free(d: Departure) = d.seatsTotal - confirmed(d) - held(d)
    private fun price(d: Departure) = d.priceRub ?: product(d.productId).priceRub
    private fun prepay(d: Departure) = d.prepayRub ?: product(d.productId).prepayRub
    private fun dayNum(instant: Instant) = instant.atZone(ZONE).toLocalDate().toEpochDay().toInt()
    private fun guideDevices(orgId: Long) = devices.filter { d -> d.revokedAt == null && members.any { it.id == d.memberId && it.orgId == orgId && it.active } }

    private fun push(target: String?, data: Map<String, String>, title: String?, body: String?) {
        if (target == null) return
        pushes += obj("to" to target, "data" to data, "title" to title, "body" to body, "at" to Instant.now())
    }

    private fun pushGuides(b: Booking, event: String, title: String, body: String) {
        val d = departure(b.departureId)
        for (device in guideDevices(d.orgId)) push(device.pushToken, mapOf("e" to event, "b" to b.id.toString()), title, body)
    }

    /** Pushes the tourist of [b]; true when the tourist has the app. */
    private fun pushTourist(b: Booking, event: String, title: String, body: String): Boolean {
        for (token in b.pushTokens) push(token, mapOf("e" to event, "b" to b.secret), title, body)
        return b.pushTokens.isNotEmpty()
    }

    private fun system(b: Booking, event: String, text: String) {
        messages += Message(newId(), b.id, "SYSTEM", event, text, Instant.now(), null)
        b.eventRead = false
    }

    private fun issueVoucher(b: Booking) {
        val d = departure(b.departureId)
        val jti = secret()
        b.voucherJti = jti
        b.voucher = vouchers.sign(jti, d.id, b.id, b.seats, d.startsAt.plus(product(d.productId).durationMin + 360L, ChronoUnit.MINUTES))
    }

    private fun bump(b: Booking) {
        b.version++
        departure(b.departureId).version++
    }

    /** A REQUESTED booking whose hold passed becomes EXPIRED and frees its seats. */
    fun expireHolds() {
        val now = Instant.now()
        for (b in bookings) if (b.status == "REQUESTED" && b.holdUntil?.isBefore(now) == true) {
            b.status = "EXPIRED"
            bump(b)
        }
    }

    // — auth —

    fun authorize(header: String?): Member {
        val session = header?.removePrefix("Bearer ")?.let { sessions[it] }
        val device = session?.let { s -> devices.firstOrNull { it.id == s.deviceId } }
        val member = device?.let { d -> members.firstOrNull { it.id == d.memberId } }
        if (session == null || session.loggedOut || device == null || device.revokedAt != null || member == null || !member.active) {
            throw Fail(401, "UNAUTHORIZED", "Сессия недействительна")
        }
        device.lastSeenAt = Instant.now()
        return member
    }

    private fun signIn(member: Member, deviceName: String): JsonObject {
        val device = Device(newId(), member.id, deviceName, Instant.now()).also { devices += it }
        val token = secret() + secret()
        sessions[token] = Session(token, device.id)
        return obj("token" to token, "member" to memberView(member), "org" to orgView(org(member.orgId)))
    }

    fun login(body: JsonObject): JsonObject {
        val phone = digits(body.need("phone"))
        val member = members.firstOrNull { it.phone == phone && it.pin != null && it.pin == body.str("pin") }
            ?: throw Fail(401, "BAD_CREDENTIALS", "Неверный телефон или PIN")
        if (!member.active) throw Fail(403, "INACTIVE", "Доступ гида отключён")
        return signIn(member, body.str("deviceName") ?: "Android")
    }

    fun redeem(body: JsonObject): JsonObject {
        val invite = invites.firstOrNull { it.code == body.need("code") } ?: throw Fail(404, "NOT_FOUND", "Приглашение не найдено")
        if (invite.usedAt != null || !invite.expiresAt.isAfter(Instant.now())) throw Fail(410, "GONE", "Приглашение уже использовано или истекло")
        val pin = body.need("pin")
        val member = member(invite.memberId)
        member.pin = pin
        body.str("name")?.let { member.name = it }
        member.active = true
        invite.usedAt = Instant.now()
        return signIn(member, body.str("deviceName") ?: "Android")
    }

    fun logout(header: String?) {
        header?.removePrefix("Bearer ")?.let { sessions[it] }?.loggedOut = true
    }

    fun me(m: Member) = obj(
        "member" to memberView(m),
        "org" to orgView(org(m.orgId)),
        "cardUrl" to "${base()}/g/${org(m.orgId).publicCode}",
        "platformOperator" to m.operator,
    )

    fun deleteAccount(m: Member) {
        m.name = "Удалённый гид"; m.phone = ""; m.pin = null; m.attestationNo = null; m.active = false
        devices.filter { it.memberId == m.id }.forEach { it.revokedAt = Instant.now() }
        val others = members.any { it.orgId == m.orgId && it.id != m.id && it.active }
        if (!others) {
            for (d in departuresList.filter { it.orgId == m.orgId && it.startsAt.isAfter(Instant.now()) && it.status in ACTIVE_DEPARTURE }) {
                d.status = "CANCELLED"; d.version++
                for (b in bookingsOf(d).filter { it.active }) {
                    b.status = "CANCELLED"; b.cancelReason = "GUIDE"; b.refundDue = b.prepaidRub > 0; b.version++
                    system(b, "CANCELLED", "Выезд отменён: гид закрыл аккаунт")
                    pushTourist(b, "CANCELLED", "Выезд отменён", "Гид закрыл аккаунт")
                }
            }
        }
    }

    fun submitVerification(m: Member, attestationNo: String): JsonObject {
        m.attestationNo = attestationNo; m.verifyStatus = "SUBMITTED"; m.submittedAt = Instant.now()
        return memberView(m)
    }

    fun updateOrg(m: Member, body: JsonObject): JsonObject {
        val o = org(m.orgId)
        o.prepayInfo = body.str("prepayInfo"); o.prepayLink = body.str("prepayLink"); o.replyNote = body.str("replyNote")
        o.holdMin = body.needInt("holdMin"); o.catalogVisible = body.bool("catalogVisible") ?: o.catalogVisible
        return orgView(o)
    }

    fun registerPush(header: String?, body: JsonObject) {
        val member = authorize(header)
        val device = devices.first { d -> d.id == sessions[header!!.removePrefix("Bearer ")]!!.deviceId && d.memberId == member.id }
        device.pushToken = body.str("fcmToken") ?: body.str("apnsToken")
    }

    // — applications —

    fun apply(body: JsonObject): JsonObject {
        if (body.bool("consent") != true) throw Fail(400, "VALIDATION", "Нужно согласие на обработку данных")
        body.need("name"); body.need("phone")
        val application = Application(newId(), secret(), body, Instant.now()).also { appsList += it }
        return obj("withdrawSecret" to application.withdrawSecret)
    }

    fun withdraw(withdrawSecret: String) {
        val application = appsList.firstOrNull { it.withdrawSecret == withdrawSecret && it.status == "PENDING" } ?: notFound("Заявка")
        application.status = "WITHDRAWN"
    }

    // — departures —

    fun departureOf(m: Member, id: Long): Departure =
        departuresList.firstOrNull { it.id == id && it.orgId == m.orgId } ?: notFound("Выезд")

    fun departures(m: Member, from: Int?, to: Int?) = departuresList
        .filter { it.orgId == m.orgId && (from == null || dayNum(it.startsAt) >= from) && (to == null || dayNum(it.startsAt) <= to) }
        .map { departureView(it) }

    private fun pickupsFrom(body: JsonObject, into: Departure) {
        body.objects("pickups").forEachIndexed { i, p ->
            into.pickups += Pickup(newId(), p.need("place"), p.need("atTime"), i, p.double("lat"), p.double("lon"))
        }
    }

    private fun newDeparture(m: Member, body: JsonObject, startsAt: Instant, seriesId: String?): Departure {
        val productId = body.long("productId") ?: throw Fail(400, "VALIDATION", "Не выбрана экскурсия")
        if (productsList.none { it.id == productId && it.orgId == m.orgId }) notFound("Экскурсия")
        return Departure(newId(), m.orgId, productId, code(), startsAt, body.needInt("seatsTotal")).apply {
            guideId = body.long("guideId"); priceRub = body.int("priceRub"); prepayRub = body.int("prepayRub")
            this.seriesId = seriesId
            pickupsFrom(body, this)
        }.also { departuresList += it }
    }

    fun createDeparture(m: Member, body: JsonObject) =
        departureView(newDeparture(m, body, body.instant("startsAt") ?: throw Fail(400, "VALIDATION", "Не указано время"), null))

    fun createSeries(m: Member, body: JsonObject): JsonObject {
        val dates = body.strings("dates").map { Instant.parse(it) }
        if (dates.isEmpty() || dates.size > 120) throw Fail(400, "VALIDATION", "В серии от 1 до 120 дат")
        val seriesId = secret()
        return obj("seriesId" to seriesId, "departures" to dates.map { departureView(newDeparture(m, body, it, seriesId)) })
    }

    fun patchDeparture(m: Member, id: Long, body: JsonObject): JsonObject {
        val d = departureOf(m, id)
        checkVersion(body, d.version)
        body.int("seatsTotal")?.let { if (it < confirmed(d) + held(d)) throw Fail(409, "NO_SEATS", "Мест меньше, чем уже занято") }
        val targets = if (body.bool("applyToSeries") == true && d.seriesId != null) {
            departuresList.filter { it.seriesId == d.seriesId && (it.id == d.id || it.startsAt.isAfter(Instant.now())) }
        } else listOf(d)
        val start = body.instant("startsAt")
        for (t in targets) {
            // The rest of a series keeps its days and takes the new time of day.
            start?.let { t.startsAt = if (t === d) it else t.startsAt.atZone(ZONE).with(it.atZone(ZONE).toLocalTime()).toInstant() }
            body.int("seatsTotal")?.let { if (it >= confirmed(t) + held(t)) t.seatsTotal = it }
            body.long("guideId")?.let { t.guideId = it }
            if (body.bool("clearGuide") == true) t.guideId = null
            body.bool("salesOpen")?.let { t.salesOpen = it }
            body.int("priceRub")?.let { t.priceRub = it }
            body.int("prepayRub")?.let { t.prepayRub = it }
            t.version++
        }
        return departureView(d)
    }

    fun replacePickups(m: Member, id: Long, body: JsonObject): JsonObject {
        val d = departureOf(m, id)
        checkVersion(body, d.version)
        val kept = body.objects("pickups").mapIndexed { i, p ->
            val existing = p.long("id")?.let { pid -> d.pickups.firstOrNull { it.id == pid } }
            (existing ?: Pickup(newId(), "", "", 0, null, null)).apply {
                place = p.need("place"); atTime = p.need("atTime"); ord = i; lat = p.double("lat"); lon = p.double("lon")
            }
        }
        for (b in bookingsOf(d)) if (kept.none { it.id == b.pickupId }) b.pickupId = null
        d.pickups.clear(); d.pickups += kept
        d.version++
        return departureView(d)
    }

    fun manualBooking(m: Member, id: Long, body: JsonObject): JsonObject {
        val d = departureOf(m, id)
        val seats = body.needInt("seats")
        if (seats < 1 || free(d) < seats) throw Fail(409, "NO_SEATS", "Свободных мест не хватает")
        val b = Booking(newId(), d.id, secret(), body.need("contactName"), body.str("contactPhone"), seats).apply {
            pickupId = body.long("pickupId"); prepaidRub = body.int("prepaidRub") ?: 0
            priceTotalRub = price(d) * seats; prepayDueRub = prepay(d) * seats
        }
        bookings += b
        if (body.bool("asRequest") == true) {
            b.holdUntil = Instant.now().plus(holdMinutes(d).toLong(), ChronoUnit.MINUTES)
        } else {
            b.status = "CONFIRMED"
            issueVoucher(b)
        }
        d.version++
        return bookingView(b)
    }

    private fun holdMinutes(d: Departure) = product(d.productId).holdMin ?: org(d.orgId).holdMin

    fun decide(m: Member, id: Long, body: JsonObject): JsonObject {
        val clientId = body.need("clientId")
        decisions[clientId]?.let { return JsonObject(it + ("replayed" to json(true))) }
        val d = departureOf(m, id)
        checkVersion(body, d.version)
        val affected = bookingsOf(d).filter { it.active }
        var movedTo: Departure? = null
        when (body.need("decision")) {
            "GO" -> {
                d.status = "CONFIRMED"
                affected.filter { it.status == "CONFIRMED" && it.voucher == null }.forEach { issueVoucher(it) }
            }
            "POSTPONE" -> {
                val target = body["target"] as? JsonObject ?: throw Fail(400, "VALIDATION", "Не выбран новый выезд")
                val seats = affected.sumOf { it.seats }
                val to = target.long("departureId")?.let { departureOf(m, it) }?.also {
                    if (free(it) < seats) throw Fail(409, "NOT_ENOUGH_SEATS", "В выбранном выезде не хватает мест")
                } ?: Departure(newId(), d.orgId, d.productId, code(), target.instant("startsAt") ?: throw Fail(400, "VALIDATION", "Не указана новая дата"), d.seatsTotal).apply {
                    guideId = d.guideId; priceRub = d.priceRub; prepayRub = d.prepayRub
                    d.pickups.forEach { p -> pickups += Pickup(newId(), p.place, p.atTime, p.ord, p.lat, p.lon) }
                    departuresList += this
                }
                for (b in affected) {
                    val ord = d.pickups.firstOrNull { it.id == b.pickupId }?.ord
                    b.pickupId = to.pickups.firstOrNull { it.ord == ord }?.id
                    b.departureId = to.id
                    b.version++
                    if (b.status == "CONFIRMED") issueVoucher(b)
                }
                d.status = "POSTPONED"
                to.version++
                movedTo = to
            }
            "CANCEL" -> {
                d.status = "CANCELLED"
                for (b in affected) {
                    b.status = "CANCELLED"; b.cancelReason = "WEATHER"; b.refundDue = b.prepaidRub > 0; b.version++
                }
            }
            else -> throw Fail(400, "VALIDATION", "Неизвестное решение")
        }
        d.decisionNote = body.str("note")
        d.version++
        val text = when (body.need("decision")) {
            "GO" -> "Выезд в силе"
            "POSTPONE" -> "Выезд перенесён"
            else -> "Выезд отменён из-за погоды"
        }
        val bySim = body.strings("notifiedBySim").map { it.toLong() }
        for (b in affected) {
            system(b, "DECISION", listOfNotNull(text, d.decisionNote).joinToString(". "))
            if (b.id !in bySim) pushTourist(b, "DECISION", text, d.decisionNote ?: text)
        }
        val result = obj(
            "departure" to departureView(d),
            "movedTo" to movedTo?.let { departureView(it) },
            "callList" to affected.map { callEntry(it) },
        )
        decisions[clientId] = result
        return result
    }

    fun arriving(m: Member, pickupId: Long, minutes: Int): JsonObject {
        val d = departuresList.firstOrNull { it.orgId == m.orgId && it.pickups.any { p -> p.id == pickupId } } ?: notFound("Место сбора")
        val at = bookingsOf(d).filter { it.active && it.pickupId == pickupId }
        var notified = 0
        for (b in at) {
            system(b, "ARRIVING", "Гид будет на месте сбора через $minutes мин")
            if (pushTourist(b, "ARRIVING", "Гид подъезжает", "Будет на месте сбора через $minutes мин")) notified++
        }
        return obj("notified" to notified, "recipients" to at.map { callEntry(it) })
    }

    // — bookings —

    fun bookingOf(m: Member, id: Long): Booking =
        bookings.firstOrNull { b -> b.id == id && departure(b.departureId).orgId == m.orgId } ?: notFound("Бронь")

    fun bookingBySecret(secret: String): Booking = bookings.firstOrNull { it.secret == secret } ?: notFound("Бронь")

    fun patchBooking(m: Member, id: Long, body: JsonObject): JsonObject {
        val b = bookingOf(m, id)
        checkVersion(body, b.version)
        val d = departure(b.departureId)
        body.int("seats")?.let { seats ->
            if (seats < 1) throw Fail(400, "VALIDATION", "Нужно хотя бы одно место")
            if (b.active && seats - b.seats > free(d)) throw Fail(409, "NO_SEATS", "Свободных мест не хватает")
            b.seats = seats; b.priceTotalRub = price(d) * seats; b.prepayDueRub = prepay(d) * seats
            if (b.status == "CONFIRMED") issueVoucher(b)
        }
        body.long("pickupId")?.let { pid -> if (d.pickups.none { it.id == pid }) notFound("Место сбора"); b.pickupId = pid }
        if (body.bool("clearPickup") == true) b.pickupId = null
        body.int("prepaidRub")?.let { b.prepaidRub = it }
        body.str("contactResult")?.let { b.contactResult = it }
        if (body.has("guideNote")) b.guideNote = body.str("guideNote")?.takeIf { it.isNotBlank() }
        bump(b)
        return bookingView(b)
    }

    fun confirm(m: Member, id: Long, body: JsonObject): JsonObject {
        val b = bookingOf(m, id)
        checkVersion(body, b.version)
        val d = departure(b.departureId)
        when (b.status) {
            "REQUESTED" -> {}
            "EXPIRED" -> if (free(d) < b.seats) throw Fail(409, "NO_SEATS", "Свободных мест не хватает")
            else -> throw Fail(409, "STATE", "Бронь уже не ждёт подтверждения")
        }
        b.status = "CONFIRMED"; b.holdUntil = null
        issueVoucher(b)
        bump(b)
        system(b, "CONFIRMED", "Гид подтвердил бронь")
        pushTourist(b, "CONFIRMED", "Бронь подтверждена", "${product(d.productId).title}: ждём вас")
        return bookingView(b)
    }

    fun refunded(m: Member, id: Long, body: JsonObject): JsonObject {
        val b = bookingOf(m, id)
        checkVersion(body, b.version)
        b.refundDue = false
        bump(b)
        return bookingView(b)
    }

    fun guideCancel(m: Member, id: Long, body: JsonObject): JsonObject {
        val b = bookingOf(m, id)
        checkVersion(body, b.version)
        if (!b.active) throw Fail(409, "STATE", "Бронь уже не активна")
        b.status = "CANCELLED"; b.cancelReason = "GUIDE"; b.refundDue = body.bool("refundDue") ?: false
        b.holdUntil = null; b.voucher = null
        bump(b)
        system(b, "CANCELLED", "Гид отменил бронь")
        pushTourist(b, "CANCELLED", "Бронь отменена", "Гид отменил бронь")
        return bookingView(b)
    }

    fun extend(m: Member, id: Long, body: JsonObject): JsonObject {
        val b = bookingOf(m, id)
        checkVersion(body, b.version)
        if (b.status != "EXPIRED" && b.status != "REQUESTED") throw Fail(409, "STATE", "Бронь нельзя вернуть в работу")
        if (b.status == "EXPIRED" && free(departure(b.departureId)) < b.seats) throw Fail(409, "NO_SEATS", "Свободных мест не хватает")
        b.status = "REQUESTED"
        b.holdUntil = Instant.now().plus((body.int("minutes") ?: 30).toLong(), ChronoUnit.MINUTES)
        bump(b)
        return bookingView(b)
    }

    // — chat —

    fun thread(b: Booking, after: Long, guideSide: Boolean) = obj(
        "messages" to messages.filter { it.bookingId == b.id && it.id > after }.map { messageView(it) },
        "lastReadByOther" to if (guideSide) b.touristLastRead else b.guideLastRead,
    )

    fun post(b: Booking, body: JsonObject, author: String): JsonObject {
        val clientId = body.need("clientId")
        messages.firstOrNull { it.bookingId == b.id && it.clientId == clientId }?.let { return messageView(it) }
        val text = body.need("text").trim().ifEmpty { throw Fail(400, "VALIDATION", "Пустое сообщение") }
        val message = Message(newId(), b.id, author, null, text, Instant.now(), clientId).also { messages += it }
        if (author == "GUIDE") pushTourist(b, "MESSAGE", "Сообщение от гида", text)
        else pushGuides(b, "MESSAGE", b.contactName, text)
        return messageView(message)
    }

    fun read(b: Booking, body: JsonObject, guideSide: Boolean) {
        val last = body.long("lastId") ?: body.long("last_read_id") ?: body.long("upTo") ?: throw Fail(400, "VALIDATION", "Не указано сообщение")
        if (guideSide) b.guideLastRead = maxOf(b.guideLastRead, last) else b.touristLastRead = maxOf(b.touristLastRead, last)
    }

    // — products —

    private fun productOf(m: Member, id: Long) = productsList.firstOrNull { it.id == id && it.orgId == m.orgId } ?: notFound("Экскурсия")

    fun products(m: Member) = productsList.filter { it.orgId == m.orgId }.map { productView(it) }

    fun saveProduct(m: Member, id: Long?, body: JsonObject): JsonObject {
        val p = if (id == null) Product(newId(), m.orgId).also { productsList += it } else productOf(m, id).also {
            checkVersion(body, it.version)
            it.version++
        }
        p.title = body.need("title"); p.description = body.str("description"); p.durationMin = body.needInt("durationMin")
        p.priceRub = body.needInt("priceRub"); p.prepayRub = body.needInt("prepayRub"); p.defaultSeats = body.needInt("defaultSeats")
        p.holdMin = body.int("holdMin"); p.cutoffMin = body.int("cutoffMin") ?: 0; p.meetingNote = body.str("meetingNote")
        p.archived = body.bool("archived") ?: false; p.tourLanguage = body.str("tourLanguage")
        if (body.bool("applyPriceToFuture") == true) {
            for (d in departuresList.filter { it.productId == p.id && it.startsAt.isAfter(Instant.now()) && free(it) > 0 }) {
                d.priceRub = p.priceRub; d.prepayRub = p.prepayRub; d.version++
            }
        }
        return productView(p)
    }

    fun saveRoute(m: Member, id: Long, body: JsonObject): JsonObject {
        val p = productOf(m, id)
        p.route = body.objects("points")
        p.version++
        return productView(p)
    }

    fun addPhoto(m: Member, id: Long, bytes: ByteArray): JsonObject {
        val p = productOf(m, id)
        val image = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull() ?: throw Fail(400, "VALIDATION", "Это не JPEG")
        p.photos += Photo(newId(), bytes, image.width, image.height)
        p.version++
        return productView(p)
    }

    fun coverPhoto(m: Member, id: Long, photoId: Long): JsonObject {
        val p = productOf(m, id)
        val photo = p.photos.firstOrNull { it.id == photoId } ?: notFound("Фото")
        p.photos.remove(photo); p.photos.add(0, photo)
        p.version++
        return productView(p)
    }

    fun deletePhoto(m: Member, id: Long, photoId: Long): JsonObject {
        val p = productOf(m, id)
        if (!p.photos.removeIf { it.id == photoId }) notFound("Фото")
        p.version++
        return productView(p)
    }

    // — translations —

    private fun source(p: Product): Map<String, String> = buildMap {
        put("title", p.title)
        p.description?.takeIf { it.isNotEmpty() }?.let { put("description", it) }
        p.meetingNote?.takeIf { it.isNotEmpty() }?.let { put("meeting_note", it) }
        p.route.forEachIndexed { i, point ->
            point.str("name")?.let { put("route.$i.name", it) }
            point.str("note")?.takeIf { it.isNotEmpty() }?.let { put("route.$i.description", it) }
        }
    }

    private fun revision(source: Map<String, String>): String = MessageDigest.getInstance("SHA-256")
        .digest(source.toSortedMap().entries.joinToString("\n") { "${it.key}=${it.value}" }.toByteArray())
        .take(8).joinToString("") { "%02x".format(it) }

    private fun status(p: Product, t: Translation): String? = when {
        t.publishedRevision == null -> if (t.draft.isEmpty()) null else "DRAFT"
        t.publishedRevision != revision(source(p)) -> "STALE"
        else -> "PUBLISHED"
    }

    private fun checkLocale(locale: String) {
        if (locale !in listOf("en", "zh-Hans")) throw Fail(404, "NOT_FOUND", "Язык не поддерживается")
    }

    fun translation(m: Member, id: Long, locale: String): JsonObject {
        checkLocale(locale)
        val p = productOf(m, id)
        val t = p.translations.getOrPut(locale) { Translation() }
        val source = source(p)
        val stale = if (t.draft.isEmpty()) emptyList() else source.keys.filter { t.draftSource[it] != source[it] }
        return obj(
            "version" to p.version, "sourceRevision" to revision(source), "source" to source, "draft" to t.draft,
            "stale" to stale, "published" to (t.publishedRevision != null), "autoAvailable" to true, "status" to status(p, t),
        )
    }

    private fun checkTranslation(p: Product, body: JsonObject) {
        if (body.int("version") != p.version || body.str("sourceRevision") != revision(source(p))) {
            throw Fail(409, "VERSION_CONFLICT", "Русский текст изменился — обновите перевод")
        }
    }

    fun saveTranslation(m: Member, id: Long, locale: String, body: JsonObject): JsonObject {
        checkLocale(locale)
        val p = productOf(m, id)
        checkTranslation(p, body)
        val t = p.translations.getOrPut(locale) { Translation() }
        (body["draft"] as? JsonObject)?.let { draft -> t.draft = draft.mapValues { (it.value as JsonPrimitive).content } }
        t.draftSource = source(p)
        if (body.bool("publish") == true) t.publishedRevision = revision(source(p))
        return translation(m, id, locale)
    }

    fun generateTranslation(m: Member, id: Long, locale: String, body: JsonObject): JsonObject {
        checkLocale(locale)
        val p = productOf(m, id)
        checkTranslation(p, body)
        val t = p.translations.getOrPut(locale) { Translation() }
        val source = source(p)
        t.draft = source.mapValues { (key, text) ->
            t.draft[key]?.takeIf { it.isNotEmpty() && t.draftSource[key] == text } ?: "[$locale] $text"
        }
        t.draftSource = source
        return translation(m, id, locale)
    }

    // — sync, check-ins —

    fun sync(m: Member): JsonObject {
        val today = LocalDate.now(ZONE).toEpochDay().toInt()
        val from = today - 7
        val to = today + 366
        return obj(
            "cursor" to nextId.toString(), "full" to true, "fromDay" to from, "toDay" to to,
            "departures" to departuresList.filter { it.orgId == m.orgId && dayNum(it.startsAt) in from..to }.map { departureView(it) },
            "removed" to emptyList<Long>(),
            "products" to products(m),
        )
    }

    fun checkins(m: Member, body: JsonObject): JsonObject {
        val accepted = mutableListOf<String>()
        val rejected = mutableListOf<JsonObject>()
        for (event in body.objects("events")) {
            val id = event.need("id")
            val b = event.long("bookingId")?.let { bid -> bookings.firstOrNull { it.id == bid && departure(it.departureId).orgId == m.orgId } }
            when {
                b == null -> rejected += obj("id" to id, "reason" to "Бронь не найдена")
                id in checkinIds -> accepted += id
                else -> {
                    val happenedAt = event.instant("happenedAt") ?: Instant.now()
                    val current = b.checkin?.instant("happenedAt")
                    if (current == null || happenedAt.isAfter(current)) {
                        b.checkin = obj("kind" to event.need("kind"), "method" to event.need("method"), "seats" to event.needInt("seats"), "happenedAt" to happenedAt)
                        bump(b)
                    }
                    checkinIds += id
                    accepted += id
                }
            }
        }
        return obj("accepted" to accepted, "rejected" to rejected)
    }

    // — tourist and public —

    private fun accepting(d: Departure) = d.salesOpen && d.status in ACTIVE_DEPARTURE &&
        Instant.now().isBefore(d.startsAt.minus(product(d.productId).cutoffMin.toLong(), ChronoUnit.MINUTES))

    private fun guideOf(d: Departure) = d.guideId?.let { id -> members.firstOrNull { it.id == id } }
        ?: members.firstOrNull { it.orgId == d.orgId && it.role == "OWNER" && it.active }

    private fun badge(m: Member?) = m?.takeIf { it.verifyStatus == "VERIFIED" && it.attestationNo != null }?.let {
        obj("attestationNo" to it.attestationNo, "verifiedOn" to (it.verifiedAt ?: Instant.now()).atZone(ZONE).toLocalDate().toString())
    }

    private fun coverUrl(p: Product) = p.photos.firstOrNull()?.let { "${base()}/photos/${it.id}.jpg" }

    fun catalog() = departuresList
        .filter { d -> d.status in ACTIVE_DEPARTURE && d.salesOpen && d.startsAt.isAfter(Instant.now()) && org(d.orgId).catalogVisible }
        .sortedBy { it.startsAt }
        .map { d ->
            val p = product(d.productId)
            val o = org(d.orgId)
            obj(
                "publicCode" to d.publicCode, "title" to p.title, "startsAt" to d.startsAt, "status" to d.status,
                "durationMin" to p.durationMin, "seatsFree" to free(d), "priceRub" to price(d), "prepayRub" to prepay(d),
                "orgName" to o.name, "orgCode" to o.publicCode, "guideName" to guideOf(d)?.name, "guideBadge" to badge(guideOf(d)),
                "coverUrl" to coverUrl(p),
            )
        }

    private fun publicByCode(code: String) = departuresList.firstOrNull { it.publicCode.equals(code, true) } ?: notFound("Выезд")

    fun publicDeparture(code: String): JsonObject {
        val d = publicByCode(code)
        val p = product(d.productId)
        val o = org(d.orgId)
        return obj(
            "title" to p.title, "description" to p.description, "startsAt" to d.startsAt, "status" to d.status,
            "acceptingRequests" to accepting(d), "seatsFree" to free(d), "priceRub" to price(d), "prepayRub" to prepay(d),
            "durationMin" to p.durationMin, "meetingNote" to p.meetingNote, "orgName" to o.name, "orgCode" to o.publicCode,
            "replyNote" to o.replyNote, "guideName" to guideOf(d)?.name, "phone" to o.phone, "guideBadge" to badge(guideOf(d)),
            "pickups" to d.pickups.sortedBy { it.ord }.map { obj("id" to it.id, "place" to it.place, "atTime" to it.atTime, "lat" to it.lat, "lon" to it.lon) },
            "photos" to photosView(p), "route" to p.route,
        )
    }

    fun request(code: String, body: JsonObject): JsonObject {
        val d = publicByCode(code)
        if (body.bool("consent") != true) throw Fail(400, "VALIDATION", "Нужно согласие на обработку данных")
        if (!accepting(d)) throw Fail(409, "CLOSED", "Запись на этот выезд закрыта")
        val seats = body.needInt("seats")
        if (seats < 1 || free(d) < seats) throw Fail(409, "NO_SEATS", "Свободных мест не хватает — выберите меньше мест")
        val pickupId = body.long("pickupId")?.also { pid -> if (d.pickups.none { it.id == pid }) notFound("Место сбора") }
        val b = Booking(newId(), d.id, secret(), body.need("contactName"), body.need("contactPhone"), seats).apply {
            this.pickupId = pickupId
            holdUntil = Instant.now().plus(holdMinutes(d).toLong(), ChronoUnit.MINUTES)
            priceTotalRub = price(d) * seats; prepayDueRub = prepay(d) * seats
        }
        bookings += b
        d.version++
        val word = when {
            seats % 10 == 1 && seats % 100 != 11 -> "место"
            seats % 10 in 2..4 && seats % 100 !in 12..14 -> "места"
            else -> "мест"
        }
        system(b, "REQUEST", "Заявка на $seats $word")
        pushGuides(b, "REQUEST", "Новая заявка", "${b.contactName}: $seats $word")
        return obj("secret" to b.secret, "status" to b.status, "holdUntil" to b.holdUntil)
    }

    fun showcase(code: String): JsonObject {
        val o = orgs.firstOrNull { it.publicCode.equals(code.uppercase().filterNot { c -> c == '-' || c.isWhitespace() }, true) } ?: notFound("Гид")
        val future = departuresList.filter { it.orgId == o.id && it.status in ACTIVE_DEPARTURE && it.salesOpen && it.startsAt.isAfter(Instant.now()) }.sortedBy { it.startsAt }
        return obj(
            "code" to o.publicCode, "name" to o.name, "phone" to o.phone, "replyNote" to o.replyNote,
            "guides" to members.filter { it.orgId == o.id && it.active }.map { obj("name" to it.name, "badge" to badge(it)) },
            "departures" to future.map { d ->
                val p = product(d.productId)
                obj("publicCode" to d.publicCode, "title" to p.title, "startsAt" to d.startsAt, "durationMin" to p.durationMin,
                    "seatsFree" to free(d), "priceRub" to price(d), "prepayRub" to prepay(d), "coverUrl" to coverUrl(p))
            },
            "tours" to productsList.filter { it.orgId == o.id && !it.archived }.map { p ->
                obj("title" to p.title, "description" to p.description, "durationMin" to p.durationMin, "priceRub" to p.priceRub,
                    "prepayRub" to p.prepayRub, "meetingNote" to p.meetingNote,
                    "nextStartsAt" to future.firstOrNull { it.productId == p.id }?.startsAt, "photos" to photosView(p), "route" to p.route)
            },
        )
    }

    fun registerTouristPush(body: JsonObject) {
        val token = body.str("fcmToken") ?: body.str("apnsToken") ?: body.str("expo_push_token") ?: throw Fail(400, "VALIDATION", "Нет токена")
        val language = body.strings("locales").firstOrNull { it in listOf("ru", "en", "zh-Hans") }
        for (b in bookings.filter { it.secret in body.strings("secrets") }) {
            b.pushTokens += token
            language?.let { b.preferredLanguage = it }
        }
    }

    private fun canCancel(b: Booking) = b.active && departure(b.departureId).startsAt.isAfter(Instant.now())

    fun touristBooking(b: Booking, seen: Boolean): JsonObject {
        if (seen) b.eventRead = true
        val d = departure(b.departureId)
        val p = product(d.productId)
        val o = org(d.orgId)
        val guide = guideOf(d)
        val pickup = d.pickups.firstOrNull { it.id == b.pickupId }
        return obj(
            "status" to b.status, "cancelReason" to b.cancelReason, "seats" to b.seats, "holdUntil" to b.holdUntil,
            "canCancel" to canCancel(b),
            "departure" to obj("title" to p.title, "startsAt" to d.startsAt, "status" to d.status, "meetingNote" to p.meetingNote, "decisionNote" to d.decisionNote),
            "pickup" to pickup?.let { obj("place" to it.place, "atTime" to it.atTime, "lat" to it.lat, "lon" to it.lon) },
            "guide" to obj("name" to (guide?.name ?: o.name), "phone" to o.phone, "org" to o.name, "orgCode" to o.publicCode, "replyNote" to o.replyNote, "badge" to badge(guide)),
            "prepay" to obj("dueRub" to b.prepayDueRub, "paidRub" to b.prepaidRub, "info" to o.prepayInfo, "link" to o.prepayLink),
            "voucher" to b.voucher?.takeIf { b.status == "CONFIRMED" },
            "unread" to messages.count { it.bookingId == b.id && it.author != "TOURIST" && it.id > b.touristLastRead },
        )
    }

    fun touristCancel(b: Booking): JsonObject {
        if (!canCancel(b)) throw Fail(409, "STATE", "Эту бронь уже нельзя отменить")
        b.status = "CANCELLED"; b.cancelReason = "TOURIST"; b.holdUntil = null; b.voucher = null
        bump(b)
        system(b, "CANCELLED", "Турист отменил бронь")
        pushGuides(b, "CANCELLED", "Бронь отменена", "${b.contactName} отменил бронь")
        return touristBooking(b, false)
    }

    // — legal —

    fun legalSummary(doc: LegalDoc) = obj("id" to doc.id, "title" to doc.title, "version" to doc.version, "url" to "/legal/${doc.id}", "apiUrl" to "/api/v1/legal/${doc.id}")

    fun legalDocument(id: String): JsonObject {
        val doc = legal.firstOrNull { it.id == id } ?: notFound("Документ")
        return JsonObject(legalSummary(doc) + ("markdown" to json(doc.markdown)))
    }

    fun legalPage(id: String): String {
        if (id == "consent") return "<html><body><h1>Согласие на обработку персональных данных</h1><p>Имя и телефон нужны, чтобы гид мог связаться с вами.</p></body></html>"
        val doc = legal.firstOrNull { it.id == id } ?: notFound("Документ")
        return "<html><body><pre>${doc.markdown}</pre></body></html>"
    }

    // — admin —

    fun createOrg(body: JsonObject) = Org(newId(), body.need("name"), body.need("phone"), code(), body.str("prepayInfo"), body.str("prepayLink"), body.str("replyNote"))
        .also { orgs += it }

    fun orgDetails(id: Long): JsonObject {
        val o = orgs.firstOrNull { it.id == id } ?: notFound("Команда")
        val orgMembers = members.filter { it.orgId == o.id }
        return obj(
            "org" to orgView(o),
            "members" to orgMembers.map { memberView(it) },
            "devices" to devices.filter { d -> orgMembers.any { it.id == d.memberId } }.map { d ->
                obj("id" to d.id, "memberId" to d.memberId, "memberName" to member(d.memberId).name, "name" to d.name,
                    "createdAt" to d.createdAt, "lastSeenAt" to d.lastSeenAt, "revokedAt" to d.revokedAt)
            },
        )
    }

    fun addMember(orgId: Long, body: JsonObject): Member {
        if (orgs.none { it.id == orgId }) notFound("Команда")
        val attestation = body.str("attestationNo")
        return Member(newId(), orgId, body.need("name"), digits(body.need("phone")), body.str("role") ?: "GUIDE", attestationNo = attestation,
            verifyStatus = if (attestation != null) "VERIFIED" else "NONE", verifiedAt = attestation?.let { Instant.now() }).also { members += it }
    }

    fun setActive(id: Long, active: Boolean): Member {
        val m = member(id)
        m.active = active
        if (!active) sessions.values.filter { s -> devices.any { it.id == s.deviceId && it.memberId == id } }.forEach { it.loggedOut = true }
        return m
    }

    fun issueInvite(m: Member) = Invite(code() + code(), m.id, Instant.now().plusSeconds(INVITE_TTL)).also { invites += it }

    fun revokeDevice(id: Long) {
        (devices.firstOrNull { it.id == id } ?: notFound("Устройство")).revokedAt = Instant.now()
    }

    fun verifications() = members.filter { it.verifyStatus == "SUBMITTED" }
        .map { obj("member" to memberView(it), "orgName" to org(it.orgId).name, "submittedAt" to it.submittedAt) }

    fun decideVerification(id: Long, body: JsonObject): JsonObject {
        val m = member(id)
        val status = body.need("status")
        if (status !in listOf("VERIFIED", "NEEDS_INFO", "REJECTED")) throw Fail(400, "VALIDATION", "Неизвестное решение")
        m.verifyStatus = status; m.verifyNote = body.str("note")
        if (status == "VERIFIED") m.verifiedAt = Instant.now()
        for (device in devices.filter { it.memberId == id && it.revokedAt == null }) push(device.pushToken, mapOf("e" to "VERIFICATION"), "Проверка аттестата", m.verifyNote ?: "Статус обновлён")
        return memberView(m)
    }

    private fun newGuide(name: String, phone: String, cabinetName: String?, attestationNo: String?): JsonObject {
        val o = Org(newId(), cabinetName ?: name, phone, code()).also { orgs += it }
        val m = Member(newId(), o.id, name, digits(phone), "OWNER", attestationNo = attestationNo).also { members += it }
        return obj("org" to orgView(o), "member" to memberView(m), "invite" to inviteView(issueInvite(m)))
    }

    fun createGuide(body: JsonObject) = newGuide(body.need("name"), body.need("phone"), body.str("cabinetName"), body.str("attestationNo"))

    fun applications() = appsList.filter { it.status == "PENDING" }.map { a ->
        obj("id" to a.id, "name" to a.body.str("name"), "phone" to a.body.str("phone"), "cabinetName" to a.body.str("cabinetName"),
            "attestationNo" to a.body.str("attestationNo"), "note" to a.body.str("note"), "apnsToken" to a.pushToken,
            "sandbox" to a.body.bool("sandbox"), "status" to a.status, "createdAt" to a.createdAt)
    }

    private fun application(id: Long) = appsList.firstOrNull { it.id == id && it.status == "PENDING" } ?: notFound("Заявка")

    fun approve(id: Long): JsonObject {
        val a = application(id)
        val created = newGuide(a.body.need("name"), a.body.need("phone"), a.body.str("cabinetName"), a.body.str("attestationNo"))
        a.status = "APPROVED"
        val invite = created["invite"] as JsonObject
        val expiry = Instant.parse(invite.need("expiresAt")).epochSecond
        push(a.pushToken, mapOf("i" to invite.need("code"), "x" to expiry.toString()), "Заявка гида одобрена!", "Нажмите на уведомление, чтобы задать PIN-код и открыть кабинет гида.")
        return created
    }

    fun reject(id: Long, note: String?) {
        val a = application(id)
        a.status = "REJECTED"; a.rejectNote = note
    }

    // — views —

    fun orgView(o: Org) = obj(
        "id" to o.id, "name" to o.name, "publicCode" to o.publicCode, "phone" to o.phone, "prepayInfo" to o.prepayInfo,
        "prepayLink" to o.prepayLink, "replyNote" to o.replyNote, "holdMin" to o.holdMin, "catalogVisible" to o.catalogVisible,
    )

    fun memberView(m: Member) = obj(
        "id" to m.id, "orgId" to m.orgId, "name" to m.name, "phone" to if (m.phone.isEmpty()) "" else "+${m.phone}", "role" to m.role,
        "attestationNo" to m.attestationNo, "active" to m.active, "verifyStatus" to m.verifyStatus, "verifyNote" to m.verifyNote,
        "verifiedAt" to m.verifiedAt,
    )

    fun inviteView(i: Invite) = obj("inviteUrl" to "${base()}/i/${i.code}", "code" to i.code, "expiresAt" to i.expiresAt)

    private fun photosView(p: Product) = p.photos.map {
        val url = "${base()}/photos/${it.id}.jpg"
        obj("id" to it.id, "url" to url, "thumbUrl" to url, "width" to it.width, "height" to it.height)
    }

    private fun productView(p: Product) = obj(
        "id" to p.id, "title" to p.title, "description" to p.description, "durationMin" to p.durationMin, "priceRub" to p.priceRub,
        "prepayRub" to p.prepayRub, "defaultSeats" to p.defaultSeats, "holdMin" to p.holdMin, "cutoffMin" to p.cutoffMin,
        "meetingNote" to p.meetingNote, "archived" to p.archived, "version" to p.version, "photos" to photosView(p), "route" to p.route,
        "tourLanguage" to p.tourLanguage,
        "translations" to p.translations.mapNotNull { (locale, t) -> status(p, t)?.let { locale to it } }.toMap(),
    )

    fun departureView(d: Departure) = obj(
        "id" to d.id, "productId" to d.productId, "title" to product(d.productId).title, "startsAt" to d.startsAt,
        "dayNum" to dayNum(d.startsAt), "status" to d.status, "salesOpen" to d.salesOpen, "seatsTotal" to d.seatsTotal,
        "seatsConfirmed" to confirmed(d), "seatsHeld" to held(d), "seatsFree" to free(d), "publicUrl" to "${base()}/d/${d.publicCode}",
        "guideId" to d.guideId, "priceRub" to d.priceRub, "prepayRub" to d.prepayRub, "seriesId" to d.seriesId, "version" to d.version,
        "pickups" to d.pickups.sortedBy { it.ord }.map { obj("id" to it.id, "place" to it.place, "atTime" to it.atTime, "ord" to it.ord, "lat" to it.lat, "lon" to it.lon) },
        "bookings" to bookingsOf(d).map { bookingView(it) },
    )

    private fun bookingView(b: Booking) = obj(
        "id" to b.id, "departureId" to b.departureId, "status" to b.status, "contactName" to b.contactName, "contactPhone" to b.contactPhone,
        "seats" to b.seats, "pickupId" to b.pickupId, "priceTotalRub" to b.priceTotalRub, "prepayDueRub" to b.prepayDueRub,
        "prepaidRub" to b.prepaidRub, "refundDue" to b.refundDue, "holdUntil" to b.holdUntil, "contactResult" to b.contactResult,
        "voucherJti" to b.voucherJti, "guideNote" to b.guideNote,
        "unread" to messages.count { it.bookingId == b.id && it.author == "TOURIST" && it.id > b.guideLastRead },
        "eventRead" to b.eventRead, "hasApp" to b.pushTokens.isNotEmpty(), "version" to b.version, "shareUrl" to "${base()}/b/${b.secret}",
        "checkin" to b.checkin, "preferredLanguage" to b.preferredLanguage,
    )

    private fun callEntry(b: Booking) = obj(
        "bookingId" to b.id, "contactName" to b.contactName, "contactPhone" to b.contactPhone, "seats" to b.seats,
        "hasApp" to b.pushTokens.isNotEmpty(), "eventRead" to b.eventRead,
        "pickup" to departure(b.departureId).pickups.firstOrNull { it.id == b.pickupId }?.place, "preferredLanguage" to b.preferredLanguage,
    )

    private fun messageView(m: Message) = obj("id" to m.id, "author" to m.author, "event" to m.event, "text" to m.text, "createdAt" to m.createdAt)

    companion object {
        val ZONE: ZoneId = ZoneId.of("Europe/Moscow")
        const val CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ"
        const val INVITE_TTL = 604800L
        val ACTIVE_DEPARTURE = listOf("OPEN", "CONFIRMED")
        const val GUIDE_PHONE = "+79110000001"
        const val GUIDE_PIN = "13579"
        const val OPERATOR_PHONE = "+79110000000"
        const val OPERATOR_PIN = "24680"
    }
}
