/*
 * Draws the welcome screen. Here the visitor picks the tourist path or the guide path, or opens a
 * short guide overview. WelcomeView reads the shared app model from LocalAppModel and keeps three
 * local flags: the entry animation, the sign-in dialog and the onboarding dialog. Invite requests
 * reach the screen in two ways, a change of the model's inviteOpenTick or the banner's accept
 * callback. Both copy the active invite code into model.pendingInvite and then open
 * GuideSignInDialog. WelcomeChoiceCard is the private tappable row used for both role choices.
 */
package com.cysatec.spolokh.features.onboarding

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.designsystem.LightSystemBarIconsWhileShown
import com.cysatec.spolokh.designsystem.LocalIsDark
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PolarNightBackground
import com.cysatec.spolokh.features.guide.InviteBanner

/**
 * Draws one role choice as a full-width row: an icon tile filled with background and tinted with
 * contentColor, the title and subtitle, and a trailing chevron. The whole row is one click target.
 */
@Composable
private fun WelcomeChoiceCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    background: Color,
    contentColor: Color = Palette.onAction,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The shadow comes before clip so the clip does not cut it off.
    // The clip comes before background and clickable so the fill and the ripple follow the 20dp
    // corners. Padding comes after clickable so the touch area includes the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(10.dp, RoundedCornerShape(20.dp), spotColor = Color(0x140A2239))
            .clip(RoundedCornerShape(20.dp))
            .background(Palette.card.copy(alpha = 0.95f))
            .border(1.dp, Palette.glacierBorder, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(52.dp).clip(RoundedCornerShape(14.dp)).background(background),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, null, modifier = Modifier.size(26.dp), tint = contentColor)
        }
        // The weight makes the text column take all width left over by the tile and chevron, which
        // keeps the chevron pinned to the end.
        Column(Modifier.weight(1f)) {
            Text(title, color = Palette.text, fontSize = 19.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(2.dp))
            Text(subtitle, color = Palette.secondary, fontSize = 14.sp)
        }
        Icon(Icons.Outlined.ChevronRight, null, tint = Palette.secondary)
    }
}

@Composable
fun WelcomeView() {
    val model = LocalAppModel.current
    // These flags use remember only, so they reset to false if WelcomeView leaves composition and
    // returns.
    var showInvite by remember { mutableStateOf(false) }
    var showOnboarding by remember { mutableStateOf(false) }
    var visible by remember { mutableStateOf(false) }

    // This runs once after the first composition. Its only job is to flip visible, so the two
    // animations below start from their hidden values and animate to their targets. For example,
    // alpha goes from 0 to 1 and the offset from 30dp to 0 over 700 ms.
    LaunchedEffect(Unit) {
        visible = true
    }

    // Content fades in and slides up on first composition.
    val contentAlpha by animateFloatAsState(
        if (visible) 1f else 0f,
        tween(700, easing = FastOutSlowInEasing),
    )
    val contentOffset by animateDpAsState(
        if (visible) 0.dp else 30.dp,
        tween(700, easing = FastOutSlowInEasing),
        label = "offset",
    )

    // The effect restarts each time inviteOpenTick changes, and it also runs once on entry with
    // the current value. A tick of 0 means no request. If the tick is already nonzero when the
    // screen appears, the dialog opens at once. Without an active invite the tick is ignored.
    LaunchedEffect(model.inviteOpenTick) {
        if (model.inviteOpenTick == 0) return@LaunchedEffect
        val inv = model.activeInvite
        if (inv != null) {
            model.pendingInvite = inv.code
            showInvite = true
        }
    }

    // This receives the theme's dark flag before the provider below overrides it, so it sees the
    // outer value.
    LightSystemBarIconsWhileShown(LocalIsDark.current)
    // Everything inside is forced into dark mode because the backdrop is a fixed dark colour
    // whatever the system theme.
    CompositionLocalProvider(LocalIsDark provides true) {
        // The Box stacks the aurora background underneath the content column.
        Box(Modifier.fillMaxSize().background(Color(0xFF07111C))) {
            PolarNightBackground(intensity = 0.56f)
            // Alpha and offset are applied last, so the whole column fades and slides as one. The
            // offset moves drawing only and does not change layout.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(16.dp)
                    .alpha(contentAlpha)
                    .offset(y = contentOffset),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This spacer and the second weighted one split the free height evenly, which
                // centres the headline block in the space above the cards.
                Spacer(Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Palette.card.copy(alpha = 0.82f))
                        .border(1.dp, Palette.glacierBorder, CircleShape)
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Outlined.AutoAwesome, null, modifier = Modifier.size(16.dp), tint = Palette.auroraMint)
                    Text(
                        "СПОЛОХ · КОЛЬСКИЙ ПОЛУОСТРОВ",
                        color = Palette.secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 1.2.sp,
                    )
                }
                Text(
                    "Добро пожаловать\nв Заполярье",
                    color = Palette.text,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 38.sp,
                )
                Text(
                    "Хибины, Териберка, Баренцево море\nи охота за северным сиянием",
                    color = Palette.secondary,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.weight(1f))

                // If no invite is active, pendingInvite is set to null, and the sign-in dialog
                // still opens.
                InviteBanner(onAccept = {
                    model.pendingInvite = model.activeInvite?.code
                    showInvite = true
                })

                // The tourist choice calls the model directly and opens no dialog.
                WelcomeChoiceCard(
                    title = "Я турист",
                    subtitle = "Экскурсии и выезды гидов — без регистрации",
                    icon = Icons.Outlined.PhotoCamera,
                    background = Palette.tintFill,
                    contentColor = Palette.blue,
                    onClick = { model.enterTourist() },
                )
                // This opens the same sign-in dialog as the invite paths but leaves pendingInvite
                // as it is.
                WelcomeChoiceCard(
                    title = "Я гид",
                    subtitle = "Вход по PIN, приглашению или заявка на доступ",
                    icon = Icons.Outlined.Person,
                    background = Palette.action,
                    contentColor = Palette.onAction,
                    onClick = { showInvite = true },
                )

                // This pill opens the guide onboarding dialog.
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .clip(CircleShape)
                        .background(Palette.card.copy(alpha = 0.85f))
                        .border(1.dp, Palette.glacierBorder, CircleShape)
                        .clickable { showOnboarding = true }
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Outlined.AutoAwesome, null, modifier = Modifier.size(16.dp), tint = Palette.blue)
                    Text(
                        "Как устроен Сполох для гида · обзор за 1 мин",
                        color = Palette.blue,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Icon(Icons.Outlined.ChevronRight, null, modifier = Modifier.size(16.dp), tint = Palette.secondary)
                }

                Text(
                    "QR с визитки гида можно отсканировать обычной камерой",
                    modifier = Modifier.padding(top = 2.dp),
                    color = Palette.secondary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    // The dialogs are composed outside the dark-mode provider, so they follow the outer theme
    // flag.
    if (showInvite) {
        GuideSignInDialog(onDismiss = { showInvite = false })
    }
    if (showOnboarding) {
        // onOpenPricing closes the onboarding dialog before raising sign-in, so only one dialog is
        // open at a time.
        GuideOnboardingDialog(
            onDismiss = { showOnboarding = false },
            onOpenPricing = {
                showOnboarding = false
                showInvite = true
            },
        )
    }
}
