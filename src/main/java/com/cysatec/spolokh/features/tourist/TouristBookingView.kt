/*
 * Renders a tourist's booking screen for the booking identified by its secret. On entry it starts
 * a load through the tourist store, then draws from the store's snapshot for that secret, showing
 * a spinner or an error screen with retry while no snapshot exists. Once a booking is present, the
 * screen stacks a header, a status card and optional prepayment, pickup, guide and note cards,
 * with voucher and cancel actions that open dialogs. Remembered flags drive those dialogs, the
 * copy confirmation and the cancel in progress, while navigation to chat or to the guide's other
 * departures goes through the store's path list. The voucher dialog shows a QR bitmap on a white
 * screen and raises the dialog window's brightness while it is open.
 */
package com.cysatec.spolokh.features.tourist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.BookingStatus
import com.cysatec.spolokh.core.api.CancelReason
import com.cysatec.spolokh.core.api.RoutePoint
import com.cysatec.spolokh.core.api.TouristBooking
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.CountBadge
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.GuideLine
import com.cysatec.spolokh.designsystem.HoldTimerChip
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.QRCode
import com.cysatec.spolokh.designsystem.RouteLinks
import com.cysatec.spolokh.designsystem.SecondaryButton
import com.cysatec.spolokh.designsystem.StatusChip
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Entry point for one booking; secret is both the store lookup key and the argument passed to chat
 * navigation and cancellation.
 */
@Composable
fun TouristBookingView(secret: String, onBack: () -> Unit) {
    val tourist = LocalAppModel.current.tourist
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on secret, so opening a different booking starts with no load error, while the other
    // flags below survive a secret change.
    val loadError = remember(secret) { mutableStateOf<String?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val voucherShown = remember { mutableStateOf(false) }
    val showCancelDialog = remember { mutableStateOf(false) }
    val cancelling = remember { mutableStateOf(false) }
    val copied = remember { mutableStateOf(false) }

    // Runs once per secret and is cancelled and restarted if secret changes while the screen stays
    // composed.
    LaunchedEffect(secret) {
        loadBookingOnEntry(tourist, secret, loadError)
    }

    // The snapshot is read on every recomposition, so a booking already held by the store is drawn
    // at once even before the load finishes.
    val b = tourist.snapshot(secret)
    if (b == null) {
        // Null booking plus a recorded error gives the error screen; null booking with no error
        // means loading is still under way, so the spinner shows.
        if (loadError.value != null) {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Бронь не открылась", color = Palette.text, fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold)
                // The non-null assertion holds because this branch is entered only after the null
                // check on the same value just above.
                Text(loadError.value!!, Modifier.padding(vertical = 8.dp), color = Palette.secondary)
                // Retry goes through load rather than the entry loader, so a success clears the
                // error and a failure sets it again only while the snapshot is still empty.
                SecondaryButton(onClick = { scope.launch { load(tourist, secret, loadError) } }) {
                    Text("Повторить")
                }
            }
        } else {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    } else {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            AuroraHeader {
                BookingHeader(booking = b, onBack = onBack)
            }
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                CardBox {
                    StatusDescription(booking = b)
                }

                // The voucher button appears only when the booking carries a voucher string, which
                // is also what VoucherDialog encodes.
                if (b.voucher != null) {
                    PrimaryButton(onClick = { voucherShown.value = true }) {
                        Text("Показать ваучер")
                    }
                }
                // Prepayment is shown only when something is due and the status counts as active;
                // a cancelled or expired booking with a paid prepayment gets its refund line from
                // StatusDescription instead.
                if (b.prepay.dueRub > 0 && b.status.isActive) {
                    CardBox { PrepaySection(b, context, copied) }
                }
                // Each optional section is skipped entirely, card included, when its data is null.
                b.pickup?.let { CardBox { MeetingSection(it, context) } }
                CardBox {
                    GuideSection(b, context, tourist, secret)
                }
                b.departure.meetingNote?.let { CardBox { NoteSection(it) } }

                // Cancelling is offered only when the booking says so; the cancelling flag keeps
                // the button visible but disabled while a request is in flight.
                if (b.canCancel) {
                    TextButton(onClick = { showCancelDialog.value = true },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !cancelling.value) {
                        Text("Отменить бронь")
                    }
                }
            }
        }
        // The dialog reads the same snapshot b, so it reflects the current booking state on each
        // recomposition.
        if (voucherShown.value) {
            VoucherDialog(b, onDismiss = { voucherShown.value = false })
        }
        if (showCancelDialog.value) {
            // Both buttons and an outside tap close the dialog; only the confirm button goes on to
            // start the cancel request.
            AlertDialog(onDismissRequest = { showCancelDialog.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        showCancelDialog.value = false
                        // The cancel button is disabled while the request runs; once cancelled, the
                        // booking can no longer be cancelled and the button goes.
                        scope.launch { cancelBooking(tourist, secret, cancelling, errorMessage) }
                    }) {
                        Text("Отменить")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showCancelDialog.value = false }) {
                        Text("Не отменять")
                    }
                },
                title = { Text("Отменить бронь?") },
                text = { Text("Бронь будет отменена.") })
        }
    }
    // Placed outside the loading, error and booking branches so a cancel failure can be shown in
    // any state; dismissing clears the message.
    ErrorAlertDialog(errorMessage.value) { errorMessage.value = null }
}

// Ошибку загрузки показываем, только если брони нет и в сохранённых данных
suspend fun load(tourist: TouristStore, secret: String, loadError: MutableState<String?>) {
    try {
        // On success any earlier error is cleared, so the screen leaves the error state once a
        // snapshot exists.
        tourist.refresh(secret, true)
        loadError.value = null
    } catch (e: Throwable) {
        // A message-less exception still produces text through toString, so the error screen never
        // receives null here.
        if (tourist.snapshot(secret) == null) loadError.value = e.message ?: e.toString()
    }
}

/**
 * Back arrow and organisation name on one row, then title, day, and a large departure time with
 * the status chip pushed to the right edge by a weighted spacer.
 */
@Composable
private fun BookingHeader(booking: TouristBooking, onBack: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack, modifier = Modifier.size(36.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
        }
        Spacer(Modifier.size(4.dp))
        // Locale.ROOT keeps the uppercase conversion the same whatever the device language is.
        Text(booking.guide.org.uppercase(Locale.ROOT), color = Palette.secondary, fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold)
    }
    Text(booking.departure.title, color = Palette.text, fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold)
    Text(Fmt.dayTitle(booking.departure.startsAt), color = Palette.secondary, fontSize = 14.sp)
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(Fmt.time(booking.departure.startsAt), color = Palette.text, fontSize = 34.sp,
            fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Monospace)
        Spacer(Modifier.weight(1f))
        StatusChip(booking.status, true)
    }
}

@Composable
private fun StatusDescription(booking: TouristBooking) {
    // One heading and explanation per status; UNKNOWN is shown the same way as CANCELLED.
    when (booking.status) {
        BookingStatus.REQUESTED -> {
            Text("Заявка отправлена", color = Palette.text, fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold)
            val note = booking.guide.replyNote
            // The guide's reply note, when present, is appended in quotes after the fixed
            // sentence.
            Text("Гид свяжется в чате или позвонит." + (if (note != null) " Гид: «$note»." else ""),
                color = Palette.text)
            // The hold timer chip appears only for a request that has a hold deadline.
            booking.holdUntil?.let { HoldTimerChip(it) }
        }
        BookingStatus.CONFIRMED -> {
            Text("Бронь подтверждена", color = Palette.text, fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold)
            // A confirmed booking without a voucher yet gets a waiting message instead of the
            // boarding instruction.
            Text(
                if (booking.voucher != null)
                    "Покажите ваучер гиду при посадке — он проверит его даже без интернета."
                else
                    "Ваучер появится, когда выезд будет в силе.",
                color = Palette.text
            )
        }
        BookingStatus.EXPIRED -> {
            Text("Заявка истекла", color = Palette.text, fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold)
            Text("Гид не успел подтвердить её вовремя. Напишите или позвоните — если места остались, он подтвердит.",
                color = Palette.text)
        }
        BookingStatus.CANCELLED, BookingStatus.UNKNOWN -> {
            Text("Бронь отменена", color = Palette.text, fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold)
            // Tourist, guide and weather cancellations get their own sentence; any other reason,
            // including none, yields an empty string.
            val reason = when (booking.cancelReason) {
                CancelReason.TOURIST -> "Вы отменили бронь."
                CancelReason.GUIDE -> "Бронь отменил гид."
                CancelReason.WEATHER -> "Выезд отменён из-за погоды."
                else -> ""
            }
            // When part of the prepayment was paid, a refund sentence is appended, for example
            // TOURIST with paidRub 500 gives the tourist-cancelled sentence followed by the refund
            // sentence.
            Text(
                if (booking.prepay.paidRub > 0)
                    reason + " Насчёт возврата предоплаты гид свяжется с вами." else reason,
                color = Palette.text
            )
        }
    }
    // The guide's decision note and the seat count are shown under every status.
    booking.departure.decisionNote?.let {
        Text("Гид: $it", color = Palette.secondary, fontSize = 14.sp)
    }
    Text(Fmt.seats(booking.seats), color = Palette.secondary, fontSize = 13.sp)
}

@Composable
private fun PrepaySection(booking: TouristBooking, context: Context, copied: MutableState<Boolean>) {
    Text("Предоплата", color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    // Paid at or above due counts as fully received, so an overpayment also shows the green
    // confirmation.
    if (booking.prepay.paidRub >= booking.prepay.dueRub) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Check, null, tint = Palette.green)
            Text(Fmt.money(booking.prepay.dueRub) + " — получена гидом",
                color = Palette.green, fontWeight = FontWeight.Medium)
        }
    } else {
        // With dueRub 3000 and paidRub 1000 the line is Fmt.money(3000) followed by the
        // received-amount text and Fmt.money(1000); with paidRub 0 only the due amount appears.
        val line = Fmt.money(booking.prepay.dueRub) +
                if (booking.prepay.paidRub > 0) " · получено " + Fmt.money(booking.prepay.paidRub) else ""
        Text(line, color = Palette.text, fontWeight = FontWeight.Medium)
        // Payment details are shown as text together with a copy button whose label switches once
        // copied becomes true.
        booking.prepay.info?.let { info ->
            Text(info, color = Palette.text, fontWeight = FontWeight.Medium)
            TextButton(onClick = { copyToClipboard(context, info, copied) }) {
                Icon(Icons.Filled.ContentCopy, null, Modifier.size(16.dp))
                Spacer(Modifier.size(6.dp))
                Text(if (copied.value) "Скопировано" else "Скопировать реквизиты", color = Palette.blue)
            }
        }
        // A payment link, when given, is opened externally through openLink.
        booking.prepay.link?.let { link ->
            SecondaryButton(onClick = { openLink(context, link) }) {
                Text("Открыть ссылку на оплату")
            }
        }
        Text("Переводите напрямую гиду. Бронь подтверждается после связи с гидом.",
            color = Palette.secondary, fontSize = 12.sp)
    }
}

/**
 * Opens the link with a VIEW intent; any failure, such as no app to handle it, is swallowed so the
 * tap just does nothing.
 */
private fun openLink(context: Context, link: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (_: Throwable) {
    }
}

/**
 * Puts the text on the system clipboard as a plain-text clip and flips the shared copied flag that
 * PrepaySection uses for its button label.
 */
private fun copyToClipboard(context: Context, text: String, copied: MutableState<Boolean>) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText("Реквизиты", text))
    copied.value = true
}

/**
 * Pickup time and place, plus a map button that prefers exact coordinates and otherwise searches
 * by place name.
 */
@Composable
private fun MeetingSection(meeting: TouristBooking.Meeting, context: Context) {
    Text("Где забираем", color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(meeting.atTime, color = Palette.text, fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Monospace)
        Text(meeting.place, color = Palette.text)
    }
    SecondaryButton(onClick = {
        // по координатам через RouteLinks; без координат — поиск по названию места
        val lat = meeting.lat
        val lon = meeting.lon
        if (lat != null && lon != null) {
            RouteLinks.openPointInMaps(context, RoutePoint(meeting.place, null, lat, lon))
        } else {
            // Fallback geo URI with a fixed centre and the place name, URL-encoded, as the search
            // query; a failed start is ignored.
            val uri = Uri.parse("geo:68.9707,33.0750?q=" + Uri.encode(meeting.place))
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (_: Throwable) {
            }
        }
    }) {
        Text("Открыть на карте")
    }
}

/**
 * Guide name and badge, a call button, a chat button, and optionally a link to the guide's other
 * departures.
 */
@Composable
private fun GuideSection(booking: TouristBooking, context: Context,
                         tourist: TouristStore, secret: String) {
    GuideLine(booking.guide.name, booking.guide.badge)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The call button appears only for numbers starting with a plus sign; any other format
        // leaves the chat button alone, filling the row through its weight.
        if (booking.guide.phone.startsWith("+")) {
            SecondaryButton(onClick = {
                try {
                    // ACTION_DIAL only pre-fills the dialer with the number, and a failure to
                    // start it is swallowed.
                    context.startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + booking.guide.phone))
                    )
                } catch (_: Throwable) {
                }
            }, modifier = Modifier.weight(1f)) {
                Text("Позвонить")
            }
        }
        // Navigation pushes a chat route for this secret onto the store's path list.
        SecondaryButton(onClick = { tourist.path.add(TouristRoute.Chat(secret)) },
            modifier = Modifier.weight(1f)) {
            Icon(Icons.AutoMirrored.Filled.Chat, null, Modifier.size(18.dp))
            Spacer(Modifier.size(6.dp))
            Text("Чат")
            // The unread badge is added only for a positive count.
            if (booking.unread > 0) {
                Spacer(Modifier.size(6.dp))
                CountBadge(booking.unread)
            }
        }
    }
    // Without an organisation code there is no route to the guide's page, so the link is hidden.
    booking.guide.orgCode?.let { code ->
        TextButton(onClick = { tourist.path.add(TouristRoute.Guide(code)) }) {
            Text("Другие выезды гида")
        }
    }
}

@Composable
private fun NoteSection(note: String) {
    Text("С собой", color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    Text(note, color = Palette.text)
}

/**
 * The QR bitmap is remembered against the voucher string, so it is rebuilt only when the voucher
 * changes; a null voucher gives a null bitmap.
 */
@Composable
fun VoucherDialog(booking: TouristBooking, onDismiss: () -> Unit) {
    val qr = remember(booking.voucher) { booking.voucher?.let { QRCode.bitmap(it) } }
    AppDialog(onDismiss) {
        VoucherContent(dialogBody = qr, booking = booking, onDismiss = onDismiss)
    }
}

/**
 * Full-screen voucher layout with fixed white and black colours instead of Palette, a close button
 * at the top, and content centred between two weighted spacers.
 */
@Composable
private fun VoucherContent(dialogBody: Bitmap?, booking: TouristBooking,
                           onDismiss: () -> Unit) {
    val view = LocalView.current
    // Пока открыт ваучер, яркость окна диалога на максимуме
    DisposableEffect(view) {
        // Inside a dialog the composed view's parent supplies the dialog window; if it does not,
        // window is null and brightness is left unchanged.
        val window = (view.parent as? DialogWindowProvider)?.window
        // The earlier brightness is read before it is changed, so the dispose result receives the
        // value to go back to.
        val old = window?.attributes?.screenBrightness
        if (window != null) {
            val attributes = window.attributes
            attributes.screenBrightness = 1f
            // Attributes are edited on a copy and assigned back, because the window applies
            // brightness changes only through that assignment.
            window.attributes = attributes
        }
        // The effect result is built from the window and the saved value, and its dispose side
        // runs when the dialog content leaves composition or the view changes.
        VoucherBrightnessRestore(window, old)
    }
    Column(
        Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(Modifier.fillMaxWidth()) {
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onDismiss) {
                Text("Закрыть")
            }
        }
        Spacer(Modifier.weight(1f))
        // Without a bitmap the voucher text is still shown, just with no QR image.
        if (dialogBody != null) {
            Image(dialogBody.asImageBitmap(), "QR-код ваучера", Modifier.size(300.dp))
        }
        Spacer(Modifier.size(20.dp))
        Text(booking.departure.title, color = Color.Black, fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Text(Fmt.dayTitle(booking.departure.startsAt) + ", " + Fmt.time(booking.departure.startsAt),
            color = Color.Black, fontSize = 16.sp, textAlign = TextAlign.Center)
        val pickup = booking.pickup
        // Seat count, followed by the pickup time and place only when a pickup exists.
        Text(Fmt.seats(booking.seats) +
                (if (pickup != null) " · " + pickup.atTime + ", " + pickup.place else ""),
            color = Color.Black, fontSize = 15.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.size(8.dp))
        Text("Покажите гиду при посадке", color = Color.Gray, fontSize = 13.sp,
            textAlign = TextAlign.Center)
        Spacer(Modifier.weight(1f))
    }
}
