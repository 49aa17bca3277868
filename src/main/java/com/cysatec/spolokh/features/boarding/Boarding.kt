/*
 * Decides boarding state for a departure by combining the server snapshot of its bookings with
 * check-in marks still queued in the outbox. mark merges one booking's snapshot check-in with its
 * latest queued entry and keeps the newer by event time. summary and evaluate both use that merge,
 * so offline marks count before the server has seen them. evaluate turns a scanned QR payload into
 * a ScanOutcome by verifying the signature first, then checking departure, expiry, presence in the
 * list, status and voucher id, in that order. Nothing here writes to the outbox; a clean scan
 * returns a record and some warnings return an offer for the caller to act on.
 */
package com.cysatec.spolokh.features.boarding

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingStatus
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.VoucherKey
import com.cysatec.spolokh.core.security.VoucherProblem
import com.cysatec.spolokh.core.security.VoucherVerifier
import com.cysatec.spolokh.core.security.VoucherVerifyResult
import com.cysatec.spolokh.core.store.CheckinOutbox
import com.cysatec.spolokh.core.util.Fmt
import java.time.Instant

/**
 * Чистая логика посадки — без Android. Решает судьбу скана
 * QR-ваучера по снимку выезда и оставшимся в outbox'е оффлайн-отметкам.
 */
object Boarding {

    /** Брони, которые «на борту» бывают: только подтверждённые. */
    fun boardable(departure: Departure): List<Booking> =
        departure.bookings.orEmpty().filter { it.status == BookingStatus.CONFIRMED }

    /**
     * Итог посадки по выезду: пришли (с учётом частичной явки), всего мест, не явились
     * и ещё ждут отметку. Пришедшие по outbox'у брони, которых нет в снимке,
     * добавляются к пришедшим и к общему числу мест.
     */
    data class Summary(
        val arrivedSeats: Int,
        val totalSeats: Int,
        val noShowSeats: Int,
        val unmarked: Int,
    )

    /**
     * Counts seats per confirmed booking by its freshest mark, then adds arrivals queued for
     * bookings the snapshot lacks. Example: A books 3 seats and arrives with 2, B books 2 and is a
     * no-show, C books 4 and is unmarked, and the outbox holds D arriving with 1 seat. That gives
     * arrived 2+1=3, total 3+2+4+1=10, noShow 2 and unmarked 1.
     */
    fun summary(departure: Departure, outbox: CheckinOutbox): Summary {
        val bookings = boardable(departure)
        /**
         * Only confirmed bookings are listed here, so a queued mark for a snapshot booking with
         * another status is also treated as extra below.
         */
        val listedIds = bookings.map { it.id }.toSet()
        var arrived = 0
        var noShow = 0
        var unmarked = 0
        /**
         * Arrived adds the seats on the mark, which may be fewer than booked. A no-show adds the
         * full booked seats. Unmarked counts bookings, not seats.
         */
        bookings.forEach { booking ->
            val mark = mark(booking, outbox)
            when {
                mark == null -> unmarked++
                mark.arrived -> arrived += mark.seats
                else -> noShow += booking.seats
            }
        }
        // Оффлайн-отметки, которых сервер ещё не учёл (нет в снимке).
        val extraBookingIds = outbox.items
            .filter { it.departureId == departure.id && it.bookingId !in listedIds }
            .map { it.bookingId }.toSet()
        /**
         * Extra seats go into both arrivedSeats and totalSeats, since these bookings have no
         * booked seat count in the snapshot.
         */
        var extraSeats = 0
        extraBookingIds.forEach { id ->
            val mark = outbox.latest(id)
            // An unlisted booking counts only when its latest queued mark is an arrival; a queued
            // no-show adds nothing to any field.
            if (mark != null && mark.arrived) {
                arrived += mark.seats
                extraSeats += mark.seats
            }
        }
        return Summary(
            arrivedSeats = arrived,
            totalSeats = bookings.sumOf { it.seats } + extraSeats,
            noShowSeats = noShow,
            unmarked = unmarked,
        )
    }

    /** Свежая отметка брони: newer-of(снимок, неотгруженный outbox) по метке события. */
    fun mark(booking: Booking, outbox: CheckinOutbox): BoardingMark? {
        // The snapshot check-in is what the server already holds; the outbox entry may be newer
        // and not yet sent.
        val snapshot = booking.checkin
        val pending = outbox.latest(booking.id)
        // maxByOrNull keeps the first of equal maxima, so when both marks carry the same time the
        // queued one wins. The result is null only when neither source has a mark.
        return listOfNotNull(
            pending?.let { BoardingMark(it.arrived, it.seats, it.happenedAt, it.pending) },
            snapshot?.let { BoardingMark(it.arrived, it.seats, it.happenedAt, false) },
        ).maxByOrNull { it.at }
    }

    /**
     * The caller supplies resolveDeparture so a voucher for another departure can be named. The
     * payload is trimmed before verification, so surrounding whitespace from the scanner does not
     * cause a failure.
     */
    internal fun evaluate(
        payload: String,
        departure: Departure,
        keys: List<VoucherKey>,
        outbox: CheckinOutbox,
        resolveDeparture: (Long) -> Departure?,
    ): ScanOutcome =
        when (val verdict = VoucherVerifier.verify(payload.trim(), keys)) {
            is VoucherVerifyResult.Failure -> when (verdict.problem) {
                VoucherProblem.NOT_VOUCHER -> ScanOutcome(
                    tone = ScanOutcome.Tone.BAD,
                    title = "Это не ваучер",
                    detail = "QR не от Сполоха. Найдите туриста в списке и отметьте вручную.",
                )
                // UNKNOWN_KEY with an empty key list means keys were never loaded, so it is shown
                // as a warning rather than a rejection.
                VoucherProblem.UNKNOWN_KEY -> if (keys.isEmpty()) {
                    ScanOutcome(
                        tone = ScanOutcome.Tone.WARN,
                        title = "Нет ключей проверки",
                        detail = "Откройте приложение при сети — ключи сохранятся. " +
                            "Пока отмечайте вручную.",
                        keyProblem = true,
                    )
                } else {
                    ScanOutcome(
                        tone = ScanOutcome.Tone.BAD,
                        title = "Ключ не знаком",
                        detail = "Ваучер подписан не нашим ключом, или ключи устарели. " +
                            "Проверьте бронь по имени.",
                        keyProblem = true,
                    )
                }
                // keyProblem is set only for the key and signature failures, not for NOT_VOUCHER.
                VoucherProblem.BAD_SIGNATURE -> ScanOutcome(
                    tone = ScanOutcome.Tone.BAD,
                    title = "Подпись не сходится",
                    detail = "Ваучер изменён или повреждён. Проверьте бронь по имени.",
                    keyProblem = true,
                )
            }

            is VoucherVerifyResult.Success -> {
                val claims = verdict.claims
                when {
                    // The departure check runs before the expiry check, so an expired voucher for
                    // another departure is reported as the wrong departure.
                    claims.departureId != departure.id -> {
                        val other = resolveDeparture(claims.departureId)
                        // If resolveDeparture returns null, the detail falls back to the booking
                        // number from the claims.
                        ScanOutcome(
                            tone = ScanOutcome.Tone.BAD,
                            title = "Другой выезд",
                            detail = other
                                ?.let { "Ваучер на «${it.title}», ${Fmt.short(it.startsAt)}." }
                                ?: "Бронь № ${claims.bookingId} — не на этот выезд.",
                        )
                    }

                    // isBefore is strict, so a voucher whose expiresAt equals the current instant
                    // is still accepted.
                    claims.expiresAt.isBefore(Instant.now()) -> ScanOutcome(
                        tone = ScanOutcome.Tone.BAD,
                        title = "Ваучер истёк",
                        detail = "Действовал до ${Fmt.short(claims.expiresAt)}.",
                    )

                    else -> {
                        // This searches all bookings, not just boardable ones, so cancelled or
                        // unconfirmed bookings reach their own status messages below.
                        val booking = departure.bookings.orEmpty()
                            .firstOrNull { it.id == claims.bookingId }
                        if (booking == null) {
                            // Брони нет в снимке выезда — смотрим последнюю отметку в outbox'е.
                            val queued = outbox.latest(claims.bookingId)
                            when {
                                // For an unlisted booking, only a queued arrival blocks the scan.
                                // A queued no-show, or no entry at all, leads to the offer.
                                queued != null && queued.arrived -> ScanOutcome(
                                    tone = ScanOutcome.Tone.WARN,
                                    title = "Уже отмечен в ${Fmt.time(queued.happenedAt)}",
                                    detail = "Бронь № ${claims.bookingId} · ${Fmt.seats(queued.seats)}",
                                )

                                else -> ScanOutcome(
                                    tone = ScanOutcome.Tone.WARN,
                                    title = "Нет в списке",
                                    detail = "Бронь № ${claims.bookingId} · ${Fmt.seats(claims.seats)}. " +
                                        "Список мог устареть — подпись верна.",
                                    offer = AcceptOffer(
                                        claims.bookingId, claims.jti, claims.seats,
                                    ),
                                )
                            }
                        } else {
                            // who uses the booked seat count, not the seat count in the claims.
                            val who = "${booking.contactName} · ${Fmt.seats(booking.seats)}"
                            when (booking.status) {
                                BookingStatus.CONFIRMED -> {
                                    // A booking without a voucherJti accepts any signed voucher
                                    // for it; only a different, non-null id counts as replaced.
                                    if (booking.voucherJti != null &&
                                        booking.voucherJti != claims.jti
                                    ) {
                                        ScanOutcome(
                                            tone = ScanOutcome.Tone.WARN,
                                            title = "Ваучер заменён",
                                            detail = "$who. У брони новый ваучер — после переноса " +
                                                "или смены мест.",
                                            offer = AcceptOffer(
                                                booking.id, claims.jti, booking.seats,
                                            ),
                                        )
                                    } else {
                                        val existing = mark(booking, outbox)
                                        // An existing no-show mark does not block the scan, so a
                                        // late arrival falls through to the OK result.
                                        if (existing?.arrived == true) {
                                            ScanOutcome(
                                                tone = ScanOutcome.Tone.WARN,
                                                title = "Уже отмечен в ${Fmt.time(existing.at)}",
                                                detail = who,
                                            )
                                        } else {
                                            // Only this branch sets record. The other warnings
                                            // set offer instead, and seats come from the booking,
                                            // not the claims.
                                            ScanOutcome(
                                                tone = ScanOutcome.Tone.OK,
                                                title = booking.contactName,
                                                detail = "${Fmt.seats(booking.seats)} · отмечено",
                                                record = AcceptOffer(
                                                    booking.id, claims.jti, booking.seats,
                                                ),
                                            )
                                        }
                                    }
                                }

                                // A cancelled booking gets no offer, unlike REQUESTED, which can
                                // still be accepted by hand.
                                BookingStatus.CANCELLED -> ScanOutcome(
                                    tone = ScanOutcome.Tone.BAD,
                                    title = "Бронь отменена",
                                    detail = who,
                                )

                                BookingStatus.REQUESTED -> ScanOutcome(
                                    tone = ScanOutcome.Tone.WARN,
                                    title = "Заявка не подтверждена",
                                    detail = "$who. Подтвердите бронь или примите туриста " +
                                        "под свою ответственность.",
                                    offer = AcceptOffer(
                                        booking.id, claims.jti, booking.seats,
                                    ),
                                )

                                // EXPIRED and UNKNOWN share one rejection message with no offer.
                                BookingStatus.EXPIRED, BookingStatus.UNKNOWN -> ScanOutcome(
                                    tone = ScanOutcome.Tone.BAD,
                                    title = "Заявка истекла",
                                    detail = who,
                                )
                            }
                        }
                    }
                }
            }
        }
}
