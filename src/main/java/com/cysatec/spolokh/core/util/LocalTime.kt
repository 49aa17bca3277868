package com.cysatec.spolokh.core.util

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

/** The zone and locale the app shows times in; a day number is the local date's epoch day. */
object LocalTime {
    val zone: ZoneId = ZoneId.of("Europe/Moscow")
    val locale: Locale = Locale.forLanguageTag("ru-RU")

    fun dayNum(instant: Instant): Int = instant.atZone(zone).toLocalDate().toEpochDay().toInt()

    /** Today's day number moved by [offsetDays]. */
    fun dayNum(offsetDays: Long): Int = LocalDate.now(zone).plusDays(offsetDays).toEpochDay().toInt()

    fun plusDays(instant: Instant, days: Long): Instant = instant.atZone(zone).plusDays(days).toInstant()

    fun withTime(instant: Instant, hour: Int, minute: Int): Instant =
        instant.atZone(zone).withHour(hour).withMinute(minute).withSecond(0).withNano(0).toInstant()
}
