/*
 * Runs the boarding screen for one departure, where the guide scans voucher QR codes and marks
 * tourists from a list. Camera frames pass through a conflated channel to one coroutine that
 * decodes them off the main thread. Each new code is evaluated against the departure and the guide
 * store's voucher keys. The result is shown on a card and, when it carries a record, it is written
 * to the shared outbox. Manual marks, accepted offers, the summary, the per-row marks and the
 * pending counter all write to or read from that same outbox, and the send button flushes it.
 */
package com.cysatec.spolokh.features.boarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.TextureView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.features.guide.LocalGuideStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Boarding of a departure: voucher scanning, the list with its marks, and the check-ins waiting to be sent. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoardingView(departure: Departure, onDismiss: () -> Unit) {
    val model = LocalAppModel.current
    val store = LocalGuideStore.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val outbox = model.outbox
    // rememberUpdatedState lets the frame loop, started once by LaunchedEffect(Unit), read the
    // newest departure without restarting when a recomposition passes a different departure
    // object.
    val current by rememberUpdatedState(departure)
    var outcome by remember { mutableStateOf<ScanOutcome?>(null) }
    // The text of the QR in view; the same code is judged once until it leaves the frame.
    var inView by remember { mutableStateOf<String?>(null) }
    // CONFLATED keeps only the latest frame. If decoding is slower than the camera, older frames
    // are overwritten instead of queued, so the loop always works on a recent picture and the
    // buffer never grows.
    val frames = remember { Channel<Triple<ByteArray, Int, Int>>(Channel.CONFLATED) }
    // This is a local function because the same check sets the initial state and runs again on
    // every resume.
    fun cameraGranted() =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    var cameraAllowed by remember { mutableStateOf(cameraGranted()) }
    // This only becomes true after a refused request. Until the system dialog answers, neither the
    // preview nor the denial card is shown.
    var cameraDenied by remember { mutableStateOf(false) }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        cameraAllowed = it
        cameraDenied = !it
    }

    // The permission is requested once, on first composition, and only when it is not already
    // granted.
    LaunchedEffect(Unit) {
        if (!cameraAllowed) permission.launch(Manifest.permission.CAMERA)
    }
    // Back from the system settings.
    LifecycleResumeEffect(Unit) {
        // This only turns the flag on. cameraDenied may stay true, but the preview branch is
        // tested first, so the denial card is not shown once cameraAllowed is set.
        if (cameraGranted()) cameraAllowed = true
        onPauseOrDispose {}
    }
    LaunchedEffect(Unit) {
        // The loop lives as long as the dialog and runs on the composition's dispatcher. Only
        // decoding moves to Dispatchers.Default, so inView, outcome and the outbox are written
        // from the composition's side.
        for ((luminance, width, height) in frames) {
            val text = withContext(Dispatchers.Default) { VoucherScanner.decode(luminance, width, height) }
            // A code is evaluated only when it differs from the last frame's result. For the
            // decodes "A", "A", null, "A", only the first and the fourth reach Boarding.evaluate.
            // The null clears inView, so the same voucher counts again after leaving the frame.
            if (text == inView) continue
            inView = text
            if (text == null) continue
            // The evaluation receives the current departure, the store's voucher keys, the outbox,
            // and a lookup into the store passed as a lambda.
            val result = Boarding.evaluate(text, current, store.voucherKeys, outbox) { store.departure(it) }
            // A result carrying a record is stored at once as an arrived "QR" check-in for the
            // current departure, using the record's booking id, jti and seats. This happens before
            // the card is shown.
            result.record?.let { outbox.add(it.bookingId, current.id, it.jti, true, "QR", it.seats) }
            // Each newly evaluated code replaces the previous card, including a card whose offer
            // was not yet accepted.
            outcome = result
        }
    }

    AppDialog(onDismiss) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(departure.title, maxLines = 1) },
                    actions = {
                        TextButton(onDismiss) {
                            Text("Готово", color = Palette.blue, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                )
            },
            containerColor = Palette.bg,
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The preview exists only while permission is held; if it leaves composition,
                // onRelease below closes the camera.
                if (cameraAllowed) {
                    CardBox {
                        AndroidView(
                            factory = { ctx ->
                                TextureView(ctx).apply {
                                    // The factory runs once per view, so the camera is opened once
                                    // and its AutoCloseable handle is kept in the view's tag for
                                    // onRelease. trySend on a conflated channel does not suspend,
                                    // so it can be called from the camera's thread.
                                    tag = VoucherScanner.camera(this) { luminance, width, height ->
                                        frames.trySend(Triple(luminance, width, height))
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth().height(220.dp).clip(RoundedCornerShape(12.dp)).background(Color.Black),
                            onRelease = { (it.tag as AutoCloseable).close() },
                        )
                        // The hint disappears while any code is in view, valid or not.
                        if (inView == null) {
                            Text("Наведите камеру на QR-код ваучера", color = Palette.secondary, fontSize = 13.sp)
                        }
                    }
                } else if (cameraDenied) {
                    CardBox {
                        Text("Нет доступа к камере", color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                        Text("Разрешите камеру в настройках или отмечайте туристов вручную.", color = Palette.secondary)
                        // This opens the app's page in the system settings. On return,
                        // LifecycleResumeEffect re-checks the permission.
                        TextButton({
                            context.startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)),
                            )
                        }) {
                            Text("Открыть настройки", color = Palette.blue, fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
                // Accepting an offer writes it as an arrived "QR" check-in and clears the card.
                // inView still holds the code, so the same voucher is not evaluated again until it
                // leaves the frame.
                outcome?.let { result ->
                    OutcomeCard(result) { offer ->
                        outbox.add(offer.bookingId, departure.id, offer.jti, true, "QR", offer.seats)
                        outcome = null
                    }
                }
                // The summary and each row's mark are recomputed from the departure and the outbox
                // on every recomposition, so a new outbox entry shows up in both.
                SummaryCard(Boarding.summary(departure, outbox))
                // Manual marks carry no jti and the source "MANUAL". The row chooses whether the
                // tourist arrived and how many seats to record.
                for (booking in Boarding.boardable(departure)) {
                    BoardingRow(booking, departure, Boarding.mark(booking, outbox)) { arrived, seats ->
                        outbox.add(booking.id, departure.id, null, arrived, "MANUAL", seats)
                    }
                }
                // Only pending items of this departure are counted, so items queued for other
                // departures do not show here.
                val pending = outbox.items.count { it.pending && it.departureId == departure.id }
                if (pending > 0) {
                    CardBox {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.CloudUpload, null, Modifier.size(18.dp), tint = Palette.amber)
                            Spacer(Modifier.size(8.dp))
                            Text("Ждут отправки: $pending", Modifier.weight(1f), color = Palette.amber, fontWeight = FontWeight.SemiBold)
                            // The flush runs in the composition's scope and is cancelled if the
                            // dialog leaves before it finishes.
                            TextButton({ scope.launch { outbox.flush() } }) {
                                Text("Отправить", color = Palette.blue, fontWeight = FontWeight.Medium)
                            }
                        }
                        // The outbox's last error, if any, is shown under the pending line.
                        outbox.lastError?.let { Text(it, color = Palette.secondary, fontSize = 13.sp) }
                    }
                }
            }
        }
    }
}

/** What a scan found, coloured by its tone, with «Принять» when the voucher can be taken anyway. */
@Composable
private fun OutcomeCard(outcome: ScanOutcome, onAccept: (AcceptOffer) -> Unit) {
    // Each of the three tones maps to one icon and one colour. The when is exhaustive, so a new
    // tone will not compile until it is mapped here.
    val (icon, color) = when (outcome.tone) {
        ScanOutcome.Tone.OK -> Icons.Filled.CheckCircle to Palette.green
        ScanOutcome.Tone.WARN -> Icons.Filled.Warning to Palette.amber
        ScanOutcome.Tone.BAD -> Icons.Filled.Cancel to Palette.red
    }
    CardBox {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(28.dp), tint = color)
            Spacer(Modifier.size(10.dp))
            Text(outcome.title, color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        outcome.detail?.let { Text(it, color = Palette.text) }
        // The accept button appears only when the outcome carries an offer. The caller records the
        // offer and clears the card.
        outcome.offer?.let { offer ->
            PrimaryButton({ onAccept(offer) }, Modifier.fillMaxWidth()) { Text("Принять", fontWeight = FontWeight.SemiBold) }
        }
    }
}

/** Seats arrived of all, seats that did not come, bookings not marked yet. */
@Composable
private fun SummaryCard(summary: Boarding.Summary) {
    CardBox {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                "${summary.arrivedSeats} из ${summary.totalSeats}",
                color = Palette.text,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
            )
            Spacer(Modifier.size(8.dp))
            Text("пришли", Modifier.padding(bottom = 4.dp), color = Palette.secondary)
        }
        // Seats that did not come are counted apart from bookings that have no mark at all.
        Text(
            "Не пришли: ${summary.noShowSeats} · без отметки: ${summary.unmarked}",
            color = Palette.secondary,
            fontSize = 13.sp,
        )
    }
}

/** A booking on the list: tap marks it arrived; a mark can be changed to other seats or to a no-show. */
@Composable
private fun BoardingRow(booking: Booking, departure: Departure, mark: BoardingMark?, onMark: (arrived: Boolean, seats: Int) -> Unit) {
    // Each row holds its own menu state, so opening one row's menu leaves the others closed.
    var showMenu by remember { mutableStateOf(false) }
    // A tap works only on an unmarked row and marks all of the booking's seats as arrived. A
    // marked row can be changed only through the edit menu.
    CardBox(Modifier.clickable(enabled = mark == null) { onMark(true, booking.seats) }) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(booking.contactName, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                // The pickup part is dropped when the lookup returns null. For two seats and a
                // pickup at "07:30" in "Площадь", the line reads the formatted seats, then " ·
                // 07:30 Площадь".
                val pickup = departure.pickup(booking.pickupId)
                Text(
                    listOfNotNull(Fmt.seats(booking.seats), pickup?.let { "${it.atTime} ${it.place}" }).joinToString(" · "),
                    color = Palette.secondary,
                    fontSize = 13.sp,
                )
                // A marked row lists three parts, joined by " · ": arrived with its seat count or
                // not arrived, the mark's time, and a pending note while the mark is unsent. The
                // line is green for arrived and red otherwise.
                when {
                    mark == null -> Text("Нет отметки", color = Palette.secondary, fontSize = 13.sp)
                    else -> Text(
                        listOfNotNull(
                            if (mark.arrived) "Пришли: ${Fmt.seats(mark.seats)}" else "Не пришли",
                            Fmt.time(mark.at),
                            "ждёт отправки".takeIf { mark.pending },
                        ).joinToString(" · "),
                        color = if (mark.arrived) Palette.green else Palette.red,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            // An unmarked row offers a direct no-show that passes the booking's full seat count.
            if (mark == null) {
                IconButton({ onMark(false, booking.seats) }) {
                    Icon(Icons.Filled.PersonOff, "Не пришли", tint = Palette.blue)
                }
            } else {
                Box {
                    IconButton({ showMenu = true }) {
                        Icon(Icons.Filled.Edit, "Изменить отметку", tint = Palette.secondary)
                    }
                    DropdownMenu(showMenu, { showMenu = false }) {
                        // The menu counts down from the booked seats to 1. A booking of 3 gives
                        // items for 3, 2 and 1, then the no-show item. With a seat count below 1,
                        // only the no-show item remains.
                        for (seats in booking.seats downTo 1) {
                            DropdownMenuItem(
                                text = { Text("Пришли: ${Fmt.seats(seats)}") },
                                onClick = { showMenu = false; onMark(true, seats) },
                            )
                        }
                        // A no-show passes the booking's full seat count, the same as the direct
                        // no-show button.
                        DropdownMenuItem(
                            text = { Text("Не пришли", color = Palette.red) },
                            onClick = { showMenu = false; onMark(false, booking.seats) },
                        )
                    }
                }
            }
        }
    }
}
