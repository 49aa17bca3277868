package com.cysatec.spolokh

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cysatec.spolokh.app.AppModel
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The stand-in backend on a free loopback port, with the app's server setting pointing at it. */
class StubBackend : ExternalResource() {
    lateinit var backend: Backend

    public override fun before() {
        backend = Backend().start()
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("com.cysatec.spolokh.prefs", Context.MODE_PRIVATE)
            .edit().putString(AppModel.API_URL_KEY, backend.baseUrl).commit()
    }

    override fun after() = backend.stop()
}

/** Runs the main looper until [done] holds, for work the app posts there. */
fun awaitMain(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < until) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
