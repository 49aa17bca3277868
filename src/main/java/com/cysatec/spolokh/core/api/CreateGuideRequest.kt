/*
 * Request body for creating a guide; cabinetName and attestationNo may be omitted and then default
 * to null.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateGuideRequest(
    val name: String,
    val phone: String,
    val cabinetName: String? = null,
    val attestationNo: String? = null,
)
