/*
 * Builds the operator's admin screen in Compose on top of the app model's shared admin store. A
 * bottom bar switches between the team list, the attestation queue and guide applications, and
 * holding a team id swaps that bar out for one team's details. Lists read their rows straight from
 * store fields. Each action starts a suspend helper in a composition-bound coroutine scope and
 * passes it the MutableState holders it may write: busy flags, errors and the issued invite. The
 * invite and error holders are created once at the top, so an invite issued from the team list, a
 * team's page or an application is shown by the same dialog.
 */
package com.cysatec.spolokh.features.admin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Hiking
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Luggage
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.AdminDevice
import com.cysatec.spolokh.core.api.GuideApplicationRow
import com.cysatec.spolokh.core.api.GuideCreated
import com.cysatec.spolokh.core.api.InviteIssued
import com.cysatec.spolokh.core.api.Member
import com.cysatec.spolokh.core.api.Org
import com.cysatec.spolokh.core.api.VerifyRow
import com.cysatec.spolokh.core.api.VerifyStatus
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.nonBlank
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.ShareSheet
import com.cysatec.spolokh.designsystem.StatusChip
import com.cysatec.spolokh.features.guide.SyncStamp
import kotlinx.coroutines.launch

/** The operator's workspace: teams with their members and devices, the attestation queue and guide applications. */
@Composable
fun AdminView() {
    // The store is read here and again in each tab, so every tab and the team page work on one
    // shared set of lists.
    val model = LocalAppModel.current
    val store = model.adminStore
    // The saved tab index is 0 for teams, 1 for the attestation queue and 2 for guide
    // applications. rememberSaveable keeps the chosen tab across configuration changes.
    val tab = rememberSaveable { mutableIntStateOf(0) }
    // While this is null the tabbed Scaffold shows; a team id replaces it with that team's page.
    // It is saveable too, so a rotation keeps the same team open.
    var openOrg by rememberSaveable { mutableStateOf<Long?>(null) }
    // Unlike the tab and the open team, these two holders use plain remember, so a pending invite
    // or error is dropped when the activity is recreated.
    val issuedInvite = remember { mutableStateOf<InviteIssued?>(null) }
    val error = remember { mutableStateOf<String?>(null) }

    // With the Unit key this runs once each time AdminView enters composition, not on tab switches
    // or when a team page is opened and closed. Inside one coroutine, refreshAll starts only after
    // loadMe returns.
    LaunchedEffect(Unit) {
        // Operator rights are checked again on every open; without them loadMe leaves admin.
        model.loadMe()
        store.refreshAll()
    }
    // Enabled only while a team is open, so back first returns to the tabs; with no team open,
    // back goes to whatever handler sits outside this screen.
    BackHandler(enabled = openOrg != null) { openOrg = null }

    // Copied into a local val because a delegated var cannot be smart-cast to non-null.
    val orgId = openOrg
    if (orgId != null) {
        // The back arrow's callback clears openOrg just as the BackHandler does.
        OrgDetailsView(orgId, issuedInvite, error) { openOrg = null }
    } else {
        Scaffold(
            containerColor = Palette.bg,
            bottomBar = {
                NavigationBar(containerColor = Palette.card) {
                    // The item is selected when its index matches the saved tab, and a click only
                    // writes that index.
                    NavigationBarItem(
                        selected = tab.intValue == 0,
                        onClick = { tab.intValue = 0 },
                        icon = { Icon(Icons.Filled.Business, null) },
                        label = { Text("Кабинеты") },
                    )
                    // The badge shows the queue size and disappears when the queue is empty, so it
                    // follows every change to store.queue.
                    NavigationBarItem(
                        selected = tab.intValue == 1,
                        onClick = { tab.intValue = 1 },
                        icon = {
                            BadgedBox(badge = { if (store.queue.isNotEmpty()) Badge { Text("${store.queue.size}") } }) {
                                Icon(Icons.Filled.VerifiedUser, null)
                            }
                        },
                        label = { Text("Аттестаты") },
                    )
                    // Same badge rule as the queue, counting store.applications.
                    NavigationBarItem(
                        selected = tab.intValue == 2,
                        onClick = { tab.intValue = 2 },
                        icon = {
                            BadgedBox(badge = { if (store.applications.isNotEmpty()) Badge { Text("${store.applications.size}") } }) {
                                Icon(Icons.Filled.PersonAdd, null)
                            }
                        },
                        label = { Text("Заявки гидов") },
                    )
                }
            },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // The when has no else branch; the tab index is only ever set to 0, 1 or 2, and
                // any other value would leave the box empty.
                when (tab.intValue) {
                    // Opening a team only stores its id; the page itself is picked by the if above
                    // on the next recomposition.
                    0 -> OrgsTab(issuedInvite) { openOrg = it }
                    1 -> VerificationsTab()
                    2 -> ApplicationsTab(issuedInvite, error)
                }
            }
        }
    }

    // Placed after the if/else so the invite dialog and error alert appear over either the tabs or
    // a team page. Dismissing each one clears its holder.
    issuedInvite.value?.let { InviteDialog(it) { issuedInvite.value = null } }
    ErrorAlertDialog(error.value) { error.value = null }
}

/** The teams whose name, phone or card code holds [query]; all of them for a blank query. A phone-shaped query is matched by its digits. */
internal fun filterOrgs(orgs: List<Org>, query: String): List<Org> {
    // A query of only spaces is empty after trimming, and the same list instance comes back
    // unfiltered.
    val q = query.trim()
    if (q.isEmpty()) return orgs
    // A query counts as phone-shaped only if every character is a digit or one of + - ( ) and
    // space. For example, "+7 (912) 345" reduces to "7912345", while "Ivan 12" contains a letter
    // and gives "", so no phone match is tried. A query of only "+" or "()" also reduces to "" and
    // skips the phone check.
    val digits = if (q.all { it.isDigit() || it in "+-() " }) q.filter { it.isDigit() } else ""
    // A team passes if any one test matches. Name and card code are checked as case-insensitive
    // substrings of the trimmed query, and a null code never matches. The phone check compares
    // digits only: a phone "+7 912 345-67-89" becomes "79123456789", which contains "7912345".
    return orgs.filter { org ->
        org.name.contains(q, ignoreCase = true) ||
            org.publicCode?.contains(q, ignoreCase = true) == true ||
            (digits.isNotEmpty() && org.phone.filter { it.isDigit() }.contains(digits))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OrgsTab(issuedInvite: MutableState<InviteIssued?>, onOpen: (Long) -> Unit) {
    val model = LocalAppModel.current
    val store = model.adminStore
    // Coroutines started from this scope are cancelled when OrgsTab leaves composition, for
    // example on a tab switch during a refresh.
    val scope = rememberCoroutineScope()
    // Only refreshOrgs receives this holder, so the pull indicator depends on that helper setting
    // and clearing the flag.
    val refreshing = remember { mutableStateOf(false) }
    // The query survives recreation, and the filter runs again on every recomposition with no
    // debounce.
    var query by rememberSaveable { mutableStateOf("") }
    // The two menu flags and the two create-dialog flags are independent. Each menu closes itself
    // before setting a dialog flag, so a menu and a dialog are never both open from one click.
    var showMode by remember { mutableStateOf(false) }
    var showAdd by remember { mutableStateOf(false) }
    var newGuide by remember { mutableStateOf(false) }
    var newOrg by remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each keystroke updates the query, and the list below is refiltered from store.orgs
            // on the next recomposition.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.weight(1f),
                label = { Text("Имя, телефон или код визитки") },
                leadingIcon = { Icon(Icons.Filled.Search, null) },
                singleLine = true,
            )
            Box {
                // The key button opens a menu that switches the whole app out of admin into the
                // guide or tourist mode on the model.
                IconButton({ showMode = true }) { Icon(Icons.Filled.Key, "Режим", tint = Palette.blue) }
                DropdownMenu(expanded = showMode, onDismissRequest = { showMode = false }) {
                    // The menu is closed before the mode switch is requested.
                    DropdownMenuItem(
                        text = { Text("Режим гида") },
                        onClick = { showMode = false; model.enterGuide() },
                        leadingIcon = { Icon(Icons.Filled.Hiking, null) },
                    )
                    DropdownMenuItem(
                        text = { Text("Режим туриста") },
                        onClick = { showMode = false; model.enterTourist() },
                        leadingIcon = { Icon(Icons.Filled.Luggage, null) },
                    )
                }
            }
            Box {
                // The plus button only offers the two kinds of creation; the dialogs themselves
                // are shown at the end of this function.
                IconButton({ showAdd = true }) { Icon(Icons.Filled.Add, "Добавить", tint = Palette.blue) }
                DropdownMenu(expanded = showAdd, onDismissRequest = { showAdd = false }) {
                    DropdownMenuItem(text = { Text("Новый частный гид") }, onClick = { showAdd = false; newGuide = true })
                    DropdownMenuItem(text = { Text("Новая команда (кабинет)") }, onClick = { showAdd = false; newOrg = true })
                }
            }
        }
        // A pull launches refreshOrgs in this tab's scope, with the refreshing holder that drives
        // the indicator.
        RefreshList(refreshing.value, { scope.launch { refreshOrgs(store, refreshing) } }) {
            // Offline, the lists come from the last snapshot and the stamp says how old it is.
            item { SyncStamp(store.lastSync, !model.network.isOnline || store.error != null) }
            // The empty hint checks the full store.orgs list, not the filtered one. A search with
            // no hits therefore shows only the sync stamp, not this hint.
            if (store.orgs.isEmpty()) {
                item { EmptyState("Кабинетов нет", "Создайте первого гида или команду кнопкой «+».") }
            }
            // Rows are keyed by team id, which must be unique within the list because LazyColumn
            // rejects duplicate keys.
            items(filterOrgs(store.orgs, query), key = { it.id }) { org ->
                CardBox(Modifier.clickable { onOpen(org.id) }) {
                    Text(org.name, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    // Null parts are dropped before joining, so the " · " separator appears only
                    // when both the phone and the card code are present.
                    Text(
                        listOfNotNull(Fmt.phone(org.phone), org.publicCode).joinToString(" · "),
                        color = Palette.secondary,
                        fontSize = 13.sp,
                    )
                }
            }
        }
    }

    // A created guide brings both its team and its invite. The team goes to store.append so the
    // list can show it without a reload. The invite goes to the top-level holder, so InviteDialog
    // opens over the tabs.
    if (newGuide) {
        CreateGuideDialog({ newGuide = false }) { created ->
            newGuide = false
            store.append(created.org)
            issuedInvite.value = created.invite
        }
    }
    // A plain team creation returns no invite; only the team is handed to store.append.
    if (newOrg) {
        CreateOrgDialog({ newOrg = false }) { org ->
            newOrg = false
            store.append(org)
        }
    }
}

/** A tab's list under its bar, pulled down to reload. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RefreshList(refreshing: Boolean, onRefresh: () -> Unit, content: LazyListScope.() -> Unit) {
    // The spinner follows the refreshing flag passed in. The content lambda adds its items
    // straight into the LazyColumn, so every tab shares the same padding and 10dp spacing.
    PullToRefreshBox(isRefreshing = refreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = content,
        )
    }
}

/** One team: its members with their invites and access, and the devices signed in to it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OrgDetailsView(
    orgId: Long,
    issuedInvite: MutableState<InviteIssued?>,
    error: MutableState<String?>,
    onBack: () -> Unit,
) {
    // This page reads the same store as the tabs, so a team edited here is the same data the team
    // list shows.
    val model = LocalAppModel.current
    val store = model.adminStore
    val scope = rememberCoroutineScope()
    // The add-member dialog flag is plain remember and is reset both on dismiss and on success.
    var addMember by remember { mutableStateOf(false) }

    // Keyed on orgId, the team is reloaded each time this page enters composition or the id
    // changes.
    LaunchedEffect(orgId) { reloadOrg(store, orgId) }

    // Details come from the store's map by team id. Until reloadOrg fills that entry, the value is
    // null and the page shows only its bar.
    val details = store.details[orgId]
    // The title prefers the loaded details' name, then the team's summary in store.orgs, and
    // finally an empty string.
    Scaffold(
        containerColor = Palette.bg,
        topBar = {
            TopAppBar(
                title = { Text(details?.org?.name ?: store.orgs.firstOrNull { it.id == orgId }?.name.orEmpty()) },
                navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
            )
        },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Without details, none of the rows or the add button are shown.
            if (details != null) {
                item {
                    Text(
                        listOfNotNull(Fmt.phone(details.org.phone), details.org.publicCode).joinToString(" · "),
                        color = Palette.secondary,
                        fontSize = 13.sp,
                    )
                }
                // Member keys start with "m" and device keys with "d", so a member and a device
                // with the same numeric id do not collide in this one LazyColumn.
                items(details.members, key = { "m${it.id}" }) { member ->
                    MemberCard(
                        member,
                        onInvite = { scope.launch { createMemberInvite(model, member, issuedInvite, error) } },
                        onDeactivate = { scope.launch { deactivateMemberAndReload(model, member, store, orgId, error) } },
                        onActivate = { scope.launch { activateMemberAndReload(model, member, store, orgId, error) } },
                    )
                }
                // The add button sits between the members and the devices, so it follows the last
                // member.
                item {
                    TextButton({ addMember = true }) {
                        Icon(Icons.Filled.Add, null)
                        Spacer(Modifier.width(6.dp))
                        Text("Добавить гида в команду", color = Palette.blue, fontWeight = FontWeight.SemiBold)
                    }
                }
                // Each revoke launches revokeDeviceAndReload with the store and team id, and any
                // failure goes to the shared error holder.
                items(details.devices, key = { "d${it.id}" }) { device ->
                    DeviceRow(device) { scope.launch { revokeDeviceAndReload(model, device, store, orgId, error) } }
                }
            }
        }
    }

    // The Member passed back on success is ignored; instead, the whole team is reloaded in this
    // page's scope after the dialog closes.
    if (addMember) {
        AddMemberDialog(orgId, { addMember = false }) {
            addMember = false
            scope.launch { reloadOrg(store, orgId) }
        }
    }
}

@Composable
private fun MemberCard(member: Member, onInvite: () -> Unit, onDeactivate: () -> Unit, onActivate: () -> Unit) {
    // An inactive member's name is greyed out, and the only action is turning them back on. Invite
    // and disable are offered only while the member is active.
    CardBox {
        Text(
            member.name,
            color = if (member.active) Palette.text else Palette.secondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Null phone or attestation parts are dropped, so a member with neither gets an empty
        // second line.
        Text(
            listOfNotNull(Fmt.phone(member.phone), member.attestationNo).joinToString(" · "),
            color = Palette.secondary,
            fontSize = 13.sp,
        )
        VerifyChip(member.verifyStatus)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (member.active) {
                TextButton(onInvite) { Text("Выдать инвайт") }
                TextButton(onDeactivate) { Text("Отключить", color = Palette.red) }
            } else {
                TextButton(onActivate) { Text("Включить гида") }
            }
        }
    }
}

/** The member's attestation state; nothing while none was sent. */
@Composable
private fun VerifyChip(status: VerifyStatus) {
    // UNKNOWN is treated like NOT_SUBMITTED and shows no chip; the other four statuses each get
    // their own icon and colour.
    when (status) {
        VerifyStatus.VERIFIED -> StatusChip(status.title, Icons.Filled.Verified, Palette.green)
        VerifyStatus.SUBMITTED -> StatusChip(status.title, Icons.Filled.HourglassTop, Palette.amber)
        VerifyStatus.NEEDS_INFO -> StatusChip(status.title, Icons.Filled.Info, Palette.amber)
        VerifyStatus.REJECTED -> StatusChip(status.title, Icons.Filled.Cancel, Palette.red)
        VerifyStatus.NOT_SUBMITTED, VerifyStatus.UNKNOWN -> {}
    }
}

@Composable
private fun DeviceRow(device: AdminDevice, onRevoke: () -> Unit) {
    // The name takes the remaining width, leaving room on the right for the revoke button.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // A null revokedAt means the device is still signed in. Revoked devices are greyed out
            // and get no revoke button.
            Text(device.name, color = if (device.revokedAt == null) Palette.text else Palette.secondary, fontSize = 15.sp)
            // The time shown is the last-seen time, or the creation time if the device was never
            // seen. The member name is dropped when null.
            Text(
                listOfNotNull(device.memberName, (device.lastSeenAt ?: device.createdAt).let { Fmt.short(it) }).joinToString(" · "),
                color = Palette.secondary,
                fontSize = 12.sp,
            )
        }
        if (device.revokedAt == null) TextButton(onRevoke) { Text("Отозвать", color = Palette.red) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VerificationsTab() {
    val model = LocalAppModel.current
    val store = model.adminStore
    val scope = rememberCoroutineScope()
    val refreshing = remember { mutableStateOf(false) }
    // Holds the queue row whose decision dialog is open; null means no dialog.
    var deciding by remember { mutableStateOf<VerifyRow?>(null) }

    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text("Проверка аттестатов", fontWeight = FontWeight.Bold) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
        )
        // A pull launches refreshVerifications with this tab's refreshing holder.
        RefreshList(refreshing.value, { scope.launch { refreshVerifications(store, refreshing) } }) {
            if (store.queue.isEmpty()) {
                item { EmptyState("Очередь пуста", "Новых заявок на проверку аттестата гида нет.") }
            }
            // Tapping any card opens the decision dialog for that row.
            items(store.queue, key = { it.id }) { row ->
                CardBox(Modifier.clickable { deciding = row }) {
                    Text(row.member.name, color = Palette.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(row.orgName, color = Palette.secondary, fontSize = 13.sp)
                    // The attestation number and submission time each appear only when present.
                    row.member.attestationNo?.let { Text(it, color = Palette.text, fontFamily = FontFamily.Monospace) }
                    row.submittedAt?.let { Text(Fmt.short(it), color = Palette.secondary, fontSize = 12.sp) }
                }
            }
        }
    }

    // On success, the dialog closes and the row's id goes to store.removeFromQueue. The list and
    // the bar badge both read store.queue, so the row can drop out of both without a reload.
    deciding?.let { row ->
        VerifyDecisionDialog(row, { deciding = null }) {
            deciding = null
            store.removeFromQueue(row.id)
        }
    }
}

/** Verified, needs more, or rejected with a reason; the guide learns of it by push. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VerifyDecisionDialog(row: VerifyRow, onDismiss: () -> Unit, onDone: () -> Unit) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()
    // The busy flag disables Send while decideVerification holds it true, so a second tap cannot
    // send twice.
    val busy = remember { mutableStateOf(false) }
    // The choice is kept as the status's raw value and starts at VERIFIED, so sending without
    // touching the options approves the attestation.
    val status = remember { mutableStateOf(VerifyStatus.VERIFIED.rawValue) }
    val note = remember { mutableStateOf("") }
    // This error holder is local to the dialog, so its alert shows inside AppDialog over the form,
    // not behind it.
    val error = remember { mutableStateOf<String?>(null) }

    AppDialog(onDismiss) {
        Scaffold(
            containerColor = Palette.bg,
            topBar = {
                TopAppBar(
                    title = { Text("Проверка аттестата", fontWeight = FontWeight.SemiBold) },
                    navigationIcon = { IconButton(onDismiss) { Icon(Icons.Filled.Close, "Отмена") } },
                    actions = {
                        TextButton(
                            { scope.launch { decideVerification(model, row, onDone, busy, status, note, error) } },
                            enabled = !busy.value,
                        ) { Text("Отправить", fontWeight = FontWeight.Bold) }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                )
            },
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                CardBox {
                    Text(row.member.name, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    Text(row.orgName, color = Palette.secondary, fontSize = 13.sp)
                    row.member.attestationNo?.let { Text(it, color = Palette.text, fontFamily = FontFamily.Monospace) }
                }
                CardBox {
                    // Only these three outcomes can be chosen; SUBMITTED, NOT_SUBMITTED and
                    // UNKNOWN are never offered.
                    for (choice in listOf(VerifyStatus.VERIFIED, VerifyStatus.NEEDS_INFO, VerifyStatus.REJECTED)) {
                        // The whole row is the click target and the RadioButton gets a null
                        // onClick, so a tap on either changes the choice once.
                        Row(
                            Modifier.fillMaxWidth().selectable(status.value == choice.rawValue) { status.value = choice.rawValue },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(status.value == choice.rawValue, null)
                            Spacer(Modifier.width(8.dp))
                            Text(choice.title, color = Palette.text)
                        }
                    }
                }
                // The note is handed to decideVerification with whichever outcome is chosen; this
                // form never requires it.
                OutlinedTextField(
                    value = note.value,
                    onValueChange = { note.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Причина или что дослать") },
                )
            }
        }
        ErrorAlertDialog(error.value) { error.value = null }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ApplicationsTab(issuedInvite: MutableState<InviteIssued?>, error: MutableState<String?>) {
    val model = LocalAppModel.current
    val store = model.adminStore
    val scope = rememberCoroutineScope()
    val refreshing = remember { mutableStateOf(false) }
    // Holds the id of the application whose request is in flight, or null. That row's buttons are
    // disabled, and the reject dialog's confirm button waits until no request is running.
    val busyID = remember { mutableStateOf<Long?>(null) }
    // A non-null row opens the reject dialog below; rejectGuideApplication also gets this holder,
    // so it can close the dialog.
    val rejectingRow = remember { mutableStateOf<GuideApplicationRow?>(null) }
    // The reason is cleared each time a reject dialog opens, so text typed for one application is
    // not carried over to the next.
    val rejectNote = remember { mutableStateOf("") }

    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text("Заявки гидов", fontWeight = FontWeight.Bold) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
        )
        // A pull launches refreshGuideApplications with this tab's refreshing holder.
        RefreshList(refreshing.value, { scope.launch { refreshGuideApplications(store, refreshing) } }) {
            if (store.applications.isEmpty()) {
                item { EmptyState("Новых заявок нет", "Заявки с кнопки «Стать гидом» появятся здесь.") }
            }
            items(store.applications, key = { it.id }) { row ->
                CardBox {
                    Text(row.name, color = Palette.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text("${Fmt.phone(row.phone)} · ${Fmt.short(row.createdAt)}", color = Palette.secondary, fontSize = 13.sp)
                    // Cabinet name, attestation number and note each get a line only when present.
                    for (line in listOfNotNull(row.cabinetName, row.attestationNo, row.note)) {
                        Text(line, color = Palette.text, fontSize = 14.sp)
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Approving passes the shared invite holder, so an invite issued here
                        // opens the same top-level InviteDialog as creating a guide.
                        PrimaryButton(
                            { scope.launch { approveGuideApplication(row, model, store, busyID, issuedInvite, error) } },
                            Modifier.weight(1f),
                            enabled = busyID.value != row.id,
                        ) { Text("Одобрить и выслать пуш") }
                        TextButton(
                            {
                                rejectNote.value = ""
                                rejectingRow.value = row
                            },
                            enabled = busyID.value != row.id,
                        ) { Text("Отклонить", color = Palette.red) }
                    }
                }
            }
        }
    }

    // The reject dialog closes on outside tap or Cancel by clearing the row; confirming leaves
    // closing and clearing to rejectGuideApplication.
    rejectingRow.value?.let { row ->
        AlertDialog(
            onDismissRequest = { rejectingRow.value = null },
            title = { Text("Отклонить заявку?") },
            text = {
                OutlinedTextField(
                    value = rejectNote.value,
                    onValueChange = { rejectNote.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Причина (необязательно)") },
                )
            },
            confirmButton = {
                TextButton(
                    { scope.launch { rejectGuideApplication(row, model, store, busyID, rejectNote, rejectingRow, error) } },
                    enabled = busyID.value == null,
                ) { Text("Отклонить", color = Palette.red, fontWeight = FontWeight.Bold) }
            },
            dismissButton = { TextButton({ rejectingRow.value = null }) { Text("Отмена") } },
        )
    }
}

/** A new team of one: its owner, the cabinet and the invite that owner signs in with. */
@Composable
private fun CreateGuideDialog(onDismiss: () -> Unit, onCreated: (GuideCreated) -> Unit) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val cabinetName = remember { mutableStateOf("") }
    val attestationNo = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Recomputed on every recomposition from the typed name. Create is enabled only while it is
    // non-null and no request is running.
    val validName = name.value.nonBlank

    FormDialog("Новый гид", "Создать", validName != null && !busy.value, onDismiss, {
        // The check inside the action lets the non-null name be passed on. The phone and optional
        // fields are passed as holders for submitCreateGuide to read.
        if (validName != null) {
            scope.launch { submitCreateGuide(model, validName, onCreated, busy, phone, cabinetName, attestationNo, error) }
        }
    }, error) {
        // The phone and the two optional fields are not checked here; only the name gates Create.
        FormField(name, "Имя гида")
        FormField(phone, "Телефон", KeyboardType.Phone)
        FormField(cabinetName, "Название кабинета (необязательно)")
        FormField(attestationNo, "Номер аттестата (необязательно)")
    }
}

@Composable
private fun CreateOrgDialog(onDismiss: () -> Unit, onCreated: (Org) -> Unit) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Same gate as the guide form: a name that passes nonBlank, and no request in flight.
    val validName = name.value.nonBlank

    FormDialog("Новая команда", "Создать", validName != null && !busy.value, onDismiss, {
        // On success submitCreateOrg can call onCreated with the new team, which OrgsTab passes to
        // store.append.
        if (validName != null) scope.launch { submitCreateOrg(model, validName, onCreated, busy, phone, error) }
    }, error) {
        FormField(name, "Название команды")
        FormField(phone, "Контактный телефон", KeyboardType.Phone)
    }
}

@Composable
private fun AddMemberDialog(orgId: Long, onDismiss: () -> Unit, onAdded: (Member) -> Unit) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    // The role starts as GUIDE and no field on this form changes it, so submitAddMember always
    // receives that value from here.
    val role = remember { mutableStateOf("GUIDE") }
    val attestationNo = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val validName = name.value.nonBlank

    FormDialog("Добавить гида", "Добавить", validName != null && !busy.value, onDismiss, {
        if (validName != null) {
            // The team id comes from the page that opened the dialog, and success calls onAdded,
            // which makes that page reload the team.
            scope.launch { submitAddMember(model, orgId, validName, onAdded, busy, phone, role, attestationNo, error) }
        }
    }, error) {
        FormField(name, "Имя")
        FormField(phone, "Телефон", KeyboardType.Phone)
        FormField(attestationNo, "Номер аттестата, если уже сверен")
    }
}

/** A full-screen form: close on the left, the title, and the one action on the right. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FormDialog(
    title: String,
    action: String,
    enabled: Boolean,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    error: MutableState<String?>,
    fields: @Composable () -> Unit,
) {
    // The error alert is drawn inside AppDialog after the Scaffold, so it appears above the form.
    AppDialog(onDismiss) {
        Scaffold(
            containerColor = Palette.bg,
            topBar = {
                TopAppBar(
                    title = { Text(title, fontWeight = FontWeight.SemiBold) },
                    navigationIcon = { IconButton(onDismiss) { Icon(Icons.Filled.Close, "Отмена") } },
                    actions = { TextButton(onAction, enabled = enabled) { Text(action, fontWeight = FontWeight.Bold) } },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                )
            },
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) { fields() }
        }
        ErrorAlertDialog(error.value) { error.value = null }
    }
}

@Composable
private fun FormField(value: MutableState<String>, label: String, keyboard: KeyboardType = KeyboardType.Text) {
    // The keyboard type only picks the on-screen keyboard; a phone field still accepts any text,
    // and singleLine keeps each field to one line.
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboard),
        singleLine = true,
    )
}

/** The invite's link, code and expiry, and the share sheet to send it. */
@Composable
private fun InviteDialog(invite: InviteIssued, onDone: () -> Unit) {
    // The context is needed to open the system share sheet from the button.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDone,
        confirmButton = { TextButton(onDone) { Text("Готово", fontWeight = FontWeight.Bold) } },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The link is selectable so it can be copied by hand as well as shared.
                SelectionContainer { Text(invite.inviteUrl, color = Palette.blue) }
                Text(invite.code, color = Palette.text, fontSize = 20.sp, fontFamily = FontFamily.Monospace)
                Text("до ${Fmt.short(invite.expiresAt)}", color = Palette.secondary, fontSize = 13.sp)
                // Only the link is sent to the share sheet; the code and expiry stay on screen.
                PrimaryButton({ ShareSheet.present(context, invite.inviteUrl) }, Modifier.fillMaxWidth()) {
                    Icon(Icons.AutoMirrored.Filled.Send, null, Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                    Text("Отправить приглашение", fontWeight = FontWeight.Bold)
                }
            }
        },
    )
}

@Composable
private fun EmptyState(title: String, hint: String) {
    // Full width with vertical padding, so the hint sits centred as one item inside a tab's list.
    Column(
        Modifier.fillMaxWidth().padding(vertical = 40.dp, horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(title, color = Palette.text, fontWeight = FontWeight.Bold)
        Text(hint, color = Palette.secondary, textAlign = TextAlign.Center)
    }
}
