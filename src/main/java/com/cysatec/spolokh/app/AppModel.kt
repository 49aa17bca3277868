package com.cysatec.spolokh.app

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.APIError
import com.cysatec.spolokh.core.api.AdminStore
import com.cysatec.spolokh.core.api.InstantSerializer
import com.cysatec.spolokh.core.api.Me
import com.cysatec.spolokh.core.api.Member
import com.cysatec.spolokh.core.api.NetworkMonitor
import com.cysatec.spolokh.core.api.Org
import com.cysatec.spolokh.core.api.RedeemResult
import com.cysatec.spolokh.core.api.deleteAccount as deleteAccountRequest
import com.cysatec.spolokh.core.api.login as loginRequest
import com.cysatec.spolokh.core.api.logout as logoutRequest
import com.cysatec.spolokh.core.api.me as fetchMe
import com.cysatec.spolokh.core.api.redeem as redeemRequest
import com.cysatec.spolokh.core.api.withdrawGuideApplication as withdrawGuideApplicationRequest
import com.cysatec.spolokh.core.push.PushRegistrar
import com.cysatec.spolokh.core.security.KeychainStore
import com.cysatec.spolokh.core.store.CallListStore
import com.cysatec.spolokh.core.store.CheckinOutbox
import com.cysatec.spolokh.core.store.DecisionOutbox
import com.cysatec.spolokh.core.store.GuideSnapshot
import com.cysatec.spolokh.core.store.LegalStore
import com.cysatec.spolokh.features.guide.GuideStore
import com.cysatec.spolokh.features.tourist.TouristLink
import com.cysatec.spolokh.features.tourist.TouristStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * App-wide state: the current workspace (onboarding, guide, tourist or admin), the guide session, and pending links, invites and applications. The root screen branches on [phase].
 */
class AppModel(private val context: Context) {

    /// The app's workspaces. A guide may be an operator or an ordinary planner.
    enum class Phase { ONBOARDING, GUIDE, TOURIST, ADMIN }

    /// A guide/admin application sent without account data. The secret lives in the Keychain and is what lets the app ask the backend about that exact application.
    @Serializable
    data class SavedApplication(val secret: String, @Serializable(with = InstantSerializer::class) val sentAt: Instant)

    /// A received invite code together with its absolute expiry.
    @Serializable
    data class SavedInvite(
        val code: String,
        @Serializable(with = InstantSerializer::class) val receivedAt: Instant,
        @Serializable(with = InstantSerializer::class) val expiresAt: Instant,
    )

    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.cysatec.spolokh.prefs", Context.MODE_PRIVATE)

    /**
     * SupervisorJob keeps one failing launch from cancelling the others. Main.immediate runs
     * without redispatch when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Domain events that should cause screens to re-fetch. The latest event is replayed to late subscribers and a small buffer absorbs bursts.
     */
    private val _refreshEvents = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 5)
    val refreshEvents = _refreshEvents.asSharedFlow()

    /** Observable Compose state. */
    var phase by mutableStateOf(Phase.ONBOARDING); private set
    var me by mutableStateOf<Me?>(null)

    /// The guide booking that a notification or link asks to open.
    var pendingBookingID by mutableStateOf<Long?>(null)
    var pendingBookingOpenChat by mutableStateOf(false)

    /// The unredeemed invite code in guide login. `savedInvite` keeps its absolute expiry; `inviteOpenTick` lets an explicit open of an already stored code open the onboarding account-setup sheet again.
    var savedInvite by mutableStateOf<SavedInvite?>(null)
    var pendingInvite by mutableStateOf<String?>(null)
    var inviteOpenTick by mutableIntStateOf(0); private set
    private var handledInviteTick = 0

    /** The active guide/admin application. Retained across app restarts until sign-in or withdrawal. */
    var savedApplication by mutableStateOf<SavedApplication?>(null); private set

    /// A tourist booking secret delivered by a link or notification, waiting for the tourism screen.
    var pendingTouristSecret by mutableStateOf<String?>(null)
    var pendingTouristOpenChat by mutableStateOf(false)

    /// A guide card delivered by a personal or public link. It is independent of the tourist secret.
    var pendingGuideCode by mutableStateOf<String?>(null)

    /// Set when a tourist link arrives while the guide or admin workspace is open; the switch then needs confirmation instead of happening automatically.
    var askTouristSwitch by mutableStateOf(false)

    var notice by mutableStateOf<String?>(null)

    /// Single server connection.
    val api: APIClient

    val adminStore: AdminStore
    val guideStore: GuideStore
    val tourist: TouristStore

    /// The versioned agreements shared by guide login and guide onboarding.
    val legal: LegalStore

    val network: NetworkMonitor

    /// The durable outbox for check-ins. It is drained on network recovery, logout and account deletion.
    val outbox: CheckinOutbox

    /// Outbox of decisions that are sent once a connection is available.
    val decisions: DecisionOutbox

    /**
     * The session is defined only by the presence of a token, not by a loaded member.
     */
    val hasGuideSession: Boolean get() = api.token != null

    init {
        KeychainStore.init(context)
        CallListStore.init(context)
        PushRegistrar.init(context)
        // KeychainStore.init must run before any load or delete.
        val savedToken = KeychainStore.load(TOKEN_KEY)
        // The legacy admin credential is deleted and never migrated.
        KeychainStore.delete(LEGACY_ADMIN_TOKEN_KEY)
        // One client is shared by every store, so a token change through api.token reaches all of
        // them.
        // The server address; a device setting may point the app at another server.
        val client = APIClient(prefs.getString(API_URL_KEY, null) ?: "https://api.example:8044", savedToken)
        tourist = TouristStore(context, client)
        api = client
        adminStore = AdminStore(context, client)
        guideStore = GuideStore(context, client)
        legal = LegalStore(context, client)
        network = NetworkMonitor(context)
        outbox = CheckinOutbox(context, client)
        decisions = DecisionOutbox(context, client) { triggerRefresh() }

        val saved = prefs.getString(MODE_KEY, null)
        // Admin needs both a saved "admin" mode and a token. Operator rights are checked later by
        // loadMe, which leaves admin through closeAdmin. A token opens guide unless the saved mode
        // is "tourist" with a non-empty tourist store. A saved "admin" without a token falls
        // through to tourist or onboarding.
        phase = if (saved == "admin" && savedToken != null) {
            Phase.ADMIN
        } else if (savedToken != null && (saved != "tourist" || tourist.isEmpty)) {
            Phase.GUIDE
        } else if (!tourist.isEmpty || saved == "tourist") {
            Phase.TOURIST
        } else {
            Phase.ONBOARDING
        }

        savedApplication = loadApplication()

        // A signed-in guide never restores a pending invite.
        if (savedToken == null) {
            savedInvite = loadInvite()
            pendingInvite = savedInvite?.code
        }

        // A rejected session signs the guide out locally.
        client.onUnauthorized = {
            scope.launch {
                // Launched on the main scope, so the Compose state reset happens on the main
                // thread wherever the callback fires.
                signOutLocally("Сессия завершена — войдите по телефону и PIN")
            }
        }
        // On reconnect, pending operations are sent, the agreements are refreshed and screens are asked to re-fetch.
        network.onReconnect = {
            scope.launch {
                outbox.flush()
                decisions.flush()
                legal.refresh()
                triggerRefresh()
            }
        }
    }

    fun enterOnboarding() {
        phase = Phase.ONBOARDING
        prefs.edit().remove(MODE_KEY).apply()
    }

    /// True when signed in as a member with operator rights.
    fun isOperator(): Boolean =
        hasGuideSession && (me?.isOperator ?: false)

    fun enterAdmin() {
        // Without operator rights this is a silent no-op.
        if (!isOperator()) return
        phase = Phase.ADMIN
        prefs.edit().putString(MODE_KEY, "admin").apply()
    }

    private fun closeAdmin() {
        adminStore.clear()
        // The admin store is always cleared. The workspace switches only if admin is currently
        // shown.
        if (phase == Phase.ADMIN) {
            enterGuide()
        }
    }

    /// Requests the tourist section explicitly. Without a tourist card this still opens the place for creating one.
    fun enterTourist() {
        this.phase = Phase.TOURIST
        prefs.edit().putString(MODE_KEY, "tourist").apply()
    }

    /// A request from another role never switches the workspace automatically; it raises the confirmation sheet.
    private fun switchToTouristForLink() {
        // In onboarding or tourist the switch happens directly.
        if (phase == Phase.GUIDE || phase == Phase.ADMIN) {
            askTouristSwitch = true
        } else {
            enterTourist()
        }
    }

    // — Guide application —

    private fun loadApplication(): SavedApplication? {
        val text = KeychainStore.load(APPLICATION_KEY) ?: return null
        return try {
            APIClient.json.decodeFromString(SavedApplication.serializer(), text)
        } catch (e: Throwable) {
            null
        }
    }

    fun rememberApplication(secret: String) {
        val application = SavedApplication(secret, Instant.now())
        try {
            val encoded = APIClient.json.encodeToString(SavedApplication.serializer(), application)
            KeychainStore.save(encoded, APPLICATION_KEY)
        } catch (e: Throwable) {
            // If saving fails, the application is still kept in memory for this run.
        }
        // Memory is updated even if saving failed.
        savedApplication = application
    }

    /** Removes the saved application. */
    private fun forgetApplication() {
        KeychainStore.delete(APPLICATION_KEY)
        savedApplication = null
    }

    /// Withdraws the saved application on the backend. Local state is reset only after the response; 404 means the application is already gone.
    suspend fun withdrawApplication() {
        val application = savedApplication ?: return
        try {
            api.withdrawGuideApplicationRequest(application.secret)
        } catch (e: APIError.Server) {
            // Any status other than 404, and any non-server error, propagates and leaves the saved
            // application and invite untouched.
            if (e.status != 404) throw e
        }
        forgetApplication()
        // Withdrawing an application also ends a waiting invite.
        if (savedInvite != null) {
            discardInvite()
        }
    }

    // — Invites, their expiry and the local ignore list —

    private fun loadInvite(): SavedInvite? {
        val text = KeychainStore.load(INVITE_KEY) ?: return null
        val decoded = try {
            APIClient.json.decodeFromString(SavedInvite.serializer(), text)
        } catch (e: Throwable) {
            null
        }
        // A stored value that is not a saved invite is taken as a bare code with a fresh expiry.
        val invite = decoded ?: run {
            val now = Instant.now()
            SavedInvite(text, now, now.plusSeconds(INVITE_TTL_SECONDS))
        }
        // An expiry equal to the current instant counts as expired, and the stored value is
        // deleted.
        if (!invite.expiresAt.isAfter(Instant.now())) {
            KeychainStore.delete(INVITE_KEY)
            return null
        }
        return invite
    }

    private fun store(invite: SavedInvite) {
        try {
            val encoded = APIClient.json.encodeToString(SavedInvite.serializer(), invite)
            KeychainStore.save(encoded, INVITE_KEY)
        } catch (e: Throwable) {
            // The active invite also remains present in memory until relaunch.
        }
        savedInvite = invite
        pendingInvite = invite.code
    }

    /// An expired waiting invite is discarded like a declined one.
    fun purgeExpiredInvite() {
        val invite = savedInvite
        if (invite != null && !invite.expiresAt.isAfter(Instant.now())) {
            discardInvite()
        }
    }

    fun discardInvite() {
        // The code is captured before the state is cleared so it can be put on the ignore list.
        val current = savedInvite?.code
        if (current != null) {
            rememberIgnored(current)
        }
        KeychainStore.delete(INVITE_KEY)
        savedInvite = null
        pendingInvite = null
        // Also removes invite notifications that were already delivered.
        PushRegistrar.clearDeliveredInvites()
    }

    /**
     * This becomes null at expiry even while savedInvite is still set, until purgeExpiredInvite
     * runs.
     */
    val activeInvite: SavedInvite?
        get() = savedInvite?.takeIf { it.expiresAt.isAfter(Instant.now()) }

    /// Returns true once for each new explicit invite open.
    fun consumeInviteTick(): Boolean {
        // handledInviteTick is not Compose state. Each increment of inviteOpenTick yields exactly
        // one true, however many times this is polled.
        if (inviteOpenTick > handledInviteTick) {
            handledInviteTick = inviteOpenTick
            return true
        }
        return false
    }

    private fun ignoredInvites(): Set<String> =
        prefs.getStringSet(IGNORED_INVITES_KEY, emptySet()) ?: emptySet()

    private fun rememberIgnored(code: String) {
        // The merged set is capped at 20 codes. A new code is appended last, so it always survives
        // the cut. Which older codes drop out follows the stored set's iteration order, not their
        // age.
        val updated = (ignoredInvites() + code).toList().takeLast(20).toSet()
        prefs.edit().putStringSet(IGNORED_INVITES_KEY, updated).apply()
    }

    fun receiveApprovedInvite(
        code: String,
        receivedAt: Instant = Instant.now(),
        expiresAt: Instant? = null,
        opensOnboarding: Boolean = false,
    ) {
        // Invites are ignored entirely while a guide session exists.
        if (api.token != null) return
        // Without an explicit expiry, the invite lasts INVITE_TTL_SECONDS from receipt. For
        // example, received at 12:00 on day 1, it expires at 12:00 on day 8.
        val expires = expiresAt ?: receivedAt.plusSeconds(INVITE_TTL_SECONDS)
        if (!expires.isAfter(Instant.now())) return
        // A locally dismissed invite is not revived unless it is opened explicitly.
        if (!opensOnboarding && code in ignoredInvites()) return
        val current = savedInvite
        if (current?.code == code) {
            // An explicit open of the same code opens onboarding again; a repeated silent delivery changes nothing.
            if (opensOnboarding) {
                pendingInvite = code
                inviteOpenTick += 1
            }
            return
        }
        store(SavedInvite(code, receivedAt, expires))
        // A new code bumps the tick even on a silent delivery, so it still opens the account-setup
        // sheet once.
        inviteOpenTick += 1
    }

    // — Session —

    private fun signIn(result: RedeemResult) {
        // Order matters here. The token is set on the client before enterGuide, because enterGuide
        // is a no-op while hasGuideSession is false.
        forgetApplication()
        KeychainStore.save(result.token, TOKEN_KEY)
        api.token = result.token
        me = Me(result.member, result.org)
        enterGuide()
        // Registers this device for push notifications of the new session.
        PushRegistrar.requestAndRegister()
    }

    /**
     * Deletes the guide's account on the backend, then signs out locally. Pending check-ins and decisions are flushed first; the saved invite is removed as well.
     */
    suspend fun deleteAccount() {
        // Both outboxes are flushed while the token is still valid. signOutLocally clears them, so
        // anything not sent by then is dropped.
        outbox.flush()
        decisions.flush()
        // If the delete request throws, the exception propagates and the local session stays
        // intact.
        api.deleteAccountRequest()
        // The Keychain invite is deleted first because signOutLocally reloads the invite from the
        // Keychain. Without this delete, a stored invite would reappear after account deletion.
        KeychainStore.delete(INVITE_KEY)
        signOutLocally("Аккаунт гида удалён. Личные данные стёрты, вы вышли из приложения.")
    }

    /**
     * trim removes the separator space when one of the fields is blank.
     */
    private fun getDeviceName(): String =
        "${Build.MANUFACTURER} ${Build.MODEL}".trim()

    suspend fun login(phone: String, pin: String) {
        val result = api.loginRequest(phone, pin, getDeviceName())
        // A completed sign-in also ends any pending invite.
        discardInvite()
        signIn(result)
    }

    /// Loads the current member; failures are ignored. Leaves the admin workspace when operator rights are gone.
    suspend fun loadMe() {
        val loaded = runCatching { api.fetchMe() }.getOrNull()
        if (loaded != null) {
            me = loaded
            // A loaded member without operator rights forces the admin workspace closed. A failed
            // load changes nothing.
            if (!loaded.isOperator) {
                closeAdmin()
            }
        }
    }

    /// Redeems an invite link or bare code and signs in.
    suspend fun redeem(linkOrCode: String, name: String?, pin: String) {
        val invite = InviteLink.code(linkOrCode)
        // An empty extracted code is rejected locally with the same error shape as a server
        // validation failure.
        if (invite.isEmpty()) {
            throw APIError.Server(
                400,
                "VALIDATION",
                "Вставьте ссылку или код приглашения",
            )
        }
        val result = try {
            api.redeemRequest(invite, getDeviceName(), name, pin)
        } catch (e: APIError.Server) {
            // An invite the backend no longer knows (404/410) is dropped so it is not offered again.
            if ((e.status == 404 || e.status == 410) && invite == savedInvite?.code) {
                discardInvite()
            }
            throw e
        }
        // discardInvite also puts the redeemed code on the ignore list, so a later silent delivery
        // of that code is not offered again.
        discardInvite()
        signIn(result)
    }

    suspend fun logout() {
        outbox.flush()
        decisions.flush()
        // Any failure of the logout request is swallowed, so local sign-out always runs.
        try {
            api.logoutRequest()
        } catch (e: Throwable) {
            // A failed logout request cannot strand the local session.
        }
        signOutLocally(null)
    }

    fun signOutLocally(message: String?) {
        KeychainStore.delete(TOKEN_KEY)
        api.token = null
        me = null
        // A still valid saved invite survives sign-out.
        savedInvite = loadInvite()
        pendingInvite = savedInvite?.code
        GuideSnapshot.delete(context)
        CallListStore.deleteAll()
        guideStore.reset()
        adminStore.clear()
        // Unflushed check-ins and decisions are discarded here.
        outbox.clear()
        decisions.clear()
        // With a tourist card the mode is saved as "tourist". Otherwise only the in-memory phase
        // changes.
        if (!tourist.isEmpty) {
            enterTourist()
        } else {
            phase = Phase.ONBOARDING
        }
        notice = message
    }

    /// Opens the guide workspace when a guide session exists.
    fun enterGuide() {
        if (!hasGuideSession) return
        phase = Phase.GUIDE
        prefs.edit().putString(MODE_KEY, "guide").apply()
    }

    fun openGuideBooking(id: Long, openChat: Boolean = false) {
        // The chat flag is set before the ID, so an observer reacting to the ID reads the matching
        // flag.
        pendingBookingOpenChat = openChat
        pendingBookingID = id
    }

    /// Asks screens to re-fetch.
    fun triggerRefresh() {
        // With the default suspend overflow, tryEmit returns false and the event is dropped when
        // subscribers lag beyond the buffer. The result is ignored.
        _refreshEvents.tryEmit(Unit)
    }

    fun update(member: Member) {
        me = me?.copy(member = member)
    }

    fun update(org: Org) {
        me = me?.copy(org = org)
    }

    // — Incoming links —

    /// `i` links carry an invite, `g` links a guide card and `b` links a tourist booking secret.
    fun handle(uri: Uri) {
        val segments = uri.pathSegments
        // Links need at least a type and a value segment. Extra segments and unknown types are
        // ignored.
        if (segments.size < 2) return
        val type = segments[0]
        val secret = segments[1]
        when (type) {
            "i" -> {
                // A signed-in guide only gets an explanation.
                if (hasGuideSession) {
                    notice = "Вы уже вошли как гид. Чтобы войти другим приглашением, сначала выйдите."
                } else {
                    receiveApprovedInvite(secret, opensOnboarding = true)
                }
            }
            "g" -> {
                val code = TouristLink.cardCode(secret)
                if (code != null) {
                    pendingGuideCode = code
                    switchToTouristForLink()
                }
            }
            "b" -> {
                if (TouristLink.isSecret(secret)) {
                    openTouristBooking(secret)
                }
            }
        }
    }

    /// Opens a tourist booking by its secret, switching to the tourist workspace or asking first.
    fun openTouristBooking(secret: String, openChat: Boolean = false) {
        // As with guide bookings, the chat flag is written before the secret that observers react
        // to.
        pendingTouristOpenChat = openChat
        pendingTouristSecret = secret
        switchToTouristForLink()
    }

    companion object {
        const val API_URL_KEY = "api.url"
        private const val APPLICATION_KEY = "guide.application"
        private const val IGNORED_INVITES_KEY = "guide.ignoredInvites"
        private const val INVITE_KEY = "guide.pendingInvite"
        /**
         * 604800 seconds = 7 × 24 × 3600, i.e. seven days.
         */
        const val INVITE_TTL_SECONDS = 604800L
        private const val LEGACY_ADMIN_TOKEN_KEY = "admin.token"
        private const val MODE_KEY = "app.mode"
        private const val TOKEN_KEY = "guide.token"
    }
}
