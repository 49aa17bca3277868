package com.cysatec.spolokh

import androidx.compose.ui.test.ExperimentalTestApi
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.backend.State

/**
 * The README's start: starts the stand-in backend, launches MainActivity under Robolectric pointed
 * at it, prints what the screen holds and
 * writes a picture of it to app/target/start.png. Not part of the test run.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val server = StubBackend()
    @OptIn(ExperimentalTestApi::class)
    private val compose = onMainThread { createAndroidComposeRule<MainActivity>(it) }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(server).around(compose)

    @Test
    fun start() {
        compose.waitForIdle()
        println("Backend: ${server.backend.baseUrl} (guide ${State.GUIDE_PHONE} / PIN ${State.GUIDE_PIN})")
        println("Phase: ${compose.activity.appModel.phase}")
        println(compose.onRoot(useUnmergedTree = true).printToString())
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
    }
}
