/*
 * Receives Firebase push tokens and messages, hands them to PushRegistrar on the main thread, and
 * posts system notifications. A message with an "i" data entry is an invite: it is delivered to
 * PushRegistrar and shown with a tap intent that carries the token and expiry. Any other message
 * triggers an app refresh, plus a profile reload for "VERIFICATION". It is then dropped if it is a
 * "MESSAGE" for an open chat, and otherwise shown under a key built from its booking or event
 * kind.
 */
package com.cysatec.spolokh.core.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cysatec.spolokh.MainActivity
import com.cysatec.spolokh.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Instant

class SpolokhMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Firebase calls this off the main thread, so the registrar call is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post {
            PushRegistrar.didRegister(token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val data = message.data
        val token = data["i"]
        val expiry = PushRegistrar.inviteExpiry(data)
        // The time is taken on receipt, before the post, so a delay in the main queue does not
        // shift it.
        val serverTime = Instant.now()

        Handler(Looper.getMainLooper()).post {
            // Invites take a separate path and return before the refresh and event handling below.
            if (token != null) {
                PushRegistrar.deliverInvite(token, serverTime, expiry, userTapped = false)
                // These fallbacks apply when the push carries only data and no notification
                // payload.
                val title = message.notification?.title ?: "Заявка гида одобрена!"
                val body = message.notification?.body
                    ?: "Нажмите на уведомление, чтобы задать PIN-код и открыть кабинет гида."
                showInviteNotification(title, body, token, expiry)
                return@post
            }

            val eventKind = data["e"]
            val bookingId = data["b"]
            val isVerify = eventKind == "VERIFICATION"
            if (isVerify) {
                // loadMe runs in a new main-dispatcher coroutine alongside triggerRefresh, and
                // neither runs while PushRegistrar.app is null.
                CoroutineScope(Dispatchers.Main).launch { PushRegistrar.app?.loadMe() }
            }
            val app = PushRegistrar.app
            app?.triggerRefresh()

            // The refresh above has already run, so a message for the open chat still updates data
            // but shows nothing.
            if (eventKind == "MESSAGE" && PushRegistrar.isChatOpen(bookingId)) return@post

            val title = message.notification?.title
            val body = message.notification?.body
            // Nothing is shown only when both are blank; if only one is missing, it is replaced by
            // a default.
            if (title.isNullOrBlank() && body.isNullOrBlank()) return@post

            showEventNotification(title ?: "Сполох", body ?: "", bookingId, eventKind)
        }
    }

    private fun showEventNotification(title: String, body: String, bookingId: String?, eventKind: String?) {
        if (!PushRegistrar.hasNotificationPermission(this)) return

        // For example, bookingId "42" gives the key "booking:42", so a later event for that
        // booking replaces the earlier notification.
        val key = when {
            bookingId != null -> "booking:$bookingId"
            eventKind != null -> eventKind
            else -> "spolokh_event"
        }
        val notificationId = key.hashCode()

        val tapIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            bookingId?.let { putExtra("b", it) }
            eventKind?.let { putExtra("e", it) }
        }
        // The request code comes from the key, so each key has its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras.
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, tapIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, "spolokh_notifications")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(key, notificationId, notification)
    }

    private fun showInviteNotification(title: String, body: String, token: String, expiry: Instant?) {
        if (!PushRegistrar.hasNotificationPermission(this)) return

        val tapIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("i", token)
            // The expiry is passed as epoch seconds under "x" and is left out when unknown.
            expiry?.let { putExtra("x", it.epochSecond) }
        }
        val pendingIntent = PendingIntent.getActivity(
            this, token.hashCode(), tapIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, "spolokh_notifications")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .addExtras(Bundle().apply {
                putString("i", token)
                expiry?.let { putLong("x", it.epochSecond) }
            })
            .build()

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The "spolokh_invite" tag keeps invite notifications from replacing event notifications
        // that share the same hash id.
        manager.notify("spolokh_invite", token.hashCode(), notification)
    }
}
