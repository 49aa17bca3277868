/*
 * Turns instants, counts, sums and phone numbers into Russian display text. The date formatters
 * are built once, when the class loads, from the locale and zone LocalTime.INSTANCE has at that
 * moment, so later changes there are not seen by them. isoDay and money, by contrast, read the
 * zone and locale on every call. plural holds the count-agreement rule that departuresCount,
 * points and seats reuse.
 */
package com.cysatec.spolokh.core.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import unnamed.gl0;
import unnamed.oq3;

public final class Fmt {

    /**
     * Must stay declared before the formatter fields, because their initialisers call formatter
     * through INSTANCE, which would still be null if this came later.
     */
    public static final Fmt INSTANCE = new Fmt();

    private static final DateTimeFormatter timeF = Fmt.INSTANCE.formatter("HH:mm");
    private static final DateTimeFormatter dayF = Fmt.INSTANCE.formatter("d MMMM, EEEE");
    private static final DateTimeFormatter shortF = Fmt.INSTANCE.formatter("d MMM, HH:mm");
    private static final DateTimeFormatter dateF = Fmt.INSTANCE.formatter("d MMMM");
    private static final DateTimeFormatter numericDateTimeF = Fmt.INSTANCE.formatter("yyyy-MM-dd HH:mm");
    /**
     * Fixed to Locale.US and left without a zone; isoDay uses it only to parse yyyy-MM-dd text.
     */
    private static final DateTimeFormatter isoDayF = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);

    private Fmt() {
    }

    // Локаль и часовой пояс берутся из LocalTime в момент создания форматтера
    private DateTimeFormatter formatter(String pattern) {
        LocalTime time = LocalTime.INSTANCE;
        java.time.format.DateTimeFormatter formatter = java.time.format.DateTimeFormatter.ofPattern(pattern, time.getLocale());
        formatter = formatter.withZone(time.getZone());
        formatter.getClass();
        return formatter;
    }

    /**
     * Negative input clamps to 0 and leftover seconds are dropped. Hours don't wrap, so 3725 gives
     * 1:02 and 90000 gives 25:00.
     */
    public String countdown(long seconds) {
        long total = Math.max(0L, seconds);
        Object[] args = new Object[]{total / 3600, (total % 3600) / 60};
        return String.format(Locale.US, "%d:%02d", Arrays.copyOf(args, args.length));
    }

    public String date(Instant instant) {
        instant.getClass();
        String formatted = dateF.format(instant);
        formatted.getClass();
        return formatted;
    }

    public String dayTitle(Instant instant) {
        instant.getClass();
        String formatted = dayF.format(instant);
        formatted.getClass();
        return formatted;
    }

    public String departuresCount(int value) {
        return plural(value, "выезд", "выезда", "выездов");
    }

    /**
     * Zero parts are left out: 125 gives 2 ч 5 мин, 60 gives 1 ч and 0 gives 0 мин.
     */
    public String duration(int legMinutes) {
        int h = legMinutes / 60;
        int m = legMinutes % 60;
        if (h == 0) return m + " мин";
        if (m == 0) return h + " ч";
        return h + " ч " + m + " мин";
    }

    public String isoDay(String raw) {
        raw.getClass();
        // Text that doesn't parse as yyyy-MM-dd, or any other failure, comes back unchanged. A
        // valid day is taken at its start in LocalTime's current zone, so the same calendar day is
        // shown.
        try {
            LocalDate date = LocalDate.parse(raw, isoDayF);
            Instant instant = date
                    .atStartOfDay(LocalTime.INSTANCE.getZone())
                    .toInstant();
            return date(instant);
        } catch (Throwable e) {
            return raw;
        }
    }

    public String money(int rubles) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LocalTime.INSTANCE.getLocale());
        // Grouping uses a plain space every three digits, so the number part of 1234567 reads 1
        // 234 567.
        symbols.setGroupingSeparator(' ');
        DecimalFormat formatter = new DecimalFormat("#,###", symbols);
        return gl0.z(formatter.format(Integer.valueOf(rubles)), " ₽");
    }

    public String numericDateTime(Instant instant) {
        instant.getClass();
        String formatted = numericDateTimeF.format(instant);
        formatted.getClass();
        return formatted;
    }

    public String phone(String e164) {
        e164.getClass();
        // Only a 12-character value that passes the "+7" check and whose last ten characters are
        // all digits is reformatted; anything else is returned as given. For example, +79161234567
        // is cut into 916, 123, 45 and 67.
        if (e164.length() != 12 || !oq3.m(e164, "+7", false)) return e164;
        String digits = e164.substring(2);
        for (int index = 0; index < digits.length(); index++) {
            if (!Character.isDigit(digits.charAt(index))) return e164;
        }
        String code = e164.substring(2, 5);
        String n1 = e164.substring(5, 8);
        String n2 = e164.substring(8, 10);
        String n3 = e164.substring(10, 12);
        return gl0.t("+7 ", code, " ", n1, "-")
                + n2
                + "-"
                + n3;
    }

    public String plural(int value, String one, String few, String many) {
        one.getClass();
        few.getClass();
        many.getClass();
        // A final 1 other than in 11 takes one, a final 2 to 4 outside 12 to 14 takes few, and the
        // rest take many. So 21 gives one, 3 and 22 give few, and 11, 13 and 25 give many.
        // Negative values have negative remainders and always get many.
        int units = value % 10;
        int tens = value % 100;
        String form = one;
        if (units != 1 || tens == 11) {
            if (2 <= units && units < 5) {
                int x = tens;
                if (12 <= x && x < 15) {
                    form = many;
                    return value + " " + form;
                }
                form = few;
                return value + " " + form;
            }
            form = many;
        }
        return value + " " + form;
    }

    public String points(int value) {
        return plural(value, "точка", "точки", "точек");
    }

    public String relativeDay(Instant instant) {
        instant.getClass();
        LocalTime time = LocalTime.INSTANCE;
        int day = time.dayNum(instant);
        // Checked in the order today, tomorrow, yesterday by comparing LocalTime day numbers. Any
        // other day falls back to date, which shows no weekday or time.
        if (day == time.dayNum(0L)) return "Сегодня";
        if (day == time.dayNum(1L)) return "Завтра";
        if (day == time.dayNum(-1L)) return "Вчера";
        return date(instant);
    }

    public String seats(int value) {
        return plural(value, "место", "места", "мест");
    }

    public String short_(Instant instant) {
        instant.getClass();
        String formatted = shortF.format(instant);
        formatted.getClass();
        return formatted;
    }

    public String time(Instant instant) {
        instant.getClass();
        String formatted = timeF.format(instant);
        formatted.getClass();
        return formatted;
    }
}
