/*
 * Renders the guide's chat list inside a pull-to-refresh container, reading every value from the
 * guide store in the composition local. A pull launches a coroutine that raises the refresh flag,
 * awaits store.refresh() and then lowers it. The header subtitle switches between the unread total
 * and a hint. Each chat ref becomes a card showing the contact name, departure title, short start
 * time and an unread badge. Tapping a card pushes a Chat route for that booking onto store.path,
 * so navigation happens by changing the store's path rather than through a callback.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.CountBadge
import com.cysatec.spolokh.designsystem.Palette
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatsView() {
    // The store comes from the composition local, so the screen takes no parameters and everything
    // shown below is read from it.
    val store = LocalGuideStore.current
    val scope = rememberCoroutineScope()
    // Remembered across recompositions; only the refresh coroutine below writes it, and
    // PullToRefreshBox reads it to show the indicator.
    var isRefreshing by remember { mutableStateOf(false) }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            scope.launch {
                // The flag is set inside the coroutine and cleared only after the suspend call
                // store.refresh() returns, so the indicator stays up for the whole refresh.
                isRefreshing = true
                store.refresh()
                isRefreshing = false
            }
        },
        modifier = Modifier.fillMaxSize(),
    ) {
        // The column scrolls vertically, so the pull gesture is handled through scrolling and tall
        // lists stay reachable.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            AuroraHeader {
                Text(
                    text = "Чаты",
                    color = Palette.text,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
                // With unreadTotal 3 this reads "Непрочитанных сообщений: 3"; a total of 0 falls
                // back to the hint line.
                Text(
                    text = if (store.unreadTotal > 0) {
                        "Непрочитанных сообщений: " + store.unreadTotal
                    } else {
                        "У каждой брони свой чат с туристом"
                    },
                    color = Palette.secondary,
                    fontSize = 13.sp
                )
            }
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The empty state reuses the header's hint text, so with no chats and no unread
                // messages the same sentence appears twice.
                if (store.chats.isEmpty()) CardBox {
                    Text("У каждой брони свой чат с туристом")
                }
                // One clickable card per ref, in store order; the click appends GuideRoute.Chat
                // with the booking id to the navigation path.
                for (ref in store.chats) CardBox(modifier = Modifier.clickable(enabled = true, onClick = {
                    store.path.add(GuideRoute.Chat(ref.booking.id))
                })) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the text column all the remaining width, which keeps
                        // the badge pinned to the right edge.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                text = ref.booking.contactName,
                                color = Palette.text,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Title and short start time are joined by a middle dot and clipped to
                            // one line, so long titles do not push the badge off the row.
                            Text(
                                text = ref.departure.title + " · " + Fmt.short(ref.departure.startsAt),
                                color = Palette.secondary,
                                fontSize = 13.sp,
                                maxLines = 1
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        CountBadge(ref.booking.unread)
                    }
                }
            }
        }
    }
}
