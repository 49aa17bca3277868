package com.cysatec.spolokh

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
        clear(AppModelProvider::class.java, "model")
        clear(KeychainStore::class.java, "prefs")
        for (name in listOf("app", "bufferedInvite", "lastToken", "activeChatKey")) clear(PushRegistrar::class.java, name)
    }

    private fun clear(owner: Class<*>, name: String) =
        owner.getDeclaredField(name).run { isAccessible = true; set(null, null) }
}
