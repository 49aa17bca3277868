package com.cysatec.spolokh.core.util

/**
 * Приведение телефона к E.164: остаются только цифры, российский номер
 * с ведущей 8 или без кода страны получает код 7.
 */
fun e164(value: String): String {
    var trimmed = value.trim()
    var digits = trimmed.filter { it.isDigit() }
    // The country-code fix applies only without a leading '+': "8 916 123 45 67" and
    // "9161234567" both become "+79161234567".
    if (!trimmed.startsWith("+")) {
        if (digits.length == 11 && digits.startsWith("8")) {
            digits = "7" + digits.substring(1)
        } else if (digits.length == 10 && digits.startsWith("9")) {
            digits = "7$digits"
        }
    }
    // Input without digits is returned trimmed, not as a bare "+"; other digit counts get '+'
    // unchanged.
    if (digits.isNotEmpty()) trimmed = "+$digits"
    return trimmed
}

/** The trimmed text; a blank value gives null. */
val String.nonBlank: String?
    get() = trim().takeIf { it.isNotEmpty() }
