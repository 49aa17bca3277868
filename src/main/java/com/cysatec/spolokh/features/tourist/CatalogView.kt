/*
 * Builds the tourist catalog from tourist.catalog. Departures are grouped by LocalTime.dayNum of
 * their start, and days are shown in ascending order. Each day sits under a SectionTitle taken
 * from its first departure, followed by one card per departure. CatalogSections does the grouping
 * and passes a card's tap on as that departure's publicCode, while CatalogDepartureRow only lays
 * out one departure and calls its onClick.
 */
package com.cysatec.spolokh.features.tourist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.CatalogDeparture
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.LocalTime
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.CoverThumb
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.SectionTitle

/**
 * The tourist catalog, one titled section per day; [onSelect] gets the public code of the tapped
 * departure.
 */
@Composable
fun CatalogSections(onSelect: (String) -> Unit) {
    val tourist = LocalAppModel.current.tourist
    // Distinct, sorted day numbers set the section order; for example, departures on days 5, 3, 5
    // give [3, 5].
    val days = tourist.catalog.map { LocalTime.dayNum(it.startsAt) }.distinct().sorted()
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        for (day in days) {
            // The filter keeps the catalog's own order within a day, so for days 5, 3, 5 the day-5
            // section lists the first and third departures in that order. Each day rescans the
            // whole catalog.
            val dayDepartures = tourist.catalog.filter { LocalTime.dayNum(it.startsAt) == day }
            // Each day in days came from some departure in the catalog, so this normally finds
            // one; if it finds none, the day is skipped rather than drawn with no date.
            val first = dayDepartures.firstOrNull() ?: continue
            SectionTitle(Fmt.relativeDay(first.startsAt), Fmt.dayTitle(first.startsAt), Modifier.padding(top = 6.dp))
            for (departure in dayDepartures) {
                // The lambda captures this loop's departure, so each card reports its own code.
                CatalogDepartureRow(departure) { onSelect(departure.publicCode) }
            }
        }
    }
}

@Composable
private fun CatalogDepartureRow(departure: CatalogDeparture, onClick: () -> Unit) {
    CardBox(Modifier.clickable(onClick = onClick)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            CoverThumb(departure.coverUrl, 64.dp)
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Bottom) {
                    // Monospace digits give times of the same length the same width, so the titles
                    // that follow line up from card to card.
                    Text(
                        Fmt.time(departure.startsAt), color = Palette.text, fontSize = 18.sp,
                        fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace,
                    )
                    Text(departure.title, color = Palette.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Without a guide's name the team's name stands in.
                    Text(departure.guideName ?: departure.orgName, color = Palette.text, fontSize = 14.sp)
                    // Any non-null badge shows the checked-certificate mark; its value is not read
                    // here.
                    if (departure.guideBadge != null) {
                        Icon(Icons.Filled.CheckCircle, "Аттестат проверен", Modifier.size(16.dp), tint = Palette.green)
                        Text("Аттестат проверен", color = Palette.green, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                Text(
                    TouristText.price(departure.durationMin, departure.priceRub, departure.prepayRub),
                    color = Palette.secondary, fontSize = 13.sp,
                )
                Text(
                    "Свободно " + Fmt.seats(departure.seatsFree), color = Palette.green, fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
