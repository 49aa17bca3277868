/*
 * Shows a guide's showcase, fetched by code through the tourist API, as one scrolling screen: a
 * header with the guide's name, any verified badge, a dial button and a reply note, then upcoming
 * departures and then tour cards. The loaded showcase and the error text are held in state keyed
 * by code. A LaunchedEffect starts the first load, and the retry button starts a new one from the
 * composition's coroutine scope. A successful load also registers the guide with the tourist
 * model. Tapping a departure card pushes a Departure route onto the tourist's navigation path.
 */
package com.cysatec.spolokh.features.tourist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.Showcase
import com.cysatec.spolokh.core.api.showcase
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.CoverThumb
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.SecondaryButton
import com.cysatec.spolokh.designsystem.SectionTitle
import com.cysatec.spolokh.designsystem.TourGallery
import kotlinx.coroutines.launch

@Composable
fun ShowcaseView(code: String, onBack: () -> Unit) {
    val tourist = LocalAppModel.current.tourist
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Both states are remembered with code as the key, so opening a different code resets them to
    // null and the spinner shows instead of the previous guide.
    var showcase by remember(code) { mutableStateOf<Showcase?>(null) }
    var error by remember(code) { mutableStateOf<String?>(null) }

    // On success it stores the result, clears any error and records the guide by code and name. A
    // failure sets the error message only while nothing has loaded yet, so a failed reload keeps
    // the existing content on screen.
    suspend fun load() {
        try {
            val s = tourist.api.showcase(code)
            showcase = s; error = null
            // This call runs after the state is set, so if it throws, the catch sees a non-null
            // showcase and no error text is shown.
            tourist.addGuide(code, s.name)
        } catch (e: Throwable) {
            if (showcase == null) error = e.message
        }
    }

    // The load runs when the screen enters composition and again whenever code changes; leaving
    // the screen cancels it.
    LaunchedEffect(code) { load() }

    // A delegated var cannot be smart-cast, so it is copied into a local val for the non-null
    // branch below.
    val current = showcase
    // The branches are checked in order: loaded content beats an error, and an error beats the
    // spinner.
    when {
        current != null -> {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                AuroraHeader {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = onBack, modifier = Modifier.size(36.dp)) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                        }
                        Spacer(Modifier.size(4.dp))
                        Text(
                            "ВИЗИТКА ГИДА", color = Palette.secondary, fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Text(current.name, color = Palette.text, fontSize = 26.sp, fontWeight = FontWeight.Bold)
                    current.guides.forEach { g ->
                        // Имя единственного гида не повторяем, если оно совпадает с названием визитки.
                        if (!(g.name == current.name && current.guides.size <= 1)) {
                            Text(g.name, color = Palette.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        }
                        // Only guides with a badge get the verified line and the badge details.
                        g.badge?.let { b ->
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(Icons.Default.CheckCircle, null, Modifier.size(16.dp), tint = Palette.green)
                                Text(
                                    "Аттестат проверен", color = Palette.green, fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }
                            Text(b.details, color = Palette.secondary, fontSize = 12.sp)
                        }
                    }
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call. If no app handles the intent, the exception is swallowed and the tap
                    // does nothing.
                    SecondaryButton(onClick = {
                        try {
                            context.startActivity(
                                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${current.phone}")),
                            )
                        } catch (_: ActivityNotFoundException) {
                        }
                    }, modifier = Modifier.padding(top = 6.dp)) {
                        Icon(Icons.Default.Phone, null, Modifier.size(18.dp))
                        // The raw phone goes into the tel: URI, and Fmt.phone is used only for the
                        // visible label.
                        Spacer(Modifier.size(8.dp)); Text(Fmt.phone(current.phone))
                    }
                    current.replyNote?.let {
                        Text(it, color = Palette.secondary, fontSize = 13.sp)
                    }
                }

                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    SectionTitle("Ближайшие выезды")
                    // With no departures a placeholder card is shown, and the forEach below draws
                    // nothing.
                    if (current.departures.isEmpty()) {
                        CardBox {
                            Text(
                                "Ближайших выездов нет — позвоните гиду.",
                                color = Palette.text, fontSize = 16.sp,
                            )
                        }
                    }
                    // Each card navigates by pushing a Departure route built from the departure's
                    // public code onto the tourist path.
                    current.departures.forEach { d ->
                        CardBox(Modifier.clickable { tourist.path.add(TouristRoute.Departure(d.publicCode)) }) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                CoverThumb(d.coverUrl, 76.dp)
                                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        verticalAlignment = Alignment.Bottom,
                                    ) {
                                        Text(
                                            Fmt.time(d.startsAt), color = Palette.text, fontSize = 20.sp,
                                            fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace,
                                        )
                                        // The clock time and a relative day label are both derived
                                        // from startsAt and sit side by side.
                                        Text(Fmt.relativeDay(d.startsAt), color = Palette.secondary, fontSize = 14.sp)
                                    }
                                    Text(d.title, color = Palette.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                                    Text(
                                        TouristText.price(d.durationMin, d.priceRub, d.prepayRub),
                                        color = Palette.secondary, fontSize = 13.sp,
                                    )
                                    Text(
                                        "Свободно ${Fmt.seats(d.seatsFree)}", color = Palette.green, fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                    )
                                }
                            }
                        }
                    }

                    // The whole tours section, title included, is left out when there are no
                    // tours.
                    if (current.tours.isNotEmpty()) {
                        SectionTitle("Туры", modifier = Modifier.padding(top = 8.dp))
                        current.tours.forEach { t ->
                            CardBox {
                                // Null photos are passed on as an empty list.
                                TourGallery(t.photos ?: emptyList(), height = 150.dp)
                                Text(t.title, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                                Text(
                                    TouristText.price(t.durationMin, t.priceRub, t.prepayRub),
                                    color = Palette.secondary, fontSize = 14.sp,
                                )
                                t.description?.let {
                                    Text(it, color = Palette.text, fontSize = 15.sp)
                                }
                                // A null or empty route is skipped. Otherwise point names are
                                // joined with arrows, so points A, B and C read "A → B → C".
                                t.route?.takeIf { it.isNotEmpty() }?.let { pts ->
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Icon(Icons.Default.Place, null, Modifier.size(16.dp), tint = Palette.blue)
                                        Text(
                                            pts.joinToString(" → ") { p -> p.name },
                                            color = Palette.text, fontSize = 14.sp,
                                        )
                                    }
                                }
                                t.meetingNote?.let {
                                    Text("С собой: $it", color = Palette.text, fontSize = 14.sp)
                                }
                                // With a known next start it reads as the lowercased relative day
                                // followed by the time. Without one, a fixed ask-the-guide text is
                                // shown.
                                val sub = t.nextStartsAt?.let { n ->
                                    "Ближайший выезд: ${Fmt.relativeDay(n).lowercase()}, ${Fmt.time(n)}"
                                } ?: "Даты уточняйте у гида"
                                Text(sub, color = Palette.secondary, fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
        }
        // This branch is reached only when no showcase has loaded and the last load left a
        // message.
        error != null -> {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("Не открылось", color = Palette.text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // The delegated property is read again here, and the when condition has just
                // checked it for non-null.
                Text(error!!, color = Palette.secondary, modifier = Modifier.padding(vertical = 8.dp))
                // Retry calls the same load. The error screen stays up until a load succeeds, and
                // a new failure replaces the message.
                SecondaryButton(onClick = { scope.launch { load() } }) {
                    Text("Повторить")
                }
            }
        }
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
