/*
 * Tests the guide's queue of departure decisions, model.decisions, against the stub backend.
 * signIn logs in as the seeded guide and keeps the first departure, and item builds an entry
 * carrying that departure's version as the guide saw it. serverStatus reads the stub's first
 * departure under the state lock, so each test checks what the server really applied. The tests
 * cover a queue that survives a restart while offline, oldest-first sending, refused entries that
 * wait for retry or discard, and resending a refused entry by its id.
 */
package com.cysatec.spolokh.core.store

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.StubBackend
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.Departure
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import stubs.backend.State

@RunWith(AndroidJUnit4::class)
class DecisionOutboxTest {
    private val server = StubBackend()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(server)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var model: AppModel
    private lateinit var departure: Departure
    private val outbox get() = model.decisions
    private val serverStatus get() = synchronized(server.backend.state) { server.backend.state.departuresList.first().status }

    @Before
    fun signIn() = runBlocking {
        model = AppModel(context)
        model.login(State.GUIDE_PHONE, State.GUIDE_PIN)
        model.guideStore.refresh()
        departure = model.guideStore.departures.first()
    }

    private fun item(id: String, decision: String) = DecisionOutbox.Item(
        id, departure.id, departure.title, departure.startsAt, decision, null, null, departure.version, Instant.now(),
    )

    @Test
    fun queuedDecisionWaitsForTheNetworkAndOutlivesARestart() = runBlocking {
        // With the backend unreachable, flush keeps the item and reports no network.
        server.backend.unreachable = true
        outbox.enqueue(item("c1", "GO"))
        outbox.flush()
        assertEquals("Нет сети", outbox.lastMessage)
        // A second outbox on the same context reads the stored queue back, as after a restart.
        val restarted = DecisionOutbox(context, model.api) {}
        assertEquals("c1", restarted.pending(departure.id)?.id)
        server.backend.unreachable = false
        restarted.flush()
        assertNull(restarted.pending(departure.id))
        assertEquals("CONFIRMED", serverStatus)
    }

    @Test
    fun decisionsGoOldestFirstAndARefusedOneWaitsForRetryOrDiscard() = runBlocking {
        outbox.enqueue(item("c1", "GO"))
        outbox.enqueue(item("c2", "CANCEL"))
        // c1 goes first and confirms the departure; c2 then carries a version the server has moved
        // past, so it is refused and kept with its problem.
        outbox.flush()
        assertEquals("CONFIRMED", serverStatus)
        val refused = outbox.pending(departure.id)!!
        assertEquals("c2", refused.id)
        assertNotNull(refused.problem)
        // Neither a plain flush nor retry gets c2 through: its problem stays and the server status
        // is unchanged.
        outbox.flush()
        outbox.retry("c2")
        assertNotNull(outbox.pending(departure.id)?.problem)
        assertEquals("CONFIRMED", serverStatus)
        outbox.discard("c2")
        assertNull(outbox.pending(departure.id))
        // A fresh outbox does not see c2 either, so discard also clears the stored queue.
        assertNull(DecisionOutbox(context, model.api) {}.pending(departure.id))
    }

    @Test
    fun aRefusedDecisionIsSentAgainByItsId() = runBlocking {
        outbox.enqueue(item("c1", "CANCEL"))
        // Raising the server's version makes the queued item stale, so the flush below is refused.
        synchronized(server.backend.state) { server.backend.state.departuresList.first().version++ }
        outbox.flush()
        assertNotNull(outbox.pending(departure.id)?.problem)
        // The departure is back at the version the guide saw: sent again, the decision is taken.
        synchronized(server.backend.state) { server.backend.state.departuresList.first().version-- }
        outbox.flush("c1")
        assertNull(outbox.pending(departure.id))
        assertEquals("CANCELLED", serverStatus)
    }
}
