/*
 * Lists the guide's departures grouped by day and walks a new guide through a four-step
 * quick-start checklist. Data comes from LocalGuideStore and the app model: departures, active
 * products, sync state, unread counts, offline readiness, and pending decisions from the outbox.
 * The header offers a new departure, the tours list and product creation. It shows filter tabs
 * when departures of other guides are visible. Each action flips a remembered flag that composes
 * its dialog at the end of DeparturesView. Checklist progress is recomputed on every composition
 * from live data plus two flags kept in shared preferences.
 */
package com.cysatec.spolokh.features.guide

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Landscape
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.nonBlank
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.CountBadge
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.SecondaryButton
import com.cysatec.spolokh.designsystem.SeatsMeter
import com.cysatec.spolokh.designsystem.SectionTitle
import com.cysatec.spolokh.designsystem.StatusChip
import com.cysatec.spolokh.features.onboarding.GuideOnboardingDialog
import java.time.Instant
import kotlinx.coroutines.launch

/**
 * Pulling down runs refreshDepartures, and tapping a card pushes a DepartureDetail route onto the
 * store's path.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeparturesView() {
    val model = LocalAppModel.current
    val store = LocalGuideStore.current
    val decisions = model.decisions
    val network = model.network
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Opened once per composition. The two checklist keys are read from it only when the screen is
    // first composed, and they are written at once when the user hides the checklist or opens the
    // card.
    val preferences = remember {
        context.getSharedPreferences("com.cysatec.spolokh.prefs", Context.MODE_PRIVATE)
    }

    var checklistHidden by remember { mutableStateOf(preferences.getBoolean("guide.checklist.hidden", false)) }
    var cardShared by remember { mutableStateOf(preferences.getBoolean("guide.card.shared", false)) }
    var showNew by remember { mutableStateOf(false) }
    var showProduct by remember { mutableStateOf(false) }
    var showTours by remember { mutableStateOf(false) }
    var showOrg by remember { mutableStateOf(false) }
    var showCard by remember { mutableStateOf(false) }
    var showOnboarding by remember { mutableStateOf(false) }
    var menuExpanded by remember { mutableStateOf(false) }
    var filter by remember { mutableStateOf(DeparturesFilter.ALL) }
    // Kept as a MutableState object rather than a delegated var because refreshDepartures sets it.
    val refreshing = remember { mutableStateOf(false) }

    val member = model.me?.member
    // Filter tabs only make sense when the list holds departures of other guides
    val showFilterTabs = member != null && store.departures.isNotEmpty() &&
        (member.isOwner || store.departures.any { it.guideId != member.id })
    // With MINE selected, only departures led by this member remain; without a profile, the full
    // list is shown.
    val shown = if (filter == DeparturesFilter.MINE && member != null) {
        store.departures.filter { it.guideId == member.id }
    } else {
        store.departures
    }
    // Each step is re-derived on every composition, so the count can also drop. Payment counts
    // once the org's prepayInfo has non-blank text, departures once the store holds any, and the
    // card step once the card was opened.
    val hasProducts = store.activeProducts.isNotEmpty()
    val hasPayment = model.me?.org?.prepayInfo?.nonBlank != null
    val hasDepartures = store.departures.isNotEmpty()
    val checklistDone = listOf(
        hasProducts,
        hasPayment,
        hasDepartures,
        cardShared,
    ).count { it }

    // The refresh spinner follows refreshing, which refreshDepartures sets around store.refresh.
    PullToRefreshBox(
        isRefreshing = refreshing.value,
        onRefresh = { scope.launch { refreshDepartures(store, refreshing) } },
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            AuroraHeader {
                Row(Modifier.fillMaxWidth()) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("Выезды", color = Palette.text, fontSize = 32.sp, fontWeight = FontWeight.Bold)
                        // The sync line switches to offline wording when the device reports no
                        // network or the store holds an error, even if a last sync time exists.
                        SyncStamp(store.lastSync, !network.isOnline || store.error != null)
                    }
                    // Header action for a new departure; it opens the same dialog as checklist
                    // step 3 and the empty state.
                    Row(
                        Modifier
                            .heightIn(min = 44.dp)
                            .shadow(6.dp, CircleShape, spotColor = Palette.action.copy(alpha = 0.28f))
                            .clip(CircleShape)
                            .background(Palette.action)
                            .clickable { showNew = true }
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Filled.Add, null, Modifier.size(18.dp), tint = Palette.onAction)
                        Text("Выезд", color = Palette.onAction, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                }
                Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(
                        Modifier
                            .clip(CircleShape)
                            .background(Palette.card.copy(alpha = 0.9f))
                            .border(1.dp, Palette.glacierBorder, CircleShape)
                            .clickable { showTours = true }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Filled.Landscape, null, Modifier.size(16.dp), tint = Palette.blue)
                        // Shows the active product count, or «(нет)» when there is none; tapping
                        // opens the tours dialog.
                        Text(
                            if (store.activeProducts.isEmpty()) "Экскурсии (нет)"
                            else "Экскурсии · ${store.activeProducts.size}",
                            color = Palette.blue,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // Opens the product form, the same one checklist step 1 opens.
                    Row(
                        Modifier
                            .clip(CircleShape)
                            .background(Palette.card.copy(alpha = 0.75f))
                            .border(1.dp, Palette.glacierBorder, CircleShape)
                            .clickable { showProduct = true }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Filled.AddCircleOutline, null, Modifier.size(16.dp), tint = Palette.text)
                        Text("Добавить", color = Palette.text, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                // The tabs set filter, and shown is recomputed from it on the next composition.
                if (showFilterTabs) {
                    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                        DeparturesFilter.entries.forEachIndexed { index, item ->
                            SegmentedButton(
                                selected = filter == item,
                                onClick = { filter = item },
                                shape = SegmentedButtonDefaults.itemShape(index, DeparturesFilter.entries.size),
                                label = { Text(item.title) },
                            )
                        }
                    }
                }
            }

            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                // The checklist stays until it is hidden by hand or all four steps count. Because
                // the steps are live, it comes back if a step stops counting, unless it was
                // hidden.
                if (!checklistHidden && checklistDone < 4) {
                    CardBox {
                        Row {
                            Column(Modifier.weight(1f)) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Icon(Icons.Filled.AutoAwesome, null, Modifier.size(18.dp), tint = Palette.auroraMint)
                                    Text(
                                        "Быстрый старт гида · $checklistDone из 4",
                                        color = Palette.text,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                                Text(
                                    "Нажмите на любой шаг, чтобы подготовить кабинет к приёму туристов",
                                    color = Palette.secondary,
                                    fontSize = 12.sp,
                                )
                            }
                            Box {
                                // The menu either starts the guided onboarding or hides the
                                // checklist. The hidden flag is persisted, and this screen has no
                                // control to show it again.
                                IconButton(onClick = { menuExpanded = true }, modifier = Modifier.size(28.dp)) {
                                    Icon(Icons.Filled.MoreVert, null)
                                }
                                DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                                    DropdownMenuItem(
                                        text = { Text("Пошаговая настройка") },
                                        onClick = {
                                            menuExpanded = false
                                            showOnboarding = true
                                        },
                                        leadingIcon = { Icon(Icons.Filled.PlayArrow, null) },
                                    )
                                    DropdownMenuItem(
                                        text = { Text("Скрыть") },
                                        onClick = {
                                            menuExpanded = false
                                            checklistHidden = true
                                            preferences.edit().putBoolean("guide.checklist.hidden", true).apply()
                                        },
                                        leadingIcon = { Icon(Icons.Filled.VisibilityOff, null) },
                                    )
                                }
                            }
                        }
                        // Progress bar; never drawn empty
                        Box(Modifier.fillMaxWidth().height(8.dp).clip(CircleShape).background(Palette.fill)) {
                            // The width is the done fraction with a floor of one step: 0 or 1 done
                            // both fill 0.25, 2 fill 0.5, and 3 fill 0.75.
                            Box(
                                Modifier
                                    .fillMaxWidth(checklistDone.coerceAtLeast(1) / 4f)
                                    .fillMaxHeight()
                                    .clip(CircleShape)
                                    .background(Brush.horizontalGradient(listOf(Palette.barStart, Palette.barEnd))),
                            )
                        }
                        // Each step row opens the dialog that completes it, and its label switches
                        // to the done wording once the step counts.
                        ChecklistStepRow(
                            hasProducts,
                            "1. Добавьте экскурсию (Терибирка, Хибины, Сияние)",
                            if (hasProducts) "Готово" else "Создать",
                        ) { showProduct = true }
                        ChecklistStepRow(
                            hasPayment,
                            "2. Укажите СБП для получения предоплаты",
                            if (hasPayment) "Готово" else "Указать",
                        ) { showOrg = true }
                        ChecklistStepRow(
                            hasDepartures,
                            "3. Назначьте дату первого выезда",
                            if (hasDepartures) "Готово" else "Назначить",
                        ) { showNew = true }
                        // Tapping marks step 4 done and persists it before the card dialog is
                        // shown.
                        ChecklistStepRow(
                            cardShared,
                            "4. Посмотрите свою QR-визитку для туристов",
                            if (cardShared) "Открыть" else "Посмотреть",
                        ) {
                            cardShared = true
                            preferences.edit().putBoolean("guide.card.shared", true).apply()
                            showCard = true
                        }
                    }
                }

                // The spinner replaces the list only while nothing is cached yet; with departures
                // already in the store, a reload keeps them visible.
                if (store.departures.isEmpty() && store.isLoading) {
                    Box(
                        Modifier.fillMaxWidth().padding(top = 40.dp),
                        contentAlignment = Alignment.Center,
                    ) { CircularProgressIndicator() }
                } else if (store.departures.isEmpty()) {
                    // With nothing to show and no load running, this prompts the guide to schedule
                    // a first departure.
                    CardBox {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                Modifier.size(44.dp).clip(RoundedCornerShape(12.dp)).background(Palette.tintFill),
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(Icons.Filled.Event, null, tint = Palette.blue)
                            }
                            Column(Modifier.weight(1f)) {
                                Text(
                                    "Выездов на ближайшие 2 недели нет",
                                    color = Palette.text,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                                Text(
                                    "Выберите экскурсию, дату и время старта — ссылку сразу можно отправить туристам.",
                                    color = Palette.secondary,
                                    fontSize = 14.sp,
                                )
                            }
                        }
                        PrimaryButton({ showNew = true }) {
                            Text("Назначить выезд")
                        }
                    }
                } else if (shown.isEmpty()) {
                    // Reached only when MINE removed everything, since with ALL shown equals the
                    // non-empty full list; the button switches back to ALL.
                    CardBox {
                        Text(
                            "Назначенных вам выездов нет",
                            color = Palette.text,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            "Переключитесь на «Все», чтобы увидеть все выезды кабинета.",
                            color = Palette.secondary,
                        )
                        SecondaryButton({ filter = DeparturesFilter.ALL }) {
                            Text("Показать все")
                        }
                    }
                } else {
                    // One section per day, in day order
                    val days = shown.map { it.dayNum }.distinct().sorted()
                    // Within a day, cards keep the order they have in shown.
                    for (day in days) {
                        val dayDepartures = shown.filter { it.dayNum == day }
                        val first = dayDepartures.firstOrNull() ?: continue
                        SectionTitle(
                            Fmt.relativeDay(first.startsAt),
                            Fmt.dayTitle(first.startsAt),
                            Modifier.padding(top = 6.dp),
                        )
                        for (saved in dayDepartures) {
                            // Uses the store's detailed copy of the departure when it has one and
                            // falls back to the list entry. Unread count and pending title are
                            // looked up by the same id.
                            val departure = store.departure(saved.id) ?: saved
                            DepartureCard(
                                departure = departure,
                                unreadCount = store.unread(saved.id),
                                pendingTitle = decisions.pending(saved.id)?.decisionTitle,
                                offlineReadiness = store.offlineReadiness(departure),
                                onNavigate = { store.path.add(GuideRoute.DepartureDetail(saved.id)) },
                            )
                        }
                    }
                }
            }
        }
    }

    if (showNew) {
        NewDepartureDialog(onDismiss = { showNew = false })
    }
    if (showProduct) {
        // Opened from both the header chip and checklist step 1.
        ProductFormDialog(null, onDismiss = { showProduct = false })
    }
    if (showTours) {
        // Full-width dialog around ToursView; both the close icon and «Готово» only dismiss it.
        Dialog(
            onDismissRequest = { showTours = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text("Экскурсии") },
                        navigationIcon = {
                            IconButton(onClick = { showTours = false }) {
                                Icon(Icons.Filled.Close, null)
                            }
                        },
                        actions = {
                            TextButton(onClick = { showTours = false }) {
                                Text("Готово")
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                    )
                },
                containerColor = Palette.bg,
            ) { padding ->
                Box(Modifier.padding(padding)) { ToursView() }
            }
        }
    }
    if (showOrg) {
        val org = model.me?.org
        // The org settings dialog needs the profile's org; without one, nothing is composed while
        // the flag is set.
        if (org != null) {
            OrgSettingsDialog(org) { showOrg = false }
        }
    }
    if (showCard) {
        val profile = model.me
        val cardUrl = profile?.cardUrl
        // The card dialog needs both a profile and its cardUrl, and it also receives the org's
        // public code.
        if (profile != null && cardUrl != null) {
            CardDialog(cardUrl, profile.org.publicCode) { showCard = false }
        }
    }
    if (showOnboarding) {
        // Onboarding works on the store's products and passes each product it produces to
        // store.upsert.
        GuideOnboardingDialog(
            store.products,
            { product -> store.upsert(product) },
            { showOnboarding = false },
        )
    }
}

/**
 * Sets the indicator before store.refresh suspends and clears it after refresh returns.
 */
private suspend fun refreshDepartures(store: GuideStore, isRefreshing: MutableState<Boolean>) {
    isRefreshing.value = true
    store.refresh()
    isRefreshing.value = false
}

/**
 * A done step shows a green check, a grey struck-through title and a muted action. An open step
 * shows a blue circle, a bold title and a tinted action pill. The whole row is the tap target.
 */
@Composable
private fun ChecklistStepRow(done: Boolean, title: String, action: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            if (done) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
            null,
            Modifier.size(20.dp),
            tint = if (done) Palette.green else Palette.blue,
        )
        Text(
            title,
            Modifier.weight(1f),
            color = if (done) Palette.secondary else Palette.text,
            fontSize = 13.sp,
            fontWeight = if (done) FontWeight.Normal else FontWeight.SemiBold,
            textDecoration = if (done) TextDecoration.LineThrough else TextDecoration.None,
        )
        Text(
            action,
            Modifier
                .clip(CircleShape)
                .background(if (done) Palette.fill else Palette.tintFill)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = if (done) Palette.secondary else Palette.blue,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Card for one departure in the list. Offline readiness defaults to NONE and the pending title to
 * null, so callers can leave both out.
 */
@Composable
fun DepartureCard(
    departure: Departure,
    unreadCount: Int,
    pendingTitle: String? = null,
    offlineReadiness: GuideStore.OfflineReadiness = GuideStore.OfflineReadiness.NONE,
    onNavigate: () -> Unit,
) = CardBox(Modifier.clickable(onClick = onNavigate)) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            Fmt.time(departure.startsAt),
            color = Palette.text,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
        )
        Spacer(Modifier.weight(1f))
        StatusChip(departure.status)
    }
    Text(departure.title, color = Palette.text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    SeatsMeter(departure.seatsConfirmed, departure.seatsHeld, departure.seatsTotal)
    // READY and STALE each add a status line; NONE adds nothing.
    when (offlineReadiness) {
        GuideStore.OfflineReadiness.READY -> Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.CloudDone, null, Modifier.size(16.dp), tint = Palette.green)
            Text("Готов без сети", color = Palette.green, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
        GuideStore.OfflineReadiness.STALE -> Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Warning, null, Modifier.size(16.dp), tint = Palette.amber)
            Text(
                "Данные могли устареть — обновите при сети",
                color = Palette.amber,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        GuideStore.OfflineReadiness.NONE -> {}
    }
    // Uses the same waiting-decision wording as the detail screen's pending card.
    if (pendingTitle != null) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.CloudUpload, null, Modifier.size(16.dp), tint = Palette.amber)
            Text(
                "«$pendingTitle» ждёт сети",
                color = Palette.amber,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
    // The bottom row exists only when sales are closed or there are unread messages. The lock note
    // shows only for closed sales, and the badge sits at the right end in either case.
    if (!departure.salesOpen || unreadCount > 0) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (!departure.salesOpen) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Filled.Lock, null, Modifier.size(14.dp), tint = Palette.secondary)
                    Text("Продажи закрыты", color = Palette.secondary, fontSize = 12.sp)
                }
            }
            Spacer(Modifier.weight(1f))
            CountBadge(unreadCount)
        }
    }
}

@Composable
fun SyncStamp(lastSync: Instant?, offline: Boolean) {
    // There are four labels. With no sync yet, the line reads «Обновляем…» online or «Нет связи с
    // сервером» offline. After a sync, the Fmt.time value follows «В сети · обновлено в » or «Нет
    // связи · данные на ».
    val label = if (lastSync == null) {
        if (offline) "Нет связи с сервером" else "Обновляем…"
    } else {
        (if (offline) "Нет связи · данные на " else "В сети · обновлено в ") + Fmt.time(lastSync)
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The status dot is amber when offline and mint otherwise.
        Box(
            Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(if (offline) Palette.amber else Palette.auroraMint),
        )
        Text(label, color = Palette.secondary, fontSize = 12.sp)
    }
}
