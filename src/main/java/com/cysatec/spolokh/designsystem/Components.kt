/*
 * Shared Compose building blocks for the app's screens: cards, buttons, dialogs, status chips, a
 * seat meter, an unread badge, a hold countdown, a press-and-hold button and contact actions. Most
 * are stateless and take their colours from Palette. The enum status chips map each entry to a
 * label, icon and colour, then hand these to the generic StatusChip. Two components keep state.
 * HoldTimerChip re-reads the seconds left once a second until the hold runs out.
 * HoldToConfirmButton drives an Animatable while the finger stays down and calls onConfirm only
 * when the fill completes.
 */
package com.cysatec.spolokh.designsystem

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.EventRepeat
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.TimerOff
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cysatec.spolokh.core.api.BookingStatus
import com.cysatec.spolokh.core.api.DepartureStatus
import com.cysatec.spolokh.core.api.GuideBadge
import com.cysatec.spolokh.core.util.Fmt
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A rounded card on the card colour with a glacier border. */
@Composable
fun CardBox(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    // clip comes before background so the fill follows the rounded corners. padding comes after
    // border, so content is inset inside the 1 dp line rather than drawn over it.
    Column(
        modifier.fillMaxWidth().clip(shape).background(Palette.card).border(1.dp, Palette.glacierBorder, shape).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

@Composable
fun PrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    // The 48 dp minimum height applies even to short content. When disabled, the button switches
    // to the neutral fill and secondary text colours.
    Button(
        onClick,
        modifier.heightIn(min = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Palette.action,
            contentColor = Palette.onAction,
            disabledContainerColor = Palette.fill,
            disabledContentColor = Palette.secondary,
        ),
        content = content,
    )
}

@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Palette.blue,
    content: @Composable RowScope.() -> Unit,
) {
    // The border colour is chosen here because the border does not follow enabled by itself. A
    // disabled button falls back to the divider colour instead of the faded accent.
    OutlinedButton(
        onClick,
        modifier.heightIn(min = 44.dp),
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        border = BorderStroke(1.dp, if (enabled) color.copy(alpha = 0.5f) else Palette.divider),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color, disabledContentColor = Palette.secondary),
        content = content,
    )
}

/** A full-screen dialog on the app background. */
@Composable
fun AppDialog(
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable () -> Unit,
) {
    // The default properties turn off platform width, so the Surface can fill the whole window.
    // Passing other properties can bring back the platform's narrower dialog width.
    Dialog(onDismiss, properties) {
        Surface(Modifier.fillMaxSize(), color = Palette.bg, contentColor = Palette.text) { content() }
    }
}

@Composable
fun SectionTitle(title: String, subtitle: String? = null, modifier: Modifier = Modifier) {
    // Bottom alignment plus the subtitle's 2 dp bottom padding set the smaller subtitle on roughly
    // the same base line as the larger title.
    Row(modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.Bottom) {
        Text(title, color = Palette.text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        if (subtitle != null) {
            Text(subtitle, Modifier.padding(start = 8.dp, bottom = 2.dp), color = Palette.secondary, fontSize = 14.sp)
        }
    }
}

/** An alert shown while [message] is non-null. */
@Composable
fun ErrorAlertDialog(message: String?, onDismiss: () -> Unit) {
    // Returning without composing anything makes the dialog appear and vanish purely with the
    // message value.
    if (message == null) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text("Понятно") } },
        title = { Text("Не получилось") },
        text = { Text(message) },
    )
}

@Composable
fun StatusChip(status: DepartureStatus, large: Boolean = false) {
    // The when must cover every entry, UNKNOWN included, so a new DepartureStatus entry stops
    // compilation here until it has a label.
    val (label, icon, color) = when (status) {
        DepartureStatus.OPEN -> Triple("Набор открыт", Icons.Filled.Groups, Palette.blue)
        DepartureStatus.CONFIRMED -> Triple("В силе", Icons.Filled.CheckCircle, Palette.green)
        DepartureStatus.POSTPONED -> Triple("Перенесён", Icons.Filled.EventRepeat, Palette.amber)
        DepartureStatus.CANCELLED -> Triple("Отменён", Icons.Filled.Cancel, Palette.red)
        DepartureStatus.DONE -> Triple("Состоялся", Icons.Filled.Flag, Palette.secondary)
        DepartureStatus.UNKNOWN -> Triple("Неизвестно", Icons.Filled.HelpOutline, Palette.secondary)
    }
    StatusChip(label, icon, color, large)
}

@Composable
fun StatusChip(status: BookingStatus, large: Boolean = false) {
    val (label, icon, color) = when (status) {
        BookingStatus.REQUESTED -> Triple("Заявка", Icons.Filled.Schedule, Palette.amber)
        BookingStatus.CONFIRMED -> Triple("Подтверждена", Icons.Filled.CheckCircle, Palette.green)
        BookingStatus.CANCELLED -> Triple("Отменена", Icons.Filled.Cancel, Palette.red)
        BookingStatus.EXPIRED -> Triple("Истекла", Icons.Filled.TimerOff, Palette.secondary)
        BookingStatus.UNKNOWN -> Triple("Неизвестно", Icons.Filled.HelpOutline, Palette.secondary)
    }
    StatusChip(label, icon, color, large)
}

@Composable
fun StatusChip(label: String, icon: ImageVector, color: Color, large: Boolean = false) {
    // The background is the chip's own colour at 14 % alpha. large only enlarges the padding, icon
    // and font; the colours stay the same.
    Row(
        Modifier.clip(CircleShape).background(color.copy(alpha = 0.14f))
            .padding(horizontal = if (large) 12.dp else 8.dp, vertical = if (large) 6.dp else 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Icon(icon, null, Modifier.size(if (large) 16.dp else 13.dp), tint = color)
        Text(label, color = color, fontSize = if (large) 14.sp else 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** Confirmed, held and free seats as one bar, with the counts beside it. */
@Composable
fun SeatsMeter(confirmed: Int, held: Int, total: Int, compact: Boolean = false) {
    // free is clamped at 0 because a layout weight must be positive. Example: confirmed 3, held 2,
    // total 10 gives weights 3, 2 and 5, that is 30 %, 20 % and 50 % of the bar. When confirmed
    // plus held exceeds total, the bar is split between those two only.
    val free = (total - confirmed - held).coerceAtLeast(0)
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(Modifier.fillMaxWidth().height(if (compact) 6.dp else 8.dp).clip(CircleShape).background(Palette.fill)) {
            // With total 0 only the empty track is drawn; each segment is added only when its
            // count is above zero.
            if (total > 0) {
                if (confirmed > 0) Box(Modifier.weight(confirmed.toFloat()).fillMaxHeight().background(Palette.green))
                if (held > 0) Box(Modifier.weight(held.toFloat()).fillMaxHeight().background(Palette.amber))
                if (free > 0) Spacer(Modifier.weight(free.toFloat()))
            }
        }
        if (!compact) {
            Text(
                "${Fmt.seats(confirmed)} подтверждено · ждут $held · свободно $free из $total",
                color = Palette.secondary,
                fontSize = 12.sp,
            )
        }
    }
}

/** The number of unread items; nothing when there are none. */
@Composable
fun CountBadge(count: Int, modifier: Modifier = Modifier) {
    // Zero and negative counts show nothing, and anything above 99 shows as "99+". defaultMinSize
    // keeps a single digit in a 20 dp circle, while the horizontal padding widens it into a pill
    // for more digits.
    if (count <= 0) return
    Box(modifier.defaultMinSize(20.dp, 20.dp).clip(CircleShape).background(Palette.badge).padding(horizontal = 6.dp), contentAlignment = Alignment.Center) {
        Text(if (count > 99) "99+" else count.toString(), color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/** Whole seconds left until [holdUntil]; never negative. */
fun holdSecondsLeft(holdUntil: Instant, now: Instant = Instant.now()): Long =
    Duration.between(now, holdUntil).seconds.coerceAtLeast(0)

/** How long a request's hold still lasts, ticking every second. */
@Composable
fun HoldTimerChip(holdUntil: Instant) {
    // Keyed on holdUntil, so a new deadline resets the value, and the effect below restarts with
    // it.
    var left by remember(holdUntil) { mutableStateOf(holdSecondsLeft(holdUntil)) }
    LaunchedEffect(holdUntil) {
        // Each tick recomputes from the clock instead of decrementing, so late wake-ups from delay
        // do not add up. The loop ends once left reaches 0.
        while (left > 0) {
            delay(1000)
            left = holdSecondsLeft(holdUntil)
        }
    }
    if (left > 0) {
        // Example: 3725 s left shows "1:02". Under 600 s, that is the last ten minutes, the chip
        // turns red.
        StatusChip("Ждёт ответа ${Fmt.countdown(left)}", Icons.Filled.Timer, if (left < 600) Palette.red else Palette.amber)
    } else {
        StatusChip("Время вышло", Icons.Filled.TimerOff, Palette.secondary)
    }
}

/** A button that confirms only after being held down for a second and a half. */
@Composable
fun HoldToConfirmButton(title: String, icon: ImageVector, enabled: Boolean, onConfirm: () -> Unit) {
    // Runs from 0 to 1 and sets what fraction of the width the action-coloured fill covers.
    val progress = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(14.dp)
    Box(
        Modifier.fillMaxWidth().height(52.dp).clip(shape).background(if (enabled) Palette.action.copy(alpha = 0.35f) else Palette.fill)
            .pointerInput(enabled) {
                // pointerInput is keyed on enabled, so toggling it restarts this block. A disabled
                // button returns at once and installs no press handling.
                if (!enabled) return@pointerInput
                // Each press starts the 1.5 s fill in the composition scope, then suspends in
                // tryAwaitRelease until the finger lifts or the gesture is cancelled. If the fill
                // completes first, onConfirm runs while the finger may still be down, and progress
                // snaps back to 0. A release before 1 cancels the fill and eases progress back to
                // 0 over 200 ms.
                detectTapGestures(onPress = {
                    val hold = scope.launch {
                        progress.animateTo(1f, tween(1500, easing = LinearEasing))
                        onConfirm()
                        progress.snapTo(0f)
                    }
                    tryAwaitRelease()
                    if (progress.value < 1f) {
                        hold.cancel()
                        scope.launch { progress.animateTo(0f, tween(200)) }
                    }
                })
            },
        contentAlignment = Alignment.Center,
    ) {
        // Reading progress.value here recomposes on every animation frame, so the fill grows from
        // the left edge as the press is held.
        Box(Modifier.align(Alignment.CenterStart).fillMaxHeight().fillMaxWidth(progress.value).background(Palette.action))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(icon, null, tint = if (enabled) Palette.onAction else Palette.secondary)
            Text(title, color = if (enabled) Palette.onAction else Palette.secondary, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** Call the tourist (when there is a phone) or open the chat. */
@Composable
fun ContactBar(phone: String?, onChat: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (phone != null) {
            // ACTION_DIAL opens the dialer with the number filled in and places no call. If no app
            // handles it, the exception is caught and the tap does nothing. Both buttons have
            // weight 1, so they split the row, and without a phone the chat button takes the full
            // width.
            SecondaryButton({ try { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) } catch (_: ActivityNotFoundException) {} }, Modifier.weight(1f)) {
                Icon(Icons.Filled.Call, null, Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
                Text("Позвонить")
            }
        }
        SecondaryButton(onChat, Modifier.weight(1f)) {
            Icon(Icons.Filled.Chat, null, Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text("Чат")
        }
    }
}

/** The guide's name, with the attestation badge when the guide is verified. */
@Composable
fun GuideLine(name: String, badge: GuideBadge?) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Icon(Icons.Filled.Person, null, Modifier.size(20.dp), tint = Palette.secondary)
        Column {
            Text(name, color = Palette.text, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            // Without a badge only the name line is shown; with one, the badge's details appear in
            // green under the name.
            if (badge != null) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Icon(Icons.Filled.Verified, null, Modifier.size(14.dp), tint = Palette.green)
                    Text(badge.details, color = Palette.green, fontSize = 13.sp)
                }
            }
        }
    }
}
