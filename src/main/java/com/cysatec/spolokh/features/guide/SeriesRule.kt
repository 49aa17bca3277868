/*
 * Expands a repeat rule into concrete departure instants. ONCE yields only the start; other kinds
 * walk day by day from the start's date in LocalTime.zone, keep the start's hour and minute,
 * filter by weekday for WEEKLY, and keep only future instants.
 */
package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.util.LocalTime
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime

/** Правило повторов серии выездов: условие + дата окончания. */
data class SeriesRule(
    val kind: Kind,
    val weekdays: Set<DayOfWeek>,
    val start: Instant,
    val until: LocalDate,
) {
    enum class Kind(val title: String) {
        ONCE("Один раз"),
        DAILY("Каждый день"),
        WEEKLY("По дням недели"),
    }

    /** Список будущих дат выездов по правилу (не дальше MAX_DAYS дней и не больше MAX_COUNT дат). */
    fun dates(): List<Instant> {
        if (kind == Kind.ONCE) return listOf(start)
        val z = ZonedDateTime.ofInstant(start, LocalTime.zone)
        // The end is inclusive and capped: an until 300 days after the start is cut to 180 days
        // after it.
        val endDate: LocalDate = until.coerceAtMost(z.toLocalDate().plusDays(MAX_DAYS.toLong()))
        val now = Instant.now()
        return buildList {
            var day = z.toLocalDate()
            // Size counts only kept instants, so skipped past days do not use up MAX_COUNT.
            while (!day.isAfter(endDate) && size < MAX_COUNT) {
                if (kind == Kind.DAILY || weekdays.contains(day.dayOfWeek)) {
                    val ts = day.atTime(z.hour, z.minute).atZone(LocalTime.zone).toInstant()
                    if (ts.isAfter(now)) add(ts)
                }
                day = day.plusDays(1)
            }
        }
    }

    companion object {
        const val MAX_COUNT = 120
        const val MAX_DAYS = 180
    }
}
