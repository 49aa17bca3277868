package com.cysatec.spolokh

import android.os.Bundle
import android.os.Looper
import com.cysatec.spolokh.core.push.SpolokhMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * Stand-in for Firebase Cloud Messaging, the push host this machine cannot reach: it gives the
 * app's messaging service a device token, and hands it the pushes the stand-in server sent to that
 * token, as FCM does on a phone.
 */
class FcmHost(private val backend: Backend) {
    val token = "fcm-" + UUID.randomUUID()
    private val service = Robolectric.buildService(SpolokhMessagingService::class.java).create().get()
    private var delivered = 0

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
}
