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
import com.cysatec.spolokh.core.api.APIError
import com.cysatec.spolokh.core.api.CallEntry
import com.cysatec.spolokh.core.api.DecisionRequest
import com.cysatec.spolokh.core.api.DecisionTarget
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.decide
import com.cysatec.spolokh.core.store.CallList
import com.cysatec.spolokh.core.store.CallListStore
import com.cysatec.spolokh.core.store.DecisionOutbox
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.LocalTime
import com.cysatec.spolokh.core.util.nonBlank
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.HoldToConfirmButton
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.SecondaryButton
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZonedDateTime
import java.util.UUID

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DecisionDialog(departure: Departure, onDismiss: () -> Unit) {
    val model = LocalAppModel.current
    val guideStore = LocalGuideStore.current
    val decisions = model.decisions
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var choice by remember { mutableStateOf(WeatherChoice.GO) }
    // 0 — новая дата вместо существующего выезда.
    var postponeTarget by remember { mutableLongStateOf(0L) }
    var targetMenuOpen by remember { mutableStateOf(false) }
    // По умолчанию новый выезд — на сутки позже исходного.
    var newStartsAt by remember { mutableStateOf(LocalTime.plusDays(departure.startsAt, 1L)) }
    var note by remember { mutableStateOf("") }
    var sending by remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf<String?>(null) }
    var calls by remember { mutableStateOf<CallList?>(null) }
    // Ключ решения: один на всё время жизни диалога.
    val sendKey = remember { UUID.randomUUID().toString().lowercase() }
    var queueState by remember { mutableStateOf(DecisionQueueState.NONE) }

    // The store copy wins over the passed argument, so version and bookings come from the latest
    // refresh.
    val current = guideStore.departure(departure.id) ?: departure
    val bookings = current.bookings ?: emptyList()
    // Only active bookings count toward needed seats, the summary rows and the offline call list.
    val activeBookings = bookings.filter { it.status.isActive }
    val postponeTargets = guideStore.postponeTargets(current)
    val needed = activeBookings.sumOf { it.seats }
    // If the chosen departure is no longer in the store, its free seats count as 0, so any booking
    // blocks the send. For example, three bookings of 2 seats need 6; a target with 4 free
    // disables the button. With no active bookings, needed is 0 and nothing is blocked.
    val notEnoughSeats = choice == WeatherChoice.POSTPONE && postponeTarget != 0L &&
        (guideStore.departure(postponeTarget)?.seatsFree ?: 0) < needed
    // The seat hint appears only when the chosen departure still exists in the store; otherwise
    // the new-date text is shown even if a target id is set.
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

    fun makeList(entries: List<CallEntry>, sent: Boolean, movedStartsAt: Instant?): CallList {
        val dateText = "${Fmt.date(current.startsAt)}, ${Fmt.time(current.startsAt)}"
        val numericDate = Fmt.numericDateTime(current.startsAt)
        // All three languages describe the same choice. Only the Russian text carries the title
        // and the full date; the other two use the numeric date.
        val (ru, en, zh) = when (choice) {
            WeatherChoice.GO -> Triple(
                "Выезд «${current.title}» $dateText в силе.",
                "The tour on $numericDate will go ahead.",
                "$numericDate 的行程将按计划进行。",
            )
            WeatherChoice.POSTPONE -> {
                // Новая дата: с сервера, иначе выбранный выезд, иначе дата из пикера.
                val newStart = movedStartsAt
                    ?: (if (postponeTarget != 0L) guideStore.departure(postponeTarget)?.startsAt else null)
                    ?: newStartsAt
                Triple(
                    "Выезд «${current.title}» $dateText переносится на ${Fmt.date(newStart)}, ${Fmt.time(newStart)} из-за погоды.",
                    "Due to the weather, the tour on $numericDate has been moved to ${Fmt.numericDateTime(newStart)}.",
                    "受天气影响，原定于 $numericDate 的行程已改至 ${Fmt.numericDateTime(newStart)}。",
                )
            }
            WeatherChoice.CANCEL -> Triple(
                "Выезд «${current.title}» $dateText отменён из-за погоды.",
                "The tour on $numericDate has been cancelled due to the weather.",
                "受天气影响，$numericDate 的行程已取消。",
            )
        }
        // URLs are keyed by booking id as a string and cover all bookings, not only active ones.
        val shareUrls = (current.bookings ?: emptyList()).associate { it.id.toString() to it.shareUrl }
        // The fourth argument is true only for GO. The note is appended to the Russian text after
        // a space, and it is prefixed with a label in each translation.
        return CallList(
            departure.id,
            "${choice.title} · ${current.title}, ${Fmt.short(current.startsAt)}",
            note.nonBlank?.let { "$ru $it" } ?: ru,
            choice == WeatherChoice.GO,
            sent,
            entries,
            shareUrls = shareUrls,
            updatedAt = Instant.now(),
            translations = mapOf(
                "en" to en + (note.nonBlank?.let { " Guide: $it" } ?: ""),
                "zh-Hans" to zh + (note.nonBlank?.let { " 导游备注：$it" } ?: ""),
            ),
        )
    }

    fun pickNewStartDateTime(context: Context) {
        // The pickers show the current new-start value in LocalTime.zone, not the device zone.
        val time = ZonedDateTime.ofInstant(newStartsAt, LocalTime.zone)
        // DatePickerDialog uses 0-based months, hence the -1 here and +1 in the callback. The time
        // picker opens only after a date is chosen; cancelling it keeps the old value.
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

    suspend fun sendDecision() {
        // This guard and the reset in finally stop a second press from starting a parallel send.
        // The dialog cannot be dismissed while this flag is set.
        if (sending) return
        sending = true
        // Exactly one of the two target fields is set: an existing departure id or a new start
        // time. GO and CANCEL send no target.
        val target = if (choice == WeatherChoice.POSTPONE) {
            if (postponeTarget != 0L) DecisionTarget(postponeTarget, null) else DecisionTarget(null, newStartsAt)
        } else {
            null
        }
        val request = DecisionRequest(
            choice.rawValue,
            target,
            note.nonBlank,
            calls?.notifiedBySim ?: emptyList(),
            current.version,
            sendKey,
        )
        try {
            val result = guideStore.api.decide(departure.id, request)
            // Both the updated departure and the moved-to one go into the store before the list is
            // built. The new start time is still passed explicitly, because current was read at
            // composition.
            guideStore.upsert(result.departure)
            result.movedTo?.let { guideStore.upsert(it) }
            var list = makeList(result.callList, sent = true, movedStartsAt = result.movedTo?.startsAt)
            // Отметки, сделанные в уже открытом обзвоне, сохраняются.
            calls?.let { previous -> list = list.copy(marks = previous.marks) }
            CallListStore.save(list)
            calls = list
            // The refresh runs in its own coroutine, so sending is cleared without waiting for it.
            scope.launch { guideStore.refresh() }
        } catch (e: APIError.Network) {
            // Нет сети: решение уходит в очередь, обзвон собирается из броней на устройстве.
            decisions.enqueue(
                DecisionOutbox.Item(
                    sendKey,
                    departure.id,
                    current.title,
                    current.startsAt,
                    choice.rawValue,
                    target,
                    note.nonBlank,
                    current.version,
                    Instant.now(),
                ),
            )
            // A retry after a failed send keeps the existing list and its marks; a list is built
            // only on the first offline attempt.
            if (calls == null) {
                val entries = activeBookings.map { booking ->
                    CallEntry(
                        booking.id,
                        booking.contactName,
                        booking.contactPhone,
                        booking.seats,
                        booking.hasApp,
                        pickupPlace = current.pickup(booking.pickupId)?.place,
                        preferredLanguage = booking.preferredLanguage,
                    )
                }
                // sent = false marks this list as not yet confirmed. The effect below flips it
                // once the queue drains.
                val list = makeList(entries, sent = false, movedStartsAt = null)
                CallListStore.save(list)
                calls = list
            }
            queueState = DecisionQueueState.QUEUED
        } catch (e: APIError) {
            // After a version conflict the departure is reloaded, so the next press carries the
            // fresh version. The dialog stays open and shows the error.
            if (e.isVersionConflict) {
                guideStore.reload(departure.id)
            }
            errorText = e.message
        } catch (e: Throwable) {
            errorText = e.message
        } finally {
            sending = false
        }
    }

    // Решение из очереди дошло до сервера — обзвон помечается отправленным.
    LaunchedEffect(decisions.pending(departure.id)?.id) {
        // This is keyed on the pending item's id, so it reruns when that item disappears from the
        // outbox. Only the queued state moves to sent; a dialog that never queued is untouched.
        if (queueState == DecisionQueueState.QUEUED && decisions.pending(departure.id) == null) {
            queueState = DecisionQueueState.SENT
            // The updated list is saved as well as held in state, so the sent flag outlives the
            // dialog.
            calls = calls?.copy(sent = true)?.also(CallListStore::save)
        }
    }

    // Back and outside taps are ignored while sending.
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
                            // Once a call list exists, the dialog switches to the call list, and
                            // the button label changes to match.
                            Text(if (calls == null) "Закрыть" else "Готово", fontWeight = FontWeight.Medium)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                )
            },
            bottomBar = {
                if (calls != null && queueState != DecisionQueueState.NONE) {
                    Column(
                        Modifier.fillMaxWidth().background(Palette.bg).padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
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
                            // The item's own problem takes precedence; otherwise the outbox's last
                            // general message is shown.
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
                                SecondaryButton(
                                    { scope.launch { decisions.retry(sendKey) } },
                                    Modifier.weight(1f),
                                ) {
                                    Text("Повторить")
                                }
                                SecondaryButton(
                                    {
                                        // The state is reset before the discard, so the effect
                                        // above cannot mark the list as sent afterwards.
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
                            // The segment order follows the declaration order of
                            // WeatherChoice.entries.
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
                            // This is null for the new-date option or when the stored id is not
                            // among the offered targets; the field then reads as a new date.
                            val selected = postponeTargets.firstOrNull { it.id == postponeTarget }
                            ExposedDropdownMenuBox(
                                expanded = targetMenuOpen,
                                onExpandedChange = { targetMenuOpen = it },
                            ) {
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
                            // The date row applies only to the new-date option; the picker value
                            // is ignored when an existing departure is chosen.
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
                    // The button is disabled while sending, and for POSTPONE when the target lacks
                    // seats.
                    HoldToConfirmButton(
                        "Удерживайте: " + choice.title.lowercase(),
                        choice.icon,
                        !sending && !notEnoughSeats,
                        { scope.launch { sendDecision() } },
                    )
                }
            }
        }
    }
    ErrorAlertDialog(errorText) { errorText = null }
}

private val WeatherChoice.summary: String
    get() = when (this) {
        WeatherChoice.GO -> "Выезд станет «Едем». Подтверждённым — «в силе» и место сбора, заявкам — что вы свяжетесь."
        WeatherChoice.POSTPONE -> "Брони переедут целиком; подтверждённым выпустим новые ваучеры, старые перестанут проходить."
        WeatherChoice.CANCEL -> "Все брони отменятся с причиной «погода». Где была предоплата — появится отметка «вернуть»."
    }
