package com.cysatec.spolokh

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.MessageQueue
import android.provider.Settings
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.cysatec.spolokh.app.AppModelProvider
import com.cysatec.spolokh.core.push.PushRegistrar
import com.cysatec.spolokh.core.security.KeychainStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlin.coroutines.CoroutineContext
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.keystore.AndroidKeyStoreProvider

/**
 * Each test runs as a new process of the app would: the process singletons start empty, and the
 * device's key store is there for KeychainStore.
 */
class FreshProcess : ExternalResource() {
    public override fun before() {
        AndroidKeyStoreProvider.install()
        // Animations off, as on a test device: the endless sky animations would never let the
        // main looper go idle.
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Global.putFloat(
            context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
        // Online, as a test device on its network.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        clear(AppModelProvider::class.java, "model")
        clear(KeychainStore::class.java, "prefs")
        for (name in listOf("app", "bufferedInvite", "lastToken", "activeChatKey")) clear(PushRegistrar::class.java, name)
    }

    private fun clear(owner: Class<*>, name: String) =
        owner.getDeclaredField(name).run { isAccessible = true; set(null, null) }
}

/** Runs the screens' coroutines of the test now running; see [onMainThread]. */
private var runEffects: MessageQueue.IdleHandler? = null

/**
 * A compose rule made by [create] whose screens' coroutines go on on the main thread after a
 * network call, as on a phone. Left to the rule's own dispatcher they go on on the thread that
 * ended the call and touch the views from there. Their work runs whenever the main thread is idle.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <R : ComposeTestRule> onMainThread(create: (CoroutineContext) -> R): R {
    val effects = StandardTestDispatcher()
    val queue = Looper.getMainLooper().queue
    runEffects?.let(queue::removeIdleHandler)
    runEffects = MessageQueue.IdleHandler { effects.scheduler.runCurrent(); true }.also(queue::addIdleHandler)
    return create(effects)
}
