/*
 * Composes the guide's main screen: a five-tab bottom bar while the store's route path is empty,
 * otherwise the screen for the topmost pushed route. Startup effects load the profile and legal
 * state, pick an intro dialog from SharedPreferences flags, and ask once for notification
 * permission on API 33+. While the lifecycle is at least STARTED, a loop flushes pending outbox
 * and decision items and refreshes the store every 30 seconds. Refresh events reload the profile
 * and lists, and a pending booking id from the app model pushes routes onto the shared path. The
 * store is provided to descendants through LocalGuideStore.
 */
package com.cysatec.spolokh.features.guide

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Logout
import androidx.compose.material.icons.automirrored.rounded.Message
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.WbSunny
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.push.PushRegistrar
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.features.chat.ChatView
import com.cysatec.spolokh.features.onboarding.GuideOnboardingDialog
import com.cysatec.spolokh.features.onboarding.WhatsNewDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/** Guide root: tab bar with departures, tours, requests, chats and more; a pushed route replaces it. */
@Composable
fun GuideRootView() {
    val model = LocalAppModel.current
    val store = model.guideStore
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Wrapped in remember so the preferences object is looked up once, not on every recomposition.
    val prefs = remember { context.getSharedPreferences("com.cysatec.spolokh.prefs", Context.MODE_PRIVATE) }
    // rememberSaveable keeps the selected tab across configuration changes; the dialog flags below
    // use plain remember and are set again by the effects on recreation.
    val tab = rememberSaveable { mutableIntStateOf(0) }
    val showOnboarding = remember { mutableStateOf(false) }
    val showWhatsNew = remember { mutableStateOf(false) }
    // The result callback ignores whether permission was granted and refreshes the push
    // registration either way.
    val notifLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        PushRegistrar.refreshRegistration()
    }

    LaunchedEffect(Unit) {
        model.loadMe()
        model.legal.refresh()
        // While legal acceptance is pending the intro is skipped here; the effect keyed on
        // needsAcceptance shows it once that turns false.
        if (!model.legal.needsAcceptance) presentIntro(prefs, showOnboarding, showWhatsNew)
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The flag is written before
        // launching, so a denied request is not repeated on later launches.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED &&
            !prefs.getBoolean("asked.notifications", false)
        ) {
            prefs.edit().putBoolean("asked.notifications", true).apply()
            notifLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    // Runs on first composition and whenever needsAcceptance changes. True hides both dialogs;
    // false calls presentIntro, which only sets flags to true, so also being called from the
    // startup effect has no extra effect.
    LaunchedEffect(model.legal.needsAcceptance) {
        if (model.legal.needsAcceptance) {
            showOnboarding.value = false
            showWhatsNew.value = false
        } else {
            presentIntro(prefs, showOnboarding, showWhatsNew)
        }
    }

    LaunchedEffect(lifecycleOwner, store) {
        // Flush pending check-ins and decisions, then refresh, every 30 s while started.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // repeatOnLifecycle cancels this loop when the lifecycle drops below STARTED and
            // restarts it on return, so each return to the foreground flushes and refreshes
            // immediately rather than after the remaining delay.
            while (true) {
                model.outbox.flush()
                model.decisions.flush()
                store.refresh()
                delay(30_000)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Reload the profile and the guide lists on every refresh event.
        model.refreshEvents.collectLatest {
            model.loadMe()
            store.refresh()
        }
    }

    // Example: pendingBookingID 42 with pendingBookingOpenChat true pushes BookingDetail(42) and
    // then Chat(42); the chat is shown and back returns to the booking. The fields are cleared
    // first so the request is handled once; setting the id to null restarts this effect, which
    // then returns at the null check.
    LaunchedEffect(model.pendingBookingID) {
        val id = model.pendingBookingID ?: return@LaunchedEffect
        val openChat = model.pendingBookingOpenChat
        model.pendingBookingID = null
        model.pendingBookingOpenChat = false
        // The booking may not be loaded yet; refresh before opening it.
        if (store.ref(id) == null) store.refresh()
        store.path.add(GuideRoute.BookingDetail(id))
        if (openChat) store.path.add(GuideRoute.Chat(id))
    }

    // While a route is pushed, system back pops it.
    val deep = store.path.isNotEmpty()
    // Each back press removes one route; with an empty path the handler is disabled and back goes
    // to the system.
    BackHandler(enabled = deep) { store.path.removeLast() }

    CompositionLocalProvider(LocalGuideStore provides store) {
        // Only the top route is rendered; the tab index is kept, so popping every route returns to
        // the tab that was open.
        val route = store.path.lastOrNull()
        when (route) {
            null -> Scaffold(
                containerColor = Palette.bg,
                bottomBar = {
                    NavigationBar(containerColor = Palette.card) {
                        NavigationBarItem(
                            selected = tab.intValue == 0,
                            onClick = { tab.intValue = 0 },
                            icon = { Icon(Icons.AutoMirrored.Rounded.Logout, null) },
                            label = { Text("Выезды") },
                        )
                        NavigationBarItem(
                            selected = tab.intValue == 1,
                            onClick = { tab.intValue = 1 },
                            icon = { Icon(Icons.Rounded.WbSunny, null) },
                            label = { Text("Экскурсии") },
                        )
                        // The badge shows the number of requests and is hidden when the list is
                        // empty.
                        NavigationBarItem(
                            selected = tab.intValue == 2,
                            onClick = { tab.intValue = 2 },
                            icon = {
                                BadgedBox(badge = {
                                    if (store.requests.isNotEmpty()) Badge { Text("${store.requests.size}") }
                                }) { Icon(Icons.Rounded.Bolt, null) }
                            },
                            label = { Text("Заявки") },
                        )
                        // The badge shows the total unread count and is hidden at zero.
                        NavigationBarItem(
                            selected = tab.intValue == 3,
                            onClick = { tab.intValue = 3 },
                            icon = {
                                BadgedBox(badge = {
                                    if (store.unreadTotal > 0) Badge { Text("${store.unreadTotal}") }
                                }) { Icon(Icons.AutoMirrored.Rounded.Message, null) }
                            },
                            label = { Text("Чаты") },
                        )
                        NavigationBarItem(
                            selected = tab.intValue == 4,
                            onClick = { tab.intValue = 4 },
                            icon = { Icon(Icons.Rounded.Person, null) },
                            label = { Text("Ещё") },
                        )
                    }
                },
            ) { padding ->
                Box(Modifier.fillMaxSize().padding(bottom = padding.calculateBottomPadding())) {
                    // The index matches the order of the bar items above.
                    when (tab.intValue) {
                        0 -> DeparturesView()
                        1 -> ToursView()
                        2 -> RequestsView()
                        3 -> ChatsView()
                        4 -> MoreView()
                    }
                }
            }
            is GuideRoute.DepartureDetail -> DepartureDetailView(route.id) { store.path.removeLast() }
            is GuideRoute.BookingDetail ->
                BookingDetailView(route.id) { store.path.removeLast() }
            // The chat's booking and departure are looked up by id.
            is GuideRoute.Chat -> {
                // If the booking is not in the store, ref is null and ChatView receives null for
                // both booking and departure.
                val ref = store.ref(route.id)
                ChatView(route.id, ref?.booking, ref?.departure) { store.path.removeLast() }
            }
        }

        // Marks the what's-new dialog as seen and hides it.
        fun close() {
            // Writing this flag makes presentIntro skip the what's-new dialog from then on.
            prefs.edit().putBoolean("guide.whatsnew.1.2", true).apply()
            showWhatsNew.value = false
        }

        if (showOnboarding.value) {
            // The dialog gets the store's products; its save callback passes each item to
            // store.upsert, and dismissing only hides the dialog.
            GuideOnboardingDialog(
                store.products,
                { store.upsert(it) },
                { showOnboarding.value = false },
            )
        }
        if (showWhatsNew.value) {
            WhatsNewDialog(
                { close() },
                {
                    // Besides closing, this action clears every pushed route and switches to the
                    // tours tab.
                    close()
                    store.path.clear()
                    tab.intValue = 1
                },
            )
        }
    }
}

private fun presentIntro(
    prefs: SharedPreferences,
    onboarding: MutableState<Boolean>,
    whatsNew: MutableState<Boolean>,
) {
    // Onboarding wins: what's-new is offered only after onboarding is marked done, so one call
    // sets at most one dialog. A fresh install shows onboarding; a later launch without the 1.2
    // flag shows what's-new.
    if (!prefs.getBoolean("guide.onboarding.done", false)) onboarding.value = true
    else if (!prefs.getBoolean("guide.whatsnew.1.2", false)) whatsNew.value = true
}
