/*
 * A full-screen dialog collects a product, a start time, seats, prices, a repeat rule and ordered
 * pickup points, then creates one departure or a whole series through the guide store's API. All
 * form state lives in remembered Compose state inside NewDepartureDialog. Choosing a product,
 * whether on entry, from the menu or after creating one, refills seats and prices and, while the
 * pickups still match what was last copied, swaps in that product's last pickups. The repeat rule
 * and the excluded days are turned into the list of dates on every recomposition, and that list,
 * together with the price check, enables both create buttons. Date, time and map pickers open as
 * separate dialogs whose callbacks write back into the same state.
 */
package com.cysatec.spolokh.features.guide

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.CreateDepartureRequest
import com.cysatec.spolokh.core.api.CreateSeriesRequest
import com.cysatec.spolokh.core.api.PickupInput
import com.cysatec.spolokh.core.api.createDeparture
import com.cysatec.spolokh.core.api.createSeries
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.LocalTime
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.launch

/** Default departure start: today at 21:00 local, or tomorrow if that is less than an hour away. */
private fun defaultDepartureStart(): Instant {
    val today21 = ZonedDateTime.now(LocalTime.zone).withHour(21).withMinute(0).withSecond(0).withNano(0)
    // Worked cases: at 20:30 today's 21:00 is only 30 minutes away, so the default becomes
    // tomorrow at 21:00. At 19:00 it is two hours away and stays today. At 22:00 today's 21:00 is
    // already past, which also counts as before now plus one hour, so it moves to tomorrow.
    val chosen = if (today21.toInstant().isBefore(Instant.now().plusSeconds(3600))) today21.plusDays(1) else today21
    return chosen.toInstant()
}

/**
 * Short weekday labels in DayOfWeek order, Monday first; the weekday row indexes this list with
 * day.value - 1 because DayOfWeek values run from 1 to 7.
 */
private val weekdayShort = listOf("Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс")

/**
 * Each preset is a place name with latitude and longitude; tapping one appends a pickup that
 * already has coordinates, so its pin shows as set.
 */
private val polarPickupPresets = listOf(
    Triple("Мурманск, отель Азимут (Пять Углов)", 68.9696, 33.0745),
    Triple("Мурманск, Конгресс-отель Меридиан", 68.9682, 33.0768),
    Triple("Мурманск, ж/д вокзал", 68.9707, 33.0699),
    Triple("Кировск, СОК Тирвас", 67.6562, 33.6634)
)
/**
 * Fallback map centre for the point editor when a pickup has no coordinates yet.
 */
private const val DEFAULT_MAP_LAT = 68.9707
private const val DEFAULT_MAP_LON = 33.075

/**
 * Dialog for creating a single departure or a series of departures of one product.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewDepartureDialog(productId: Long? = null, onDismiss: () -> Unit) {
    val model = LocalAppModel.current
    val store = LocalGuideStore.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Local copy of the productId argument; it can change later through the menu, the entry effect
    // or a newly created product, and the argument itself is never read again.
    var productID by remember { mutableStateOf(productId) }
    var productMenuOpen by remember { mutableStateOf(false) }
    var startInstant by remember { mutableStateOf(defaultDepartureStart()) }
    // Starting seat count, replaced by the product's default as soon as a product is applied; the
    // plus and minus buttons keep it between 1 and 60.
    var seats by remember { mutableIntStateOf(7) }
    var leadMyself by remember { mutableStateOf(true) }
    var price by remember { mutableStateOf("") }
    var prepay by remember { mutableStateOf("") }
    // ONCE uses startInstant alone; every other kind asks SeriesRule for the dates between the
    // start and untilDate.
    var kind by remember { mutableStateOf(SeriesRule.Kind.ONCE) }
    var weeklyDays by remember { mutableStateOf(emptySet<DayOfWeek>()) }
    // Today plus 27 days, so the default end of a series lies four weeks out when the current day
    // is counted.
    var untilDate by remember { mutableStateOf(LocalDate.now(LocalTime.zone).plusDays(27)) }
    var datesExpanded by remember { mutableStateOf(false) }
    // Days are stored as local dates in LocalTime.zone rather than as instants, so an exclusion
    // matches whatever time of day the series uses. An excluded day stays excluded if a later rule
    // change produces that day again.
    var excludedDates by remember { mutableStateOf(emptySet<LocalDate>()) }
    // The list order is the order in which tourists are collected, and the hint below the pickups
    // says so.
    val pickups = remember { mutableStateListOf<EditablePickup>() }
    // Place/time pairs of the pickups as last copied from a previous departure.
    var copiedSignature by remember { mutableStateOf(emptyList<Pair<String, String>>()) }
    var copiedFrom by remember { mutableStateOf<Instant?>(null) }
    // Holds the id of the pickup open in the map editor rather than its index, so the index is
    // looked up again on every recomposition.
    var selectedPickup by remember { mutableStateOf<String?>(null) }
    var showNewProduct by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    // Message of the last failed save; it is shown by ErrorAlertDialog and cleared when that alert
    // is dismissed.
    var err by remember { mutableStateOf<String?>(null) }

    // True while the pickups still equal the last copied list, compared by place and time only.
    // Both lists start empty, so a fresh dialog counts as untouched. After copying
    // [("A","20:30")], changing the time to 20:40 makes it false, and switching product then
    // leaves the user's pickups alone. Coordinates are not compared, so changing only the map
    // point while keeping the name keeps it true.
    val pickupsUntouched = pickups.map { it.place to it.atTime } == copiedSignature

    /** Fills seats and prices from the product and, while pickups are untouched, copies its last pickups. */
    fun applyProductDefaults(id: Long) {
        // A product that is not in the loaded list leaves seats and prices as they are, but its
        // last pickups are still looked up.
        val product = store.products.firstOrNull { it.id == id }
        if (product != null) {
            seats = product.defaultSeats
            price = product.priceRub.toString()
            prepay = product.prepayRub.toString()
        }
        // Only replaces pickups the user has not edited. When the product has no previous pickups,
        // the list is emptied and copiedFrom is cleared, so the hint falls back to its generic
        // text.
        if (pickupsUntouched) {
            val last = store.lastPickups(id)
            pickups.clear()
            if (last != null) {
                pickups.addAll(last.second.map {
                    EditablePickup(place = it.place, atTime = it.atTime, lat = it.lat, lon = it.lon)
                })
                copiedFrom = last.first
            } else {
                copiedFrom = null
            }
            // Records what was just copied, so the untouched check stays true until the user
            // edits, adds or removes a pickup.
            copiedSignature = pickups.map { it.place to it.atTime }
        }
    }

    // Runs once when the dialog enters composition: it loads products first, so that both the
    // fallback to the first active product and applyProductDefaults see the store's list.
    LaunchedEffect(Unit) {
        store.loadProducts()
        // A product passed in by the caller wins; otherwise the first active product is used. With
        // no products at all, nothing is selected and saving stays disabled.
        val id = productID ?: store.activeProducts.firstOrNull()?.id
        if (id != null) {
            productID = id
            applyProductDefaults(id)
        }
    }

    // An empty price gives null, which makes prepayValid false. An empty prepayment counts as 0.
    val priceRub = price.filter { it.isDigit() }.toIntOrNull()
    val prepayRub = prepay.filter { it.isDigit() }.toIntOrNull() ?: 0
    // Example: price 1500 with prepayment 2000 is invalid and blocks saving; price 1500 with an
    // empty prepayment is valid, since the prepayment counts as 0.
    val prepayValid = priceRub != null && prepayRub <= priceRub
    val allDates = SeriesRule(kind, weeklyDays, startInstant, untilDate).dates()
    // A series keeps only the dates whose local day has not been excluded; ONCE always has exactly
    // one date, the chosen start.
    val dates = if (kind == SeriesRule.Kind.ONCE) {
        listOf(startInstant)
    } else {
        allDates.filter { LocalDate.ofInstant(it, LocalTime.zone) !in excludedDates }
    }
    // Both create buttons share this flag; since busy is part of it, a second tap is blocked once
    // the first save has set busy.
    val canSave = !busy && productID != null && prepayValid && dates.isNotEmpty()

    suspend fun save() {
        // Without a product the function returns before busy is set, so nothing changes.
        val id = productID ?: return
        busy = true
        // Pickups with a blank name are dropped and the rest are trimmed; the order of the list is
        // kept.
        val inputs = pickups.filter { it.place.trim().isNotEmpty() }
            .map { PickupInput(it.place.trim(), it.atTime, it.lat, it.lon) }
        // The current member is sent as guide only when the switch is on; if no member is known,
        // the departure is created without a guide.
        val guideID = if (leadMyself) model.me?.member?.id else null
        try {
            // The number of remaining dates decides which endpoint is used: a weekly series with
            // all but one day excluded is sent as a single departure, and two or more dates go out
            // as a series.
            if (dates.size > 1) {
                val created = store.api.createSeries(
                    CreateSeriesRequest(id, dates, seats, guideID, inputs, priceRub ?: 0, prepayRub)
                )
                // Every created departure is put into the store before a full refresh, so the new
                // items are there even before the refresh returns.
                created.departures.forEach { store.upsert(it) }
                store.refresh()
            } else {
                val departure = store.api.createDeparture(
                    CreateDepartureRequest(
                        id, dates.firstOrNull() ?: startInstant, seats, guideID, inputs, priceRub, prepayRub
                    )
                )
                // A single departure is fetched again by its id instead of being inserted from the
                // response.
                store.reload(departure.id)
            }
            // Closes the dialog only after the request and the store update succeed; any exception
            // skips this and keeps the form as it is.
            onDismiss()
        } catch (e: Throwable) {
            // The exception's message is kept for the error alert; a null message leaves err null.
            err = e.message
        } finally {
            // Cleared in every case, so after a failure the buttons become usable again for a
            // retry.
            busy = false
        }
    }

    // Picks the start date, then its time of day.
    fun pickDateTime() {
        val time = ZonedDateTime.ofInstant(startInstant, LocalTime.zone)
        // Android's date picker counts months from 0, hence the -1 here and the +1 in the
        // callback. The time picker opens in 24-hour mode and starts at the current time. The new
        // start has zero seconds and is built in LocalTime.zone.
        DatePickerDialog(context, { _, year, month, day ->
            TimePickerDialog(context, { _, hour, minute ->
                startInstant = ZonedDateTime.of(year, month + 1, day, hour, minute, 0, 0, LocalTime.zone).toInstant()
            }, time.hour, time.minute, true).show()
        }, time.year, time.monthValue - 1, time.dayOfMonth).show()
    }

    AppDialog(onDismiss) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Новый выезд") },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, contentDescription = null) }
                    },
                    actions = {
                        TextButton(onClick = { scope.launch { save() } }, enabled = canSave) { Text("Создать") }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card)
                )
            },
            bottomBar = {
                Box(
                    Modifier.fillMaxWidth()
                        .background(Palette.bg.copy(alpha = 0.96f))
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                ) {
                    // Same action and enabled flag as the top bar button; while saving, the
                    // spinner replaces the icon and label.
                    PrimaryButton(onClick = { scope.launch { save() } }, enabled = canSave) {
                        if (busy) {
                            CircularProgressIndicator(
                                Modifier.size(22.dp),
                                color = Palette.onAction,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Icon(Icons.Default.Check, contentDescription = null)
                            Spacer(Modifier.size(8.dp))
                            // The label counts the dates that will actually be created, after
                            // exclusions, through Fmt.departuresCount.
                            Text(
                                if (dates.size > 1) "Создать " + Fmt.departuresCount(dates.size) else "Создать выезд",
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            },
            containerColor = Palette.bg
        ) { padding ->
            Column(
                Modifier.fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                CardBox {
                    Text(
                        "1. Какая экскурсия",
                        color = Palette.secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    if (store.activeProducts.isEmpty()) {
                        Text(
                            "У вас пока нет экскурсий. Создайте первую экскурсию — она сразу подставится в этот выезд.",
                            color = Palette.secondary,
                            fontSize = 14.sp
                        )
                    } else {
                        // Stays null when productID is not among the active products, and the
                        // field then shows the prompt instead of a title.
                        val product = store.activeProducts.firstOrNull { it.id == productID }
                        ExposedDropdownMenuBox(
                            expanded = productMenuOpen,
                            onExpandedChange = { productMenuOpen = it }
                        ) {
                            // Read-only field that only anchors the dropdown and shows the current
                            // choice; onValueChange does nothing on purpose.
                            OutlinedTextField(
                                value = if (product != null) {
                                    "${product.title} · ${Fmt.money(product.priceRub)}"
                                } else {
                                    "Выберите экскурсию"
                                },
                                onValueChange = {},
                                modifier = Modifier.menuAnchor().fillMaxWidth(),
                                readOnly = true,
                                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = productMenuOpen) }
                            )
                            ExposedDropdownMenu(
                                expanded = productMenuOpen,
                                onDismissRequest = { productMenuOpen = false }
                            ) {
                                // Choosing an option sets the product, closes the menu and
                                // reapplies seats, prices and, if untouched, pickups.
                                store.activeProducts.forEach { option ->
                                    DropdownMenuItem(
                                        text = { Text("${option.title} · ${Fmt.money(option.priceRub)}") },
                                        onClick = {
                                            productID = option.id
                                            productMenuOpen = false
                                            applyProductDefaults(option.id)
                                        }
                                    )
                                }
                            }
                        }
                    }
                    // Shown whether or not products exist; a product saved in the form is selected
                    // straight away through onSaved below.
                    TextButton(onClick = { showNewProduct = true }) { Text("+ Новая экскурсия") }
                }

                CardBox {
                    Text(
                        "2. Дата, время и места",
                        color = Palette.secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Row(
                        Modifier.fillMaxWidth().clickable { pickDateTime() }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("Старт", Modifier.weight(1f), color = Palette.text)
                        Text(Fmt.short(startInstant), color = Palette.blue, fontWeight = FontWeight.Medium)
                    }
                    Row(
                        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Quick start times pass the chosen hour and minute to LocalTime.withTime
                        // together with the current start.
                        listOf(
                            Triple(9, 0, "09:00 · Утро"),
                            Triple(10, 0, "10:00"),
                            Triple(12, 0, "12:00 · День"),
                            Triple(20, 0, "20:00 · Сияние"),
                            Triple(21, 0, "21:00 · Сияние")
                        ).forEach { (hour, minute, label) ->
                            Text(
                                label,
                                Modifier.clip(CircleShape)
                                    .background(Palette.tintFill)
                                    .clickable { startInstant = LocalTime.withTime(startInstant, hour, minute) }
                                    .padding(horizontal = 10.dp, vertical = 6.dp),
                                color = Palette.blue,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "Мест в группе: $seats",
                            Modifier.weight(1f),
                            color = Palette.text,
                            fontWeight = FontWeight.SemiBold
                        )
                        // The buttons bound the seat count by hand to 1..60, and each one is
                        // disabled at its end of the range.
                        IconButton(onClick = { if (seats > 1) seats -= 1 }, enabled = seats > 1) { Text("−") }
                        IconButton(onClick = { if (seats < 60) seats += 1 }, enabled = seats < 60) { Text("+") }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Веду этот выезд сам", Modifier.weight(1f), color = Palette.text)
                        Switch(checked = leadMyself, onCheckedChange = { leadMyself = it })
                    }
                }

                CardBox {
                    Text(
                        "Цена выезда",
                        color = Palette.secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Both fields drop every non-digit as it is typed, so a pasted "1 500 ₽"
                        // becomes "1500".
                        OutlinedTextField(
                            value = price,
                            onValueChange = { price = it.filter { c -> c.isDigit() } },
                            modifier = Modifier.weight(1f),
                            label = { Text("Цена, ₽") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true
                        )
                        OutlinedTextField(
                            value = prepay,
                            onValueChange = { prepay = it.filter { c -> c.isDigit() } },
                            modifier = Modifier.weight(1f),
                            label = { Text("Предоплата, ₽") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true
                        )
                    }
                    // The same condition as prepayValid drives the red warning, so the warning
                    // shows exactly when saving is blocked for price reasons.
                    Text(
                        if (prepayValid) {
                            "Подставлена из экскурсии. Можно сделать этот выезд дороже или дешевле — экскурсия не изменится."
                        } else {
                            "Предоплата не может быть больше цены за место."
                        },
                        color = if (prepayValid) Palette.secondary else Palette.red,
                        fontSize = 12.sp
                    )
                }

                CardBox {
                    Text("Повтор", color = Palette.secondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        SeriesRule.Kind.entries.forEach { option ->
                            val selected = kind == option
                            Text(
                                option.title,
                                Modifier.clip(CircleShape)
                                    .background(if (selected) Palette.action else Palette.tintFill)
                                    .clickable {
                                        // Switching to weekly with no days selected seeds the
                                        // weekday of the current start, so the series is not empty
                                        // straight away. Days already chosen are kept when
                                        // switching back and forth between kinds.
                                        kind = option
                                        if (option == SeriesRule.Kind.WEEKLY && weeklyDays.isEmpty()) {
                                            weeklyDays = setOf(
                                                ZonedDateTime.ofInstant(startInstant, LocalTime.zone).dayOfWeek
                                            )
                                        }
                                    }
                                    .padding(horizontal = 10.dp, vertical = 6.dp),
                                color = if (selected) Palette.onAction else Palette.blue,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    if (kind == SeriesRule.Kind.WEEKLY) {
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            DayOfWeek.entries.forEach { day ->
                                val on = day in weeklyDays
                                // Tapping a day toggles it in the set; clearing every day leaves
                                // the weekly rule with no dates, which disables saving.
                                Text(
                                    weekdayShort[day.value - 1],
                                    Modifier.weight(1f)
                                        .clip(CircleShape)
                                        .background(if (on) Palette.action else Palette.tintFill)
                                        .clickable { weeklyDays = if (on) weeklyDays - day else weeklyDays + day }
                                        .padding(vertical = 8.dp),
                                    color = if (on) Palette.onAction else Palette.blue,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    if (kind != SeriesRule.Kind.ONCE) {
                        Row(
                            Modifier.fillMaxWidth()
                                .clickable {
                                    // Android's date picker counts months from 0, hence the +1 and
                                    // -1. The picker's lower bound is the start itself.
                                    DatePickerDialog(
                                        context,
                                        { _, year, month, day -> untilDate = LocalDate.of(year, month + 1, day) },
                                        untilDate.year,
                                        untilDate.monthValue - 1,
                                        untilDate.dayOfMonth
                                    ).apply {
                                        // The series may run up to 180 days after the start.
                                        datePicker.minDate = startInstant.toEpochMilli()
                                        datePicker.maxDate = startInstant.plusSeconds(15552000).toEpochMilli()
                                    }.show()
                                }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The end date is shown as the start of that day in LocalTime.zone.
                            Text("До", Modifier.weight(1f), color = Palette.text)
                            Text(
                                Fmt.date(untilDate.atStartOfDay(LocalTime.zone).toInstant()),
                                color = Palette.blue,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        Row(
                            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            listOf(
                                2 to "2 недели",
                                4 to "Месяц",
                                8 to "2 месяца",
                                13 to "Сезон"
                            ).forEach { (weeks, label) ->
                                Text(
                                    label,
                                    Modifier.clip(CircleShape)
                                        .background(Palette.tintFill)
                                        .clickable {
                                            // The end date counts weeks from the start's local day
                                            // with the start day itself included: "2 недели" from
                                            // a Monday the 1st gives Sunday the 14th (1 + 13
                                            // days).
                                            untilDate = LocalDate.ofInstant(startInstant, LocalTime.zone)
                                                .plusDays(weeks * 7L - 1L)
                                        }
                                        .padding(horizontal = 10.dp, vertical = 6.dp),
                                    color = Palette.blue,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                        // The header shows included dates out of all dates the rule produced; the
                        // list underneath is collapsed until the header is tapped.
                        if (allDates.isNotEmpty()) {
                            Text(
                                (if (datesExpanded) "▾ " else "▸ ") + "Даты · ${dates.size} из ${allDates.size}",
                                Modifier.fillMaxWidth()
                                    .clickable { datesExpanded = !datesExpanded }
                                    .padding(vertical = 6.dp),
                                color = Palette.blue,
                                fontWeight = FontWeight.SemiBold
                            )
                            if (datesExpanded) {
                                // Lists every generated date, including excluded ones, so an
                                // excluded day can be ticked again.
                                allDates.forEach { instant ->
                                    val day = LocalDate.ofInstant(instant, LocalTime.zone)
                                    val included = day !in excludedDates
                                    Row(
                                        Modifier.fillMaxWidth().clickable {
                                            // The row and its checkbox toggle the same way: an
                                            // included day is added to excludedDates, an excluded
                                            // one is removed.
                                            excludedDates = if (included) excludedDates + day else excludedDates - day
                                        },
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Checkbox(
                                            checked = included,
                                            onCheckedChange = {
                                                excludedDates =
                                                    if (included) excludedDates + day else excludedDates - day
                                            }
                                        )
                                        Text(
                                            "${Fmt.dayTitle(instant)} · ${Fmt.time(instant)}",
                                            color = Palette.text,
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The 120 notice is chosen by the size of allDates, before exclusions are
                    // applied.
                    Text(
                        when {
                            kind == SeriesRule.Kind.ONCE ->
                                "Можно сразу создать выезды наперёд: каждый день или по выбранным дням недели."
                            allDates.size >= 120 ->
                                "За раз — не больше 120 выездов. Остальные можно добавить позже."
                            else ->
                                "Каждый выезд серии — обычный выезд: его можно перенести или отменить отдельно, а правку цены и мест применить ко всем следующим."
                        },
                        color = Palette.secondary,
                        fontSize = 12.sp
                    )
                }

                CardBox {
                    Text(
                        "3. Точки сбора туристов",
                        color = Palette.secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Each row edits its pickup by replacing the element at its index with a copy,
                    // which the snapshot list reports as a change and which recomposes the row.
                    pickups.forEachIndexed { index, pickup ->
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Opens the map editor for this pickup; the pin is tinted blue once
                            // the pickup has a latitude.
                            IconButton(onClick = { selectedPickup = pickup.id }, modifier = Modifier.size(36.dp)) {
                                Icon(
                                    Icons.Default.Place,
                                    contentDescription = "Указать точку на карте",
                                    tint = if (pickup.lat != null) Palette.blue else Palette.secondary
                                )
                            }
                            OutlinedTextField(
                                value = pickup.place,
                                onValueChange = { pickups[index] = pickup.copy(place = it) },
                                modifier = Modifier.weight(1f),
                                placeholder = { Text("Место сбора") },
                                singleLine = true
                            )
                            Text(
                                pickup.atTime,
                                Modifier.clip(RoundedCornerShape(8.dp))
                                    .background(Palette.tintFill)
                                    .clickable {
                                        // A time such as "20:30" splits into [20, 30]; a missing
                                        // or unparsable part makes the picker start at 20 for the
                                        // hour or 30 for the minute.
                                        val parts = pickup.atTime.split(":").mapNotNull { it.toIntOrNull() }
                                        // Locale.US makes the stored time use ASCII digits in
                                        // HH:mm form, the same form as the other pickup times.
                                        TimePickerDialog(
                                            context,
                                            { _, hour, minute ->
                                                pickups[index] = pickup.copy(
                                                    atTime = String.format(Locale.US, "%02d:%02d", hour, minute)
                                                )
                                            },
                                            if (parts.isNotEmpty()) parts[0] else 20,
                                            if (parts.size > 1) parts[1] else 30,
                                            true
                                        ).show()
                                    }
                                    .padding(horizontal = 10.dp, vertical = 8.dp),
                                color = Palette.blue,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily.Monospace
                            )
                            IconButton(onClick = { pickups.removeAt(index) }, modifier = Modifier.size(32.dp)) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }
                    }
                    // A new pickup reuses the last pickup's time, or, when there is none, 30
                    // minutes before the start: for a 21:00 start that gives 20:30.
                    TextButton(onClick = {
                        val atTime = pickups.lastOrNull()?.atTime ?: Fmt.time(startInstant.minusSeconds(1800))
                        pickups.add(EditablePickup(atTime = atTime))
                    }) { Text("+ Точка сбора") }
                    Row(
                        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Each preset appends a new pickup even if the same place is already in
                        // the list.
                        polarPickupPresets.forEach { (place, lat, lon) ->
                            Row(
                                Modifier.clip(CircleShape)
                                    .background(Palette.tintFill)
                                    .clickable {
                                        // Preset pickups get a time 20 minutes before the start,
                                        // for example 20:40 for a 21:00 start.
                                        pickups.add(
                                            EditablePickup(
                                                place = place,
                                                atTime = Fmt.time(startInstant.minusSeconds(1200)),
                                                lat = lat,
                                                lon = lon
                                            )
                                        )
                                    }
                                    .padding(horizontal = 10.dp, vertical = 6.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    Icons.Default.Place,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = Palette.blue
                                )
                                // The city prefix is removed only from the chip label; the added
                                // pickup keeps the full name.
                                Text(
                                    place.removePrefix("Мурманск, "),
                                    color = Palette.blue,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                    }
                    // The "copied from" hint needs a copy source, an unedited list and at least
                    // one pickup; otherwise the general tip is shown.
                    val from = copiedFrom
                    Text(
                        if (from != null && pickupsUntouched && pickups.isNotEmpty()) {
                            "Подставлены с вашего выезда ${Fmt.date(from)}. Порядок в списке — порядок объезда."
                        } else {
                            "Можно выбрать частые места в Мурманске/Кировске в 1 касание или нажать на булавку, чтобы отметить на карте."
                        },
                        color = Palette.secondary,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    // The product form opens on top of this dialog; saving a product selects it and reapplies its
    // defaults, and only the form's own dismiss callback hides it.
    if (showNewProduct) {
        ProductFormDialog(
            product = null,
            onSaved = { product ->
                productID = product.id
                applyProductDefaults(product.id)
            },
            onDismiss = { showNewProduct = false }
        )
    }

    // If the selected pickup was removed while the editor was open, no index is found and the
    // editor is simply not shown.
    selectedPickup?.let { pickupId ->
        val index = pickups.indexOfFirst { it.id == pickupId }
        if (index >= 0) {
            val pickup = pickups[index]
            // A pickup without coordinates opens at the default map centre; the editor's result
            // overwrites the name and both coordinates, while the time stays as it is.
            PointEditorDialog(
                EditableRoutePoint(
                    name = pickup.place,
                    lat = pickup.lat ?: DEFAULT_MAP_LAT,
                    lon = pickup.lon ?: DEFAULT_MAP_LON
                ),
                "Точка сбора",
                false,
                { selectedPickup = null }
            ) { point ->
                pickups[index] = pickup.copy(place = point.name, lat = point.lat, lon = point.lon)
                // Clearing the selection closes the editor after the point is saved.
                selectedPickup = null
            }
        }
    }

    // Drawn outside AppDialog so the alert appears over the form, and dismissing it clears err.
    ErrorAlertDialog(err) { err = null }
}
