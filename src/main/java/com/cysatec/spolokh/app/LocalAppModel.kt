package com.cysatec.spolokh.app

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The process's AppModel; reading it without a provider throws. */
val LocalAppModel: ProvidableCompositionLocal<AppModel> =
    staticCompositionLocalOf { error("AppModel not provided") }
