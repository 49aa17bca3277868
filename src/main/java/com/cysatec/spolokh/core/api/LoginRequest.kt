/*
 * Serializable login payload pairing a phone and PIN with the device name.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(val phone: String, val pin: String, val deviceName: String)
