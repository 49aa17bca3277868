package com.cysatec.spolokh.core.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

object Fmt {
    // Локаль и часовой пояс берутся из LocalTime в момент создания форматтера
    private fun formatter(pattern: String): DateTimeFormatter =
        DateTimeFormatter.ofPattern(pattern, LocalTime.locale).withZone(LocalTime.zone)

    private val timeF = formatter("HH:mm")
    private val dayF = formatter("d MMMM, EEEE")
    private val shortF = formatter("d MMM, HH:mm")
    private val dateF = formatter("d MMMM")
    private val numericDateTimeF = formatter("yyyy-MM-dd HH:mm")

    /** Fixed US locale and no zone; used only for parsing. */
    private val isoDayF = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

    /**
     * Negative input counts as 0, seconds are dropped and hours do not wrap: 3725 gives "1:02",
     * 90000 gives "25:00".
     */
    fun countdown(seconds: Long): String {
        val total = maxOf(0L, seconds)
        return String.format(Locale.US, "%d:%02d", total / 3600, (total % 3600) / 60)
    }

    fun date(instant: Instant): String = dateF.format(instant)

    fun dayTitle(instant: Instant): String = dayF.format(instant)

    fun departuresCount(value: Int): String = plural(value, "выезд", "выезда", "выездов")

    /** 135 gives "2 ч 15 мин", 60 gives "1 ч", 0 gives "0 мин". */
    fun duration(legMinutes: Int): String {
        val h = legMinutes / 60
        val m = legMinutes % 60
        if (h == 0) return "$m мин"
        if (m == 0) return "$h ч"
        return "$h ч $m мин"
    }

    /** The day starts at midnight in the LocalTime zone; unparseable input is returned unchanged. */
    fun isoDay(raw: String): String = try {
        date(LocalDate.parse(raw, isoDayF).atStartOfDay(LocalTime.zone).toInstant())
    } catch (e: Throwable) {
        raw
    }

    fun money(rubles: Int): String {
        val symbols = DecimalFormatSymbols(LocalTime.locale)
        // With a space as separator, 1234567 is formatted as "1 234 567".
        symbols.groupingSeparator = ' '
        return DecimalFormat("#,###", symbols).format(rubles) + " ₽"
    }

    fun numericDateTime(instant: Instant): String = numericDateTimeF.format(instant)

    fun phone(e164: String): String {
        // Only a 12-character value with +7 and ten digits is regrouped: "+79161234567" splits
        // into 916, 123, 45 and 67.
        if (e164.length != 12 || !e164.startsWith("+7")) return e164
        if (!e164.substring(2).all { it.isDigit() }) return e164
        return "+7 ${e164.substring(2, 5)} ${e164.substring(5, 8)}-${e164.substring(8, 10)}-${e164.substring(10, 12)}"
    }

    /**
     * Russian plural rule: 1, 21, 101 take one; 2–4, 22–24 take few; 0, 5–20, 111–114 take many.
     * Negative values always take many.
     */
    fun plural(value: Int, one: String, few: String, many: String): String {
        val units = value % 10
        val tens = value % 100
        val form = when {
            units == 1 && tens != 11 -> one
            units in 2..4 && tens !in 12..14 -> few
            else -> many
        }
        return "$value $form"
    }

    fun points(value: Int): String = plural(value, "точка", "точки", "точек")

    fun relativeDay(instant: Instant): String {
        val day = LocalTime.dayNum(instant)
        if (day == LocalTime.dayNum(0L)) return "Сегодня"
        if (day == LocalTime.dayNum(1L)) return "Завтра"
        if (day == LocalTime.dayNum(-1L)) return "Вчера"
        // Days matching none of the three offsets fall back to the plain date.
        return date(instant)
    }

    fun seats(value: Int): String = plural(value, "место", "места", "мест")

    fun short(instant: Instant): String = shortF.format(instant)

    fun time(instant: Instant): String = timeF.format(instant)
}
