package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.Composable
import com.cysatec.spolokh.core.api.Departure

// Placeholders for the guide screens that later issues bring in (boarding). Each one goes when its
// screen comes in.

@Composable
fun BoardingView(departure: Departure, onDismiss: () -> Unit) {}
