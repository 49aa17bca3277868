/*
 * Shows one booking from the guide's point of view and sends each guide action to a suspend helper
 * launched in the composable's coroutine scope. The booking and its departure are read from the
 * GuideStore composition local on every recomposition, so the screen shows whatever the store last
 * loaded. Three remembered holders are shared with the helpers: the busy flag, the error text and
 * the recent-message list. Helpers get the holder objects themselves, so they can disable controls
 * while a request runs, show failures through ErrorAlertDialog and refresh the event feed
 * afterwards. Most server calls here go through act, which reloads the departure and the feed
 * after each change and handles version conflicts.
 */
package com.cysatec.spolokh.features.guide

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.HapticFeedbackConstants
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SubdirectoryArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.core.api.APIError
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingStatus
import com.cysatec.spolokh.core.api.ChatAuthor
import com.cysatec.spolokh.core.api.ChatMessage
import com.cysatec.spolokh.core.api.ContactResult
import com.cysatec.spolokh.core.api.declineBooking
import com.cysatec.spolokh.core.api.messages
import com.cysatec.spolokh.core.api.updatePickup
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.ContactBar
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.HoldTimerChip
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.SecondaryButton
import com.cysatec.spolokh.designsystem.ShareSheet
import com.cysatec.spolokh.designsystem.StatusChip
import kotlinx.coroutines.launch

/**
 * Entry composable for one booking id; onBack is only wired to the header's back arrow, and every
 * other navigation goes through store.path.
 */
@Composable
fun BookingDetailView(
    bookingID: Long,
    onBack: () -> Unit,
) {
    val store = LocalGuideStore.current
    val context = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()

    // The holder is kept next to its delegate because the helpers need a MutableState they can
    // write to; with only a `by` delegate there would be no object to pass down. The same pattern
    // is used for the error, note and recent-message holders.
    val busyState = remember { mutableStateOf(false) }
    var busy by busyState
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    // These three flags stay local to the screen and only open or close dialogs and menus; no
    // helper receives them.
    var showCancelConfirm by remember { mutableStateOf(false) }
    var showMenu by remember { mutableStateOf(false) }
    var showPickupMenu by remember { mutableStateOf(false) }
    val noteState = remember { mutableStateOf("") }
    var note by noteState
    val recentState = remember { mutableStateOf<List<ChatMessage>>(emptyList()) }
    val recentMessages by recentState

    // Keyed on bookingID, so the effect runs again only when the id changes, not when the store
    // reloads. As a result the note field is seeded once per booking and later reloads do not
    // overwrite text the guide is typing.
    LaunchedEffect(bookingID) {
        // A full store refresh happens only when the booking is not in the store yet, for example
        // when the screen is opened directly by id.
        if (store.ref(bookingID) == null) store.refresh()
        // If the booking is still missing after the refresh, the note starts empty instead of
        // null.
        note = store.ref(bookingID)?.booking?.guideNote ?: ""
        // The feed loads only after the store lookup, so on a cold start the first messages appear
        // after the refresh finishes.
        loadRecentMessages(store, bookingID, recentState)
    }

    // Read during composition, not inside the effect. When the store gets the booking,
    // recomposition replaces the spinner with the real screen.
    val ref = store.ref(bookingID)
    if (ref == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        // This early return also skips the cancel dialog and the error dialog composed at the end
        // of the function.
        return
    }
    // Snapshot values for this composition. The click lambdas below capture them, including
    // booking.version, which goes with the decline and pickup calls. A tap therefore sends the
    // version the screen was last drawn with.
    val booking = ref.booking
    val departure = ref.departure

    Scaffold(
        bottomBar = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Palette.bg.copy(alpha = 0.96f))
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The bottom actions depend on status: REQUESTED gets confirm and decline, EXPIRED
                // may get a reactivate button, CONFIRMED gets voucher sharing, and every other
                // status gets no status action.
                when (booking.status) {
                    BookingStatus.REQUESTED -> {
                        PrimaryButton(
                            onClick = { scope.launch { confirmBooking(store, booking, bookingID, busyState, recentState, errorState) } },
                            enabled = !busy,
                        ) {
                            Text("Подтвердить")
                        }
                        // Decline calls the API through act with the captured version. If the
                        // server reports a version conflict, act reloads and asks for a retry
                        // instead of applying a stale change.
                        TextButton(
                            onClick = { scope.launch { act(store, bookingID, busyState, recentState, errorState) { store.api.declineBooking(booking.id, booking.version) } } },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !busy,
                        ) {
                            Text("Отклонить")
                        }
                    }
                    BookingStatus.EXPIRED -> {
                        // An expired booking can only be reactivated while its departure is still
                        // active. For an expired booking on an inactive departure the bar shows no
                        // status button at all.
                        if (departure.status.isActive) {
                            PrimaryButton(
                                onClick = { scope.launch { extendHoldLauncher(store, booking, bookingID, busyState, recentState, errorState) } },
                                enabled = !busy,
                            ) {
                                Text("Вернуть в работу")
                            }
                        }
                    }
                    BookingStatus.CONFIRMED -> {
                        // Sharing the voucher opens the system share sheet with the share URL and
                        // a text built from the departure title and short start time. It makes no
                        // server call, yet it is still disabled while busy.
                        PrimaryButton(
                            onClick = {
                                ShareSheet.present(
                                    context,
                                    booking.shareUrl,
                                    text = "Ваша бронь и ваучер: ${departure.title}, ${Fmt.short(departure.startsAt)}",
                                )
                            },
                            enabled = !busy,
                        ) {
                            Text("Отправить ваучер")
                        }
                    }
                    else -> {}
                }
                // The refund button depends only on refundDue, not on status, so it can appear
                // next to any of the status buttons above.
                if (booking.refundDue) {
                    SecondaryButton(
                        onClick = { scope.launch { markRefundedLauncher(store, booking, bookingID, busyState, recentState, errorState) } },
                        enabled = !busy,
                    ) {
                        Text("Возврат выполнен")
                    }
                }
            }
        },
        containerColor = Palette.bg,
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(bottom = innerPadding.calculateBottomPadding())
                .verticalScroll(rememberScrollState()),
        ) {
            AuroraHeader {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack, modifier = Modifier.size(36.dp)) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    Spacer(Modifier.weight(1f))
                    // The Box anchors the dropdown to the overflow button so the menu opens at
                    // that button.
                    Box {
                        IconButton(onClick = { showMenu = true }) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                            // Copies booking.shareUrl to the system clipboard as a plain-text
                            // clip. It then plays a confirm haptic on the host view, because
                            // copying shows nothing on screen by itself.
                            DropdownMenuItem(
                                text = { Text("Скопировать ссылку") },
                                onClick = {
                                    showMenu = false
                                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    clipboard.setPrimaryClip(ClipData.newPlainText("Бронь", booking.shareUrl))
                                    view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                },
                                leadingIcon = { Icon(Icons.Filled.ContentCopy, contentDescription = null) },
                            )
                            // Uses the same share text as the voucher button in the bottom bar, so
                            // the two stay identical.
                            DropdownMenuItem(
                                text = { Text("Поделиться") },
                                onClick = {
                                    showMenu = false
                                    ShareSheet.present(
                                        context,
                                        booking.shareUrl,
                                        text = "Ваша бронь и ваучер: ${departure.title}, ${Fmt.short(departure.startsAt)}",
                                    )
                                },
                                leadingIcon = { Icon(Icons.Filled.Share, contentDescription = null) },
                            )
                            // Cancelling is offered only for active bookings. The menu item just
                            // opens the confirmation dialog, and the server call is made from the
                            // dialog's buttons.
                            if (booking.status.isActive) {
                                HorizontalDivider()
                                DropdownMenuItem(
                                    text = { Text("Отменить бронь") },
                                    onClick = {
                                        showMenu = false
                                        showCancelConfirm = true
                                    },
                                    leadingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
                                )
                            }
                        }
                    }
                }
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(
                            booking.contactName,
                            color = Palette.text,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The phone line is omitted entirely when the booking has no phone.
                        booking.contactPhone?.let { phone ->
                            Text(
                                Fmt.phone(phone),
                                color = Palette.text,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily.Monospace,
                            )
                        }
                        Text(
                            "${departure.title} · ${Fmt.short(departure.startsAt)}",
                            color = Palette.secondary,
                            fontSize = 13.sp,
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.End,
                    ) {
                        StatusChip(booking.status, true)
                        // The hold countdown is shown only while the request is pending and a hold
                        // deadline exists.
                        if (booking.status == BookingStatus.REQUESTED && booking.holdUntil != null) {
                            HoldTimerChip(booking.holdUntil)
                        }
                    }
                }
                // The contact bar gets the phone, which may be null, and a callback that pushes
                // the chat route onto the store's navigation path.
                ContactBar(
                    booking.contactPhone,
                    { store.path.add(GuideRoute.Chat(booking.id)) },
                    Modifier.padding(top = 8.dp),
                )
            }

            Column(
                Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        "Результат связи",
                        color = Palette.secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    // The four contact results are laid out as two rows of two. Each cell uses
                    // weight(1f), so both options in a row share the width equally.
                    val resultRows = listOf(
                        listOf(ContactResult.CHAT, ContactResult.REACHED),
                        listOf(ContactResult.NO_ANSWER, ContactResult.WRONG_NUMBER),
                    )
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(Palette.fill)
                            .padding(3.dp),
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                    ) {
                        resultRows.forEach { row ->
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(3.dp),
                            ) {
                                for (result in row) {
                                    // The cell matching booking.contactResult gets the card
                                    // background. Tapping it again still calls
                                    // contactBookingAction with the same value.
                                    val selected = booking.contactResult == result
                                    Box(
                                        Modifier
                                            .weight(1f)
                                            .clip(RoundedCornerShape(9.dp))
                                            .background(if (selected) Palette.card else Color.Transparent)
                                            .clickable(enabled = !busy) {
                                                scope.launch {
                                                    contactBookingAction(store, booking, result, bookingID, busyState, recentState, errorState)
                                                }
                                            }
                                            .padding(vertical = 10.dp),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Text(
                                            result.title,
                                            color = if (selected) Palette.text else Palette.secondary,
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.Medium,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                CardBox {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.People,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Palette.blue,
                        )
                        Spacer(Modifier.size(8.dp))
                        Text("Места", Modifier.weight(1f), color = Palette.text)
                        // Decrement needs the booking to be active and to hold more than one seat.
                        // With 2 seats the button is enabled; with 1 it is disabled, so this
                        // control never goes below one seat.
                        IconButton(
                            onClick = {
                                scope.launch { decrementSeats(store, booking, bookingID, busyState, recentState, errorState) }
                            },
                            enabled = !busy && booking.status.isActive && booking.seats > 1,
                        ) {
                            Icon(Icons.Filled.Remove, contentDescription = null)
                        }
                        Text(
                            booking.seats.toString(),
                            color = Palette.text,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Monospace,
                        )
                        // Increment depends on the departure's free seats, not the booking's own
                        // count. With seatsFree 0 the plus is disabled even if the booking could
                        // otherwise grow.
                        IconButton(
                            onClick = {
                                scope.launch { incrementSeats(store, booking, bookingID, busyState, recentState, errorState) }
                            },
                            enabled = !busy && booking.status.isActive && departure.seatsFree > 0,
                        ) {
                            Icon(Icons.Filled.Add, contentDescription = null)
                        }
                    }
                    HorizontalDivider(color = Palette.divider)
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.Place,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Palette.blue,
                        )
                        Spacer(Modifier.size(8.dp))
                        Text("Точка сбора", Modifier.weight(1f), color = Palette.text)
                        Box {
                            // The stored pickupId is resolved against the departure's options. No
                            // match shows the placeholder label.
                            val pickup = departure.pickup(booking.pickupId)
                            // The label opens the picker only when the departure has pickup
                            // options and nothing is in flight.
                            Text(
                                if (pickup != null) "${pickup.place}, ${pickup.atTime}" else "не выбрана",
                                modifier = Modifier.clickable(
                                    enabled = departure.pickups.isNotEmpty() && !busy,
                                ) { showPickupMenu = true },
                                color = Palette.blue,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            DropdownMenu(
                                expanded = showPickupMenu,
                                onDismissRequest = { showPickupMenu = false },
                            ) {
                                // The first entry clears the pickup by sending a null id with the
                                // captured version.
                                DropdownMenuItem(
                                    text = { Text("Не выбрана") },
                                    onClick = {
                                        showPickupMenu = false
                                        scope.launch { act(store, bookingID, busyState, recentState, errorState) { store.api.updatePickup(booking.id, null, booking.version) } }
                                    },
                                )
                                // One entry per departure pickup. assignPickup runs inside act, so
                                // the Booking it returns supplies the departure id that act
                                // reloads.
                                for (option in departure.pickups) {
                                    DropdownMenuItem(
                                        text = { Text("${option.place}, ${option.atTime}") },
                                        onClick = {
                                            showPickupMenu = false
                                            scope.launch { act(store, bookingID, busyState, recentState, errorState) { assignPickup(store, booking, option) } }
                                        },
                                    )
                                }
                            }
                        }
                    }
                }

                CardBox {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.Payments, contentDescription = null, tint = Palette.blue)
                        Spacer(Modifier.size(6.dp))
                        Text(
                            "Предоплата",
                            Modifier.weight(1f),
                            color = Palette.text,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The received/not-received pill appears only when a prepayment is due. It
                        // uses green when prepaid and amber otherwise, on a 14% tint of the same
                        // color.
                        if (booking.prepayDueRub > 0) {
                            val statusColor = if (booking.isPrepaid) Palette.green else Palette.amber
                            Text(
                                if (booking.isPrepaid) "получена" else "не получена",
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .background(statusColor.copy(alpha = 0.14f))
                                    .padding(horizontal = 8.dp, vertical = 3.dp),
                                color = statusColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                    // Both amounts are always shown, so a booking with nothing due still shows
                    // money values for amount due and amount received.
                    Row(Modifier.fillMaxWidth()) {
                        Column(Modifier.weight(1f)) {
                            Text("К оплате", color = Palette.secondary, fontSize = 12.sp)
                            Text(
                                Fmt.money(booking.prepayDueRub),
                                color = Palette.text,
                                fontSize = 19.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Monospace,
                            )
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            Text("Получено", color = Palette.secondary, fontSize = 12.sp)
                            Text(
                                Fmt.money(booking.prepaidRub),
                                color = Palette.text,
                                fontSize = 19.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Monospace,
                            )
                        }
                    }
                    // Marking the prepayment as received is offered only when something is due, it
                    // is not yet paid, and the booking is not cancelled.
                    if (booking.prepayDueRub > 0 && !booking.isPrepaid && booking.status != BookingStatus.CANCELLED) {
                        SecondaryButton(
                            onClick = { scope.launch { prepaymentAction(store, booking, bookingID, busyState, recentState, errorState) } },
                            enabled = !busy,
                        ) {
                            Text("Предоплата получена")
                        }
                    }
                }

                CardBox {
                    // Typing changes only the local noteState. The note is sent only on the
                    // keyboard's Done action through noteAction, which receives the holder itself.
                    // Leaving the screen without pressing Done keeps nothing.
                    OutlinedTextField(
                        value = note,
                        onValueChange = { note = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Заметка гида") },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            scope.launch { noteAction(store, booking, noteState, bookingID, busyState, recentState, errorState) }
                        }),
                        singleLine = true,
                    )
                }

                // The card is hidden while the list is empty. That covers both a thread with no
                // messages and the time before the first successful load.
                if (recentMessages.isNotEmpty()) {
                    CardBox {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "Последние события",
                                Modifier.weight(1f),
                                color = Palette.text,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            // Opens the same chat route as the contact bar.
                            TextButton(onClick = { store.path.add(GuideRoute.Chat(booking.id)) }) {
                                Text("Открыть чат")
                            }
                        }
                        for (message in recentMessages) {
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Guide and tourist messages get their own icons. Every other
                                // author, including SYSTEM, gets the info icon; only tourist
                                // messages are tinted blue.
                                val icon = when (message.author) {
                                    ChatAuthor.TOURIST -> Icons.Filled.Person
                                    ChatAuthor.GUIDE -> Icons.Filled.SubdirectoryArrowRight
                                    else -> Icons.Filled.Info
                                }
                                Icon(
                                    icon,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = if (message.author == ChatAuthor.TOURIST) Palette.blue else Palette.secondary,
                                )
                                Column(Modifier.weight(1f)) {
                                    // System events are drawn in the secondary color, and every
                                    // message is cut to two lines to keep the card short.
                                    Text(
                                        message.text,
                                        color = if (message.author == ChatAuthor.SYSTEM) Palette.secondary else Palette.text,
                                        fontSize = 14.sp,
                                        maxLines = 2,
                                    )
                                    // The author label follows the same split as the icon:
                                    // tourist, guide, or any other author shown as an event.
                                    val author = when (message.author) {
                                        ChatAuthor.TOURIST -> "Турист"
                                        ChatAuthor.GUIDE -> "Гид"
                                        else -> "Событие"
                                    }
                                    Text(
                                        "$author · ${Fmt.short(message.createdAt)}",
                                        color = Palette.secondary,
                                        fontSize = 11.sp,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Each confirm button closes the dialog before launching its coroutine, so one tap cannot
    // start the same cancellation twice.
    if (showCancelConfirm) {
        AlertDialog(
            onDismissRequest = { showCancelConfirm = false },
            confirmButton = {
                Column(horizontalAlignment = Alignment.End) {
                    // With money already received there are two paths: cancel and refund the
                    // received amount through cancelAction, or cancel without a refund through
                    // act. With nothing received there is a single cancel through
                    // cancelBookingFlow.
                    if (booking.prepaidRub > 0) {
                        TextButton(onClick = {
                            showCancelConfirm = false
                            scope.launch { cancelAction(store, booking, bookingID, busyState, recentState, errorState) }
                        }) {
                            Text(
                                "Отменить и вернуть " + Fmt.money(booking.prepaidRub),
                                color = Palette.red,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        // The no-refund path is wrapped in act, so its returned Booking drives the
                        // reload and any version conflict gets the retry message.
                        TextButton(onClick = {
                            showCancelConfirm = false
                            scope.launch { act(store, bookingID, busyState, recentState, errorState) { cancelRequestFalse(store, booking) } }
                        }) {
                            Text("Отменить без возврата")
                        }
                    } else {
                        TextButton(onClick = {
                            showCancelConfirm = false
                            scope.launch { cancelBookingFlow(store, booking, bookingID, busyState, recentState, errorState) }
                        }) {
                            Text("Отменить бронь")
                        }
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = { showCancelConfirm = false }) {
                    Text("Назад")
                }
            },
            title = { Text("Отменить бронь ${booking.contactName}?") },
            text = { Text("Это действие нельзя отменить.") },
        )
    }

    // Gets the current error text. Its dismiss callback resets the error to null, which clears the
    // shared holder the helpers write to.
    ErrorAlertDialog(error) { error = null }
}

// ошибки загрузки ленты не показываем: блок просто остаётся прежним
internal suspend fun loadRecentMessages(
    store: GuideStore,
    bookingID: Long,
    recentMessages: MutableState<List<ChatMessage>>,
) {
    // runCatching turns any failure into null. A successful call with an empty thread still
    // replaces the list, which hides the feed card.
    val thread = runCatching { store.api.messages(bookingID, 0L) }.getOrNull()
    if (thread != null) {
        // takeLast keeps the last four messages in their original order. A thread of two messages
        // gives two rows, and one of ten gives messages seven to ten.
        recentMessages.value = thread.messages.takeLast(4)
    }
}

// Выполняет действие над бронью, затем перечитывает выезд и ленту событий.
// При конфликте версий данные обновляются, а гида просят повторить действие.
internal suspend fun act(
    store: GuideStore,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>,
    block: suspend () -> Booking,
) {
    // Setting busy before the block disables every busy-gated control on the screen for the whole
    // request, including the reloads that follow.
    busy.value = true
    try {
        // block must return the updated Booking; its departureId, not the id captured on screen,
        // decides which departure is reloaded.
        val updated = block()
        // The departure reload has to finish before the feed reload, so the store has fresh seat
        // and status data by the time the busy flag clears.
        store.reload(updated.departureId)
        loadRecentMessages(store, bookingID, recentMessages)
    } catch (e: APIError) {
        // On a version conflict the departure id comes from the store's current entry. If the
        // store no longer holds the booking, no reload happens, but the retry message is still
        // set.
        if (e.isVersionConflict) {
            store.ref(bookingID)?.departure?.let { store.reload(it.id) }
            error.value = "Бронь только что изменилась. Данные обновлены — повторите действие."
        } else {
            // Any other API error shows its own message text.
            error.value = e.message
        }
    } catch (e: Throwable) {
        // Every other Throwable is reported the same way through its message.
        error.value = e.message
    } finally {
        // Clearing busy in finally re-enables the controls after success, an API error or any
        // other exception.
        busy.value = false
    }
}
