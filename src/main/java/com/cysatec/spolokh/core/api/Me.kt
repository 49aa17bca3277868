package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class Me(
    val member: Member,
    val org: Org,
    val cardUrl: String? = null,
    /** Признак оператора платформы; у обычного члена null или отсутствует — поэтому Boolean?. */
    val platformOperator: Boolean? = null,
) {
    /**
     * Null and false both mean not an operator; only an explicit true grants it.
     */
    val isOperator: Boolean get() = platformOperator == true
}
