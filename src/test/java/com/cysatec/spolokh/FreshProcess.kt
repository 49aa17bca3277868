package com.cysatec.spolokh

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.cysatec.spolokh.app.AppModelProvider
import com.cysatec.spolokh.core.push.PushRegistrar
import com.cysatec.spolokh.core.security.KeychainStore
import org.junit.rules.ExternalResource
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
        Settings.Global.putFloat(
            ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
        clear(AppModelProvider::class.java, "model")
        clear(KeychainStore::class.java, "prefs")
        for (name in listOf("app", "bufferedInvite", "lastToken", "activeChatKey")) clear(PushRegistrar::class.java, name)
    }

    private fun clear(owner: Class<*>, name: String) =
        owner.getDeclaredField(name).run { isAccessible = true; set(null, null) }
}
