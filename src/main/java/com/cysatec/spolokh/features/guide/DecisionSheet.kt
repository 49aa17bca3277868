/*
 * Shows a full-screen dialog where a guide records a weather decision for one departure (go,
 * postpone or cancel) and then works through the resulting call list. Form state lives in
 * remembered MutableState holders: the composable reads them through delegated vars and passes the
 * holders themselves to runSendDecision, which the hold-to-confirm button launches. Once a
 * CallList is present, the body switches from the form to CallListView. A LaunchedEffect watches
 * the pending entry in model.decisions to move a queued decision to sent. Seat figures and
 * postpone targets come from guideStore.
 */
package com.cysatec.spolokh.features.guide

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.store.CallList
import com.cysatec.spolokh.core.store.CallListStore
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.LocalTime
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.HoldToConfirmButton
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.SecondaryButton
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Builds the screen from one departure, preferring the stored copy in guideStore over the
 * argument. Every seat figure is recomputed on each recomposition, so changes in the store show
 * while the dialog is open. Closing is refused while sending is true, both through the dialog's
 * own dismiss and through the toolbar button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DecisionDialog(departure: Departure, onDismiss: () -> Unit) {
    val model = LocalAppModel.current
    val guideStore = LocalGuideStore.current
    val decisions = model.decisions
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Each field keeps both its MutableState holder and a delegated var: the UI reads and writes
    // the var, and the holders themselves are handed to runSendDecision.
    val choiceState = remember { mutableStateOf(WeatherChoice.GO) }
    var choice by choiceState
    // 0 — новая дата вместо существующего выезда.
    val postponeTargetState = remember { mutableLongStateOf(0L) }
    var postponeTarget by postponeTargetState
    var targetMenuOpen by remember { mutableStateOf(false) }
    // По умолчанию новый выезд — на сутки позже исходного.
    val newStartsAtState = remember { mutableStateOf(LocalTime.plusDays(departure.startsAt, 1L)) }
    var newStartsAt by newStartsAtState
    val noteState = remember { mutableStateOf("") }
    var note by noteState
    val sendingState = remember { mutableStateOf(false) }
    var sending by sendingState
    val errorState = remember { mutableStateOf<String?>(null) }
    var errorText by errorState
    val callsState = remember { mutableStateOf<CallList?>(null) }
    var calls by callsState
    // Ключ решения: один на всё время жизни диалога.
    val sendKey = remember { UUID.randomUUID().toString().lowercase() }
    // Starts at NONE and is reset to NONE by the cancel button; the effect below is the only place
    // in this function that sets SENT.
    val queueStateHolder = remember { mutableStateOf(DecisionQueueState.NONE) }
    var queueState by queueStateHolder

    // Falls back to the passed departure when the store has no entry for its id; null bookings are
    // treated as an empty list.
    val current = guideStore.departure(departure.id) ?: departure
    val bookings = current.bookings ?: emptyList()
    val activeBookings = bookings.filter { it.status.isActive }
    // The store decides which departures are offered; the dropdown lists exactly these plus a
    // new-date item.
    val postponeTargets = guideStore.postponeTargets(current)
    // Only active bookings count, e.g. active bookings of 2 and 3 seats plus a cancelled one of 4
    // give needed = 5.
    val needed = activeBookings.sumOf { it.seats }
    // Only an existing target can block postponing, and a new date (0) never does. With needed 5
    // and 3 seats free the flag is true and the confirm button is disabled. A target the store no
    // longer returns counts as 0 free, which blocks any positive need.
    val notEnoughSeats = choice == WeatherChoice.POSTPONE && postponeTarget != 0L &&
        (guideStore.departure(postponeTarget)?.seatsFree ?: 0) < needed
    // Quotes need and free seats only when the target is found in the store; for target 0 or a
    // missing target it falls back to the new-departure text.
    val targetHint = if (postponeTarget != 0L && guideStore.departure(postponeTarget) != null) {
        val seatsFree = guideStore.departure(postponeTarget)!!.seatsFree
        if (notEnoughSeats) {
            "Нужно мест: $needed, свободно: $seatsFree. Выберите другой выезд или новую дату."
        } else {
            "Нужно мест: $needed, свободно: $seatsFree."
        }
    } else {
        "Новый выезд — с теми же местами, гидом и точками сбора."
    }

    // Opens a date picker seeded from newStartsAt in LocalTime.zone, then a 24-hour time picker.
    // newStartsAt changes only after both are confirmed, with seconds and nanos set to zero. The
    // platform date picker counts months from 0, hence -1 when seeding and +1 when building the
    // ZonedDateTime, e.g. March arrives as 2 and becomes 3.
    fun pickNewStartDateTime(context: Context) {
        val time = ZonedDateTime.ofInstant(newStartsAt, LocalTime.zone)
        DatePickerDialog(
            context,
            { _, year, month, day ->
                TimePickerDialog(
                    context,
                    { _, hour, minute ->
                        newStartsAt = ZonedDateTime.of(year, month + 1, day, hour, minute, 0, 0, LocalTime.zone)
                            .toInstant()
                    },
                    time.hour,
                    time.minute,
                    true,
                ).show()
            },
            time.year,
            time.monthValue - 1,
            time.dayOfMonth,
        ).show()
    }

    // Решение из очереди дошло до сервера — обзвон помечается отправленным.
    LaunchedEffect(decisions.pending(departure.id)?.id) {
        // The effect restarts whenever the pending entry's id changes, including to null.
        // Requiring QUEUED keeps a dialog that never queued, or whose decision was cancelled, from
        // flipping to SENT. When calls is null, the copy and save are skipped.
        if (queueState == DecisionQueueState.QUEUED && decisions.pending(departure.id) == null) {
            queueState = DecisionQueueState.SENT
            calls = calls?.copy(pushSent = true)?.also(CallListStore::save)
        }
    }

    // Outside dismissal is ignored while sending is true.
    AppDialog({ if (!sending) onDismiss() }) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            if (calls == null) "Решение по погоде" else "Обзвон",
                            fontWeight = FontWeight.SemiBold,
                        )
                    },
                    actions = {
                        TextButton(onClick = onDismiss, enabled = !sending) {
                            // One button closes both stages; only its label changes once a call
                            // list exists, and it is disabled while sending.
                            Text(if (calls == null) "Закрыть" else "Готово", fontWeight = FontWeight.Medium)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                )
            },
            bottomBar = {
                if (calls != null && queueState != DecisionQueueState.NONE) {
                    // Appears only after a call list exists and the queue state is not NONE, so a
                    // decision that never went through the queue shows no bar.
                    Column(
                        Modifier.fillMaxWidth().background(Palette.bg).padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // SENT shows only the confirmation; any other non-NONE state shows the
                        // waiting block with retry and cancel.
                        if (queueState == DecisionQueueState.SENT) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = Palette.green)
                                Text(
                                    "Решение отправлено. Туристам в приложении ушёл пуш.",
                                    color = Palette.green,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }
                        } else {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(Icons.Filled.Warning, contentDescription = null, tint = Palette.amber)
                                Text(
                                    "Решение «${choice.title}» ждёт сети",
                                    color = Palette.text,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                            Text(
                                "Уйдёт само, как только появится связь. Кого вы отметили как предупреждённых, пуш повторно не получит.",
                                color = Palette.secondary,
                                fontSize = 12.sp,
                            )
                            // Prefers the problem recorded on this departure's pending entry and
                            // falls back to the queue's last message; with neither, no line is
                            // drawn.
                            val problem = decisions.pending(departure.id)?.problem ?: decisions.lastMessage
                            if (problem != null) {
                                Text(
                                    problem,
                                    color = Palette.amber,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Retry runs in the composition's scope, which is cancelled when
                                // the dialog leaves composition.
                                SecondaryButton(
                                    { scope.launch { decisions.retry(sendKey) } },
                                    Modifier.weight(1f),
                                ) {
                                    Text("Повторить")
                                }
                                SecondaryButton(
                                    {
                                        // Going back to NONE before discarding means the effect
                                        // above, which needs QUEUED, cannot mark the discarded
                                        // decision as sent or save pushSent. Only then does the
                                        // dialog close.
                                        queueState = DecisionQueueState.NONE
                                        decisions.discard(sendKey)
                                        onDismiss()
                                    },
                                    Modifier.weight(1f),
                                ) {
                                    Text("Отменить")
                                }
                            }
                        }
                    }
                }
            },
            containerColor = Palette.bg,
        ) { padding ->
            val list = calls
            // With a call list, the form is replaced entirely, and each edit is kept in state and
            // saved through CallListStore at once.
            if (list != null) {
                CallListView(
                    list,
                    { updated ->
                        calls = updated
                        CallListStore.save(updated)
                    },
                    Modifier.padding(padding),
                )
            } else {
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    CardBox {
                        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                            // Segment shapes come from each entry's index and the entry count, so
                            // the row follows the enum's declaration order.
                            WeatherChoice.entries.forEachIndexed { index, option ->
                                SegmentedButton(
                                    selected = choice == option,
                                    onClick = { choice = option },
                                    shape = SegmentedButtonDefaults.itemShape(index, WeatherChoice.entries.size),
                                ) {
                                    Text(option.title)
                                }
                            }
                        }
                        Text(choice.summary, color = Palette.secondary, fontSize = 13.sp)
                    }
                    if (choice == WeatherChoice.POSTPONE) {
                        CardBox {
                            Text(
                                "Куда переносим",
                                color = Palette.secondary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                            // Null both for a new date and for an id no longer among the targets;
                            // in both cases the field reads as a new date.
                            val selected = postponeTargets.firstOrNull { it.id == postponeTarget }
                            ExposedDropdownMenuBox(
                                expanded = targetMenuOpen,
                                onExpandedChange = { targetMenuOpen = it },
                            ) {
                                // The anchor is read-only: it mirrors the selection, and typing is
                                // ignored.
                                OutlinedTextField(
                                    value = selected?.let { "${Fmt.short(it.startsAt)} · свободно ${it.seatsFree}" }
                                        ?: "Новая дата",
                                    onValueChange = {},
                                    modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
                                    readOnly = true,
                                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = targetMenuOpen) },
                                )
                                ExposedDropdownMenu(
                                    expanded = targetMenuOpen,
                                    onDismissRequest = { targetMenuOpen = false },
                                ) {
                                    // One item per target, then a final item that resets the
                                    // target to 0, which means a new date.
                                    postponeTargets.forEach { target ->
                                        DropdownMenuItem(
                                            text = { Text("${Fmt.short(target.startsAt)} · свободно ${target.seatsFree}") },
                                            onClick = {
                                                postponeTarget = target.id
                                                targetMenuOpen = false
                                            },
                                        )
                                    }
                                    DropdownMenuItem(
                                        text = { Text("Новая дата") },
                                        onClick = {
                                            postponeTarget = 0L
                                            targetMenuOpen = false
                                        },
                                    )
                                }
                            }
                            // The date row exists only for a new date; it shows the value the
                            // picker writes and reopens the picker on tap.
                            if (postponeTarget == 0L) {
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .clickable { pickNewStartDateTime(context) }
                                        .padding(vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text("Дата и время", Modifier.weight(1f), color = Palette.text)
                                    Text(
                                        Fmt.short(newStartsAt),
                                        color = Palette.blue,
                                        fontWeight = FontWeight.Medium,
                                    )
                                }
                            }
                            // Turns red only while notEnoughSeats holds.
                            Text(
                                targetHint,
                                color = if (notEnoughSeats) Palette.red else Palette.secondary,
                                fontSize = 12.sp,
                            )
                        }
                    }
                    CardBox {
                        Text(
                            "Пояснение туристам",
                            color = Palette.secondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // The note may stay empty; the field grows from two to five lines.
                        OutlinedTextField(
                            value = note,
                            onValueChange = { note = it },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = { Text("Необязательно") },
                            maxLines = 5,
                            minLines = 2,
                        )
                        Text(
                            "Попадёт в чат брони, пуш и текст SMS. Можно не писать.",
                            color = Palette.secondary,
                            fontSize = 12.sp,
                        )
                    }
                    CardBox {
                        Text(
                            "Кого предупредим",
                            color = Palette.secondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // Shows the booking count and the seat total, the same needed figure the
                        // postpone check uses.
                        Row(Modifier.fillMaxWidth()) {
                            Text("Броней", Modifier.weight(1f), color = Palette.text)
                            Text(
                                "${activeBookings.size} · ${Fmt.seats(needed)}",
                                color = Palette.text,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                        Row(Modifier.fillMaxWidth()) {
                            Text("В приложении — пуш", Modifier.weight(1f), color = Palette.text)
                            // The two counts split the active bookings by hasApp, so together they
                            // always equal the booking count above.
                            Text(
                                activeBookings.count { it.hasApp }.toString(),
                                color = Palette.text,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                        Row(Modifier.fillMaxWidth()) {
                            Text("Остальным — звонок или SMS", Modifier.weight(1f), color = Palette.text)
                            Text(
                                activeBookings.count { !it.hasApp }.toString(),
                                color = Palette.text,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                    // Disabled while sending or while the chosen postpone target lacks seats; the
                    // label uses the lowercase title of the current choice.
                    HoldToConfirmButton(
                        "Удерживайте: " + choice.title.lowercase(),
                        choice.icon,
                        !sending && !notEnoughSeats,
                        {
                            scope.launch {
                                // Receives the stored and the original departure, the shared key,
                                // the queue, this scope and every state holder, in a fixed
                                // positional order that must match runSendDecision's parameters.
                                runSendDecision(
                                    current, sendKey, guideStore, departure, scope, decisions, activeBookings,
                                    sendingState, choiceState, postponeTargetState, newStartsAtState, noteState,
                                    callsState, queueStateHolder, errorState,
                                )
                            }
                        },
                    )
                }
            }
        }
    }
    // Sits outside AppDialog; its dismiss callback clears errorText.
    ErrorAlertDialog(errorText) { errorText = null }
}

/**
 * The when is exhaustive over the three choices, so adding a WeatherChoice entry will not compile
 * until it gets a summary here; the text is shown under the segmented row.
 */
private val WeatherChoice.summary: String
    get() = when (this) {
        WeatherChoice.GO -> "Выезд станет «Едем». Подтверждённым — «в силе» и место сбора, заявкам — что вы свяжетесь."
        WeatherChoice.POSTPONE -> "Брони переедут целиком; подтверждённым выпустим новые ваучеры, старые перестанут проходить."
        WeatherChoice.CANCEL -> "Все брони отменятся с причиной «погода». Где была предоплата — появится отметка «вернуть»."
    }
