/*
 * Navigation targets pushed onto the guide store's path, each carrying a numeric id.
 */
package com.cysatec.spolokh.features.guide

/** Guide-tab navigation targets. */
sealed class GuideRoute {
    data class DepartureDetail(val id: Long) : GuideRoute()
    data class BookingDetail(val id: Long) : GuideRoute()
    data class Chat(val id: Long) : GuideRoute()
}
