package com.cysatec.spolokh.features.boarding

import java.time.Instant

/** Свежая отметка о посадке по брони — из снимка сервера либо неотгруженного outbox. */
data class BoardingMark(
    val arrived: Boolean,
    val seats: Int,
    val at: Instant,
    /** true — отметка лежит в очереди и ещё не ушла на сервер. */
    val pending: Boolean,
)
