package com.cysatec.spolokh.core.api

import com.cysatec.spolokh.core.util.Fmt
import kotlinx.serialization.Serializable

/**
 * Значок гида: [attestationNo] — номер аттестации; [verifiedOn] — дата сверки строкой ISO.
 */
@Serializable
data class GuideBadge(
    val attestationNo: String,
    val verifiedOn: String,
) {
    /** «№ <номер>, сверен <дата>». */
    val details: String get() = "№ $attestationNo, сверен ${Fmt.isoDay(verifiedOn)}"
}
