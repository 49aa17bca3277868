/*
 * Checks how the app picks its first screen. AppStartTest launches MainActivity after FreshProcess
 * has emptied the process singletons. It checks that the activity, AppModelProvider and
 * PushRegistrar share one AppModel, and that it starts at onboarding. AppModelRestoreTest builds
 * AppModel directly over different saved modes and tokens and checks the phase each one gives.
 */
package com.cysatec.spolokh

import androidx.compose.ui.test.ExperimentalTestApi
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.app.AppModelProvider
import com.cysatec.spolokh.core.push.PushRegistrar
import com.cysatec.spolokh.core.security.KeychainStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @OptIn(ExperimentalTestApi::class)
    private val compose = onMainThread { createAndroidComposeRule<MainActivity>(it) }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(compose)

    @Test
    fun freshInstallStartsAtTheOnboardingRoot() {
        val model = compose.activity.appModel
        compose.waitForIdle()
        assertSame(model, AppModelProvider.obtain(compose.activity))
        assertSame(model, PushRegistrar.app)
        assertEquals(AppModel.Phase.ONBOARDING, model.phase)
    }
}

@RunWith(AndroidJUnit4::class)
class AppModelRestoreTest {
    @get:Rule
    val process = FreshProcess()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun restart(mode: String?, token: String?): AppModel.Phase {
        val prefs = context.getSharedPreferences("com.cysatec.spolokh.prefs", Context.MODE_PRIVATE)
        // A null mode removes the key, and commit writes it before AppModel reads it.
        prefs.edit().putString("app.mode", mode).commit()
        KeychainStore.init(context)
        if (token != null) KeychainStore.save(token, "guide.token") else KeychainStore.delete("guide.token")
        // Each call builds a new AppModel directly, not through AppModelProvider.
        return AppModel(context).phase
    }

    @Test
    fun phaseComesBackFromTheSavedModeAndSession() {
        // A saved token means a guide session and wins over the tourist mode. The admin mode also
        // needs the token and falls back to onboarding without it.
        assertEquals(AppModel.Phase.ONBOARDING, restart(null, null))
        assertEquals(AppModel.Phase.TOURIST, restart("tourist", null))
        assertEquals(AppModel.Phase.GUIDE, restart(null, "t1"))
        assertEquals(AppModel.Phase.GUIDE, restart("tourist", "t1"))
        assertEquals(AppModel.Phase.ADMIN, restart("admin", "t1"))
        assertEquals(AppModel.Phase.ONBOARDING, restart("admin", null))
    }
}
