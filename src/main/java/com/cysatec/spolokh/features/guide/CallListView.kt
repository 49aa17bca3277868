package com.cysatec.spolokh.features.guide

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PhoneMissed
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.core.api.CallEntry
import com.cysatec.spolokh.core.store.CallList
import com.cysatec.spolokh.core.store.CallMark
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.StatusChip

// The queue's current step: [entry] is number [position] of [total].
private class SmsQueueEntry(val entry: CallEntry, val position: Int, val total: Int)

// Обзвон после решения: кто уже знает (прочитал, получил пуш, отмечен), звонок и SMS каждому,
// и очередь SMS по тем, кто ещё не предупреждён.
@Composable
fun CallListView(list: CallList, onChange: (CallList) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The entries the queue walks, fixed when it starts; null while no queue runs.
    var queue by remember { mutableStateOf<List<CallEntry>?>(null) }
    var queueIndex by remember { mutableIntStateOf(0) }
    val uncovered = list.entries.filter { !list.covered(it) && it.contactPhone != null }

    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        CardBox {
            Text(list.title, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Row(Modifier.fillMaxWidth()) {
                Text("Предупреждены", Modifier.weight(1f), color = Palette.text)
                Text(
                    "${list.coveredCount} из ${list.entries.size}",
                    color = if (list.coveredCount == list.entries.size) Palette.green else Palette.text,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            if (uncovered.isNotEmpty()) {
                PrimaryButton(
                    {
                        queue = uncovered
                        queueIndex = 0
                    },
                    Modifier.fillMaxWidth(),
                ) {
                    Icon(Icons.Filled.Sms, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(6.dp))
                    Text("SMS по очереди · ${uncovered.size}")
                }
            }
        }
        list.entries.forEach { entry -> CallRow(list, entry, onChange) }
    }

    val entries = queue
    if (entries != null) {
        if (queueIndex < entries.size) {
            val step = SmsQueueEntry(entries[queueIndex], queueIndex + 1, entries.size)
            AlertDialog(
                onDismissRequest = { queue = null },
                title = { Text("Обзвон", fontWeight = FontWeight.SemiBold) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("${step.position} из ${step.total}", color = Palette.secondary, fontSize = 13.sp)
                        Text(step.entry.contactName, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                        step.entry.contactPhone?.let { Text(Fmt.phone(it), color = Palette.secondary, fontSize = 14.sp) }
                    }
                },
                confirmButton = {
                    TextButton(onClick = {
                        sendSms(context, list, step.entry)
                        onChange(list.withMark(CallMark.sms, step.entry))
                        queueIndex += 1
                    }) {
                        Text("Отправить SMS", fontWeight = FontWeight.Medium)
                    }
                },
                dismissButton = {
                    TextButton(onClick = { queue = null }) { Text("Остановить") }
                },
            )
        } else {
            AlertDialog(
                onDismissRequest = { queue = null },
                title = { Text("Обзвон", fontWeight = FontWeight.SemiBold) },
                text = { Text("Предупреждены ${list.coveredCount} из ${list.entries.size}") },
                confirmButton = {
                    TextButton(onClick = { queue = null }) { Text("Готово", fontWeight = FontWeight.Medium) }
                },
            )
        }
    }
}

@Composable
private fun CallRow(list: CallList, entry: CallEntry, onChange: (CallList) -> Unit) {
    val context = LocalContext.current
    var menuOpen by remember { mutableStateOf(false) }
    val phone = entry.contactPhone
    val mark = list.mark(entry)
    CardBox {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(entry.contactName, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                if (phone != null) {
                    Text(Fmt.phone(phone), color = Palette.secondary, fontSize = 14.sp)
                }
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    if (list.read(entry)) {
                        StatusChip("Прочитано", Icons.Filled.DoneAll, Palette.green)
                    } else if (list.pushed(entry)) {
                        StatusChip("Пуш отправлен", Icons.Filled.Notifications, Palette.blue)
                    }
                    when (mark) {
                        CallMark.reached -> StatusChip("Дозвонился", Icons.Filled.Call, Palette.green)
                        CallMark.noAnswer -> StatusChip("Не отвечает", Icons.AutoMirrored.Filled.PhoneMissed, Palette.amber)
                        CallMark.sms -> StatusChip("SMS отправлено", Icons.Filled.Sms, Palette.green)
                        null -> {}
                    }
                }
            }
            Box {
                IconButton(onClick = { menuOpen = true }) {
                    Icon(Icons.Filled.Check, "Отметить", tint = Palette.secondary)
                }
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    DropdownMenuItem(
                        text = { Text("Дозвонился") },
                        onClick = {
                            menuOpen = false
                            onChange(list.withMark(CallMark.reached, entry))
                        },
                    )
                    DropdownMenuItem(
                        text = { Text("Не отвечает") },
                        onClick = {
                            menuOpen = false
                            onChange(list.withMark(CallMark.noAnswer, entry))
                        },
                    )
                    DropdownMenuItem(
                        text = { Text("SMS отправлено") },
                        onClick = {
                            menuOpen = false
                            onChange(list.withMark(CallMark.sms, entry))
                        },
                    )
                    if (mark != null) {
                        DropdownMenuItem(
                            text = { Text("Снять отметку", color = Palette.red) },
                            onClick = {
                                menuOpen = false
                                onChange(list.withMark(null, entry))
                            },
                        )
                    }
                }
            }
            // Without a phone both buttons are dimmed and take no taps.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Box(
                    Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (phone != null) Palette.action else Palette.action.copy(alpha = 0.4f))
                        .clickable(enabled = phone != null) {
                            try { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) } catch (_: ActivityNotFoundException) {}
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.Phone, "Позвонить", tint = Palette.onAction)
                }
                Box(
                    Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (phone != null) Palette.tintFill else Palette.tintFill.copy(alpha = 0.4f))
                        .clickable(enabled = phone != null) { sendSms(context, list, entry) },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.Sms, "SMS", tint = Palette.blue)
                }
            }
        }
    }
}

// Opens the SMS app with the entry's text in its own language; sending stays with the guide.
private fun sendSms(context: Context, list: CallList, entry: CallEntry) {
    val phone = entry.contactPhone ?: return
    try {
        context.startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).putExtra("sms_body", list.text(entry)),
        )
    } catch (_: ActivityNotFoundException) {
        // A phone without an SMS app, such as a tablet, skips the text.
    }
}
