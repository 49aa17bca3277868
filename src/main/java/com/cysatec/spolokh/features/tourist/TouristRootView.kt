/*
 * Draws the tourist side of the app and keeps its navigation as a stack of TouristRoute entries in
 * the shared tourist store's path. The top entry picks the screen, and an empty stack shows the
 * home list: invite banner, upcoming bookings, saved guides, the departures catalog, the archive
 * and a guide entry card, all under pull-to-refresh. Deep links come in through the app model's
 * pending fields. openPending clears those fields and replaces the path. AddByCodeDialog parses a
 * typed code with TouristLink.parse, and parseAndSubmitCode saves the guide or booking and sets
 * the same pending fields, so the root view's effects then open the saved item.
 */
package com.cysatec.spolokh.features.tourist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.showcase
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.nonBlank
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.CountBadge
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.SecondaryButton
import com.cysatec.spolokh.designsystem.SectionTitle
import com.cysatec.spolokh.designsystem.StatusChip
import com.cysatec.spolokh.features.chat.TouristChatView
import com.cysatec.spolokh.features.guide.InviteBanner
import com.cysatec.spolokh.features.onboarding.GuideSignInDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Tourist home: saved bookings, saved guides and the departures catalog, with its own navigation path. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TouristRootView() {
    // The model comes from the composition local, and its tourist store holds the bookings,
    // guides, catalog and path that every screen in this file reads and changes.
    val model = LocalAppModel.current
    val store = model.tourist
    val scope = rememberCoroutineScope()
    // These flags exist only in this composition and reset when the view leaves it; addPresented
    // shows AddByCodeDialog and guideSignInPresented shows GuideSignInDialog.
    var addPresented by remember { mutableStateOf(false) }
    var guideSignInPresented by remember { mutableStateOf(false) }
    var menuExpanded by remember { mutableStateOf(false) }
    // refreshing is kept as a MutableState object rather than a delegated var so that
    // refreshAndLoadCatalog can set it from inside its coroutine.
    val refreshing = remember { mutableStateOf(false) }

    // Opens a pending booking (optionally with its chat) or guide showcase handed over by a deep link.
    fun openPending() {
        // openChat is read before both pending fields are reset. The fields are cleared before
        // navigating, so a second call (from either effect) finds nothing and does not push the
        // same screens again.
        val secret = model.pendingTouristSecret
        if (secret != null) {
            val openChat = model.pendingTouristOpenChat
            model.pendingTouristSecret = null
            model.pendingTouristOpenChat = false
            // The path is replaced, not extended, so the booking becomes the root screen. For
            // example, [Departure(X)] with openChat true becomes [Booking(s), Chat(s)]: the first
            // back press returns to the booking, and the second returns home.
            store.path.clear()
            store.path.add(TouristRoute.Booking(secret))
            if (openChat) {
                store.path.add(TouristRoute.Chat(secret))
            }
            // The booking screen is already pushed before the save is tried, so it opens even if
            // addBooking throws; such an error is swallowed and no dialog is shown.
            scope.launch {
                try {
                    store.addBooking(secret)
                } catch (e: Throwable) {
                    // Failure is ignored here.
                }
            }
        }
        // The guide check runs after the booking check and clears the path again. If both values
        // are pending, the final path is just [Guide(code)], while the booking save launched above
        // still runs.
        val guideCode = model.pendingGuideCode
        if (guideCode != null) {
            model.pendingGuideCode = null
            store.path.clear()
            store.path.add(TouristRoute.Guide(guideCode))
        }
    }

    // Keyed on Unit, this runs once for each time the view enters composition. It opens any
    // pending link, refreshes the store and loads the catalog in that order, then suspends on
    // refreshEvents for as long as the view stays. collectLatest cancels a refresh still running
    // when a newer event arrives.
    LaunchedEffect(Unit) {
        openPending()
        refreshTourist(store)
        store.loadCatalog()
        model.refreshEvents.collectLatest {
            refreshTourist(store)
        }
    }

    // Consume pending booking / chat / guide-showcase deep links.
    val pendingSecret = model.pendingTouristSecret
    // Whenever a recomposition sees a different pending secret or guide code, the effect below
    // restarts and opens it. This is how a link that arrives while the view is shown gets handled.
    // When openPending nulls the fields, the keys change again, and the rerun finds nothing to do.
    val pendingGuide = model.pendingGuideCode
    LaunchedEffect(pendingSecret, pendingGuide) {
        openPending()
    }

    // A changed tick restarts the effect. It acts only when consumeInviteTick returns true and an
    // invite is active: it copies the invite code into pendingInvite for the sign-in dialog, then
    // opens that dialog.
    val inviteTick = model.inviteOpenTick
    LaunchedEffect(inviteTick) {
        if (!model.consumeInviteTick()) return@LaunchedEffect
        val invite = model.activeInvite ?: return@LaunchedEffect
        model.pendingInvite = invite.code
        guideSignInPresented = true
    }

    // The handler is enabled on any pushed screen, where it pops one entry. On the home list it is
    // enabled only while store.isEmpty is true, and then it returns to onboarding. When the home
    // list has content, the handler is off and back presses go to whatever handles them next.
    BackHandler(enabled = store.path.isNotEmpty() || store.isEmpty) {
        if (store.path.isNotEmpty()) {
            store.path.removeLast()
        } else {
            model.enterOnboarding()
        }
    }

    // Only the top of the stack is drawn. Each pushed screen gets a callback that pops exactly one
    // entry, so closing a Chat pushed on a Booking goes back to that booking, not home.
    when (val route = store.path.lastOrNull()) {
        is TouristRoute.Guide -> ShowcaseView(route.code) { store.path.removeLast() }
        is TouristRoute.Departure -> TouristDepartureView(route.code) { store.path.removeLast() }
        is TouristRoute.Booking -> TouristBookingView(route.secret) { store.path.removeLast() }
        is TouristRoute.Chat -> TouristChatView(route.secret) { store.path.removeLast() }
        // With an empty path the home list is drawn, wrapped in PullToRefreshBox, which reads the
        // refreshing state that refreshAndLoadCatalog sets.
        null -> Scaffold(containerColor = Palette.bg) { padding ->
            PullToRefreshBox(
                isRefreshing = refreshing.value,
                // The pull indicator stays visible while the bookings and the catalog reload.
                onRefresh = { scope.launch { refreshAndLoadCatalog(store, refreshing) } },
                modifier = Modifier.fillMaxSize().padding(padding),
            ) {
                // The whole list scrolls as one column, and the header scrolls away with it.
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    AuroraHeader {
                        Row(
                            Modifier.fillMaxWidth().padding(top = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The outer Box holds both the round button and the DropdownMenu, so
                            // the menu opens anchored to the button.
                            Box {
                                Box(
                                    Modifier.size(38.dp)
                                        .clip(CircleShape)
                                        .background(Palette.card.copy(alpha = 0.88f))
                                        .border(1.dp, Palette.glacierBorder, CircleShape)
                                        .clickable { menuExpanded = true },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Icon(
                                        Icons.Default.Menu,
                                        contentDescription = "На стартовый экран и смена режима",
                                        modifier = Modifier.size(20.dp),
                                        tint = Palette.blue,
                                    )
                                }
                                DropdownMenu(
                                    expanded = menuExpanded,
                                    onDismissRequest = { menuExpanded = false },
                                ) {
                                    // This item leaves tourist mode for the onboarding screen and
                                    // closes the menu first.
                                    DropdownMenuItem(
                                        text = { Text("На стартовый экран") },
                                        onClick = {
                                            menuExpanded = false
                                            model.enterOnboarding()
                                        },
                                        leadingIcon = { Icon(Icons.Default.Home, contentDescription = null) },
                                    )
                                    HorizontalDivider()
                                    // With a guide session, this item switches straight to guide
                                    // mode; without one, it opens the sign-in dialog instead.
                                    if (model.hasGuideSession) {
                                        DropdownMenuItem(
                                            text = { Text("Кабинет гида") },
                                            onClick = {
                                                menuExpanded = false
                                                model.enterGuide()
                                            },
                                            leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) },
                                        )
                                    } else {
                                        DropdownMenuItem(
                                            text = { Text("Войти как гид") },
                                            onClick = {
                                                menuExpanded = false
                                                guideSignInPresented = true
                                            },
                                            leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                                        )
                                    }
                                }
                            }
                            Text(
                                "Экскурсии Заполярья",
                                Modifier.weight(1f),
                                color = Palette.text,
                                fontSize = 21.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            // This pill opens AddByCodeDialog and is the header's only way to add
                            // a guide card code or a booking link.
                            Row(
                                Modifier.clip(CircleShape)
                                    .background(Palette.card.copy(alpha = 0.88f))
                                    .border(1.dp, Palette.glacierBorder, CircleShape)
                                    .clickable { addPresented = true }
                                    .padding(horizontal = 12.dp, vertical = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    Icons.Default.Add,
                                    contentDescription = "Добавить гида или бронь",
                                    modifier = Modifier.size(16.dp),
                                    tint = Palette.blue,
                                )
                                Text(
                                    "Код",
                                    color = Palette.blue,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }
                        }
                    }
                    Column(
                        Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                    ) {
                        // The banner's callback reads activeInvite again at click time and copies
                        // its code into pendingInvite before opening sign-in; if the invite has
                        // cleared by then, null is stored.
                        if (model.activeInvite != null) {
                            InviteBanner({
                                model.pendingInvite = model.activeInvite?.code
                                guideSignInPresented = true
                            })
                        }

                        // Upcoming bookings are listed in store order. A tap pushes a Booking
                        // route, and the close icon calls store.remove with that booking's secret.
                        if (store.upcoming.isNotEmpty()) {
                            SectionTitle("Мои брони")
                            for (booking in store.upcoming) {
                                TouristSavedBookingCard(
                                    booking,
                                    onClick = { store.path.add(TouristRoute.Booking(booking.secret)) },
                                    onRemove = { store.remove(booking.secret) },
                                )
                            }
                        }

                        // Each saved guide row pushes a Guide route to open the showcase, and its
                        // close button calls removeGuide with the same code.
                        if (store.guides.isNotEmpty()) {
                            SectionTitle("Мои гиды", "визитки")
                            CardBox {
                                for (guide in store.guides) {
                                    Row(
                                        Modifier.fillMaxWidth()
                                            .clickable { store.path.add(TouristRoute.Guide(guide.code)) }
                                            .padding(vertical = 6.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Column(Modifier.weight(1f)) {
                                            Text(
                                                guide.name,
                                                color = Palette.text,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.SemiBold,
                                            )
                                            Text(
                                                "Код: ${guide.code}",
                                                color = Palette.secondary,
                                                fontSize = 12.sp,
                                            )
                                        }
                                        IconButton(onClick = { store.removeGuide(guide.code) }) {
                                            Icon(Icons.Default.Close, contentDescription = null)
                                        }
                                    }
                                }
                            }
                        }

                        // Catalog sections, an empty state once loaded, or a spinner while loading.
                        if (store.catalog.isNotEmpty()) {
                            // Picking a departure in the catalog pushes a Departure route with its
                            // code.
                            CatalogSections { code -> store.path.add(TouristRoute.Departure(code)) }
                        } else if (store.catalogLoaded) {
                            // An empty catalog means "no departures" only after catalogLoaded
                            // turns true; before that, the spinner below is shown.
                            CardBox {
                                Column(
                                    Modifier.fillMaxWidth().padding(vertical = 16.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Icon(
                                        Icons.Default.DateRange,
                                        contentDescription = null,
                                        modifier = Modifier.size(40.dp),
                                        tint = Palette.blue,
                                    )
                                    Text(
                                        "Пока нет выездов",
                                        color = Palette.text,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                    Text(
                                        "Гиды ещё не открыли запись для всех. Есть визитка гида или ссылка на бронь — добавьте их.",
                                        color = Palette.secondary,
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center,
                                    )
                                    // The empty state offers the same add dialog as the header
                                    // pill.
                                    SecondaryButton({ addPresented = true }) {
                                        Text("Добавить код")
                                    }
                                }
                            }
                        } else {
                            Box(
                                Modifier.fillMaxWidth().padding(vertical = 32.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        }

                        // Booking archive.
                        if (store.archive.isNotEmpty()) {
                            SectionTitle("Архив")
                            // Archived bookings use the same card and the same open and remove
                            // actions as upcoming ones.
                            for (booking in store.archive) {
                                TouristSavedBookingCard(
                                    booking,
                                    onClick = { store.path.add(TouristRoute.Booking(booking.secret)) },
                                    onRemove = { store.remove(booking.secret) },
                                )
                            }
                        }

                        // The button's action, icon and label all switch on hasGuideSession: it
                        // enters guide mode if a session exists and otherwise opens sign-in. The
                        // promo line below is shown only without a session.
                        CardBox {
                            SecondaryButton({
                                if (model.hasGuideSession) {
                                    model.enterGuide()
                                } else {
                                    guideSignInPresented = true
                                }
                            }) {
                                Icon(
                                    if (model.hasGuideSession) Icons.Default.Person else Icons.Default.Lock,
                                    contentDescription = null,
                                )
                                Spacer(Modifier.size(8.dp))
                                Text(
                                    if (model.hasGuideSession) "Перейти в кабинет гида" else "Войти в кабинет гида",
                                )
                            }
                            if (!model.hasGuideSession) {
                                Text(
                                    "Вы гид? Туры, выезды, заявки и посадка туристов — в одном приложении.",
                                    color = Palette.secondary,
                                    fontSize = 12.sp,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialogs are drawn after the route switch, so they show over whatever screen is on top.
    // This matters for sign-in, which the invite effect can open while a pushed route is showing.
    if (addPresented) {
        AddByCodeDialog(onDismiss = { addPresented = false })
    }
    if (guideSignInPresented) {
        GuideSignInDialog { guideSignInPresented = false }
    }
}

/** Dialog to add a guide card code or a booking link. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddByCodeDialog(onDismiss: () -> Unit) {
    // The dialog works on the same shared store as TouristRootView, so a guide or booking it saves
    // shows up in the home lists.
    val model = LocalAppModel.current
    val store = model.tourist
    val scope = rememberCoroutineScope()
    // The typed text is local to the dialog and starts empty again each time the dialog is opened.
    var input by remember { mutableStateOf("") }
    // submitting and error are passed as state objects into parseAndSubmitCode, which sets them
    // while it runs.
    val submitting = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    AppDialog(onDismiss) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Добавить гида или бронь") },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                )
            },
            bottomBar = {
                Box(Modifier.fillMaxWidth().padding(16.dp)) {
                    PrimaryButton(
                        {
                            // Parsing happens right away on click. Input that parse rejects only
                            // sets the error message and the dialog stays open; a parsed link
                            // starts the save in this dialog's coroutine scope.
                            val link = TouristLink.parse(input)
                            if (link == null) {
                                error.value = "Не похоже на код визитки или ссылку на бронь. Код — 6 букв и цифр, например K7Q2M9."
                            } else {
                                scope.launch { parseAndSubmitCode(link, store, model, onDismiss, submitting, error) }
                            }
                        },
                        enabled = !submitting.value && input.nonBlank != null,
                    ) {
                        // While submitting, a small spinner replaces the button label.
                        if (submitting.value) {
                            CircularProgressIndicator(
                                Modifier.size(22.dp),
                                color = Palette.onAction,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            Text("Открыть", fontWeight = FontWeight.Bold)
                        }
                    }
                }
            },
            containerColor = Palette.bg,
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                CardBox {
                    Text(
                        "Код с визитки или ссылка на бронь",
                        color = Palette.secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    OutlinedTextField(
                        value = input,
                        onValueChange = { input = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text("K7Q2M9") },
                    )
                    Text(
                        "Код — 6 букв и цифр на визитке гида. Ссылку на бронь присылает гид или сайт после заявки.",
                        color = Palette.secondary,
                        fontSize = 12.sp,
                    )
                }
                // Shown only when the catalog has departures. It enters tourist mode, clears the
                // path so the home list with the catalog is on top, then closes the dialog.
                if (store.catalog.isNotEmpty()) {
                    TextButton(onClick = {
                        model.enterTourist()
                        store.path.clear()
                        onDismiss()
                    }) {
                        Text("Смотреть выезды")
                    }
                }
            }
        }
    }
    // A non-null error shows the alert, and dismissing it sets the error back to null so it does
    // not reappear.
    ErrorAlertDialog(error.value) { error.value = null }
}

@Composable
private fun TouristSavedBookingCard(
    booking: TouristStore.SavedBooking,
    onClick: () -> Unit,
    onRemove: () -> Unit,
) {
    // A saved booking may not have a snapshot yet. Without one, the card shows only a placeholder
    // label and the remove button, and tapping it still opens the booking.
    val snapshot = booking.snapshot
    CardBox(Modifier.clickable(onClick = onClick)) {
        if (snapshot != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    snapshot.departure.title,
                    Modifier.weight(1f),
                    color = Palette.text,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The badge shows the snapshot's unread count next to the departure title.
                CountBadge(snapshot.unread)
                IconButton(onClick = onRemove, modifier = Modifier.size(28.dp)) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            // The line joins the relative day and time of the departure's start with the formatted
            // seat count from the same snapshot.
            Text(
                Fmt.relativeDay(snapshot.departure.startsAt) + ", " + Fmt.time(snapshot.departure.startsAt) + " · " + Fmt.seats(snapshot.seats),
                color = Palette.secondary,
                fontSize = 14.sp,
            )
            StatusChip(snapshot.status)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "Бронь",
                    Modifier.weight(1f),
                    color = Palette.secondary,
                )
                IconButton(onClick = onRemove, modifier = Modifier.size(28.dp)) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Saves a parsed link, then hands navigation to TouristRootView by setting a pending field and
 * entering tourist mode. If any step throws, the later steps are skipped, the dialog stays open
 * and the error text is shown. busy is cleared in every case.
 */
private suspend fun parseAndSubmitCode(
    link: TouristLink,
    store: TouristStore,
    app: AppModel,
    onDismiss: () -> Unit,
    busy: MutableState<Boolean>,
    error: MutableState<String?>
) {
    busy.value = true
    try {
        when (link) {
            is TouristLink.Guide -> {
                // For a guide code, the showcase is fetched first so the guide is stored with its
                // name; if the fetch throws, nothing is saved and no navigation happens.
                val showcase = store.api.showcase(link.code)
                store.addGuide(link.code, showcase.name)
                app.pendingGuideCode = link.code
            }

            is TouristLink.Booking -> {
                // For a booking, it is saved before its secret is set as pending, so a failed save
                // never navigates.
                store.addBooking(link.secret)
                app.pendingTouristSecret = link.secret
            }
        }
        // enterTourist runs before the dialog is dismissed, and the pending field set above is
        // what makes the root view open the new item.
        app.enterTourist()
        onDismiss()
    } catch (e: Throwable) {
        // The message is used when present, otherwise the exception's toString, so the alert
        // always has text.
        error.value = e.message ?: e.toString()
    } finally {
        busy.value = false
    }
}

/**
 * Reloads the saved bookings and guides; it is used on first entry and on each refresh event.
 */
private suspend fun refreshTourist(tourist: TouristStore) {
    tourist.refreshAll()
}

/**
 * Used by pull-to-refresh. It reloads the saved items first and the catalog second, and clears the
 * indicator flag only after both have finished.
 */
private suspend fun refreshAndLoadCatalog(
    tourist: TouristStore,
    isRefreshing: MutableState<Boolean>
) {
    isRefreshing.value = true
    tourist.refreshAll()
    tourist.loadCatalog()
    isRefreshing.value = false
}
