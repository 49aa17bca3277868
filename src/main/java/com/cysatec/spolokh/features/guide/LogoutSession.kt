/*
 * Logs out through the app model; any thrown exception reaches the caller uncaught.
 */
package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.app.AppModel

suspend fun logoutSession(app: AppModel) {
    app.logout()
}
