package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * Поля редактирования выезда: всё optional, кроме version.
 * Поле, оставленное null, не сериализуется и не отправляется.
 */
@Serializable
data class PatchDepartureRequest(
    @Serializable(with = InstantSerializer::class)
    val startsAt: Instant? = null,
    val seatsTotal: Int? = null,
    val guideId: Long? = null,
    val clearGuide: Boolean? = null,
    val salesOpen: Boolean? = null,
    val priceRub: Int? = null,
    val prepayRub: Int? = null,
    val applyToSeries: Boolean? = null,
    val version: Int,
)
