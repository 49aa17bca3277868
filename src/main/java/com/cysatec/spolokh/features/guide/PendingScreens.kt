package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.Composable
import com.cysatec.spolokh.core.api.Org
import com.cysatec.spolokh.core.api.Product

// Placeholders for the guide screens that later issues bring in (tours, the product form, the
// point editor and the More tab). Each one goes when its screen comes in.

@Composable
fun ToursView() {}

@Composable
fun ProductFormDialog(product: Product?, onSaved: (Product) -> Unit = {}, onDismiss: () -> Unit) {}

@Composable
fun PointEditorDialog(
    point: EditableRoutePoint,
    title: String,
    route: Boolean,
    onDismiss: () -> Unit,
    onSave: (EditableRoutePoint) -> Unit,
) {}

@Composable
fun MoreView() {}

@Composable
fun OrgSettingsDialog(org: Org, onDismiss: () -> Unit) {}
