/*
 * Lists the guide's tours and opens a full-screen form to create or edit one. ToursView reads the
 * tours from the store given by LocalGuideStore and orders them for display. It opens
 * ProductFormDialog with null for a new tour, or with the tour that was tapped. The dialog keeps
 * each field as its own state and passes those states to its save helpers. productFormDialogSave
 * shows how a save reads those states and writes back busy, error, the price question and the
 * saved tour. Once a tour is saved, the dialog looks it up in the store again, so photos, route
 * and translation statuses changed in the nested editors appear without reopening the form.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.core.api.Product
import com.cysatec.spolokh.core.api.ProductRequest
import com.cysatec.spolokh.core.api.createProduct
import com.cysatec.spolokh.core.api.updateProduct
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.nonBlank
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.CoverThumb
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.StatusChip
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The guide's tours, archived ones last, with their translation status; a tap opens the form. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToursView() {
    val store = LocalGuideStore.current
    val scope = rememberCoroutineScope()
    // refreshing is kept as a MutableState rather than a delegated var so that refreshTours, a
    // suspend function, can switch it on and off. PullToRefreshBox shows its indicator while it is
    // true.
    val refreshing = remember { mutableStateOf(false) }
    // creating and editing are independent: creating opens an empty form, and editing holds the
    // tapped tour. Each dialog's dismiss resets only its own value.
    var creating by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<Product?>(null) }

    // The refresh runs in the composition's coroutine scope, so a refresh still in flight is
    // cancelled when this view leaves the composition.
    PullToRefreshBox(
        isRefreshing = refreshing.value,
        onRefresh = { scope.launch { refreshTours(store, refreshing) } },
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                // The create button is the first list item, so it scrolls together with the tours.
                PrimaryButton({ creating = true }, Modifier.fillMaxWidth()) {
                    Icon(Icons.Filled.Add, null)
                    Spacer(Modifier.width(6.dp))
                    Text("Создать свою экскурсию", fontWeight = FontWeight.SemiBold)
                }
            }
            // sortedBy on a Boolean puts false before true, so active tours come before archived
            // ones. The sort is stable, so each group keeps the store's order. Keying rows by id
            // keeps each row's identity when a tour moves, for example into the archive.
            items(store.products.sortedBy { it.archived }, key = { it.id }) { product ->
                TourRow(product) { editing = product }
            }
        }
    }

    // Because each dismiss sets its flag back, the dialog leaves the composition and its
    // remembered fields are discarded. Opening another tour therefore starts from that tour's
    // values.
    if (creating) ProductFormDialog(null, onDismiss = { creating = false })
    editing?.let { ProductFormDialog(it, onDismiss = { editing = null }) }
}

@Composable
private fun TourRow(product: Product, onClick: () -> Unit) {
    CardBox(Modifier.clickable(onClick = onClick)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The cover is the thumbnail of the first gallery photo. A tour with an empty gallery
            // passes null to CoverThumb.
            CoverThumb(product.gallery.firstOrNull()?.thumbUrl, 56.dp)
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(product.title, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    "${Fmt.duration(product.durationMin)} · ${Fmt.money(product.priceRub)} · до ${Fmt.seats(product.defaultSeats)}",
                    color = Palette.secondary,
                    fontSize = 13.sp,
                )
            }
        }
        // Only languages with a translation get a chip; an archived tour says so first.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (product.archived) StatusChip("В архиве", Icons.Filled.Archive, Palette.secondary)
            // Chips follow the declaration order of TranslationLanguage.entries.
            TranslationLanguage.entries.forEach { language ->
                val status = product.translationStatus(language)
                if (status != TranslationStatus.EMPTY) {
                    StatusChip("${language.badgeCode} · ${status.label}", status.icon, status.color())
                }
            }
        }
    }
}

/**
 * Creates ([product] null) or edits a tour. «Сохранить и добавить фото / маршрут» keeps the form
 * open and goes on to the photos and route; a saved tour also offers its translations.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductFormDialog(product: Product?, onSaved: (Product) -> Unit = {}, onDismiss: () -> Unit) {
    val store = LocalGuideStore.current
    val scope = rememberCoroutineScope()
    // current starts as the product passed in and is replaced by the saved tour after each save. A
    // second save therefore updates the tour instead of creating it, and sends the latest version.
    val current = remember { mutableStateOf(product) }
    // None of these remember calls has a key, so the fields take their values from product only
    // when the dialog first enters the composition. A later change to the product argument does
    // not reset them.
    val title = remember { mutableStateOf(product?.title ?: "") }
    val details = remember { mutableStateOf(product?.description) }
    // Numbers are held as text so that a field can be empty while the guide types.
    val price = remember { mutableStateOf(product?.priceRub?.toString() ?: "") }
    val prepay = remember { mutableStateOf(product?.prepayRub?.toString() ?: "") }
    val durationText = remember { mutableStateOf(product?.durationMin?.toString() ?: "") }
    val seatsText = remember { mutableStateOf(product?.defaultSeats?.toString() ?: "") }
    // The own-hold switch starts on only when the tour already has a holdMin.
    val ownHold = remember { mutableStateOf(product?.holdMin != null) }
    val holdText = remember { mutableStateOf(product?.holdMin?.toString() ?: "") }
    // A new tour, or one without cutoffMin, starts with "60". The other number fields start empty.
    val cutoffText = remember { mutableStateOf((product?.cutoffMin ?: 60).toString()) }
    // derivedStateOf parses again only when the text changes. An empty field, or digits beyond the
    // Int range such as "3000000000", give null.
    val durationMin = remember { derivedStateOf { durationText.value.toIntOrNull() } }
    val defaultSeats = remember { derivedStateOf { seatsText.value.toIntOrNull() } }
    val holdMin = remember { derivedStateOf { holdText.value.toIntOrNull() } }
    val cutoffMin = remember { derivedStateOf { cutoffText.value.toIntOrNull() } }
    val meetingNote = remember { mutableStateOf(product?.meetingNote) }
    val tourLanguage = remember { mutableStateOf(product?.tourLanguage) }
    val archived = remember { mutableStateOf(product?.archived ?: false) }
    // error, askReprice, busy and savedBanner are MutableStates so that the save code can set them
    // and the dialog reacts.
    val error = remember { mutableStateOf<String?>(null) }
    val askReprice = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val savedBanner = remember { mutableStateOf<String?>(null) }
    // Which save button was pressed, for the price question that may come in between.
    var stay by remember { mutableStateOf(false) }
    var showExtra by remember { mutableStateOf(false) }
    var showMedia by remember { mutableStateOf(false) }
    var translating by remember { mutableStateOf<TranslationLanguage?>(null) }
    var toast by remember { mutableStateOf<TranslationToast?>(null) }
    // The saved tour as the store holds it now, with its latest photos and translation statuses.
    val live = current.value?.let { saved -> store.products.firstOrNull { it.id == saved.id } ?: saved }
    // Prepayment, hold and cutoff are not required. For example, title "Хибины", price "6500",
    // duration "" and seats "7" leave durationMin null, so both save buttons stay disabled.
    val canSave = !busy.value && title.value.nonBlank != null && price.value.toIntOrNull() != null &&
        durationMin.value != null && defaultSeats.value != null
    // saved reads stay when it is called. After a save started from the photo/route button, it
    // therefore also opens the media editor.
    val saved: (Product) -> Unit = { onSaved(it); if (stay) showMedia = true }

    // stay is set before the launch, so the saved callback and the price dialog's buttons, which
    // run later, know which button started the save.
    fun save(stayOpen: Boolean) {
        stay = stayOpen
        scope.launch {
            // stayOpen chooses productFormSaveFlagged; otherwise productFormSaveDefault runs. Both
            // receive the same states and callbacks.
            if (stayOpen) {
                productFormSaveFlagged(store, saved, onDismiss, title, price, prepay, error, current, askReprice, busy, details, durationMin, defaultSeats, ownHold, holdMin, cutoffMin, meetingNote, tourLanguage, archived, savedBanner)
            } else {
                productFormSaveDefault(store, saved, onDismiss, title, price, prepay, error, current, askReprice, busy, details, durationMin, defaultSeats, ownHold, holdMin, cutoffMin, meetingNote, tourLanguage, archived, savedBanner)
            }
        }
    }

    AppDialog(onDismiss) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(if (live == null) "Новая экскурсия" else live.title, fontWeight = FontWeight.SemiBold) },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = "Закрыть") }
                    },
                    actions = {
                        if (busy.value) {
                            // While busy is true, the save button is replaced by this spinner, and
                            // canSave is false for the lower button too.
                            CircularProgressIndicator(Modifier.padding(end = 16.dp).size(20.dp), strokeWidth = 2.dp)
                        } else {
                            TextButton(onClick = { save(false) }, enabled = canSave) {
                                Text("Сохранить", fontWeight = FontWeight.SemiBold)
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
                )
            },
            containerColor = Palette.bg,
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // savedBanner is set by productFormDialogSave only after a save that keeps the
                // form open.
                savedBanner.value?.let { Text(it, color = Palette.green, fontSize = 14.sp, fontWeight = FontWeight.SemiBold) }
                CardBox {
                    OutlinedTextField(
                        value = title.value,
                        onValueChange = { title.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Название") },
                        placeholder = { Text("Например: Териберка и берег океана") },
                        singleLine = true,
                    )
                    // A null description shows as an empty field, and any edit stores the text,
                    // even an empty one.
                    OutlinedTextField(
                        value = details.value ?: "",
                        onValueChange = { details.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Описание") },
                        placeholder = { Text("Что увидят туристы, куда заезжаем и что включено…") },
                        minLines = 3,
                    )
                }
                CardBox {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        NumberField(price, "Цена за 1 место, ₽", Modifier.weight(1f))
                        NumberField(prepay, "Предоплата за место, ₽", Modifier.weight(1f))
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        NumberField(durationText, "Длительность, мин", Modifier.weight(1f))
                        NumberField(seatsText, "Мест в группе", Modifier.weight(1f))
                    }
                    OutlinedTextField(
                        value = meetingNote.value ?: "",
                        onValueChange = { meetingNote.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Памятка туристу") },
                        placeholder = { Text("Тёплая обувь, паспорт РФ, термос с чаем…") },
                        minLines = 2,
                    )
                }
                // Hiding the extra settings does not reset them; their values are still read on
                // save.
                TextButton(onClick = { showExtra = !showExtra }) {
                    Text("Дополнительные настройки заявок", color = Palette.blue, fontWeight = FontWeight.Medium)
                }
                if (showExtra) {
                    CardBox {
                        SwitchRow("Своё время на ответ по заявке", ownHold.value) { ownHold.value = it }
                        // Turning the switch off keeps holdText, but productFormDialogSave then
                        // sends a null hold.
                        if (ownHold.value) NumberField(holdText, "Держать заявку, мин", Modifier.fillMaxWidth())
                        NumberField(cutoffText, "Закрыть приём заявок за, мин до начала", Modifier.fillMaxWidth())
                        SwitchRow("В архиве — не предлагать туристам", archived.value) { archived.value = it }
                    }
                }
                // Photos, route and translations need a saved tour's id, so they appear only when
                // live exists. A new tour shows the save-and-add button instead.
                if (live != null) {
                    CardBox(Modifier.clickable { showMedia = true }) {
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            CoverThumb(live.gallery.firstOrNull()?.thumbUrl, 56.dp)
                            Column(Modifier.weight(1f)) {
                                Text("Фото и маршрут", color = Palette.text, fontWeight = FontWeight.SemiBold)
                                // The counts come from live, the store's copy of the tour.
                                Text("${live.gallery.size} фото · ${Fmt.points(live.points.size)}", color = Palette.secondary, fontSize = 13.sp)
                            }
                        }
                    }
                    CardBox {
                        Text("Переводы для сайта", color = Palette.text, fontWeight = FontWeight.SemiBold)
                        // Unlike TourRow, every language gets a row here, including EMPTY ones, so
                        // that a translation can be started.
                        TranslationLanguage.entries.forEach { language ->
                            val status = live.translationStatus(language)
                            Row(
                                Modifier.fillMaxWidth().clickable { translating = language }.padding(vertical = 6.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(language.label, Modifier.weight(1f), color = Palette.text)
                                StatusChip(status.label, status.icon, status.color())
                            }
                        }
                        toast?.let { shown ->
                            // Each toast has its own id, so the same text twice is shown twice.
                            LaunchedEffect(shown.id) {
                                // A newer toast has a new id, so the pending effect is cancelled
                                // and the 3000 ms countdown starts again for the new text.
                                delay(3000)
                                toast = null
                            }
                            Text(shown.text, color = Palette.green, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                } else {
                    // Only for a tour not yet saved: save(true) keeps the form open and goes on to
                    // photos and route.
                    PrimaryButton({ save(true) }, Modifier.fillMaxWidth(), enabled = canSave) {
                        Icon(Icons.Filled.AddPhotoAlternate, null, Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                        Text("Сохранить и добавить фото / маршрут")
                    }
                }
            }
        }
    }

    // The question stays up while askReprice is true. Dismissing it from outside only sets it
    // false and saves nothing.
    if (askReprice.value) {
        AlertDialog(
            onDismissRequest = { askReprice.value = false },
            title = { Text("Новая цена экскурсии") },
            text = { Text("Уже принятые брони сохранят цену, по которой их взяли. Изменить цену будущих выездов, где ещё есть места?") },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // stay is passed along so that the save finishes as the originally pressed
                        // button asked: closing the form, or staying and opening the media editor.
                        productFormSaveWithStay(stay, store, saved, onDismiss, title, price, prepay, error, current, askReprice, busy, details, durationMin, defaultSeats, ownHold, holdMin, cutoffMin, meetingNote, tourLanguage, archived, savedBanner)
                    }
                }) { Text("И для будущих выездов") }
            },
            dismissButton = {
                TextButton(onClick = {
                    scope.launch {
                        productFormSaveWithStayFalse(stay, store, saved, onDismiss, title, price, prepay, error, current, askReprice, busy, details, durationMin, defaultSeats, ownHold, holdMin, cutoffMin, meetingNote, tourLanguage, archived, savedBanner)
                    }
                }) { Text("Только для новых") }
            },
        )
    }
    // The media editor needs the saved tour's id, so it is never shown for an unsaved tour.
    if (showMedia && live != null) TourMediaEditor(live.id) { showMedia = false }
    translating?.let { language ->
        val productId = live?.id ?: return@let
        TourTranslationEditor(
            productId,
            language,
            onSaved = { toast = TranslationToast(text = it) },
            onStatusChanged = { store.setTranslationStatus(it, productId, language) },
            onDismiss = { translating = null },
        )
    }
    // Dismissing the error dialog sets error back to null.
    ErrorAlertDialog(error.value) { error.value = null }
}

@Composable
private fun NumberField(state: MutableState<String>, label: String, modifier: Modifier) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { value -> state.value = value.filter { it.isDigit() } },
        modifier = modifier,
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}

@Composable
private fun SwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = Palette.text, fontSize = 15.sp)
        Switch(checked, onChange)
    }
}

/**
 * Creates or updates the tour from the form. A changed price of a saved tour first asks whether
 * future departures take it ([applyPriceToFuture] null until answered). After saving, [stayOpen]
 * keeps the form open on the saved tour; otherwise it closes.
 */
internal suspend fun productFormDialogSave(
    store: GuideStore,
    onSaved: (Product) -> Unit,
    onDismiss: () -> Unit,
    title: MutableState<String>,
    price: MutableState<String>,
    prepay: MutableState<String>,
    error: MutableState<String?>,
    current: MutableState<Product?>,
    askReprice: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    details: MutableState<String?>,
    durationMin: State<Int?>,
    defaultSeats: State<Int?>,
    ownHold: MutableState<Boolean>,
    holdMin: State<Int?>,
    cutoffMin: State<Int?>,
    meetingNote: MutableState<String?>,
    tourLanguage: MutableState<String?>,
    archived: MutableState<Boolean>,
    savedBanner: MutableState<String?>,
    stayOpen: Boolean,
    applyPriceToFuture: Boolean? = null,
) {
    // A null current tour means the save creates one; otherwise it updates that tour.
    val existing = current.value
    // An unparsable price returns at once, before busy or error are touched, so nothing visible
    // happens.
    val priceRub = price.value.toIntOrNull() ?: return
    // Only an edit that changes the price asks first. For example, saved 4500 and field "5000"
    // with no answer sets askReprice and returns. Field "4500" saves directly with
    // applyPriceToFuture null. A new tour never asks.
    if (existing != null && applyPriceToFuture == null && priceRub != existing.priceRub) {
        askReprice.value = true
        return
    }
    // Clearing the question first closes the price dialog when an answer leads to this save.
    askReprice.value = false
    // busy is set before try so that finally resets it on every exit, including the early returns
    // inside the request.
    busy.value = true
    try {
        val request = ProductRequest(
            title = title.value.trim(),
            description = details.value?.nonBlank,
            durationMin = durationMin.value ?: return,
            priceRub = priceRub,
            prepayRub = prepay.value.toIntOrNull() ?: 0,
            defaultSeats = defaultSeats.value ?: return,
            holdMin = if (ownHold.value) holdMin.value else null,
            cutoffMin = cutoffMin.value ?: 0,
            meetingNote = meetingNote.value?.nonBlank,
            archived = archived.value,
            version = existing?.version,
            applyPriceToFuture = applyPriceToFuture,
            tourLanguage = tourLanguage.value,
        )
        // Any failure here, in createProduct or updateProduct, leaves current and the store
        // unchanged.
        val saved = if (existing == null) store.api.createProduct(request) else store.api.updateProduct(existing.id, request)
        // Updating the store first makes live find the new copy, and current switches to the saved
        // tour for the next save.
        store.upsert(saved)
        current.value = saved
        if (stayOpen) savedBanner.value = "Экскурсия сохранена"
        // onSaved runs before onDismiss, so the caller sees the saved tour before the form closes.
        onSaved(saved)
        if (!stayOpen) onDismiss()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled scope, such as the dialog leaving the
        // composition, stops the coroutine instead of showing an error.
        throw e
    } catch (e: Exception) {
        // The form stays open with the entered values, so the guide can correct them and save
        // again.
        error.value = e.message
    } finally {
        busy.value = false
    }
}
