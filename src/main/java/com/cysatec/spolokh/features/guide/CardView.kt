/*
 * Shows a guide's business card: a QR image built from the link, an optional short code, the link
 * itself, and buttons that share or copy the link. CardView holds all of that. CardDialog wraps it
 * in a full-screen dialog with a close action and passes url and code through unchanged. Copying
 * puts the link on the system clipboard and plays a haptic confirmation. It then sets a local
 * copied flag, which swaps the button's icon and label until an effect clears the flag.
 */
package com.cysatec.spolokh.features.guide

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.QRCode
import com.cysatec.spolokh.designsystem.SecondaryButton
import com.cysatec.spolokh.designsystem.ShareSheet
import kotlinx.coroutines.delay

// Визитка гида: карточка с QR-кодом и диалог с ней.

// Полноэкранный диалог с визиткой.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardDialog(url: String, code: String?, onDismiss: () -> Unit) = Dialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(usePlatformDefaultWidth = false),
) {
    // Because the platform default width is switched off, the Scaffold can span the whole window,
    // and its inner padding keeps the card below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Визитка") },
                actions = {
                    TextButton(onClick = onDismiss) { Text("Закрыть") }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
            )
        },
        containerColor = Palette.bg,
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // The Box only applies the Scaffold padding. Scrolling and background come from
            // CardView itself, so CardView also works outside the dialog.
            CardView(url, code)
        }
    }
}

// Состояние «скопировано» сбрасывается через 2 с.
@Composable
fun CardView(url: String, code: String?) {
    // The context is captured by the click lambdas, which use it for both the clipboard and the
    // share sheet.
    val ctx = LocalContext.current
    // The host view is used only to play haptic feedback after copying.
    val hostView = LocalView.current
    // The state is remembered without a key, so it survives recomposition but does not reset when
    // url changes.
    var copied by remember { mutableStateOf(false) }
    // QR пересчитывается только при смене ссылки.
    val bitmap = remember(url) { QRCode.bitmap(url) }
    // The effect restarts whenever copied changes. When copied becomes true, it waits 2000 ms and
    // sets it back to false. That change restarts the effect, which then does nothing. A second
    // tap while copied is already true does not change the key, so the timer is not restarted.
    LaunchedEffect(copied) { if (copied) { delay(2000); copied = false } }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Palette.bg)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When QRCode.bitmap returns null, the whole white frame is left out, and the code and
        // link still appear.
        if (bitmap != null) {
            // The white background and 16 dp padding keep a white margin around the code, whatever
            // Palette.bg is.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color.White)
                    .padding(16.dp),
            ) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "QR-код визитки",
                    modifier = Modifier.size(260.dp),
                )
            }
        }

        // A null code hides both the code and its hint line.
        if (code != null) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    code,
                    color       = Palette.text,
                    fontSize     = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace,
                )
                Text(
                    "Код для ввода на сайте, если QR не сканируется",
                    color = Palette.secondary,
                    fontSize = 12.sp,
                )
            }
        }

        // Сама ссылка — мелким шрифтом: чтобы владелец видел, куда ведёт QR/кнопки.
        Text(
            url,
            color = Palette.secondary,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )

        // Sharing does not touch the copied state.
        PrimaryButton(onClick = { shareCards(ctx, url) }) { Text("Поделиться") }

        // Копирование ссылки — SecondaryButton.
        SecondaryButton(onClick = { copyCardLink(ctx, url, hostView); copied = true }) { copyLinkLabel(copied) }

        Text(
            "Напечатайте QR на визитке или покажите его туристу с экрана. Турист видит ваши туры и выезды со свободными местами, оставляет заявку — она приходит вам.",
            color = Palette.secondary,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Hands the link to ShareSheet along with two fixed strings. The link is passed as-is, without
 * checking.
 */
private fun shareCards(ctx: Context, url: String) {
    ShareSheet.present(
        ctx,
        url,
        "Мои туры",
        "Мои туры и ближайшие выезды — запись по ссылке",
    )
}

/**
 * The clipboard is written before the haptic feedback. The caller's lambda sets copied only after
 * this returns, so an exception here leaves the label unchanged.
 */
private fun copyCardLink(ctx: Context, url: String, hostView: View) {
    val clip = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "Визитка" is the clip's user-visible label; only url is the copied text.
    clip.setPrimaryClip(ClipData.newPlainText("Визитка", url))
    hostView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
}

/**
 * Emits an icon, a spacer and a text without a layout of its own, so their arrangement comes from
 * the content slot of SecondaryButton.
 */
@Composable
private fun copyLinkLabel(copied: Boolean) {
    Icon(
        imageVector = if (copied) Icons.Filled.Check else Icons.Filled.ContentCopy,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    // A square 8 dp spacer gives the same gap whether the slot lays out its children in a row or
    // in a column.
    Spacer(modifier = Modifier.size(8.dp))
    Text(
        if (copied) "Ссылка скопирована" else "Копировать ссылку",
    )
}
