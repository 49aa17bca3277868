/*
 * Checks two operator-side rules without the UI. filterOrgs matches a query against a team's name,
 * its phone and its card code, with spaces and case not counting against a match in the cases
 * shown. AdminStore keeps its last loaded snapshot: a new store on the same context reads it back,
 * and a failed refresh while offline leaves it in place with an error set.
 */
package com.cysatec.spolokh.features.admin

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.StubBackend
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.AdminStore
import com.cysatec.spolokh.core.api.Org
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import stubs.backend.State

@RunWith(AndroidJUnit4::class)
class AdminRulesTest {
    private val server = StubBackend()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(server)

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun searchMatchesNamePhoneOrCardCode() {
        val orgs = listOf(
            Org(1, "Северное сияние", "AB12CD", "+79110000001", holdMin = 120),
            Org(2, "Полярный круг", "ZZ99XX", "+79215551200", holdMin = 120),
        )
        fun names(query: String) = filterOrgs(orgs, query).map { it.name }
        // A blank query keeps every team, in their original order.
        assertEquals(listOf("Северное сияние", "Полярный круг"), names("  "))
        assertEquals(listOf("Полярный круг"), names("полярный"))
        // Digits are matched against the phone with the query's spaces ignored: "921 555" finds
        // "+79215551200".
        assertEquals(listOf("Полярный круг"), names("921 555"))
        assertEquals(listOf("Северное сияние"), names("+7 911 000"))
        // A card code's digits are no phone: "AB12CD" holds "12" as the other team's phone does.
        assertEquals(listOf("Северное сияние"), names("ab12"))
    }

    @Test
    fun offlineTheLastSnapshotStaysShown() = runBlocking {
        val model = AppModel(context)
        model.login(State.OPERATOR_PHONE, State.OPERATOR_PIN)
        // refreshAll loads the orgs and stores the snapshot that the restored store reads back
        // below.
        model.adminStore.refreshAll()
        server.backend.unreachable = true
        // A new process reads the snapshot back; its refresh fails and leaves it in place.
        val restored = AdminStore(context, model.api)
        restored.refreshAll()
        // Orgs and last sync time match the first store's, so the failed refresh changed neither;
        // error records the failure.
        assertEquals(model.adminStore.orgs, restored.orgs)
        assertEquals(model.adminStore.lastSync, restored.lastSync)
        assertNotNull(restored.error)
    }
}
