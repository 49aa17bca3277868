/*
 * Shows one departure's public page by its public code and hosts the request form for it.
 * TouristDepartureView keeps the loaded departure and a load error in state keyed by the code, and
 * starts a load whenever the code is set. It then draws one of three screens: the page once a
 * departure is there, an error with a retry while none is, or a spinner before either. The sign-up
 * button only opens RequestDialog, which collects name, phone, seats, pickup and consent and
 * passes them to submitRequest. load fetches through tourist.api.publicDeparture and writes the
 * result or the error into the two states it is given.
 */
package com.cysatec.spolokh.features.tourist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.PublicDeparture
import com.cysatec.spolokh.core.api.consentURL
import com.cysatec.spolokh.core.api.publicDeparture
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.GuideLine
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.RouteCard
import com.cysatec.spolokh.designsystem.SecondaryButton
import com.cysatec.spolokh.designsystem.StatusChip
import com.cysatec.spolokh.designsystem.TourGallery
import java.util.Locale
import kotlinx.coroutines.launch

/** A departure's public page: what, when and from where, the guide, and the request form. */
@Composable
fun TouristDepartureView(code: String, onBack: () -> Unit) {
    val tourist = LocalAppModel.current.tourist
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed by code, so opening another code starts again from null and shows the spinner instead
    // of the previous departure.
    val departure = remember(code) { mutableStateOf<PublicDeparture?>(null) }
    val error = remember(code) { mutableStateOf<String?>(null) }
    // Whether the request form is open; the form is drawn below only while a departure is loaded.
    var requestShown by remember { mutableStateOf(false) }

    // Runs on first composition and again whenever code changes; leaving the screen or getting a
    // new code cancels the load in progress.
    LaunchedEffect(code) { refreshDeparture(tourist, code, departure, error) }

    val d = departure.value
    // The order of branches matters. A loaded departure wins over an error, so a failed retry with
    // a page already up leaves the page up. The error screen appears only when no departure is
    // loaded, and the spinner only while neither value is set.
    when {
        d != null -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            AuroraHeader {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack, modifier = Modifier.size(36.dp)) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад", tint = Palette.text)
                    }
                    Spacer(Modifier.size(4.dp))
                    // Locale.ROOT keeps the upper-casing the same whatever the device language is.
                    Text(d.orgName.uppercase(Locale.ROOT), color = Palette.secondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
                Text(d.title, color = Palette.text, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
                Text(Fmt.dayTitle(d.startsAt), color = Palette.secondary, fontSize = 14.sp)
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        Fmt.time(d.startsAt), color = Palette.text, fontSize = 34.sp,
                        fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Monospace,
                    )
                    Spacer(Modifier.weight(1f))
                    StatusChip(d.status, true)
                }
            }
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                CardBox {
                    Text(TouristText.price(d.durationMin, d.priceRub, d.prepayRub), color = Palette.text, fontSize = 15.sp)
                    Text("Свободно " + Fmt.seats(d.seatsFree), color = Palette.green, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    // The optional parts of the page (description, meeting note, reply note, guide
                    // link) are drawn only when their field is non-null.
                    d.description?.let { Text(it, color = Palette.text, fontSize = 15.sp) }
                }
                // Requests are taken while sales are open and a seat is free.
                if (d.canRequest) {
                    // Tapping only sets requestShown; the dialog itself is drawn after the when
                    // block.
                    PrimaryButton({ requestShown = true }, Modifier.fillMaxWidth()) {
                        Text("Записаться", fontWeight = FontWeight.Bold)
                    }
                } else {
                    Text("Запись на этот выезд закрыта", color = Palette.secondary, fontSize = 14.sp)
                }
                // A null photo list, like a null route below, is drawn as empty.
                TourGallery(d.photos.orEmpty(), height = 180.dp)
                if (d.pickups.isNotEmpty()) {
                    CardBox {
                        Text("Где забираем", color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                        // Pickups are listed in the order the departure gives them, each as time
                        // then place.
                        d.pickups.forEach { p ->
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text(p.atTime, color = Palette.text, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Monospace)
                                Text(p.place, color = Palette.text)
                            }
                        }
                    }
                }
                RouteCard(d.route.orEmpty())
                d.meetingNote?.let {
                    CardBox {
                        Text("С собой", color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                        Text(it, color = Palette.text)
                    }
                }
                CardBox {
                    // GuideLine gets orgName when guideName is null.
                    GuideLine(d.guideName ?: d.orgName, d.guideBadge)
                    d.replyNote?.let { Text(it, color = Palette.secondary, fontSize = 13.sp) }
                    // ACTION_DIAL only opens the dialer with the number filled in. If no app
                    // handles it, the exception is caught and the tap does nothing.
                    SecondaryButton({ try { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + d.phone))) } catch (_: ActivityNotFoundException) {} }) {
                        Icon(Icons.Filled.Phone, null)
                        Spacer(Modifier.size(8.dp))
                        Text("Позвонить гиду")
                    }
                    // The link to the guide's other tours appears only when there is an orgCode;
                    // tapping it adds a Guide route to tourist.path.
                    d.orgCode?.let { orgCode ->
                        TextButton({ tourist.path.add(TouristRoute.Guide(orgCode)) }) {
                            Text("Все туры гида", color = Palette.blue, fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
            }
        }
        // This branch is reached only while no departure is loaded and an error is set, so
        // error.value!! below holds.
        error.value != null -> Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Выезд не открылся", color = Palette.text, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            Text(error.value!!, Modifier.padding(vertical = 8.dp), color = Palette.secondary)
            // The retry runs in the composition's own scope, outside LaunchedEffect, so each tap
            // starts one more load.
            SecondaryButton({ scope.launch { refreshDeparture(tourist, code, departure, error) } }) {
                Text("Повторить")
            }
        }
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    // Both conditions are needed: the flag alone shows nothing while the departure is missing.
    if (requestShown && d != null) {
        RequestDialog(code, d) { requestShown = false }
    }
}

/** Loads the departure; a failed reload keeps what is already shown. */
suspend fun load(tourist: TouristStore, code: String, departure: MutableState<PublicDeparture?>, error: MutableState<String?>) {
    try {
        // The error is cleared only after the new departure is stored, so the page branch takes
        // over on success.
        departure.value = tourist.api.publicDeparture(code)
        error.value = null
    } catch (e: Throwable) {
        // A failure while a departure is already loaded is dropped. Only a failing first load sets
        // the message, and since e.message can be null, error can stay null and leave the spinner
        // up.
        if (departure.value == null) error.value = e.message
    }
}

/** The request form: contact, seats, pickup and consent; the booking opens once it is sent. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RequestDialog(code: String, departure: PublicDeparture, onDismiss: () -> Unit) {
    // The model is needed for its api, which supplies consentURL.
    val model = LocalAppModel.current
    val tourist = model.tourist
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The last contact sent from this device fills the form.
    var name by remember { mutableStateOf(tourist.lastContact.first) }
    // Unlike name, the other fields are MutableState objects, because submitRequest receives the
    // state objects themselves rather than their values.
    val phone = remember { mutableStateOf(tourist.lastContact.second) }
    // These values are remembered only while the dialog is shown; the next opening starts again
    // from the saved contact, one seat and no pickup.
    val seats = remember { mutableIntStateOf(1) }
    // Null means no pickup was chosen. It is also the default, so the "agree with the guide" chip
    // starts selected.
    val pickupId = remember { mutableStateOf<Long?>(null) }
    val consent = remember { mutableStateOf(false) }
    // busy disables the send button and swaps its label for a spinner; error feeds the alert at
    // the end.
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    AppDialog(onDismiss) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Заявка", fontWeight = FontWeight.SemiBold) },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = "Отмена") }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                )
            },
            bottomBar = {
                Box(Modifier.fillMaxWidth().padding(16.dp)) {
                    // Sending needs a non-blank name and phone and a ticked consent box, and is
                    // blocked while a send is in flight. The phone is neither trimmed nor checked
                    // for format here.
                    PrimaryButton(
                        {
                            scope.launch {
                                // The name is passed trimmed, while the phone goes as its state
                                // object.
                                submitRequest(tourist, code, name.trim(), onDismiss, busy, phone, seats, pickupId, consent, error)
                            }
                        },
                        Modifier.fillMaxWidth(),
                        enabled = !busy.value && name.isNotBlank() && phone.value.isNotBlank() && consent.value,
                    ) {
                        if (busy.value) {
                            CircularProgressIndicator(Modifier.size(22.dp), color = Palette.onAction, strokeWidth = 2.dp)
                        } else {
                            Text("Отправить заявку", fontWeight = FontWeight.Bold)
                        }
                    }
                }
            },
            containerColor = Palette.bg,
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                CardBox {
                    Text(departure.title, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    Text(Fmt.dayTitle(departure.startsAt) + ", " + Fmt.time(departure.startsAt), color = Palette.secondary, fontSize = 14.sp)
                }
                CardBox {
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Имя") },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = phone.value,
                        onValueChange = { phone.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Телефон с кодом страны") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                    )
                }
                CardBox {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.People, null, Modifier.size(20.dp), tint = Palette.blue)
                        Spacer(Modifier.size(8.dp))
                        Text("Места", Modifier.weight(1f), color = Palette.text)
                        // From 1 up to the seats still free.
                        IconButton(onClick = { seats.intValue -= 1 }, enabled = seats.intValue > 1) {
                            Icon(Icons.Filled.Remove, contentDescription = "Меньше", tint = Palette.blue)
                        }
                        Text(
                            seats.intValue.toString(), color = Palette.text, fontSize = 18.sp,
                            fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace,
                        )
                        // For example, with 3 seats free the count goes 1, 2, 3 and then the plus
                        // is disabled. With 1 or fewer free the plus is disabled from the start,
                        // and the count stays at 1.
                        IconButton(onClick = { seats.intValue += 1 }, enabled = seats.intValue < departure.seatsFree) {
                            Icon(Icons.Filled.Add, contentDescription = "Больше", tint = Palette.blue)
                        }
                    }
                    // A pickup to choose, or none: the place is then agreed with the guide.
                    if (departure.pickups.isNotEmpty()) {
                        // Each chip selects its pickup by id; tapping the selected chip again
                        // keeps it selected.
                        departure.pickups.forEach { p ->
                            FilterChip(
                                selected = pickupId.value == p.id,
                                onClick = { pickupId.value = p.id },
                                label = { Text(p.atTime + " · " + p.place) },
                            )
                        }
                        FilterChip(
                            selected = pickupId.value == null,
                            onClick = { pickupId.value = null },
                            label = { Text("Договоримся с гидом") },
                        )
                    }
                }
                CardBox {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "Даю согласие на обработку персональных данных",
                            modifier = Modifier.weight(1f),
                            color = Palette.text,
                            fontSize = 14.sp,
                        )
                        // This checkbox is the only control that sets consent, and sending stays
                        // disabled until it is ticked.
                        Checkbox(checked = consent.value, onCheckedChange = { consent.value = it })
                    }
                    // Opens the terms at the API's consentURL in a Custom Tab.
                    TextButton(onClick = {
                        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(model.api.consentURL))
                    }) {
                        Text("Условия обработки данных", color = Palette.blue)
                    }
                }
            }
        }
    }
    // Shown whenever error holds a message; dismissing it sets error back to null.
    ErrorAlertDialog(error.value) { error.value = null }
}
