/*
 * Stand-in for Firebase Cloud Messaging, the push host this machine cannot reach. As FCM does on a
 * phone, it answers the app's token request (`FirebaseMessaging.getInstance().token`, through
 * [ShadowFirebaseMessaging], listed in robolectric.properties) with this phone's token, making one
 * the first time it is asked; it gives that token to the messaging service the app's manifest
 * registers for `com.google.firebase.MESSAGING_EVENT`, and hands that service the pushes the
 * stand-in server sent to the token.
 */
package stubs.push

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import stubs.backend.Backend

/** The push host of a new phone, whose pushes come from [backend]. */
class FcmHost(private val backend: Backend) {
    init {
        current = null
    }

    val token: String get() = phoneToken()
    private val service = messagingService()
    private var delivered = 0

    /** The token's first delivery to the app, as on the phone's first start. */
    fun issueToken() {
        service.onNewToken(token)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The pushes sent to this device so far. */
    fun sent(): List<JsonObject> = synchronized(backend.state) { backend.state.pushes.filter { it["to"]?.jsonPrimitive?.content == token } }

    /** Delivers the pushes sent to this device since the last call; returns how many. */
    fun deliverSent(): Int {
        val fresh = sent().drop(delivered)
        delivered += fresh.size
        for (push in fresh) {
            val data = push["data"]!!.jsonObject.mapValues { it.value.jsonPrimitive.content }
            deliver(data, (push["title"] as? JsonPrimitive)?.content, (push["body"] as? JsonPrimitive)?.content)
        }
        return fresh.size
    }

    /** Delivers one message: its data, and a notification part when there is a title or body. */
    fun deliver(data: Map<String, String>, title: String? = null, body: String? = null) {
        val bundle = Bundle()
        for ((key, value) in data) bundle.putString(key, value)
        if (title != null || body != null) {
            bundle.putString("gcm.n.e", "1")
            title?.let { bundle.putString("gcm.n.title", it) }
            body?.let { bundle.putString("gcm.n.body", it) }
        }
        service.onMessageReceived(RemoteMessage(bundle))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun messagingService(): FirebaseMessagingService {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        val name = context.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        return Robolectric.buildService(Class.forName(name).asSubclass(FirebaseMessagingService::class.java)).create().get()
    }

    companion object {
        @Volatile private var current: String? = null

        /** This phone's token, made the first time it is asked for. */
        fun phoneToken(): String = current ?: ("fcm-" + UUID.randomUUID()).also { current = it }
    }
}

/** The app's `FirebaseMessaging`, answering its token request from [FcmHost]. */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(FcmHost.phoneToken())

    companion object {
        private val messaging by lazy { Shadow.newInstanceOf(FirebaseMessaging::class.java) }

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = messaging
    }
}
