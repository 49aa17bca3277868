/*
 * Builds the guide onboarding flow and a separate what's-new dialog in Jetpack Compose.
 * GuideOnboardingView keeps every choice in remembered MutableState and shows it in a five-page
 * pager. A header of step dots and a skip link sits above the pager, and an action bar sits below
 * it. On the last page, a user with a guide session hands the state holders to a suspend routine.
 * That routine saves changed organisation settings, then creates products from the selected
 * presets, then marks the flow done in SharedPreferences and dismisses. Skipping, or finishing
 * without a session, writes the same flags without saving anything.
 */
package com.cysatec.spolokh.features.onboarding

import android.content.Context
import android.content.SharedPreferences
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EventRepeat
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.EditCalendar
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.filled.Verified
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.DepartureStatus
import com.cysatec.spolokh.core.api.OrgSettingsRequest
import com.cysatec.spolokh.core.api.Product
import com.cysatec.spolokh.core.api.ProductRequest
import com.cysatec.spolokh.core.api.createProduct
import com.cysatec.spolokh.core.api.updateOrg
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.nonBlank
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.AuroraBackground
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.StatusChip
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Wraps GuideOnboardingView in an AppDialog. Every argument is passed through unchanged, so the
 * dialog and the bare view behave the same apart from the dialog container.
 */
@Composable
fun GuideOnboardingDialog(
    products: List<Product> = emptyList(),
    onProductsChanged: (Product) -> Unit = {},
    onDismiss: () -> Unit,
    onOpenPricing: (() -> Unit)? = null,
) {
    // The dialog's own dismiss request and the view's finishing paths both end in the same
    // onDismiss callback.
    AppDialog(onDismiss = onDismiss) {
        GuideOnboardingView(
            products = products,
            onProductsChanged = onProductsChanged,
            onDismiss = onDismiss,
            onOpenPricing = onOpenPricing,
        )
    }
}

/**
 * Writes both the onboarding-done flag and the WHATS_NEW_KEY flag as true in one edit, then calls
 * onDismiss. apply() updates the in-memory preferences at once and writes to disk in the
 * background. A read of the same SharedPreferences instance right after dismissal therefore
 * already sees both flags.
 */
internal fun markDoneAndClose(prefs: SharedPreferences, onDismiss: () -> Unit) {
    prefs.edit()
        .putBoolean("guide.onboarding.done", true)
        .putBoolean(WHATS_NEW_KEY, true)
        .apply()
    onDismiss()
}

/**
 * Runs the finishing steps for a signed-in guide in a fixed order: organisation settings first,
 * then preset products, then haptic confirmation, then markDoneAndClose. It takes MutableState
 * holders rather than plain values, so the current text and toggles are read when the coroutine
 * runs. Its write to isSaving also reaches the button that launched it.
 */
internal suspend fun completeAndSetup(
    model: AppModel,
    products: List<Product>,
    onProductsChanged: (Product) -> Unit,
    view: View,
    isSavingState: MutableState<Boolean>,
    prepayInfoState: MutableState<String>,
    replyNoteState: MutableState<String>,
    createPresetsState: MutableState<Boolean>,
    selectedPresetIdsState: MutableState<Set<String>>,
    prefs: SharedPreferences,
    onDismiss: () -> Unit,
) {
    // isSaving is delegated with var so assignments write through to the shared holder. The other
    // four values are read-only snapshots taken through their holders.
    var isSaving by isSavingState
    val prepayInfo by prepayInfoState
    val replyNote by replyNoteState
    val createPresets by createPresetsState
    val selectedPresetIds by selectedPresetIdsState
    // isSaving is set before the try, so the finally block always resets it, even on cancellation
    // or an unexpected throw.
    isSaving = true
    try {
        // Settings are touched only when an org is loaded and the current member is its owner.
        // Anyone else goes straight to preset creation.
        val currentOrg = model.me?.org
        if (currentOrg != null && model.me?.member?.isOwner == true) {
            // nonBlank gives a nullable result here, as the ?: fallbacks below show, so blank
            // input falls back to the value already stored on the org.
            val nextPrepay = prepayInfo.nonBlank
            val nextReply = replyNote.nonBlank
            // The request is skipped when both normalised fields equal the stored ones. Example:
            // stored replyNote "Отвечаю до 22:00" with an unchanged field means no update is made
            // unless prepayInfo differs.
            if (nextPrepay != currentOrg.prepayInfo || nextReply != currentOrg.replyNote) {
                // Saving the settings is best-effort; onboarding finishes either way.
                try {
                    // The request sends the new values and copies prepayLink and holdMin from the
                    // current org. A null catalogVisible is sent as false.
                    val updated = model.api.updateOrg(
                        OrgSettingsRequest(
                            prepayInfo = nextPrepay ?: currentOrg.prepayInfo,
                            prepayLink = currentOrg.prepayLink,
                            replyNote = nextReply ?: currentOrg.replyNote,
                            holdMin = currentOrg.holdMin,
                            catalogVisible = currentOrg.catalogVisible ?: false,
                        )
                    )
                    // The org returned by the server replaces the model's copy, so later screens
                    // see the saved values rather than the local text.
                    model.update(updated)
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Throwable) {
                }
            }
        }

        // Products are created only while the switch is on and at least one badge is selected. The
        // final button's label uses the same condition.
        if (createPresets && selectedPresetIds.isNotEmpty()) {
            // Titles are compared after lowercasing with Locale.ROOT, so the duplicate check
            // ignores case and does not depend on the device locale. Example: a catalog title
            // "Aurora Tour" and a preset titled "AURORA TOUR" both become "aurora tour", so that
            // preset is skipped.
            val existingTitles = products.map { it.title.lowercase(Locale.ROOT) }.toSet()
            // Presets are matched by badge, not title, and processed in the order of
            // PolarTourPreset.presets. Each createProduct call finishes before the next starts.
            PolarTourPreset.presets.filter { selectedPresetIds.contains(it.badge) }.forEach { preset ->
                // Presets whose title already exists in the catalog are skipped.
                if (!existingTitles.contains(preset.title.lowercase(Locale.ROOT))) {
                    // ProductRequest is built positionally from the preset's fields plus fixed
                    // values. The argument order must match the constructor exactly, because
                    // swapping two same-typed values would still compile.
                    val request = ProductRequest(
                        preset.title,
                        preset.details,
                        preset.durationMin,
                        preset.priceRub,
                        preset.prepayRub,
                        preset.seats,
                        null,
                        60,
                        preset.meetingNote,
                        false,
                        null,
                    )
                    // A failed creation gives null and is passed over, so one rejected preset does
                    // not stop the rest. Each created product is reported on its own through
                    // onProductsChanged as soon as it exists.
                    runCatching { model.api.createProduct(request) }.getOrNull()?.let { product ->
                        onProductsChanged(product)
                    }
                }
            }
        }

        // The haptic confirmation fires only after all network steps have returned, just before
        // the flags are written and the dialog closes.
        view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        // This is reached unless the coroutine is cancelled, because settings failures are caught
        // and product failures are turned into null.
        markDoneAndClose(prefs, onDismiss)
    } finally {
        // Resetting here re-enables the button if the routine ends without closing the dialog, for
        // example after a cancellation.
        isSaving = false
    }
}

/**
 * Renders the five-step onboarding pager together with its header and action bar. It owns all
 * selection state through remember, so the state lasts across recompositions while this composable
 * stays in the composition. Only the last page's values reach the finishing routine.
 */
@Composable
fun GuideOnboardingView(
    products: List<Product> = emptyList(),
    onProductsChanged: (Product) -> Unit = {},
    onDismiss: () -> Unit,
    onOpenPricing: (() -> Unit)? = null,
) {
    // The model decides which final page and button appear, through hasGuideSession. It also
    // supplies the initial settings text.
    val model = LocalAppModel.current
    val context = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    // The preferences handle is remembered so the file is not looked up on every recomposition.
    // The flags written by markDoneAndClose go into this file.
    val prefs = remember { context.getSharedPreferences("com.cysatec.spolokh.prefs", Context.MODE_PRIVATE) }
    // The page count of 5 must stay in step with repeat(5) in the header, the when branches 0 to
    // 4, and the currentPage < 4 check in the action bar.
    val pagerState = rememberPagerState(pageCount = { 5 })

    // Selection holds preset badges, not titles. These two badges start selected, and a default
    // matches a card only if some preset has that exact badge.
    val selectedPresetIdsState = remember { mutableStateOf(setOf("Териберка", "Сияние")) }
    var selectedPresetIds by selectedPresetIdsState
    // nightMode, demoStatus, selectedWeekdays and seriesWeeks drive demo widgets only. None of
    // them is passed to the finishing routine or saved.
    var nightMode by remember { mutableStateOf(false) }
    var demoStatus by remember { mutableStateOf(DepartureStatus.CONFIRMED) }
    // Friday, Saturday and Sunday start selected. Together with seriesWeeks 6, this gives the
    // demo's starting count of 3 × 6 = 18.
    var selectedWeekdays by remember {
        mutableStateOf(
            setOf(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)
        )
    }
    var seriesWeeks by remember { mutableStateOf(6) }

    // The initial text is taken from the org once, when the state is first remembered. Later
    // changes to model.me do not refresh what the user is editing.
    val prepayInfoState = remember { mutableStateOf(model.me?.org?.prepayInfo ?: "") }
    var prepayInfo by prepayInfoState
    // If no org or reply note is available, the field starts with a default sentence.
    // completeAndSetup will treat that as new input to save for an owner whose stored note
    // differs.
    val replyNoteState = remember { mutableStateOf(model.me?.org?.replyNote ?: "Отвечаю до 22:00") }
    var replyNote by replyNoteState

    // Preset creation is on by default. The switch that controls it is shown only when a session
    // exists and at least one preset is selected.
    val createPresetsState = remember { mutableStateOf(true) }
    var createPresets by createPresetsState
    val isSavingState = remember { mutableStateOf(false) }
    var isSaving by isSavingState

    // The screen is layered: an animated background at the back, then a column of header, a pager
    // that takes the remaining height, and a bottom action bar.
    Box(modifier = Modifier.fillMaxSize()) {
        AuroraBackground(animate = true, topOffset = 84.dp)
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Each dot animates its width: 28 dp for the current page and 10 dp otherwise.
                    // Dots up to and including the current page are blue. Example: on page 2, dots
                    // 0 to 2 are blue and only dot 2 is wide.
                    repeat(5) { index ->
                        val width by animateDpAsState(
                            if (index == pagerState.currentPage) 28.dp else 10.dp,
                            label = "step",
                        )
                        Box(
                            modifier = Modifier
                                .width(width)
                                .height(6.dp)
                                .clip(CircleShape)
                                .background(if (index <= pagerState.currentPage) Palette.blue else Palette.glacierBorder)
                        )
                    }
                }
                // The weighted spacer pushes the skip link to the far right of the header row.
                Spacer(Modifier.weight(1f))
                // Skip marks the flow done and closes at once. Nothing typed or selected is saved
                // and no products are created.
                Text(
                    "Пропустить",
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Palette.card.copy(alpha = 0.75f))
                        .clickable { markDoneAndClose(prefs, onDismiss) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Palette.secondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }

            // Each page gets its own vertical scroll state, so long pages scroll independently
            // while swiping moves between pages.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Page indices come from the pager. The else branch covers any index outside 0
                    // to 4 by rendering nothing.
                    when (page) {
                        0 -> {
                            Text("ШАГ 1 · ЭКСКУРСИИ И МАРШРУТЫ", color = Palette.blue, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            Text("Ваши маршруты:\nот Хибин до Териберки", color = Palette.text, fontSize = 26.sp, fontWeight = FontWeight.Bold)
                            Text(
                                "Отметьте направления, которые вы водите. Мы подготовили шаблоны с описанием, памяткой для туристов и точками маршрута.",
                                color = Palette.secondary,
                                fontSize = 14.sp,
                            )
                            OnboardingFeatureRow(
                                Icons.Filled.Translate,
                                "Переводы для сайта",
                                "В сохранённой экскурсии добавьте текст на английском или упрощённом китайском. Нажмите «Опубликовать на сайте», чтобы гости увидели его в браузере.",
                            )
                            // One selectable card is built per preset, in catalog order. Tapping a
                            // card toggles its badge in the shared selection.
                            for (preset in PolarTourPreset.presets) {
                                // selected is computed per card during composition. The click
                                // handler below captures this value, so it always toggles relative
                                // to what was on screen.
                                val selected = selectedPresetIds.contains(preset.badge)
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(16.dp))
                                        .background(Palette.card.copy(alpha = 0.95f))
                                        .border(
                                            if (selected) 2.dp else 1.dp,
                                            if (selected) Palette.blue else Palette.glacierBorder,
                                            RoundedCornerShape(16.dp),
                                        )
                                        .clickable {
                                            // Assigning a new set, rather than changing the old
                                            // one in place, is what lets Compose see the change
                                            // and redraw the cards, the final page's summary and
                                            // the button label.
                                            selectedPresetIds = if (selected) {
                                                selectedPresetIds - preset.badge
                                            } else {
                                                selectedPresetIds + preset.badge
                                            }
                                        }
                                        .padding(12.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Border width, icon tile fill and tint all switch on the same
                                    // selected flag, so a selected card is marked in three places.
                                    Box(
                                        modifier = Modifier
                                            .size(44.dp)
                                            .clip(RoundedCornerShape(12.dp))
                                            .background(if (selected) Palette.blue else Palette.tintFill),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Icon(
                                            preset.icon,
                                            contentDescription = null,
                                            tint = if (selected) Color.White else Palette.blue,
                                        )
                                    }
                                    Column(modifier = Modifier.weight(1f)) {
                                        Text(preset.title, color = Palette.text, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                        // The subtitle shows duration, price and seat limit
                                        // through Fmt, so units and plural forms follow those
                                        // helpers.
                                        Text(
                                            "${Fmt.duration(preset.durationMin)} · ${Fmt.money(preset.priceRub)} · до ${Fmt.seats(preset.seats)}",
                                            color = Palette.secondary,
                                            fontSize = 12.sp,
                                        )
                                    }
                                    Icon(
                                        if (selected) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
                                        contentDescription = null,
                                        tint = if (selected) Palette.auroraMint else Palette.glacierBorder,
                                    )
                                }
                            }
                        }
                        // Page two is static text only, with no state.
                        1 -> {
                            Text("ШАГ 2 · ЗАЯВКИ И ВИЗИТКА", color = Palette.auroraMint, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            Text("Никаких таблиц и потерянных чатов", color = Palette.text, fontSize = 26.sp, fontWeight = FontWeight.Bold)
                            CardBox {
                                Text("Заявки туристов приходят прямо в кабинет гида", color = Palette.text, fontSize = 14.sp)
                            }
                            CardBox {
                                Text("Визитка гида со всеми экскурсиями и расписанием", color = Palette.text, fontSize = 14.sp)
                            }
                            OnboardingFeatureRow(
                                Icons.Filled.Timer,
                                "Умное удержание мест",
                                "Если турист не внёс предоплату вовремя, места освобождаются, но вы всё равно можете подтвердить заявку.",
                            )
                            OnboardingFeatureRow(
                                Icons.Filled.Verified,
                                "Отметка «Аттестат проверен»",
                                "Отправьте номер аттестата в «Ещё» — туристы увидят на вашей визитке официальный знак проверки.",
                            )
                        }
                        // Page three is a demo series builder. Its choices change only the preview
                        // count and are never sent anywhere.
                        2 -> {
                            Text("ШАГ 3 · РАСПИСАНИЕ НА СЕЗОН", color = Palette.auroraViolet, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            Text("Сезон сияния — за минуту", color = Palette.text, fontSize = 26.sp, fontWeight = FontWeight.Bold)
                            Text(
                                "Создайте выезды сразу на недели вперёд: каждый день или по выбранным дням. Туристы видят расписание на визитке, сгруппированное по дням.",
                                color = Palette.secondary,
                                fontSize = 14.sp,
                            )
                            CardBox {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(
                                        Icons.Filled.EventRepeat,
                                        contentDescription = null,
                                        modifier = Modifier.size(20.dp),
                                        tint = Palette.blue,
                                    )
                                    Spacer(Modifier.size(8.dp))
                                    Text(
                                        "Демо: серия выездов",
                                        modifier = Modifier.weight(1f),
                                        color = Palette.text,
                                        fontWeight = FontWeight.Bold,
                                    )
                                    Text(
                                        "21:00",
                                        color = Palette.secondary,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = FontFamily.Monospace,
                                    )
                                }
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                ) {
                                    // DayOfWeek.entries runs from Monday to Sunday, so the chips
                                    // are ordered Monday first regardless of the device locale.
                                    for (day in DayOfWeek.entries) {
                                        val selected = selectedWeekdays.contains(day)
                                        // Day names are always built in Russian, whatever the
                                        // device language, to match the rest of the screen's text.
                                        val locale = Locale.forLanguageTag("ru")
                                        // The full standalone day name is the click label, so
                                        // accessibility services announce the whole day rather
                                        // than the two-letter chip text.
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(38.dp)
                                                .clip(RoundedCornerShape(10.dp))
                                                .background(if (selected) Palette.action else Palette.iceHighlight)
                                                .border(
                                                    1.dp,
                                                    if (selected) Color.Transparent else Palette.glacierBorder,
                                                    RoundedCornerShape(10.dp),
                                                )
                                                .clickable(onClickLabel = day.getDisplayName(TextStyle.FULL_STANDALONE, locale)) {
                                                    selectedWeekdays = if (selected) selectedWeekdays - day else selectedWeekdays + day
                                                },
                                            contentAlignment = Alignment.Center,
                                        ) {
                                            // The chip text is the short standalone name cut to
                                            // two characters, with the first character title-cased
                                            // in the same locale.
                                            Text(
                                                day.getDisplayName(TextStyle.SHORT_STANDALONE, locale)
                                                    .take(2)
                                                    .replaceFirstChar { it.titlecase(locale) },
                                                color = if (selected) Palette.onAction else Palette.text,
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight.Bold,
                                            )
                                        }
                                    }
                                }
                                // Each option pairs a week count with its label. Only the count is
                                // stored, so the option that is highlighted depends on seriesWeeks
                                // equalling one of 4, 6 or 16.
                                val weekOptions = listOf(4 to "Месяц", 6 to "6 недель", 16 to "Сезон")
                                SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                                    // itemShape gets the index and the total so the first and last
                                    // segments get the rounded outer corners.
                                    weekOptions.forEachIndexed { index, (weeks, label) ->
                                        SegmentedButton(
                                            selected = seriesWeeks == weeks,
                                            onClick = { seriesWeeks = weeks },
                                            shape = SegmentedButtonDefaults.itemShape(index, weekOptions.size),
                                        ) {
                                            Text(label)
                                        }
                                    }
                                }
                                // The preview count is days times weeks. Example: 2 days with
                                // "Сезон" gives 2 × 16 = 32. With no days it is 0, which switches
                                // the bar to its grey prompt.
                                val departuresCount = selectedWeekdays.size * seriesWeeks
                                // This bar has no click handler. It only mirrors the count in the
                                // style of an action button.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(46.dp)
                                        .clip(RoundedCornerShape(14.dp))
                                        .background(if (departuresCount == 0) Palette.fill else Palette.action),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Icon(
                                        Icons.Filled.AutoAwesome,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp),
                                        tint = if (departuresCount == 0) Palette.secondary else Palette.onAction,
                                    )
                                    Spacer(Modifier.size(8.dp))
                                    Text(
                                        if (departuresCount == 0) {
                                            "Выберите дни недели"
                                        } else {
                                            "Создать " + Fmt.departuresCount(departuresCount)
                                        },
                                        color = if (departuresCount == 0) Palette.secondary else Palette.onAction,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                                Text(
                                    "Лишние даты — праздник или свой выходной — снимаются одним касанием перед созданием.",
                                    color = Palette.secondary,
                                    fontSize = 12.sp,
                                )
                            }
                            OnboardingFeatureRow(
                                Icons.Filled.EditCalendar,
                                "Правка всей серии",
                                "Время сбора, места, гид и цена меняются сразу у всех следующих выездов серии.",
                            )
                            OnboardingFeatureRow(
                                Icons.Filled.Sell,
                                "Своя цена у каждого выезда",
                                "Праздники дороже, будни дешевле. Принятые брони сохраняют цену на момент заявки.",
                            )
                            OnboardingFeatureRow(
                                Icons.Filled.QrCode,
                                "«Ссылка и QR» выезда",
                                "Покажите QR туристу у гостиницы или отправьте ссылку в мессенджер — с превью и фото тура.",
                            )
                        }
                        // Page four shows offline boarding, with a demo weather decision and a
                        // night-mode toggle that only restyle this card.
                        3 -> {
                            Text("ШАГ 4 · ПОГОДА И ПОСАДКА", color = Palette.amber, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            Text("Посадка без интернета", color = Palette.text, fontSize = 26.sp, fontWeight = FontWeight.Bold)
                            Text(
                                "В тундре без связи и там, где доступны только сайты из «белого списка», вы сможете провести посадку по заранее загруженным данным.",
                                color = Palette.secondary,
                                fontSize = 14.sp,
                            )
                            OnboardingFeatureRow(
                                Icons.Filled.CloudDone,
                                "Перед выездом",
                                "Пока есть доступ к «Сполоху», обновите список во вкладке «Выезды». В последние три часа перед стартом проверьте отметку «Готов без сети» на карточке выезда.",
                            )
                            OnboardingFeatureRow(
                                Icons.Filled.QrCodeScanner,
                                "На посадке",
                                "Сканируйте QR или отмечайте гостей вручную. Отметки сохранятся на телефоне. Откройте «Сполох», когда связь с сервером вернётся, и они отправятся.",
                            )
                            CardBox {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        "Демо: решение по погоде",
                                        modifier = Modifier.weight(1f),
                                        color = Palette.text,
                                        fontWeight = FontWeight.Bold,
                                    )
                                    StatusChip(demoStatus)
                                }
                                // Only three statuses are offered. StatusChip shows whichever is
                                // current, starting from CONFIRMED.
                                val statusOptions = listOf(
                                    DepartureStatus.CONFIRMED to "Едем",
                                    DepartureStatus.POSTPONED to "Перенос",
                                    DepartureStatus.CANCELLED to "Отмена",
                                )
                                SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                                    statusOptions.forEachIndexed { index, (status, label) ->
                                        SegmentedButton(
                                            selected = demoStatus == status,
                                            onClick = { demoStatus = status },
                                            shape = SegmentedButtonDefaults.itemShape(index, statusOptions.size),
                                        ) {
                                            Text(label)
                                        }
                                    }
                                }
                                // Any status other than CONFIRMED and POSTPONED gets the
                                // cancellation text, which covers CANCELLED here.
                                Text(
                                    when (demoStatus) {
                                        DepartureStatus.CONFIRMED -> "После синхронизации туристы увидят в брони, что выезд состоится."
                                        DepartureStatus.POSTPONED -> "После синхронизации брони перейдут на новую дату. Попросите гостей скачать карточку сбора с обновлённым QR."
                                        else -> "После синхронизации брони отменятся. Вы увидите, кому нужно вернуть предоплату."
                                    },
                                    color = Palette.secondary,
                                    fontSize = 12.sp,
                                )
                                HorizontalDivider(color = Palette.divider)
                                // nightMode swaps the row to fixed dark and red colors. The camera
                                // is not touched.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(14.dp))
                                        .background(if (nightMode) Color(0xFF1A0808) else Palette.iceHighlight)
                                        .padding(10.dp),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Icon(
                                        Icons.Filled.DarkMode,
                                        contentDescription = null,
                                        tint = if (nightMode) Color(0xFFFF5A4D) else Palette.blue,
                                    )
                                    Column(modifier = Modifier.weight(1f)) {
                                        Text(
                                            "Ночной режим посадки",
                                            color = if (nightMode) Color(0xFFFF6B5E) else Palette.text,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold,
                                        )
                                        Text(
                                            "Красный светофильтр камеры — глаза не теряют адаптацию в темноте",
                                            color = Palette.secondary,
                                            fontSize = 12.sp,
                                        )
                                    }
                                    Switch(checked = nightMode, onCheckedChange = { nightMode = it })
                                }
                            }
                            OnboardingFeatureRow(
                                Icons.Filled.DirectionsBus,
                                "Кнопка «Подъезжаем через 5/10/15 мин»",
                                "Когда сервер доступен, гости выбранной точки получат сообщение в брони. Если работает сотовая связь, можно позвонить им или отправить SMS.",
                            )
                        }
                        // Page five depends on hasGuideSession. With a session it shows the preset
                        // switch and settings fields. Without one it shows only a sign-in note.
                        4 -> {
                            Text("ФИНАЛ · БЫСТРЫЙ СТАРТ", color = Palette.auroraMint, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            Text(
                                if (model.hasGuideSession) "Настроим кабинет за 30 секунд" else "Всё готово для работы в Заполярье",
                                color = Palette.text,
                                fontSize = 26.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            if (model.hasGuideSession) {
                                // The preset card is hidden when nothing is selected.
                                // createPresets keeps its last value, but completeAndSetup ignores
                                // it for an empty set.
                                if (selectedPresetIds.isNotEmpty()) {
                                    CardBox {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            Column(modifier = Modifier.weight(1f)) {
                                                Text(
                                                    "Создать выбранные экскурсии (${selectedPresetIds.size})",
                                                    color = Palette.text,
                                                    fontWeight = FontWeight.Bold,
                                                )
                                                // Badges are sorted before joining, so the summary
                                                // order is stable however the user toggled them.
                                                Text(
                                                    selectedPresetIds.sorted().joinToString(" · "),
                                                    color = Palette.blue,
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Medium,
                                                )
                                            }
                                            // Turning this off keeps the selection but stops
                                            // preset creation and changes the final button label.
                                            Switch(checked = createPresets, onCheckedChange = { createPresets = it })
                                        }
                                    }
                                }
                                CardBox {
                                    Text(
                                        "Реквизиты для предоплаты от туристов",
                                        color = Palette.text,
                                        fontWeight = FontWeight.Bold,
                                    )
                                    // This text goes through prepayInfoState, which
                                    // completeAndSetup reads when saving. Leaving it blank keeps
                                    // the stored value.
                                    OutlinedTextField(
                                        value = prepayInfo,
                                        onValueChange = { prepayInfo = it },
                                        modifier = Modifier.fillMaxWidth(),
                                        placeholder = { Text("Реквизиты для перевода") },
                                        minLines = 2,
                                    )
                                    // Single-line reply note, read through replyNoteState. Blank
                                    // input also falls back to the stored value.
                                    OutlinedTextField(
                                        value = replyNote,
                                        onValueChange = { replyNote = it },
                                        modifier = Modifier.fillMaxWidth(),
                                        placeholder = { Text("Когда вы отвечаете") },
                                        singleLine = true,
                                    )
                                }
                            } else {
                                CardBox {
                                    Text("Войдите в кабинет гида, чтобы принимать заявки", color = Palette.text, fontSize = 14.sp)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }

            // The action bar sits outside the pager, so it stays fixed while pages swipe and
            // scroll.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Palette.bg.copy(alpha = 0.92f))
                    .padding(horizontal = 20.dp, vertical = 14.dp)
            ) {
                // Pages 0 to 3 show "Далее". On the last page the button depends on whether a
                // guide session exists.
                if (pagerState.currentPage < 4) {
                    // advancePager is a suspend call on the pager state, so it is launched in the
                    // composition's coroutine scope.
                    PrimaryButton(
                        onClick = { scope.launch { advancePager(pagerState) } },
                    ) {
                        Text("Далее")
                    }
                } else if (model.hasGuideSession) {
                    // The button is disabled while isSaving is true, which stops a second tap from
                    // starting another run with duplicate requests. The same holders that
                    // completeAndSetup takes are passed to runCompleteAndSetup.
                    PrimaryButton(
                        onClick = {
                            scope.launch {
                                runCompleteAndSetup(
                                    model, products, onProductsChanged, view, isSavingState, prepayInfoState, replyNoteState,
                                    createPresetsState, selectedPresetIdsState, prefs, onDismiss,
                                )
                            }
                        },
                        enabled = !isSaving,
                    ) {
                        // While saving, a spinner replaces the icon and label inside the button.
                        if (isSaving) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(22.dp),
                                color = Palette.onAction,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            Icon(Icons.Filled.Verified, contentDescription = null)
                            Spacer(Modifier.size(8.dp))
                            // The label uses the same condition as completeAndSetup, so it says
                            // products will be created exactly when that branch would run.
                            Text(
                                if (createPresets && selectedPresetIds.isNotEmpty()) {
                                    "Создать экскурсии и начать"
                                } else {
                                    "Открыть кабинет гида"
                                },
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                } else {
                    // Without a session, the flags are written and onDismiss runs before
                    // onOpenPricing. Any pricing screen therefore opens after the dialog has been
                    // asked to close.
                    PrimaryButton(
                        onClick = {
                            markDoneAndClose(prefs, onDismiss)
                            onOpenPricing?.invoke()
                        },
                    ) {
                        Text("Начать")
                    }
                }
            }
        }
    }
}

/**
 * A single-screen dialog that lists new features. It has two exits: "Попробовать" calls
 * onOpenPricing only, and "Понятно" calls onDismiss. Neither writes preferences here, so recording
 * that it was seen is left to the callers.
 */
@Composable
fun WhatsNewDialog(
    onDismiss: () -> Unit,
    onOpenPricing: () -> Unit,
) {
    // The dialog's own dismiss request uses the same onDismiss as the "Понятно" link.
    AppDialog(onDismiss = onDismiss) {
        Box(modifier = Modifier.fillMaxSize()) {
            AuroraBackground(animate = true)
            Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
                Column(
                    modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The spacer adds room above the version pill inside the scrolling column.
                    Spacer(Modifier.height(12.dp))
                    Row(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Palette.card.copy(alpha = 0.85f))
                            .border(1.dp, Palette.glacierBorder, CircleShape)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Filled.AutoAwesome, contentDescription = null, modifier = Modifier.size(14.dp), tint = Palette.auroraMint)
                        Text(
                            "НОВОЕ В ВЕРСИИ 1.2",
                            color = Palette.secondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.8.sp,
                        )
                    }
                    Text(
                        "Переводы экскурсий",
                        color = Palette.text,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 36.sp,
                    )
                    OnboardingFeatureRow(
                        Icons.Filled.Translate,
                        "Английский и упрощённый китайский",
                        "Откройте сохранённую экскурсию и выберите «Переводы для сайта». Туристы увидят текст после публикации.",
                    )
                    OnboardingFeatureRow(
                        Icons.Filled.Public,
                        "Заявки с иностранными номерами",
                        "Гость может указать номер с кодом своей страны. Китайские номера +86 сохраняются целиком.",
                    )
                    OnboardingFeatureRow(
                        Icons.Filled.QrCode,
                        "Карточка сбора без интернета",
                        "После подтверждения брони турист может скачать карточку с адресом, временем и QR. Обновите список группы до выезда, и вы сможете проверить этот QR без интернета.",
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Palette.bg.copy(alpha = 0.92f))
                        .padding(horizontal = 20.dp, vertical = 14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This button does not dismiss the dialog itself. Closing after pricing opens
                    // depends on the caller's onOpenPricing.
                    PrimaryButton(onClick = onOpenPricing) { Text("Попробовать") }
                    // The link is clipped to a circle before clickable, so the ripple follows the
                    // rounded shape. The padding after it enlarges the touch area.
                    Text(
                        "Понятно",
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .clip(CircleShape)
                            .clickable(onClick = onDismiss)
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        color = Palette.secondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/**
 * A card with a decorative icon tile and a title over a subtitle. It is shared by both screens so
 * every feature row looks the same.
 */
@Composable
private fun OnboardingFeatureRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
) {
    // Top alignment keeps the icon level with the title when the subtitle wraps to several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Palette.card.copy(alpha = 0.92f))
            .border(1.dp, Palette.glacierBorder.copy(alpha = 0.7f), RoundedCornerShape(16.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .size(38.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Palette.tintFill),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null because the title text beside it already carries the
            // meaning for screen readers.
            Icon(icon, contentDescription = null, tint = Palette.blue)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = Palette.text, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = Palette.secondary, fontSize = 12.sp)
        }
    }
}

/**
 * markDoneAndClose sets this key to true. Changing its value makes earlier writes under the old
 * key invisible to anything that reads the new one.
 */
const val WHATS_NEW_KEY = "guide.whatsnew.1.2"
