package com.cysatec.spolokh.core.push

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.registerPush
import com.cysatec.spolokh.core.api.registerTouristPush
import com.cysatec.spolokh.features.guide.GuideRoute
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bridges FCM push registration and delivered notifications with the app.
 *
 * Every failure while registering is swallowed.
 */
object PushRegistrar {

    private var appContext: Context? = null

    /**
     * An invite delivered before the app model was set; handed over once it is.
     */
    @Volatile
    private var bufferedInvite: InviteDelivery? = null

    /// Set by the app; the chat this process should treat as foregrounded.
    @Volatile
    var activeChatKey: String? = null

    /// The app model; setting it hands over any buffered invite.
    var app: AppModel? = null
        set(value) {
            field = value
            // The buffer is cleared before handing over, so the same invite is never delivered
            // twice.
            val pending = bufferedInvite
            if (value != null && pending != null) {
                bufferedInvite = null
                value.receiveApprovedInvite(pending.code, pending.receivedAt, pending.expiresAt, pending.userTapped)
            }
        }

    @Volatile
    private var lastToken: String? = null
    /**
     * SupervisorJob keeps one failed registration from cancelling later launches; Main.immediate
     * runs them at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun init(context: Context) {
        // The application context is kept so no Activity outlives its screen through this object.
        appContext = context.applicationContext
        // Creating a channel whose id already exists does not add a second one, so init may run
        // more than once.
        val channel = NotificationChannel(CHANNEL_ID, "Уведомления Сполоха", NotificationManager.IMPORTANCE_HIGH)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }

    fun hasNotificationPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        } else true

    /**
     * Fetches the FCM token and registers it.
     */
    fun requestAndRegister() = refreshRegistration()

    /// Registers the current token for the tourist's notification secrets, if there are any.
    fun registerTourist() {
        val app = app ?: return
        // Without a token this does nothing; didRegister calls it again once one arrives.
        val token = lastToken ?: return
        val secrets = app.tourist.secrets
        if (secrets.isEmpty()) {
            return
        }
        scope.launch {
            try {
                app.api.registerTouristPush(deviceToken = token, sandbox = isSandbox(), secrets = secrets)
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Reads the FCM token and registers it when it is not blank.
     */
    fun refreshRegistration() {
        try {
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    if (!token.isNullOrBlank()) {
                        didRegister(token)
                    }
                }
        } catch (ignored: Throwable) {
        }
    }

    /// An invite held until the app model is set.
    private data class InviteDelivery(
        val code: String,
        val receivedAt: Instant,
        val expiresAt: Instant?,
        val userTapped: Boolean,
    )

    fun deliverInvite(code: String, receivedAt: Instant, expiresAt: Instant?, userTapped: Boolean) {
        val app = app
        if (app != null) {
            app.receiveApprovedInvite(code, receivedAt, expiresAt, userTapped)
        } else {
            // Only one invite is held; a second one arriving before the app model is set replaces
            // the first.
            bufferedInvite = InviteDelivery(code, receivedAt, expiresAt, userTapped)
        }
    }

    /**
     * Reads the invite's expiry, in epoch seconds, from the push data.
     */
    fun inviteExpiry(data: Map<String, String>): Instant? =
        data["x"]?.toDoubleOrNull()?.let { Instant.ofEpochSecond(it.toLong()) }

    fun didRegister(token: String) {
        // The token is stored even without an app model, so later registerTourist calls and
        // requestTokenAndWait can use it.
        lastToken = token
        val app = app ?: return
        // Guide registration needs a guide session; tourist registration below runs either way.
        if (app.hasGuideSession) {
            scope.launch {
                try {
                    app.api.registerPush(deviceToken = token, sandbox = isSandbox())
                } catch (ignored: Throwable) {
                }
            }
        }
        // Register the token for the tourist side too.
        registerTourist()
    }

    // MARK: - Tray presentation

    /// Clears delivered invite notifications: those tagged as invites or carrying an invite code.
    fun clearDeliveredInvites() {
        val context = appContext ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val active = manager.activeNotifications
        var index = 0
        while (index < active.size) {
            val notification = active[index]
            val extras = notification.notification.extras
            // Either the tag or an invite code in the extras marks the notification as an invite.
            val invite = notification.tag == INVITE_TAG || extras?.getString("i") != null
            if (invite) {
                manager.cancel(notification.tag, notification.id)
            }
            index += 1
        }
    }

    /// Delivers the invite of every active notification that carries an invite code.
    fun pickUpDeliveredInvite() {
        val context = appContext ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val active = manager.activeNotifications
        var index = 0
        while (index < active.size) {
            val notification = active[index]
            val extras = notification.notification.extras
            if (extras != null) {
                val code = extras.getString("i")
                if (code != null) {
                    // A missing or non-positive expiry means the invite carries none.
                    val expiry = extras.getLong("x", 0)
                    val expiresAt = if (expiry > 0) Instant.ofEpochSecond(expiry) else null
                    // postTime is in epoch milliseconds, so receivedAt is when the notification
                    // was posted, not when it is picked up.
                    val receivedAt = Instant.ofEpochMilli(notification.postTime)
                    // Picked up from the tray, not from a tap, so userTapped is false.
                    deliverInvite(code, receivedAt, expiresAt, false)
                }
            }
            index += 1
        }
    }

    // Requests the token, then polls for it up to 16 times, 500 ms apart.
    suspend fun requestTokenAndWait(): String? {
        refreshRegistration()

        // At most 16 × 500 ms, about 8 s; null is returned if no token came by then.
        for (attempt in 0 until 16) {
            lastToken?.let { return it }
            delay(500)
        }
        return lastToken
    }

    fun isChatOpen(chatIdArg: String?): Boolean {
        val chatId = chatIdArg
        if (chatId.isNullOrBlank()) {
            return false
        }
        if (activeChatKey == chatId) {
            return true
        }
        val app = app ?: return false
        // Only numeric ids can match a guide chat route, and only in the GUIDE phase, e.g. "42"
        // matches a visible Chat with id 42.
        val numericChatId = chatId.toLongOrNull()
        if (numericChatId != null && app.phase == AppModel.Phase.GUIDE) {
            val visibleRoute = app.guideStore.path.lastOrNull()
            if (visibleRoute is GuideRoute.Chat && visibleRoute.id == numericChatId) {
                return true
            }
        }
        return false
    }

    /**
     * Push is never registered as sandbox.
     */
    fun isSandbox(): Boolean = false

    private const val CHANNEL_ID = "spolokh_notifications"

    /// Tag of posted invite notifications.
    private const val INVITE_TAG = "spolokh_invite"
}
