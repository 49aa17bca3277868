package com.cysatec.spolokh.features.chat

import androidx.compose.runtime.Composable
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.Departure

// Placeholder for the guide's chat thread until the chat issue brings it in.
@Composable
fun ChatView(bookingID: Long, booking: Booking?, departure: Departure?, onBack: () -> Unit) {}

// Placeholder for the tourist's chat thread until the chat issue brings it in.
@Composable
fun TouristChatView(secret: String, onBack: () -> Unit) {}
