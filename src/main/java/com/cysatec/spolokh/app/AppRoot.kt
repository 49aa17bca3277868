/*
 * Builds the activity's Compose tree: it reads the dark flag from the configuration's night bits,
 * keeps the system bar icons in step with it, provides the model and the flag as composition
 * locals, and shows one workspace chosen by the model's phase. The legal cover and the two alerts
 * are composed after the workspace Box, so they sit on top of it. Each one is driven by a model
 * field and clears that field when it closes, so showing or hiding them is only a matter of
 * setting model state.
 */
package com.cysatec.spolokh.app

import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.view.WindowCompat
import com.cysatec.spolokh.designsystem.LocalIsDark
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.features.admin.AdminView
import com.cysatec.spolokh.features.guide.GuideRootView
import com.cysatec.spolokh.features.legal.LegalAcceptanceCover
import com.cysatec.spolokh.features.onboarding.WelcomeView
import com.cysatec.spolokh.features.tourist.TouristRootView

/** MainActivity's content: [AppRoot] for its model. */
fun rootContent(activity: ComponentActivity, model: AppModel): @Composable () -> Unit = { AppRoot(activity, model) }

/**
 * The app model and the dark flag for everything below, the system bars following the flag, and
 * the workspace of the current phase with the app-wide dialogs over it.
 */
@Composable
fun AppRoot(activity: ComponentActivity, model: AppModel) {
    // uiMode packs several flags into one Int; masking with UI_MODE_NIGHT_MASK keeps only the
    // night bits, so other mode flags cannot change the result.
    val dark = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    // Keyed on dark, so the bar appearance is applied again whenever the theme flips; nothing
    // needs undoing, hence the empty onDispose.
    DisposableEffect(activity, dark) {
        // Dark content icons on a light theme, light ones on a dark theme.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).run {
            isAppearanceLightStatusBars = !dark
            isAppearanceLightNavigationBars = !dark
        }
        onDispose {}
    }
    CompositionLocalProvider(LocalAppModel provides model, LocalIsDark provides dark) {
        Box(Modifier.fillMaxSize().background(Palette.bg)) {
            // The when covers every phase, so exactly one workspace fills the Box at a time.
            when (model.phase) {
                AppModel.Phase.ONBOARDING -> WelcomeView()
                AppModel.Phase.GUIDE -> GuideRootView()
                AppModel.Phase.TOURIST -> TouristRootView()
                AppModel.Phase.ADMIN -> AdminView()
            }
        }
        // Only the guide workspace is covered, and only while acceptance is still outstanding.
        if (model.phase == AppModel.Phase.GUIDE && model.legal.needsAcceptance) {
            LegalAcceptanceCover()
        }
        // Both the outside-tap dismissal and the button set notice to null, which drops the dialog
        // on the next composition.
        model.notice?.let { notice ->
            AlertDialog(
                onDismissRequest = { model.notice = null },
                confirmButton = { TextButton({ model.notice = null }) { Text("Понятно") } },
                text = { Text(notice) },
            )
        }
        if (model.askTouristSwitch) {
            AlertDialog(
                onDismissRequest = { model.askTouristSwitch = false },
                confirmButton = {
                    TextButton({
                        // The flag is cleared before enterTourist, so the question does not show
                        // again whatever phase follows.
                        model.askTouristSwitch = false
                        model.enterTourist()
                    }) { Text("Перейти") }
                },
                dismissButton = { TextButton({ model.askTouristSwitch = false }) { Text("Остаться") } },
                title = { Text("Открыть раздел туриста?") },
                text = { Text("Ссылка ведёт в раздел туриста. Перейти туда сейчас?") },
            )
        }
    }
}
