package com.cysatec.spolokh.features.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.ManualBookingRequest
import com.cysatec.spolokh.core.api.createBooking
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.Palette
import kotlinx.coroutines.launch

/**
 * Dialog for a booking the guide takes by phone on [departure].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewBookingDialog(departure: Departure, onDismiss: () -> Unit) {
    val store = LocalGuideStore.current
    val scope = rememberCoroutineScope()

    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var seats by remember { mutableIntStateOf(1) }
    var pickupId by remember { mutableStateOf<Long?>(null) }
    var pickupMenuOpen by remember { mutableStateOf(false) }
    var prepaid by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var err by remember { mutableStateOf<String?>(null) }

    val canSave = !busy && name.isNotBlank()

    suspend fun save() {
        busy = true
        try {
            // A booking taken by phone is confirmed at once (asRequest = false), so the server
            // issues its voucher. An empty prepaid field is sent as null.
            store.api.createBooking(
                departure.id,
                ManualBookingRequest(
                    contactName = name.trim(),
                    contactPhone = phone.trim(),
                    seats = seats,
                    pickupId = pickupId,
                    prepaidRub = prepaid.toIntOrNull(),
                    asRequest = false
                )
            )
            store.reload(departure.id)
            onDismiss()
        } catch (e: Throwable) {
            // The form keeps its input, so the guide can fix it and save again.
            err = e.message
        } finally {
            busy = false
        }
    }

    AppDialog(onDismiss) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Новая бронь", fontWeight = FontWeight.SemiBold) },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, contentDescription = "Отмена") }
                    },
                    actions = {
                        TextButton(onClick = { scope.launch { save() } }, enabled = canSave) {
                            Text("Сохранить", fontWeight = FontWeight.SemiBold)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card)
                )
            },
            containerColor = Palette.bg
        ) { padding ->
            Column(
                Modifier.fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                CardBox {
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Имя") },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = phone,
                        onValueChange = { phone = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Телефон с кодом страны") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true
                    )
                }

                CardBox {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.People,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Palette.blue
                        )
                        Spacer(Modifier.size(8.dp))
                        Text("Места", Modifier.weight(1f), color = Palette.text)
                        // From 1 up to the departure's free seats. With no free seats the count
                        // stays at 1 and the server answers NO_SEATS.
                        IconButton(onClick = { seats -= 1 }, enabled = seats > 1) {
                            Icon(Icons.Filled.Remove, contentDescription = "Меньше", tint = Palette.blue)
                        }
                        Text(
                            seats.toString(),
                            color = Palette.text,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Monospace
                        )
                        IconButton(onClick = { seats += 1 }, enabled = seats < departure.seatsFree) {
                            Icon(Icons.Filled.Add, contentDescription = "Больше", tint = Palette.blue)
                        }
                    }
                    // The pickup choice is offered only when the departure has pickups.
                    if (departure.pickups.isNotEmpty()) {
                        ExposedDropdownMenuBox(
                            expanded = pickupMenuOpen,
                            onExpandedChange = { pickupMenuOpen = it }
                        ) {
                            val pickup = departure.pickup(pickupId)
                            OutlinedTextField(
                                value = if (pickup != null) "${pickup.place}, ${pickup.atTime}" else "Без точки",
                                onValueChange = {},
                                modifier = Modifier.menuAnchor().fillMaxWidth(),
                                readOnly = true,
                                label = { Text("Точка сбора") },
                                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = pickupMenuOpen) }
                            )
                            ExposedDropdownMenu(
                                expanded = pickupMenuOpen,
                                onDismissRequest = { pickupMenuOpen = false }
                            ) {
                                DropdownMenuItem(
                                    text = { Text("Без точки") },
                                    onClick = {
                                        pickupId = null
                                        pickupMenuOpen = false
                                    }
                                )
                                departure.pickups.forEach { option ->
                                    DropdownMenuItem(
                                        text = { Text("${option.place}, ${option.atTime}") },
                                        onClick = {
                                            pickupId = option.id
                                            pickupMenuOpen = false
                                        }
                                    )
                                }
                            }
                        }
                    }
                }

                CardBox {
                    // Digits only, as typed.
                    OutlinedTextField(
                        value = prepaid,
                        onValueChange = { prepaid = it.filter { c -> c.isDigit() } },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Предоплата получена, ₽") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                }
            }
        }
    }

    ErrorAlertDialog(err) { err = null }
}
