/*
 * Serializable bundle of one Org alongside lists of members and admin devices.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminOrgDetails(
    val org: Org,
    val members: List<Member>,
    val devices: List<AdminDevice>,
)
