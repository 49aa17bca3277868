/*
 * Cleans user-entered text: e164 keeps only the digits of a phone value and prefixes a plus, and
 * getNonBlank maps an empty result of hq3.R to null.
 */
package com.cysatec.spolokh.core.util;

import java.io.IOException;

import unnamed.hq3;
import unnamed.oq3;

public final class FormattingKt {

    /**
     * Приведение телефона к E.164: остаются только цифры, российский номер
     * с ведущей 8 или без кода страны получает код 7.
     */
    public static final String e164(String value) throws IOException {
        value.getClass();
        String trimmed = hq3.R(value).toString();
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < trimmed.length(); index++) {
            char ch = trimmed.charAt(index);
            if (Character.isDigit(ch)) {
                builder.append(ch);
            }
        }
        String digits = builder.toString();
        if (!oq3.m(trimmed, "+", false)) {
            // Both rewrites apply only to exactly 11 or 10 digits; other lengths pass through as
            // they are.
            if (digits.length() == 11 && oq3.m(digits, "8", false)) {
                digits = "7".concat(digits.substring(1));
            } else if (digits.length() == 10 && oq3.m(digits, "9", false)) {
                digits = "7".concat(digits);
            }
        }
        // With no digits at all, the hq3.R result is returned without a plus, not an empty string.
        if (digits.length() > 0) trimmed = "+".concat(digits);
        return trimmed;
    }

    public static final String getNonBlank(String value) {
        value.getClass();
        String result = hq3.R(value).toString();
        return result.length() > 0 ? result : null;
    }
}
