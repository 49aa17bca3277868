package com.cysatec.spolokh.features.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MarkEmailUnread
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.Palette

/**
 * A card for the app's active invite: a button that runs [onAccept] and one that hides (discards)
 * the invite. Nothing without an active invite.
 */
@Composable
fun InviteBanner(onAccept: () -> Unit, modifier: Modifier = Modifier) {
    val app = LocalAppModel.current
    val invite = app.activeInvite ?: return
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier.fillMaxWidth().clip(shape).background(Palette.card.copy(alpha = 0.95f)).border(1.dp, Palette.glacierBorder, shape).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.MarkEmailUnread, null, Modifier.size(28.dp), tint = Palette.green)
            Column(Modifier.weight(1f)) {
                Text("Вам пришло приглашение гида", color = Palette.text, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Text("Действует до " + Fmt.short(invite.expiresAt), color = Palette.secondary, fontSize = 12.sp)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onAccept, colors = ButtonDefaults.buttonColors(containerColor = Palette.blue)) { Text("Войти по приглашению") }
            TextButton({ app.discardInvite() }) { Text("Скрыть", color = Palette.secondary) }
        }
    }
}
