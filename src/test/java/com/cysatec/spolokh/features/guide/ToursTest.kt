/*
 * UI tests of tour editing: creating a tour from the departure sheet and from the tours list,
 * passing a new price on to future departures, adding photos through the system picker, building a
 * route from searched and map-tapped points, and an English translation going stale. Photo picks
 * are answered through Robolectric's shadows, and map taps go straight to osmdroid's
 * MapEventsOverlay. Results are checked on store.products or on the backend state.
 */
package com.cysatec.spolokh.features.guide

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToursTest : GuideUiTest() {
    private fun type(label: String, text: String) {
        // Finds the single editable field whose text matches label.
        val field = compose.onNode(hasSetTextAction() and hasText(label))
        // Scrolling fails for a field outside any scrollable container; the text is replaced
        // anyway.
        runCatching { field.performScrollTo() }
        field.performTextReplacement(text)
    }

    /**
     * Null until the store holds a tour with that exact title.
     */
    private fun tour(title: String) = store.products.firstOrNull { it.title == title }

    private fun openSeededTour() {
        tap("Экскурсии")
        tap("Охота за сиянием")
        waitForText("Переводы для сайта")
    }

    private fun fillNewTour(title: String) {
        type("Название", title)
        type("Цена за 1 место, ₽", "5000")
        type("Длительность, мин", "480")
        type("Мест в группе", "6")
    }

    @Test
    fun tourCreatedFromTheDepartureSheetBecomesItsTour() {
        signIn()
        tap("Выезд")
        tap("+ Новая экскурсия")
        fillNewTour("Териберка и океан")
        tap("Сохранить")
        // The departure sheet then shows the new tour with its price formatted as "5 000 ₽".
        waitForText("Териберка и океан · 5 000 ₽")
        assertEquals(listOf(5000, 480, 6), tour("Териберка и океан")!!.run { listOf(priceRub, durationMin, defaultSeats) })
    }

    @Test
    fun departuresReachTheRequestSettingsAndTheTours() {
        signIn()
        tap("2. Укажите СБП для получения предоплаты")
        waitForText("Заявки и предоплата")
        // Closes the request settings that the checklist item opened.
        compose.onNodeWithContentDescription("Отмена").performClick()
        tap("Экскурсии · 1")
        waitForText("Создать свою экскурсию")
    }

    @Test
    fun newPriceGoesToFutureDeparturesWhenAsked() {
        signIn()
        openSeededTour()
        type("Цена за 1 место, ₽", "5200")
        tap("Сохранить")
        // Choosing to apply the price to future departures changes the seeded departure's price on
        // the server to 5200.
        tap("И для будущих выездов")
        compose.waitUntil(10_000) { synchronized(state) { state.departuresList.single().priceRub } == 5200 }
    }

    /** Answers the system photo picker with a JPEG of [color] behind a content URI. */
    private fun pickPhoto(color: Int) {
        val uri = Uri.parse("content://test.photos/$color.jpg")
        // A 320×240 bitmap filled with the colour and compressed to JPEG.
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // Registers the bytes with the shadow content resolver, so the app can open the URI.
        shadowOf(compose.activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        tap("Добавить фото")
        val activity = shadowOf(compose.activity)
        // Takes the intent the app started for a result and answers it with RESULT_OK and the
        // photo's URI.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun newTourGoesOnToTwoPhotosAndTheSecondBecomesCover() {
        signIn()
        tap("Экскурсии")
        tap("Создать свою экскурсию")
        fillNewTour("Хибины")
        tap("Сохранить и добавить фото / маршрут")
        waitForText("Добавить фото")
        pickPhoto(Color.RED)
        compose.waitUntil(10_000) { tour("Хибины")?.gallery?.size == 1 }
        pickPhoto(Color.BLUE)
        compose.waitUntil(10_000) { tour("Хибины")?.gallery?.size == 2 }
        val (first, second) = tour("Хибины")!!.gallery.map { it.id }
        // Waits for one unlabelled menu button per photo; index 1 is the second photo's.
        compose.waitUntil(10_000) { iconButtons().size == 2 }
        iconButtons()[1].first.performClick()
        tap("Сделать обложкой")
        // Making the second photo the cover moves it to the front of the gallery.
        compose.waitUntil(10_000) { tour("Хибины")!!.gallery.map { it.id } == listOf(second, first) }
        iconButtons()[1].first.performClick()
        tap("Удалить")
        // After deletion only the cover photo is left.
        compose.waitUntil(10_000) { tour("Хибины")!!.gallery.map { it.id } == listOf(second) }
    }

    /** Taps the middle of the point editor's map, as the map hands a tap to its events overlay; returns where. */
    private fun tapMap(): GeoPoint {
        // Walks the view tree recursively and collects every MapView.
        fun maps(view: View): List<MapView> = when (view) {
            is MapView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { maps(view.getChildAt(it)) }
            else -> emptyList()
        }
        compose.waitForIdle()
        // Only dialogs still showing are searched, and exactly one map among them must carry a
        // MapEventsOverlay.
        val map = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { maps(it.window!!.decorView) }
            .single { map -> map.overlays.any { it is MapEventsOverlay } }
        // An ACTION_UP at the map's centre is handed directly to the overlay's
        // onSingleTapConfirmed.
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.width / 2f, map.height / 2f, 0)
        map.overlays.filterIsInstance<MapEventsOverlay>().single().onSingleTapConfirmed(tap, map)
        // Projecting the same centre pixel gives the point the tap should have stored.
        return map.projection.fromPixels(map.width / 2, map.height / 2) as GeoPoint
    }

    /** Adds a route point found by searching [query] and picking [found]. */
    private fun addFoundPoint(query: String, found: String) {
        tap("Добавить точку")
        compose.onNode(hasSetTextAction() and hasText("Поиск места (Мурманск, Териберка, Кировск…)")).performTextReplacement(query)
        // The search field now shows the query, so it is found by that text to send the IME
        // action.
        compose.onNode(hasSetTextAction() and hasText(query)).performImeAction()
        tap(found)
        tap("Готово")
    }

    @Test
    fun routeOfTwoFoundPointsAndOneTappedOnTheMapIsSavedInOrder() {
        signIn()
        openSeededTour()
        tap("Фото и маршрут")
        // Removes the tour's existing route point; onNodeWithContentDescription needs exactly one
        // match.
        compose.onNodeWithContentDescription("Удалить").performClick()
        addFoundPoint("кировск", "Кировск, Мурманская область")
        addFoundPoint("мурманск", "Мурманск, Мурманская область")
        tap("Добавить точку")
        val tapped = tapMap()
        type("Название: гостиница, адрес или ориентир", "Гостиница «Арктика»")
        tap("Готово")
        // "Выше" on the third point, the tapped one, moves it above Мурманск, giving the order
        // Кировск, tapped point, Мурманск.
        compose.onAllNodesWithContentDescription("Выше")[2].performClick()
        // The last "Сохранить" on screen is taken to save the route.
        compose.onAllNodesWithText("Сохранить").onLast().performClick()
        compose.waitUntil(10_000) { tour("Охота за сиянием")!!.points.size == 3 }
        val points = tour("Охота за сиянием")!!.points
        assertEquals(listOf("Кировск", "Гостиница «Арктика»", "Мурманск"), points.map { it.name })
        // The tapped point is saved with the map's coordinates for the centre pixel.
        assertEquals(listOf(tapped.latitude, tapped.longitude), points[1].let { listOf(it.lat, it.lon) })
    }

    @Test
    fun publishedEnglishTranslationGoesStaleWhenTheTitleChanges() {
        signIn()
        openSeededTour()
        tap("Английский")
        tap("Заполнить автопереводом")
        waitForText("Черновик готов")
        tap("Опубликовать на сайте")
        waitForText("Английский: перевод опубликован")
        type("Название", "Охота за северным сиянием")
        tap("Сохранить")
        // Changing the title after publishing makes the tour list ask for the English text to be
        // updated.
        waitForText("EN · Обновить")
        tap("Охота за северным сиянием")
        tap("Английский")
        waitForText("Русский текст изменился")
        // Only the title changed since publishing.
        assertEquals(1, compose.onAllNodesWithText("Русский текст изменился").fetchSemanticsNodes().size)
    }
}
