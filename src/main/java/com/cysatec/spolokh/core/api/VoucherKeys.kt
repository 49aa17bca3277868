/*
 * Serializable wrapper holding a list of VoucherKey entries under the field keys.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class VoucherKeys(val keys: List<VoucherKey>)
