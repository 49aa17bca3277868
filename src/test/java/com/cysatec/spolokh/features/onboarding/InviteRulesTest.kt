/*
 * Checks invite handling without the UI. It covers how `InviteLink.code` pulls a code out of
 * pasted text, and how `AppModel` saves, expires, hides and reopens an approved invite. New
 * `AppModel` instances on the same context play the part of app restarts.
 */
package com.cysatec.spolokh.features.onboarding

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.app.InviteLink
import com.cysatec.spolokh.core.security.KeychainStore
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class InviteRulesTest {
    @get:Rule
    val process = FreshProcess()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun inviteCodeComesFromALinkOrStandsAlone() {
        // Surrounding spaces and anything after the code in an `/i/` link are dropped, so
        // `/i/ABC123/extra` gives `ABC123`.
        assertEquals("ABC123", InviteLink.code("  https://api.example/i/ABC123/extra "))
        assertEquals("ABC123", InviteLink.code("Ваше приглашение: https://api.example/i/ABC123"))
        assertEquals("ABC123", InviteLink.code(" ABC123 "))
        // A `/g/` path is not read as an invite, so the whole text comes back unchanged.
        assertEquals("https://api.example/g/ABC123", InviteLink.code("https://api.example/g/ABC123"))
    }

    @Test
    fun expiredAndHiddenInvitesStayAwayUntilOpenedOnPurpose() {
        val model = AppModel(context)
        model.receiveApprovedInvite("OLD", expiresAt = Instant.now().minusSeconds(1))
        assertNull(model.savedInvite)

        model.receiveApprovedInvite("NEW1")
        // With no `expiresAt`, expiry is now plus `INVITE_TTL_SECONDS`. Because now is read twice,
        // the comparison allows 5 seconds either way.
        assertEquals(Instant.now().plusSeconds(AppModel.INVITE_TTL_SECONDS).epochSecond.toDouble(), model.savedInvite!!.expiresAt.epochSecond.toDouble(), 5.0)
        model.discardInvite()
        // After `discardInvite`, receiving the same code without `opensOnboarding` leaves no
        // active invite.
        model.receiveApprovedInvite("NEW1")
        assertNull(model.activeInvite)
        model.receiveApprovedInvite("NEW1", opensOnboarding = true)
        assertEquals("NEW1", model.activeInvite?.code)
        // A restart keeps the invite; a guide session ignores new ones.
        assertEquals("NEW1", AppModel(context).pendingInvite)
        // With a stored token, the next `AppModel` starts signed in.
        KeychainStore.save("token", "guide.token")
        val signedIn = AppModel(context)
        signedIn.receiveApprovedInvite("NEW2", opensOnboarding = true)
        assertNull(signedIn.savedInvite)
    }
}
