/*
 * Draws the guide's booking-request screen from the shared store provided by LocalGuideStore:
 * pending requests first, then expired ones behind a toggle. Pulling down launches store.refresh()
 * in a coroutine and drives the spinner flag around that call. RequestCard draws each entry for
 * both lists. Its taps push routes onto store.path to open booking detail or chat, and it offers a
 * dial intent when a phone number is present.
 */
package com.cysatec.spolokh.features.guide

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.core.api.BookingStatus
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.CountBadge
import com.cysatec.spolokh.designsystem.HoldTimerChip
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.StatusChip
import kotlinx.coroutines.launch

// Pull-to-refresh list of pending booking requests; expired ones sit behind a toggle.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestsView() {
    val store = LocalGuideStore.current
    val scope = rememberCoroutineScope()
    // The spinner flag is local UI state, not read from the store, so only the refresh lambda
    // below changes it.
    var isRefreshing by remember { mutableStateOf(false) }
    // The expand state lives in remember, so it returns to collapsed whenever the view leaves
    // composition.
    var showExpired by remember { mutableStateOf(false) }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            scope.launch {
                // The flag is set inside the coroutine so the indicator stays visible for the
                // whole suspending refresh() call.
                isRefreshing = true
                store.refresh()
                isRefreshing = false
            }
        },
        modifier = Modifier.fillMaxSize(),
    ) {
        // The whole content is one scrollable column so the pull gesture reaches PullToRefreshBox
        // through nested scrolling, even when the list is short.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            AuroraHeader {
                Text("Заявки", color = Palette.text, fontSize = 32.sp, fontWeight = FontWeight.SemiBold)
                // The subtitle switches on emptiness; with three pending requests it reads "Ждут
                // подтверждения · 3".
                Text(
                    if (store.requests.isEmpty()) "Новых заявок нет" else
                        "Ждут подтверждения · ${store.requests.size}",
                    color = Palette.secondary,
                    fontSize = 13.sp,
                )
            }
            Column(
                Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The placeholder card depends only on pending requests, so it can appear above a
                // non-empty expired section.
                if (store.requests.isEmpty()) {
                    CardBox {
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Inbox, contentDescription = null, tint = Palette.secondary)
                            Column {
                                Text("Новых заявок нет", color = Palette.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                                Text("Заявки со страницы выезда появятся здесь с таймером.", color = Palette.secondary, fontSize = 13.sp)
                            }
                        }
                    }
                }
                // A plain forEach inside a scroll column composes every card at once rather than
                // lazily.
                store.requests.forEach { RequestCard(it) }
                // The expired section is omitted entirely when that list is empty, so the toggle
                // never shows a zero count.
                if (store.expired.isNotEmpty()) {
                    CardBox {
                        TextButton(onClick = { showExpired = !showExpired }) {
                            Text(
                                "${if (showExpired) "Скрыть истёкшие" else "Истекли"} · ${store.expired.size}",
                                color = Palette.secondary,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                        if (showExpired) {
                            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                                store.expired.forEach { RequestCard(it) }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one booking with its departure: the left column opens the booking, and the right column
 * holds the call and chat buttons.
 */
@Composable
private fun RequestCard(ref: GuideStore.BookingRef) {
    val store = LocalGuideStore.current
    val context = LocalContext.current
    val b = ref.booking
    CardBox {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the two fixed 48dp buttons leave.
            // Tapping it appends a BookingDetail route for this booking to store.path.
            Column(
                Modifier.weight(1f).clickable { store.path.add(GuideRoute.BookingDetail(b.id)) },
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(b.contactName, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    Text(Fmt.seats(b.seats), color = Palette.secondary, fontSize = 14.sp)
                }
                Text(
                    "${ref.departure.title} · ${Fmt.short(ref.departure.startsAt)}",
                    color = Palette.secondary,
                    fontSize = 14.sp,
                )
                // The countdown chip appears only while the booking is still REQUESTED and has a
                // hold deadline. Any other status, or a request without holdUntil, falls back to
                // the plain status chip.
                if (b.status == BookingStatus.REQUESTED && b.holdUntil != null) {
                    HoldTimerChip(holdUntil = b.holdUntil)
                } else {
                    StatusChip(status = b.status)
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The call button is dimmed and disabled when there is no phone number.
                Box(
                    Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (b.contactPhone != null) Palette.action else Palette.action.copy(alpha = 0.4f))
                        .clickable(enabled = b.contactPhone != null) {
                            // The elvis operator gives a non-null local and returns from the
                            // lambda early. This holds even though clickable is already disabled
                            // when there is no number.
                            val phone = b.contactPhone ?: return@clickable
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call. If no app handles it, the exception is swallowed,
                            // so the tap does nothing.
                            try { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) } catch (_: ActivityNotFoundException) {}
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.Phone, "Позвонить", tint = Palette.onAction)
                }
                // The chat button always stays enabled and pushes a Chat route for this booking
                // onto the shared navigation path.
                Box(
                    Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Palette.tintFill)
                        .clickable { store.path.add(GuideRoute.Chat(b.id)) },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.AutoMirrored.Filled.Chat, "Чат", tint = Palette.blue)
                    // The badge is drawn only for a positive unread count and is pinned to the
                    // top-end corner of the 48dp box.
                    if (b.unread > 0) CountBadge(b.unread, Modifier.align(Alignment.TopEnd))
                }
            }
        }
    }
}
