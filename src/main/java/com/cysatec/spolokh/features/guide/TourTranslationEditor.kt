/*
 * Shows a full-screen dialog for translating one tour into one language. It loads the server's
 * source texts and draft, lets the user edit each field, and sends the result back as a draft, a
 * publication or an auto-translation request. All screen state lives in remembered MutableState
 * holders, which reload and the other loaders receive directly and write into. Server replies to
 * actions replace the local state outright, while reload merges the user's changed fields into the
 * freshly loaded draft. A 409 reply sets a conflict flag that blocks every server action until a
 * successful reload clears it.
 */
package com.cysatec.spolokh.features.guide

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.APIError
import com.cysatec.spolokh.core.api.Product
import com.cysatec.spolokh.core.api.TourTranslation
import com.cysatec.spolokh.core.api.generateTranslation
import com.cysatec.spolokh.core.api.saveTranslation
import com.cysatec.spolokh.core.api.tourTranslation
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.nonBlank
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.SecondaryButton
import com.cysatec.spolokh.designsystem.StatusChip
import kotlinx.coroutines.launch

/**
 * Edits the translation of productId into language. onStatusChanged receives the derived status
 * after every successful load or action. onSaved gets a short message after a draft save or a
 * publish, and onDismiss closes the dialog. The body shows the editor, a load-error panel or a
 * spinner, in that order of priority.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TourTranslationEditor(
    productId: Long,
    language: TranslationLanguage,
    onSaved: (String) -> Unit = {},
    onStatusChanged: (TranslationStatus) -> Unit = {},
    onDismiss: () -> Unit
) {
    val store = LocalGuideStore.current
    val api = store.api
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    // State is created as holders and then delegated, because the reload helpers take the
    // MutableState objects themselves and write to them from coroutines.
    val translationState = remember { mutableStateOf<TourTranslation?>(null) }
    var translation by translationState
    // Maps each field key to the user's text. A key with no entry is treated as empty by the text
    // field, missingCount and dirty.
    val editsState = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    var edits by editsState
    val loadingState = remember { mutableStateOf(false) }
    val loading by loadingState
    val loadErrorState = remember { mutableStateOf<String?>(null) }
    val loadError by loadErrorState
    // Holds the server action in flight, or null. It feeds busy and decides which button shows a
    // spinner.
    var busyAction by remember { mutableStateOf<TranslationAction?>(null) }
    val conflictState = remember { mutableStateOf(false) }
    var conflict by conflictState
    // Success note shown after auto-translation. It is cleared when another action starts or when
    // the user types.
    var infoMessage by remember { mutableStateOf<String?>(null) }
    val alertErrorState = remember { mutableStateOf<String?>(null) }
    var alertError by alertErrorState
    // Set by close when there are unsaved changes; it shows the discard confirmation below.
    val showDiscardState = remember { mutableStateOf(false) }
    var showDiscard by showDiscardState
    // Disables the close button, every text field and every action button while anything is in
    // flight.
    val busy = loading || busyAction != null
    // Recomputed only when the translation object is replaced, not on every keystroke.
    val fields = remember(translation) {
        translation?.let(::orderedFields).orEmpty()
    }
    // True when any ordered field differs from the loaded draft, with both sides passed through
    // nonBlank. For example, a draft title "Tour" edited to "Tour!" makes the screen dirty, and so
    // does clearing a field that had a draft.
    val dirty = translation?.let { loaded ->
        fields.any { edits[it]?.nonBlank != loaded.draft[it]?.nonBlank }
    } ?: false
    // Counts fields whose edit gives null through nonBlank. It is 0 before anything is loaded, and
    // publishing is allowed only at 0.
    val missingCount = translation?.let { fields.count { edits[it]?.nonBlank == null } } ?: 0

    // Runs one server action against the translation current at composition time and applies the
    // reply to the screen state.
    fun submit(current: TourTranslation, action: TranslationAction) {
        // Rejects a call while a load or another action runs. busyAction is set before the
        // coroutine starts, so submit never has two requests running at once.
        if (loading || busyAction != null) return
        busyAction = action
        infoMessage = null
        scope.launch {
            try {
                // Auto-translation sends only the loaded translation, not the local edits. Saving
                // sends the edits, and the last argument tells the server whether to publish.
                val saved = if (action == TranslationAction.GENERATE) {
                    api.generateTranslation(productId, language.code, current)
                } else {
                    api.saveTranslation(
                        productId,
                        language.code,
                        current,
                        edits,
                        action == TranslationAction.PUBLISH
                    )
                }
                // The reply replaces local state outright. edits become the saved draft, so the
                // screen shows exactly what the server returned.
                translation = saved
                edits = saved.draft
                conflict = false
                onStatusChanged(saved.translationStatus)
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                // Auto-translation keeps the editor open so the generated text can be reviewed.
                // Draft save and publish report a message and close the dialog.
                when (action) {
                    TranslationAction.GENERATE ->
                        infoMessage = "Черновик готов. Проверьте перевод перед публикацией."
                    TranslationAction.DRAFT -> {
                        onSaved("${language.shortLabel}: черновик сохранён")
                        onDismiss()
                    }
                    TranslationAction.PUBLISH -> {
                        onSaved("${language.shortLabel}: перевод опубликован")
                        onDismiss()
                    }
                }
            } catch (error: APIError) {
                // 409 means the tour or the translation changed on the server
                if (error is APIError.Server && error.status == 409) {
                    // Setting the flag disables saving, publishing and auto-translation. edits are
                    // left untouched, so a later reload can keep them through its merge.
                    conflict = true
                    alertError =
                        "Экскурсию или перевод изменили. Загрузите актуальную версию вверху экрана и проверьте свои правки."
                } else {
                    alertError = error.message
                }
            } catch (error: Throwable) {
                // Any other failure falls back to a generic message when it carries none.
                alertError = error.message ?: "Не удалось сохранить перевод"
            } finally {
                // Cleared in every outcome so the buttons enable again after success or failure.
                busyAction = null
            }
        }
    }

    val close = TourTranslationEditorCloseAction(busy, dirty, onDismiss, showDiscardState)

    // Runs on first display and again whenever productId or language changes. A key change cancels
    // the coroutine still running for the previous pair.
    LaunchedEffect(productId, language) {
        // The previous translation is dropped first, so its edits are not merged into the new one.
        if (!busy) translationState.value = null
        // When the translation was just cleared, reload takes its no-previous path, so edits
        // become the server's draft for the new pair.
        reload(busy, api, productId, language, onStatusChanged, loadingState, loadErrorState, translationState, editsState, conflictState, alertErrorState)
    }
    AppDialog(close) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(language.shortLabel, fontWeight = FontWeight.SemiBold) },
                    navigationIcon = {
                        IconButton(onClick = close, enabled = !busy) {
                            Icon(Icons.Filled.Close, contentDescription = "Закрыть")
                        }
                    },
                    actions = {
                        if (loading || busyAction == TranslationAction.DRAFT) {
                            CircularProgressIndicator(
                                Modifier
                                    .padding(end = 16.dp)
                                    .size(20.dp),
                                strokeWidth = 2.dp
                            )
                        } else {
                            val current = translation
                            if (current != null) {
                                // Saving a draft requires unsaved changes and no conflict.
                                TextButton(
                                    onClick = { submit(current, TranslationAction.DRAFT) },
                                    enabled = !busy && dirty && !conflict
                                ) { Text("Сохранить черновик") }
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card)
                )
            },
            bottomBar = {
                val current = translation
                if (current != null) {
                    // The publish bar exists only once a translation is loaded.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .background(Palette.bg.copy(alpha = 0.96f))
                            .navigationBarsPadding()
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Tells how many fields still block publishing; the wording comes from
                        // Fmt.plural.
                        if (missingCount > 0) {
                            Text(
                                "Для публикации заполните ещё ${Fmt.plural(missingCount, "поле", "поля", "полей")}",
                                color = Palette.secondary,
                                fontSize = 12.sp
                            )
                        }
                        // Publish uses the same missingCount rule, so every ordered field must be
                        // filled first.
                        PrimaryButton(
                            onClick = { submit(current, TranslationAction.PUBLISH) },
                            enabled = !busy && !conflict && missingCount == 0
                        ) {
                            if (busyAction == TranslationAction.PUBLISH) {
                                CircularProgressIndicator(
                                    Modifier.size(22.dp),
                                    color = Palette.onAction,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                Icon(Icons.Filled.Public, null)
                                Spacer(Modifier.size(8.dp))
                                // The label depends on whether the loaded translation is already
                                // published.
                                Text(
                                    if (current.published) "Обновить на сайте" else "Опубликовать на сайте",
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
            },
            containerColor = Palette.bg
        ) { innerPadding ->
            val loaded = translation
            // A loaded translation takes priority over loadError. After the first success, a
            // failed refresh keeps the editor on screen and reports through alertError instead.
            when {
                loaded != null -> {
                    val status = loaded.translationStatus
                    Column(
                        Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .imePadding()
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Appears only after a 409 reply. Its reload button is the only action
                        // still enabled while the conflict lasts.
                        if (conflict) {
                            CardBox {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        Icons.Filled.Warning,
                                        null,
                                        Modifier.size(18.dp),
                                        tint = Palette.amber
                                    )
                                    Text(
                                        "Экскурсию или перевод изменили",
                                        color = Palette.amber,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }
                                Text(
                                    "Загрузите актуальную версию — ваши несохранённые правки сохранятся, после чего их можно будет проверить и отправить.",
                                    color = Palette.secondary,
                                    fontSize = 13.sp
                                )
                                SecondaryButton(
                                    onClick = {
                                        scope.launch {
                                            reloadFromEditor(busy, api, productId, language, onStatusChanged, loadingState, loadErrorState, translationState, editsState, conflictState, alertErrorState)
                                        }
                                    },
                                    enabled = !busy
                                ) { Text("Загрузить актуальную версию") }
                            }
                        }
                        CardBox {
                            StatusChip(status.label, status.icon, status.color())
                            Text(status.hint, color = Palette.secondary, fontSize = 13.sp)
                            // The auto-translate block is shown only when the server marks it as
                            // available for this translation.
                            if (loaded.autoAvailable) {
                                // Auto-translation only helps when some field is empty or outdated
                                val canGenerate = !busy && !dirty && !conflict && fields.any {
                                    edits[it]?.nonBlank == null || loaded.stale.contains(it)
                                }
                                SecondaryButton(
                                    onClick = { submit(loaded, TranslationAction.GENERATE) },
                                    enabled = canGenerate
                                ) {
                                    if (busyAction == TranslationAction.GENERATE) {
                                        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                                        Spacer(Modifier.size(8.dp))
                                        Text("Переводим через Яндекс…")
                                    } else {
                                        Icon(Icons.Filled.AutoAwesome, null, Modifier.size(18.dp))
                                        Spacer(Modifier.size(8.dp))
                                        Text("Заполнить автопереводом")
                                    }
                                }
                                // The dirty variant explains why the button is disabled.
                                Text(
                                    if (dirty) {
                                        "Сохраните черновик перед автопереводом."
                                    } else {
                                        "Для автоперевода текст экскурсии отправляется в Яндекс Переводчик."
                                    },
                                    color = Palette.secondary,
                                    fontSize = 12.sp
                                )
                            }
                            // Shown after a successful auto-translation until the user types or
                            // starts another action.
                            infoMessage?.let {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        Icons.Filled.CheckCircle,
                                        null,
                                        Modifier.size(16.dp),
                                        tint = Palette.green
                                    )
                                    Text(
                                        it,
                                        color = Palette.green,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }
                            }
                        }
                        // One card per field, in orderedFields order: label, source text, a stale
                        // badge and the editable translation.
                        fields.forEach { field ->
                            val missing = edits[field]?.nonBlank == null
                            // A field is stale when the server lists it in stale. The badge says
                            // the source text changed since it was translated.
                            val stale = loaded.stale.contains(field)
                            CardBox {
                                Row(
                                    Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        fieldLabel(field),
                                        Modifier.weight(1f),
                                        color = Palette.text,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    if (missing) {
                                        Text(
                                            "Не заполнено",
                                            color = Palette.amber,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                }
                                // A field without source text shows an empty line.
                                Text(
                                    loaded.source[field] ?: "",
                                    color = Palette.secondary,
                                    fontSize = 14.sp
                                )
                                if (stale) {
                                    Row(
                                        Modifier
                                            .clip(CircleShape)
                                            .background(Palette.amber.copy(alpha = 0.14f))
                                            .padding(horizontal = 10.dp, vertical = 5.dp),
                                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Icon(
                                            Icons.Filled.Warning,
                                            null,
                                            Modifier.size(14.dp),
                                            tint = Palette.amber
                                        )
                                        Text(
                                            "Русский текст изменился",
                                            color = Palette.amber,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                }
                                // An emptied field is removed from the map rather than stored as
                                // an empty value, which keeps it consistent with the missing and
                                // dirty checks. Any typing also clears the success note.
                                OutlinedTextField(
                                    value = edits[field] ?: "",
                                    onValueChange = { value ->
                                        edits = if (value.isEmpty()) edits - field else edits + (field to value)
                                        infoMessage = null
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    enabled = !busy,
                                    label = { Text("Перевод") },
                                    maxLines = 12
                                )
                            }
                        }
                    }
                }
                // Reached only while nothing is loaded, because reload writes loadError only when
                // translation is null.
                loadError != null -> Column(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        Icons.Filled.CloudOff,
                        null,
                        Modifier.size(40.dp),
                        tint = Palette.secondary
                    )
                    Text(
                        "Не удалось загрузить перевод",
                        color = Palette.text,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        loadError ?: "",
                        color = Palette.secondary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                    OutlinedButton(onClick = {
                        scope.launch {
                            reloadFromPanel(busy, api, productId, language, onStatusChanged, loadingState, loadErrorState, translationState, editsState, conflictState, alertErrorState)
                        }
                    }) { Text("Повторить") }
                }
                else -> Box(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // Shown whenever nothing is loaded and no load error is recorded, including
                    // during the first load.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                        Text("Загружаем перевод…", color = Palette.secondary, fontSize = 14.sp)
                    }
                }
            }
        }
    }
    // Confirming closes both dialogs and dismisses the editor, discarding the edits. Staying only
    // hides the confirmation.
    if (showDiscard) {
        AlertDialog(
            onDismissRequest = { showDiscard = false },
            confirmButton = {
                TextButton(onClick = {
                    showDiscard = false
                    onDismiss()
                }) { Text("Закрыть без сохранения") }
            },
            dismissButton = {
                TextButton(onClick = { showDiscard = false }) { Text("Остаться") }
            },
            title = { Text("Закрыть без сохранения?") }
        )
    }
    // Receives alertError from actions and refreshes; its dismiss callback clears the message.
    ErrorAlertDialog(alertError) { alertError = null }
}

/**
 * Loads the translation into the editor's states. Ignored while [busy]. After the first load,
 * fields the user changed keep their local values (see below).
 */
internal suspend fun reload(
    busy: Boolean,
    api: APIClient,
    productId: Long,
    language: TranslationLanguage,
    onStatusChanged: (TranslationStatus) -> Unit,
    loadingState: MutableState<Boolean>,
    loadErrorState: MutableState<String?>,
    translationState: MutableState<TourTranslation?>,
    editsState: MutableState<Map<String, String>>,
    conflictState: MutableState<Boolean>,
    alertErrorState: MutableState<String?>,
) {
    var loading by loadingState
    var loadError by loadErrorState
    var translation by translationState
    var edits by editsState
    var conflict by conflictState
    var alertError by alertErrorState
    // Checked before loading is set, so an ignored call leaves every state unchanged.
    if (busy) return
    loading = true
    loadError = null
    try {
        val loaded = api.tourTranslation(productId, language.code)
        // The translation shown before this load. It is null on the first load and after a product
        // or language switch.
        val previous = translation
        val merged = loaded.draft.toMutableMap()
        // For example, the previous draft title was "A", the user typed "B" and the server now
        // returns "C". "B" differs from "A", so the merged title is "B". Had the user left "A",
        // the server's "C" wins. Only keys in the new source are checked, so server draft keys
        // outside the source keep their server value.
        if (previous != null) {
            // Keep local edits on fields the user changed since the previous load
            loaded.source.keys.forEach { key ->
                val editedValue = edits[key]?.nonBlank
                val previousDraft = previous.draft[key]?.nonBlank
                if (editedValue != previousDraft) {
                    // A changed field keeps its raw local text. A field the user cleared is
                    // removed, even if the server now has a draft for it.
                    edits[key]?.let { merged[key] = it } ?: merged.remove(key)
                }
            }
        }
        // edits are assigned before translation, so the new translation is already paired with the
        // merged edits when the fields are recomputed.
        edits = merged
        translation = loaded
        // A successful load always clears the conflict flag, which re-enables saving.
        conflict = false
        onStatusChanged(loaded.translationStatus)
    } catch (error: Throwable) {
        // Without a loaded translation the error goes to the full-screen panel. Otherwise the
        // current editor stays on screen and the error appears as an alert.
        if (translation == null) {
            loadError = error.message ?: "Не удалось загрузить перевод"
        } else {
            alertError = error.message ?: "Не удалось обновить перевод"
        }
    } finally {
        // Reset in every outcome so busy drops and the controls enable again.
        loading = false
    }
}

/**
 * Handles a close request. It is ignored while busy, asks for confirmation through discardState
 * when there are unsaved changes, and otherwise calls onDismiss at once.
 */
internal fun close(busy: Boolean, dirty: Boolean, onDismiss: () -> Unit, discardState: MutableState<Boolean>) {
    if (busy) return
    if (dirty) discardState.value = true else onDismiss()
}

/**
 * Turns a field key into a display label. The three fixed keys have their own names, and route
 * keys are numbered from 1.
 */
private fun fieldLabel(field: String): String = when (field) {
    "title" -> "Название"
    "meeting_note" -> "Памятка"
    "description" -> "Описание"
    else -> {
        // Route fields look like "route.<index>.<part>"
        val index = field.substringAfter('.').substringBefore('.').toIntOrNull()
        // Any route key that does not end in .name is labelled as a description.
        val part = if (field.endsWith(".name")) "название" else "описание"
        // A key whose middle part is not a number, such as "route.x.name", is shown unchanged.
        if (index == null) field else "Остановка ${index + 1} · $part"
    }
}

/**
 * Fixes the order of the editor's fields: route fields first, then title, description and
 * meeting_note. missingCount, dirty and the derived status all use this list, so its order matters
 * for the screen only.
 */
private fun orderedFields(translation: TourTranslation): List<String> {
    // Only fixed fields present in the source are kept, in this order regardless of map order.
    val fixed = listOf("title", "description", "meeting_note").filter { translation.source.containsKey(it) }
    // Source keys that are neither route keys nor one of the three fixed names are left out, so
    // they are never shown, counted or checked.
    val route = translation.source.keys.filter { it.startsWith("route.") }
    // Sorts by numeric index, then by the last segment. For example, "route.10.name",
    // "route.2.text" and "route.2.name" become route.2.name, route.2.text, route.10.name. A plain
    // string sort would put 10 before 2. Keys without a numeric index go last through
    // Int.MAX_VALUE.
    return route.sortedWith(
        compareBy(
            { it.substringAfter('.').substringBefore('.').toIntOrNull() ?: Int.MAX_VALUE },
            { it.substringAfterLast('.', it) }
        )
    ) + fixed
}

/**
 * Derives the status shown in the editor and passed to onStatusChanged.
 */
private val TourTranslation.translationStatus: TranslationStatus
    get() {
        // A status string from the server always takes precedence over the derived value below.
        if (status != null) return TranslationStatus.fromApi(status)
        val fields = orderedFields(this)
        // A published translation counts as up to date only when no field is stale and every
        // ordered field has a non-blank draft. Otherwise it needs an update.
        if (published) {
            val complete = fields.all { !draft[it].isNullOrBlank() }
            return if (stale.isEmpty() && complete) TranslationStatus.PUBLISHED else TranslationStatus.NEEDS_UPDATE
        }
        // An unpublished translation is a draft as soon as any ordered field has text. With none
        // it is empty.
        return if (fields.any { !draft[it].isNullOrBlank() }) TranslationStatus.DRAFT else TranslationStatus.EMPTY
    }

/**
 * Reads the status for one language from the product's translations map, keyed by language code.
 * When the map or the entry is absent, null is passed to fromApi.
 */
fun Product.translationStatus(language: TranslationLanguage): TranslationStatus =
    TranslationStatus.fromApi(translations?.get(language.code))
