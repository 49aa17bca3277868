/*
 * A suspend wrapper that flushes the decision outbox for one client id.
 */
package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.store.DecisionOutbox

suspend fun flushDecisions(outbox: DecisionOutbox, clientId: String) {
    outbox.flush(clientId)
}
