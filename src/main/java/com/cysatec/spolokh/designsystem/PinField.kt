/*
 * Draws a masked, single-line PIN field whose text is owned by the caller. Each edit is cleaned
 * and passed to onValueChange, and the field shows whatever value the caller passes back in. Its
 * container and border colours come from the themed Palette getters, so they follow LocalIsDark.
 */
package com.cysatec.spolokh.designsystem

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Masked PIN input: keeps ASCII digits only, at most [Pin.LENGTH] of them. */
@Composable
fun PinField(label: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
    // Digits are filtered out before the cut to Pin.LENGTH, so spaces or dashes in pasted text
    // never take up places. For example, "1 2-3" becomes "123" when Pin.LENGTH is 3 or more. Extra
    // digits are cut off rather than the whole edit being rejected.
    OutlinedTextField(
        value,
        { text -> onValueChange(text.filter { it in '0'..'9' }.take(Pin.LENGTH)) },
        modifier.fillMaxWidth(),
        textStyle = TextStyle(fontSize = 20.sp),
        label = { Text(label) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Palette.iceHighlight,
            unfocusedContainerColor = Palette.iceHighlight,
            focusedBorderColor = Palette.blue,
            unfocusedBorderColor = Palette.glacierBorder,
        ),
    )
}
