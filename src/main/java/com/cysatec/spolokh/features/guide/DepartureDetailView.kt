/*
 * Shows one departure for the guide and runs the actions on it. The header carries the time,
 * status, seats, a sales switch, a menu and a pane selector, and the body shows bookings, pickups
 * or boarding depending on that selector. Data comes from LocalGuideStore, which is reloaded for
 * the id on entry; until store.departure(id) returns a value, only a spinner is drawn. Edits open
 * as full-screen dialogs, each switched by its own remembered boolean and closed through its
 * dismiss callback. The pickup arrival action runs pickupsSectionArriving, whose recipients become
 * a CallList that is saved through CallListStore and opened in the call-list dialog, where each
 * edit is saved again.
 */
package com.cysatec.spolokh.features.guide

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.WbCloudy
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.CallEntry
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.Pickup
import com.cysatec.spolokh.core.api.arriving
import com.cysatec.spolokh.core.store.CallList
import com.cysatec.spolokh.core.store.CallListStore
import com.cysatec.spolokh.core.store.DecisionOutbox
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.LocalTime
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.CountBadge
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.QRCode
import com.cysatec.spolokh.designsystem.SeatsMeter
import com.cysatec.spolokh.designsystem.SecondaryButton
import com.cysatec.spolokh.designsystem.ShareSheet
import com.cysatec.spolokh.designsystem.StatusChip
import com.cysatec.spolokh.features.boarding.BoardingView
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

/** A departure: its bookings, pickups and boarding, with the actions on it in the menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DepartureDetailView(id: Long, onBack: () -> Unit) {
    // model is read here only for its decision outbox; store supplies the departure, reloads, the
    // API behind the helpers and the navigation path.
    val model = LocalAppModel.current
    val store = LocalGuideStore.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The selected body pane starts on bookings and is held by plain remember, so it resets when
    // the screen leaves composition.
    var pane by remember { mutableStateOf(DeparturePane.BOOKINGS) }
    var showMenu by remember { mutableStateOf(false) }
    var showEdit by remember { mutableStateOf(false) }
    var showPickups by remember { mutableStateOf(false) }
    var showDecision by remember { mutableStateOf(false) }
    var showQr by remember { mutableStateOf(false) }
    var showNewBooking by remember { mutableStateOf(false) }
    var showBoarding by remember { mutableStateOf(false) }
    var askDiscard by remember { mutableStateOf(false) }
    // Holds the id of the pickup whose minute menu is open, or null when none is open; comparing
    // it with pickup.id lets one remembered value serve every pickup row.
    var arrivingFor by remember { mutableStateOf<Long?>(null) }
    // busyPickup, notice, calls and error stay MutableState objects rather than delegated vars
    // because the suspend helpers below receive them and write .value. busyPickup holds the ord,
    // not the id, of the pickup whose arrival request is in flight.
    val busyPickup = remember { mutableStateOf<Int?>(null) }
    val notice = remember { mutableStateOf<String?>(null) }
    val calls = remember { mutableStateOf<List<CallEntry>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    // Read from CallListStore when the screen is first composed. It is replaced after an arrival
    // action, after the decision dialog closes, and on each edit in the call-list dialog.
    var callList by remember { mutableStateOf(CallListStore.load(id)) }
    var showCalls by remember { mutableStateOf(false) }

    // Keyed on id, so the store reloads on first display and again if the screen is reused for
    // another departure, while plain recompositions send no request.
    LaunchedEffect(id) { store.reload(id) }

    val departure = store.departure(id)
    // Until the store holds this departure, only a spinner is composed. The early return also
    // keeps every dialog below from opening without a departure.
    if (departure == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    // A null bookings list is treated as empty, so the empty-state card shows instead.
    val bookings = departure.bookings.orEmpty()
    // This is the decision for this departure still waiting in the outbox, or null. It hides the
    // weather menu item and drives the pending card in the body.
    val pending = model.decisions.pending(id)

    Column(Modifier.fillMaxSize().background(Palette.bg).verticalScroll(rememberScrollState())) {
        AuroraHeader {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack, modifier = Modifier.size(36.dp)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад", tint = Palette.text)
                }
                Spacer(Modifier.weight(1f))
                Box {
                    IconButton(onClick = { showMenu = true }) { Icon(Icons.Filled.MoreVert, "Меню", tint = Palette.text) }
                    DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                        DropdownMenuItem(
                            text = { Text("Изменить выезд") },
                            onClick = { showMenu = false; showEdit = true },
                            leadingIcon = { Icon(Icons.Filled.Edit, null) },
                        )
                        DropdownMenuItem(
                            text = { Text("Изменить точки сбора") },
                            onClick = { showMenu = false; showPickups = true },
                            leadingIcon = { Icon(Icons.Filled.Edit, null) },
                        )
                        // Only active departures with no queued decision offer a new one, so a
                        // second decision can't be started from this menu while the first waits to
                        // be sent or discarded.
                        if (departure.status.isActive && pending == null) {
                            DropdownMenuItem(
                                text = { Text("Решение по погоде") },
                                onClick = { showMenu = false; showDecision = true },
                                leadingIcon = { Icon(Icons.Filled.WbCloudy, null) },
                            )
                        }
                        // Copies publicUrl as plain text labelled «Выезд» to the system clipboard;
                        // no confirmation is shown here.
                        DropdownMenuItem(
                            text = { Text("Скопировать ссылку на выезд") },
                            onClick = {
                                showMenu = false
                                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText("Выезд", departure.publicUrl))
                            },
                            leadingIcon = { Icon(Icons.Filled.ContentCopy, null) },
                        )
                        DropdownMenuItem(
                            text = { Text("QR-код выезда", fontWeight = FontWeight.Medium) },
                            onClick = { showMenu = false; showQr = true },
                            leadingIcon = { Icon(Icons.Filled.QrCode, null) },
                        )
                    }
                }
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    Fmt.time(departure.startsAt),
                    color = Palette.text,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace,
                )
                Spacer(Modifier.weight(1f))
                StatusChip(departure.status, true)
            }
            Text(departure.title, color = Palette.text, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            Text(Fmt.dayTitle(departure.startsAt), color = Palette.secondary, fontSize = 13.sp)
            SeatsMeter(departure.seatsConfirmed, departure.seatsHeld, departure.seatsTotal)
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Продажи открыты", Modifier.weight(1f), color = Palette.text)
                // The new checked value is ignored, and patchSalesOpen gets the departure as
                // displayed. Because checked reads departure.salesOpen, the switch only moves once
                // the store's copy changes; failures land in error.
                Switch(
                    checked = departure.salesOpen,
                    onCheckedChange = { scope.launch { patchSalesOpen(store, departure, error) } },
                )
            }
            // There is one segmented button per DeparturePane entry. itemShape(index, size) rounds
            // only the outer ends, so a new enum entry gets a correctly shaped button here with no
            // other change.
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                DeparturePane.entries.forEachIndexed { index, item ->
                    SegmentedButton(
                        selected = pane == item,
                        onClick = { pane = item },
                        shape = SegmentedButtonDefaults.itemShape(index, DeparturePane.entries.size),
                        label = { Text(item.title) },
                    )
                }
            }
        }

        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Shown while a weather decision is queued. «Отправить» tries to flush just this item,
            // and «Отменить» first asks for confirmation through askDiscard.
            if (pending != null) {
                CardBox {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.CloudUpload, null, Modifier.size(18.dp), tint = Palette.amber)
                        Text(
                            "«${pending.decisionTitle}» ждёт сети",
                            color = Palette.amber,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // Shows the outbox's recorded problem with this item, when there is one, under
                    // the heading.
                    pending.problem?.let { Text(it, color = Palette.secondary, fontSize = 13.sp) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        SecondaryButton({ scope.launch { flushDecision(model.decisions, pending) } }, Modifier.weight(1f)) {
                            Icon(Icons.AutoMirrored.Filled.Send, null, Modifier.size(16.dp))
                            Spacer(Modifier.size(6.dp))
                            Text("Отправить")
                        }
                        SecondaryButton({ askDiscard = true }, Modifier.weight(1f)) { Text("Отменить") }
                    }
                }
            }
            // The call-list card appears only when a list exists for this departure. Its counter
            // reads coveredCount over all entries, so 3 covered of 8 gives «3 из 8», and tapping
            // the card opens the call-list dialog.
            callList?.let { list ->
                CardBox(Modifier.clickable { showCalls = true }) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.Phone, null, Modifier.size(18.dp), tint = Palette.blue)
                        Spacer(Modifier.size(8.dp))
                        Text("Обзвон", Modifier.weight(1f), color = Palette.text, fontWeight = FontWeight.SemiBold)
                        Text("${list.coveredCount} из ${list.entries.size}", color = Palette.secondary)
                    }
                }
            }
            when (pane) {
                DeparturePane.BOOKINGS -> {
                    // With no bookings, the empty card is shown and the share and new-booking
                    // buttons still follow it.
                    if (bookings.isEmpty()) {
                        CardBox {
                            Text("Броней пока нет", color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                            Text("Отправьте туристам ссылку или внесите бронь со звонка.", color = Palette.secondary)
                        }
                    }
                    for (booking in bookings) {
                        // Opening a booking pushes its route onto the store's path rather than
                        // calling a navigation callback.
                        CardBox(Modifier.clickable { store.path.add(GuideRoute.BookingDetail(booking.id)) }) {
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Column(Modifier.weight(1f)) {
                                    Text(booking.contactName, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                                    // The pickup is looked up by the booking's pickupId. When none
                                    // matches, listOfNotNull drops that part and only the seats
                                    // text remains; otherwise the two are joined with « · ».
                                    val pickup = departure.pickup(booking.pickupId)
                                    Text(
                                        listOfNotNull(Fmt.seats(booking.seats), pickup?.let { "${it.atTime} ${it.place}" }).joinToString(" · "),
                                        color = Palette.secondary,
                                        fontSize = 13.sp,
                                    )
                                }
                                StatusChip(booking.status)
                                if (booking.unread > 0) CountBadge(booking.unread, Modifier.padding(start = 6.dp))
                            }
                        }
                    }
                    // Shares publicUrl with a text made of the title and the short start time.
                    PrimaryButton({ ShareSheet.present(context, departure.publicUrl, text = "${departure.title}, ${Fmt.short(departure.startsAt)}") }) {
                        Icon(Icons.Filled.Share, null)
                        Spacer(Modifier.size(8.dp))
                        Text("Поделиться ссылкой", fontWeight = FontWeight.SemiBold)
                    }
                    // Bookings can only be added by hand to active departures.
                    if (departure.status.isActive) {
                        SecondaryButton({ showNewBooking = true }) {
                            Icon(Icons.Filled.Add, null)
                            Spacer(Modifier.size(8.dp))
                            Text("Новая бронь")
                        }
                    }
                }
                DeparturePane.PICKUPS -> {
                    // Shows the result line of the last arrival notice. It stays until another
                    // arrival replaces it or the screen leaves composition.
                    notice.value?.let { Text(it, color = Palette.green, fontWeight = FontWeight.SemiBold) }
                    if (departure.pickups.isEmpty()) {
                        SecondaryButton({ showPickups = true }) {
                            Icon(Icons.Filled.Add, null)
                            Spacer(Modifier.size(6.dp))
                            Text("Добавить точки сбора")
                        }
                    }
                    // Pickups are shown in ord order. here keeps only active bookings at that
                    // pickup, so the seat sum covers only those and the send button is disabled
                    // when there are none.
                    for (pickup in departure.pickups.sortedBy { it.ord }) {
                        val here = bookings.filter { it.pickupId == pickup.id && it.status.isActive }
                        CardBox {
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Text(pickup.atTime, color = Palette.text, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
                                Spacer(Modifier.size(10.dp))
                                Column(Modifier.weight(1f)) {
                                    Text(pickup.place, color = Palette.text, fontWeight = FontWeight.SemiBold)
                                    Text(Fmt.seats(here.sumOf { it.seats }), color = Palette.secondary, fontSize = 13.sp)
                                }
                                Box {
                                    // While this pickup's request runs, its button becomes a
                                    // spinner, which also keeps this row from starting a second
                                    // request.
                                    if (busyPickup.value == pickup.ord) {
                                        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                                    } else {
                                        TextButton({ arrivingFor = pickup.id }, enabled = here.isNotEmpty()) {
                                            Icon(Icons.AutoMirrored.Filled.Send, null, Modifier.size(16.dp))
                                            Spacer(Modifier.size(6.dp))
                                            Text("Отправить")
                                        }
                                    }
                                    // The minute menu sits in the same Box as the button, so it
                                    // opens next to the row whose pickup id is in arrivingFor;
                                    // dismissing it clears arrivingFor.
                                    DropdownMenu(expanded = arrivingFor == pickup.id, onDismissRequest = { arrivingFor = null }) {
                                        // Offers fixed lead times of 5, 10, 15 and 30 minutes. The
                                        // chosen number goes to the request and into the call-list
                                        // message.
                                        for (mins in listOf(5, 10, 15, 30)) {
                                            DropdownMenuItem(
                                                text = { Text("Буду через $mins мин") },
                                                onClick = {
                                                    arrivingFor = null
                                                    scope.launch {
                                                        // Cleared before the request because a failure
                                                        // leaves calls untouched; without this, a failed
                                                        // attempt could build a call list from an earlier
                                                        // run's recipients.
                                                        calls.value = emptyList()
                                                        arrivePickup(store, departure, busyPickup, notice, calls, error, pickup, mins)
                                                        // Only a successful request with at least one
                                                        // recipient replaces and opens the call list; with
                                                        // no recipients, the previous list stays.
                                                        if (calls.value.isNotEmpty()) {
                                                            callList = arrivingCallList(departure, pickup, mins, calls.value)
                                                            showCalls = true
                                                        }
                                                    }
                                                },
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (departure.pickups.isNotEmpty()) {
                        TextButton({ showPickups = true }) {
                            Icon(Icons.Filled.Edit, null, Modifier.size(18.dp))
                            Spacer(Modifier.size(8.dp))
                            Text("Изменить точки сбора")
                        }
                    }
                }
                DeparturePane.BOARDING -> {
                    PrimaryButton({ showBoarding = true }) {
                        Icon(Icons.Filled.QrCodeScanner, null)
                        Spacer(Modifier.size(8.dp))
                        Text("Сканировать ваучеры", fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }

    // Each dialog is composed only while its flag is set, and it clears the flag through its
    // dismiss callback.
    if (showEdit) EditDepartureDialog(departure) { showEdit = false }
    if (showPickups) EditPickupsDialog(departure) { showPickups = false }
    if (showDecision) {
        DecisionDialog(departure) {
            showDecision = false
            // The stored list is read again when the decision dialog closes, so the card shows
            // whatever CallListStore holds for this departure at that point.
            callList = CallListStore.load(id)
        }
    }
    if (showNewBooking) NewBookingDialog(departure) { showNewBooking = false }
    if (showBoarding) BoardingView(departure) { showBoarding = false }
    // The QR bitmap is remembered per publicUrl. If QRCode.bitmap returns null, the dialog still
    // opens with its title and close button but no image.
    if (showQr) {
        AlertDialog(
            onDismissRequest = { showQr = false },
            confirmButton = {
                IconButton(onClick = { showQr = false }) { Icon(Icons.Filled.Close, "Закрыть") }
            },
            title = { Text("QR-код выезда", fontWeight = FontWeight.Medium) },
            text = {
                val bitmap = remember(departure.publicUrl) { QRCode.bitmap(departure.publicUrl) }
                if (bitmap != null) {
                    // The code is drawn on white with 12dp padding inside rounded corners,
                    // whatever the palette.
                    Box(Modifier.clip(RoundedCornerShape(16.dp)).background(Color.White).padding(12.dp)) {
                        Image(bitmap.asImageBitmap(), "QR-код выезда", Modifier.size(240.dp))
                    }
                }
            },
        )
    }
    // Copied to a local val so the null check smart-casts, which the delegated callList doesn't
    // allow.
    val list = callList
    if (showCalls && list != null) {
        AppDialog({ showCalls = false }) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text("Обзвон", fontWeight = FontWeight.SemiBold) },
                        navigationIcon = { IconButton({ showCalls = false }) { Icon(Icons.Filled.Close, "Закрыть") } },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                    )
                },
                containerColor = Palette.bg,
            ) { padding ->
                CallListView(
                    list,
                    { updated ->
                        callList = updated
                        // Every change from the call-list view replaces the state and is saved at
                        // once, so marks survive leaving the screen.
                        CallListStore.save(updated)
                    },
                    Modifier.padding(padding),
                )
            }
        }
    }
    // The confirmation only appears while something is pending. Confirming drops the item from the
    // outbox by its id without sending it.
    if (askDiscard && pending != null) {
        AlertDialog(
            onDismissRequest = { askDiscard = false },
            confirmButton = {
                TextButton({
                    askDiscard = false
                    model.decisions.discard(pending.id)
                }) { Text("Отменить решение", color = Palette.red, fontWeight = FontWeight.SemiBold) }
            },
            dismissButton = { TextButton({ askDiscard = false }) { Text("Назад") } },
            title = { Text("Отменить решение?") },
            text = { Text("Сервер о нём не узнает, выезд останется как есть. Туристы, которым вы написали сами, уже в курсе.") },
        )
    }
    // Shared error sink for the sales switch and the arrival requests; closing the alert clears
    // it.
    ErrorAlertDialog(error.value) { error.value = null }
}

/** The call list after an «arriving» notice: everyone booked at [pickup], with their booking links. */
private fun arrivingCallList(departure: Departure, pickup: Pickup, mins: Int, entries: List<CallEntry>): CallList {
    // Builds share links for every booking of the departure, not only those at this pickup, keyed
    // by booking id as text.
    val links = departure.bookings.orEmpty().associate { it.id.toString() to it.shareUrl }
    // Here pickupNote is false and pushSent is true. The message carries the pickup place and the
    // chosen minutes, so 10 gives «…через 10 мин.».
    val list = CallList(
        departure.id,
        departure.title,
        "Гид будет на точке сбора «${pickup.place}» через $mins мин.",
        pickupNote = false,
        pushSent = true,
        entries = entries,
        links = links,
        createdAt = Instant.now(),
    )
    // Saved before returning, so the list persists even if the caller never shows it.
    CallListStore.save(list)
    return list
}

/** Time, seats, lead guide, sales and prices of a departure, optionally for the rest of its series. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditDepartureDialog(departure: Departure, onDismiss: () -> Unit) {
    // Every field starts from the departure and lives only in this dialog until saveDeparture
    // runs; nothing is written on dismiss.
    val model = LocalAppModel.current
    val store = LocalGuideStore.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val applyToSeries = remember { mutableStateOf(false) }
    val startsAt = remember { mutableStateOf(departure.startsAt) }
    val seats = remember { mutableIntStateOf(departure.seatsTotal) }
    // True only when the departure has a guide whose id equals the signed-in member's id. A null
    // guideId or a missing profile gives false.
    val leadMyself = remember { mutableStateOf(departure.guideId != null && departure.guideId == model.me?.member?.id) }
    val salesOpen = remember { mutableStateOf(departure.salesOpen) }
    val error = remember { mutableStateOf<String?>(null) }
    // Price and prepay are kept as free text, and a null value starts as an empty field.
    var price by remember { mutableStateOf(departure.priceRub?.toString() ?: "") }
    var prepay by remember { mutableStateOf(departure.prepayRub?.toString() ?: "") }
    // Only digits are kept before parsing, so «1 500 ₽» becomes 1500. An empty field gives a null
    // price and a prepay of 0. More digits than an Int holds also make toIntOrNull return null,
    // giving the same null and 0.
    val newPrice = price.filter { it.isDigit() }.toIntOrNull()
    val newPrepay = prepay.filter { it.isDigit() }.toIntOrNull() ?: 0

    // Opens the date picker on the current start in LocalTime.zone, then the 24-hour time picker.
    // startsAt changes only after both are confirmed, with seconds and nanos zeroed. Android's
    // date picker counts months from 0, hence the −1 going in and +1 coming out: a picked March
    // arrives as 2 and is stored as month 3.
    fun pickDateTime() {
        val time = ZonedDateTime.ofInstant(startsAt.value, LocalTime.zone)
        DatePickerDialog(context, { _, year, month, day ->
            TimePickerDialog(context, { _, hour, minute ->
                startsAt.value = ZonedDateTime.of(year, month + 1, day, hour, minute, 0, 0, LocalTime.zone).toInstant()
            }, time.hour, time.minute, true).show()
        }, time.year, time.monthValue - 1, time.dayOfMonth).show()
    }

    AppDialog(onDismiss) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Изменить выезд") },
                    navigationIcon = { IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, "Отмена") } },
                    actions = {
                        TextButton(
                            onClick = {
                                scope.launch {
                                    // Every state object is handed over so saveDeparture can read
                                    // the edited values, drive busy and error, and close through
                                    // onDismiss. The save button stays disabled while busy is
                                    // true.
                                    saveDeparture(
                                        model, departure, newPrice, newPrepay, store, onDismiss, busy, applyToSeries,
                                        startsAt, seats, leadMyself, salesOpen, error,
                                    )
                                }
                            },
                            enabled = !busy.value,
                        ) { Text("Сохранить", fontWeight = FontWeight.SemiBold) }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                )
            },
            containerColor = Palette.bg,
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                CardBox {
                    Row(
                        Modifier.fillMaxWidth().clickable { pickDateTime() }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("Старт", Modifier.weight(1f), color = Palette.text)
                        Text(Fmt.short(startsAt.value), color = Palette.blue, fontWeight = FontWeight.Medium)
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Мест в группе: ${seats.intValue}", Modifier.weight(1f), color = Palette.text, fontWeight = FontWeight.SemiBold)
                        // The steppers keep seats between 1 and 60 through their enabled flags. A
                        // starting value outside that range isn't clamped; only the button leading
                        // further out is disabled, so 70 allows − but not +.
                        IconButton(onClick = { seats.intValue -= 1 }, enabled = seats.intValue > 1) { Text("−") }
                        IconButton(onClick = { seats.intValue += 1 }, enabled = seats.intValue < 60) { Text("+") }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Веду этот выезд сам", Modifier.weight(1f), color = Palette.text)
                        Switch(leadMyself.value, { leadMyself.value = it })
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Продажи открыты", Modifier.weight(1f), color = Palette.text)
                        Switch(salesOpen.value, { salesOpen.value = it })
                    }
                }
                CardBox {
                    OutlinedTextField(
                        price,
                        { price = it },
                        Modifier.fillMaxWidth(),
                        label = { Text("Цена за место, ₽") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                    OutlinedTextField(
                        prepay,
                        { prepay = it },
                        Modifier.fillMaxWidth(),
                        label = { Text("Предоплата, ₽") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                }
                // The series option exists only for departures with a seriesId. Both the whole row
                // and the checkbox toggle it.
                if (departure.seriesId != null) {
                    Row(Modifier.clickable { applyToSeries.value = !applyToSeries.value }, verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(applyToSeries.value, { applyToSeries.value = it })
                        Text("Применить ко всем следующим выездам серии", color = Palette.text)
                    }
                }
            }
        }
    }
    ErrorAlertDialog(error.value) { error.value = null }
}

/** The departure's pickup points: place and time each, added, changed or removed together. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditPickupsDialog(departure: Departure, onDismiss: () -> Unit) {
    val store = LocalGuideStore.current
    val scope = rememberCoroutineScope()
    // A snapshot of the pickups in ord order, remembered without a key, so edits survive
    // recomposition and a store reload doesn't overwrite them while the dialog is open. Server ids
    // and coordinates are carried along unedited.
    val items = remember {
        mutableStateListOf<EditableRow>().apply {
            addAll(departure.pickups.sortedBy { it.ord }.map { EditableRow(serverID = it.id, place = it.place, atTime = it.atTime, lat = it.lat, lon = it.lon) })
        }
    }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    AppDialog(onDismiss) {
        // Saving hands the whole edited list to savePickups together with busy, error and
        // onDismiss, and the button stays disabled while busy is true.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Точки сбора") },
                    navigationIcon = { IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, "Отмена") } },
                    actions = {
                        TextButton(
                            onClick = { scope.launch { savePickups(items, store, departure, onDismiss, busy, error) } },
                            enabled = !busy.value,
                        ) { Text("Сохранить", fontWeight = FontWeight.SemiBold) }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                )
            },
            containerColor = Palette.bg,
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Rows are immutable; each edit replaces the row at its index with a copy, which
                // the state list observes.
                items.forEachIndexed { index, row ->
                    CardBox {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            OutlinedTextField(
                                row.place,
                                { items[index] = row.copy(place = it) },
                                Modifier.weight(1f),
                                label = { Text("Гостиница или адрес") },
                                singleLine = true,
                            )
                            // Removing by index shifts later rows up; the list order is the order
                            // handed to savePickups.
                            IconButton(onClick = { items.removeAt(index) }) {
                                Icon(Icons.Filled.Delete, "Удалить", tint = Palette.secondary)
                            }
                        }
                        // The time is free text, with no format check in this dialog.
                        OutlinedTextField(
                            row.atTime,
                            { items[index] = row.copy(atTime = it) },
                            Modifier.fillMaxWidth(),
                            label = { Text("Время") },
                            singleLine = true,
                        )
                    }
                }
                // New rows start from EditableRow's defaults and go to the end.
                TextButton({ items.add(EditableRow()) }) {
                    Icon(Icons.Filled.Add, null)
                    Spacer(Modifier.size(6.dp))
                    Text("Добавить точку сбора", color = Palette.blue, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
    ErrorAlertDialog(error.value) { error.value = null }
}

/**
 * Sends just this outbox item by passing its id to flushDecisions.
 */
internal suspend fun flushDecision(outbox: DecisionOutbox, item: DecisionOutbox.Item) {
    flushDecisions(outbox, item.id)
}

/** Runs the pickups section's arrival action for [pickup], [mins] minutes out. */
internal suspend fun arrivePickup(
    store: GuideStore,
    departure: Departure,
    busyPickup: MutableState<Int?>,
    notice: MutableState<String?>,
    calls: MutableState<List<CallEntry>>,
    error: MutableState<String?>,
    pickup: Pickup,
    mins: Int,
) {
    // Forwards all arguments unchanged.
    pickupsSectionArriving(store, departure, busyPickup, notice, calls, error, pickup, mins)
}

/** Tells the tourists at [pickup] that the guide arrives in [mins] minutes; [calls] gets everyone booked there. */
internal suspend fun pickupsSectionArriving(
    store: GuideStore,
    departure: Departure,
    busyPickup: MutableState<Int?>,
    notice: MutableState<String?>,
    calls: MutableState<List<CallEntry>>,
    error: MutableState<String?>,
    pickup: Pickup,
    mins: Int,
) {
    // Marks the pickup busy by its ord, which is the value the pickups pane compares, so that row
    // shows a spinner.
    busyPickup.value = pickup.ord
    try {
        // On success, notice reports notified over all recipients, so 3 of 5 gives «…уведомлено 3
        // из 5». calls receives every recipient, including those the app didn't reach.
        val result = store.api.arriving(pickup.id, mins)
        notice.value = "«${pickup.place}»: в приложении уведомлено ${result.notified} из ${result.recipients.size}"
        calls.value = result.recipients
        // The departure is reloaded after the notice so the screen shows the server's new state.
        store.reload(departure.id)
    } catch (e: Throwable) {
        error.value = e.message
    } finally {
        // Cleared in finally, so the button comes back whether the request succeeded or failed.
        busyPickup.value = null
    }
}
