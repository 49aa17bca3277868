package com.cysatec.spolokh.features.guide

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint

/**
 * Dialog-mode [MapEventsReceiver]: a single tap places the in-progress point. Long-press is ignored
 * inside the dialog map.
 */
internal class PointEditorDialogReceiver(
    private val scope: CoroutineScope,
    private val current: MutableState<EditableRoutePoint>,
    private val context: Context,
) : MapEventsReceiver {

    /**
     * Returns true even for a null point, so the tap is consumed and no other receiver handles it.
     */
    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        if (p != null) {
            place(scope, current, context, p.latitude, p.longitude, null)
        }
        return true
    }

    /**
     * Returning false leaves long-presses unhandled here, as the class comment describes.
     */
    override fun longPressHelper(p: GeoPoint): Boolean = false
}
