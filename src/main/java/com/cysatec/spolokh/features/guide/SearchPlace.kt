package com.cysatec.spolokh.features.guide

/** Найденное место с координатами. */
data class SearchPlace(
    val title: String,
    val subtitle: String,
    val lat: Double,
    val lon: Double,
)
