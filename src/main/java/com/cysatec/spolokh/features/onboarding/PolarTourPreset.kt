/*
 * Holds a fixed list of ready-made polar tours, each with its own text, price, prepayment,
 * duration, group size, meeting note and icon.
 */
package com.cysatec.spolokh.features.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AcUnit
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Landscape
import androidx.compose.material.icons.filled.Waves
import androidx.compose.ui.graphics.vector.ImageVector

/** A ready-made tour a new guide can create in one tap; [badge] identifies it. */
class PolarTourPreset(
    val badge: String,
    val title: String,
    val details: String,
    val durationMin: Int,
    val priceRub: Int,
    val prepayRub: Int,
    val seats: Int,
    val meetingNote: String,
    val icon: ImageVector,
) {
    companion object {
        /**
         * Each preset passes its values in constructor order: badge, title, details, durationMin,
         * priceRub, prepayRub, seats, meetingNote, icon. For example, the first preset has 300
         * minutes, 4500 ₽ per seat, 1000 ₽ prepayment and 7 seats. All four have 7 seats and a
         * prepayment below the price. Their badges differ, which keeps badge usable as an
         * identifier.
         */
        val presets = listOf(
            PolarTourPreset(
                "Сияние", "Охота за северным сиянием",
                "Вечерний выезд за город, подальше от огней, с остановками там, где небо чище всего.",
                300, 4500, 1000, 7, "Тёплая одежда, термос и заряженный телефон.", Icons.Filled.AutoAwesome,
            ),
            PolarTourPreset(
                "Териберка", "Териберка: край земли",
                "Дорога через тундру к Баренцеву морю, пляж с яйцами динозавра и водопад.",
                600, 7500, 2000, 7, "Выезд утром, возьмите перекус и непромокаемую обувь.", Icons.Filled.Waves,
            ),
            PolarTourPreset(
                "Хибины", "Хибины и Кировск",
                "Горный день: виды на Хибины, озеро Большой Вудъявр и прогулка по снегу.",
                540, 6500, 1500, 7, "Зимняя обувь и перчатки обязательны.", Icons.Filled.Landscape,
            ),
            PolarTourPreset(
                "Ловозеро", "Саамская деревня в Ловозере",
                "Знакомство с культурой саамов, оленья упряжка и обед у костра.",
                480, 5500, 1500, 7, "Одевайтесь слоями, на улице проведём полдня.", Icons.Filled.AcUnit,
            ),
        )
    }
}
