/*
 * A serializable record of one organization member; absent optional fields fall back to null, and
 * the verification time goes through InstantSerializer.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Member(
    val id: Long,
    val orgId: Long,
    val name: String,
    val phone: String,
    val role: String,
    val attestationNo: String? = null,
    val active: Boolean,
    val verifyStatus: VerifyStatus,
    val verifyNote: String? = null,
    @Serializable(InstantSerializer::class) val verifiedAt: Instant? = null,
) {
    /**
     * This is an exact, case-sensitive match, so a role of "owner" gives false.
     */
    val isOwner: Boolean get() = role == "OWNER"
}
