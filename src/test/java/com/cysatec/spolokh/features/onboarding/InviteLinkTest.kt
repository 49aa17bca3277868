/*
 * Checks the invite deep link end to end. The test creates a guide straight in the backend state
 * and takes the `inviteUrl` it returns. It then launches `MainActivity` with a VIEW intent for
 * that URL, sets a PIN on the invite screen and waits for the model to reach the guide phase. The
 * compose rule is empty because `ActivityScenario` starts the activity with the link intent.
 */
package com.cysatec.spolokh.features.onboarding

import androidx.compose.ui.test.ExperimentalTestApi
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.onMainThread
import com.cysatec.spolokh.MainActivity
import com.cysatec.spolokh.StubBackend
import com.cysatec.spolokh.app.AppModel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import stubs.backend.obj

@RunWith(AndroidJUnit4::class)
class InviteLinkTest {
    private val server = StubBackend()
    @OptIn(ExperimentalTestApi::class)
    private val compose = onMainThread { createEmptyComposeRule(it) }

    /**
     * RuleChain starts `FreshProcess`, then the server, then the compose rule, and tears them down
     * in reverse.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(server).around(compose)

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun inviteLinkOpensInviteSignInAndSettingAPinSignsIn() {
        // The backend handles each HTTP request inside `synchronized(state)`. Holding the same
        // lock keeps this direct call from interleaving with a request the app makes.
        val created = synchronized(server.backend.state) {
            server.backend.state.createGuide(obj("name" to "Пётр Север", "phone" to "+79110000077"))
        }
        val link = (created["invite"] as JsonObject)["inviteUrl"]!!.jsonPrimitive.content
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            lateinit var model: AppModel
            // `onActivity` runs on the main thread and returns only after the block has run, so
            // `model` is set before the waits below read it.
            scenario.onActivity { model = it.appModel }
            // Waits up to 10 s for the invite's PIN screen to appear before typing into its
            // fields.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Сохранить PIN и войти").fetchSemanticsNodes().isNotEmpty() }
            field("Новый PIN (5 цифр)").performTextReplacement("24613")
            field("Повторите PIN").performTextReplacement("24613")
            compose.onNodeWithText("Сохранить PIN и войти").performClick()
            compose.waitUntil(10_000) { model.phase == AppModel.Phase.GUIDE }
            assertEquals("Пётр Север", model.me?.member?.name)
            assertNull(model.savedInvite)
        }
    }
}
