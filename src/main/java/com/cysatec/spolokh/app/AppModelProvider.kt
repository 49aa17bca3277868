package com.cysatec.spolokh.app

import android.content.Context
import com.cysatec.spolokh.core.push.PushRegistrar

/** One AppModel per process, shared by the application, the activity and push delivery. */
object AppModelProvider {
    @Volatile
    private var model: AppModel? = null

    fun obtain(context: Context): AppModel = model ?: synchronized(this) {
        model ?: AppModel(context.applicationContext).also {
            model = it
            // Hands over an invite buffered before the model existed, then the ones left in the tray.
            PushRegistrar.app = it
            PushRegistrar.pickUpDeliveredInvite()
        }
    }
}
