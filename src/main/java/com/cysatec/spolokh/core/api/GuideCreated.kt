package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

/**
 * Response carrying the created ``Org``, its ``Member`` and the ``InviteIssued`` for it.
 */
@Serializable
data class GuideCreated(
    val org: Org,
    val member: Member,
    val invite: InviteIssued,
)
