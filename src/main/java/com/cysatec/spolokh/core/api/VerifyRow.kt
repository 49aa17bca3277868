/*
 * Serializable row pairing a member with an organization name and an optional submission instant.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class VerifyRow(
    val member: Member,
    val orgName: String,
    @Serializable(InstantSerializer::class) val submittedAt: Instant? = null,
) {
    /**
     * Derived from the wrapped member on each access, so it has no backing field and is not
     * serialized.
     */
    val id: Long
        get() = member.id
}
