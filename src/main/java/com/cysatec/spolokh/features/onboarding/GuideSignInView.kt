/*
 * Builds the guide entry screens in Compose: a sign-in view with phone-and-PIN login and invite
 * modes, a dialog for applying to become a guide, and a button that withdraws a sent application.
 * Each screen keeps its inputs and flags in remembered MutableState holders. It passes the holders
 * themselves, not their values, to suspend helpers launched from a coroutine scope, so a helper
 * can write busy, submitted or error flags back and the screen recomposes. performSubmit is the
 * shown helper: it asks for a push token, sends the form as a GuideApplicationRequest, stores any
 * withdraw secret in the app model and switches the dialog to its success screen. Errors from a
 * helper go into an error state that an ErrorAlertDialog shows and then clears when dismissed.
 */
package com.cysatec.spolokh.features.onboarding

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Hiking
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.GuideApplicationRequest
import com.cysatec.spolokh.core.api.consentURL
import com.cysatec.spolokh.core.api.submitGuideApplication
import com.cysatec.spolokh.core.push.PushRegistrar
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.nonBlank
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.ErrorAlertDialog
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.Pin
import com.cysatec.spolokh.designsystem.PinField
import com.cysatec.spolokh.designsystem.PrimaryButton
import kotlinx.coroutines.launch

// MARK: - Подача заявки (шит «Стать нашим гидом»)

// Без push-токена заявка всё равно отправляется: тогда оператор свяжется по телефону.
internal suspend fun performSubmit(
model: AppModel,
view: View,
nameState: MutableState<String>,
submittingState: MutableState<Boolean>,
phoneState: MutableState<String>,
applyEmailState: MutableState<String>,
cityState: MutableState<String>,
aboutState: MutableState<String>,
consentState: MutableState<Boolean>,
submittedViaPushState: MutableState<Boolean>,
submittedState: MutableState<Boolean>,
errorState: MutableState<String?>,
) {
// These are property delegates over the passed holders, so each read takes the current state value
// at that moment. Fields read after the token wait therefore carry any edits made during the wait.
// The var delegates write straight back into the caller's state, which is what updates the dialog.
val name by nameState
var submitting by submittingState
val phone by phoneState
val applyEmail by applyEmailState
val city by cityState
val about by aboutState
val consent by consentState
var submittedViaPush by submittedViaPushState
var submitted by submittedState
var error by errorState
    // The name is read through nonBlank once, and the function returns if that gives null. It
    // returns before submitting is set, so no request is made and the button state does not
    // change.
    val applicantName = name.nonBlank ?: return
    // The Send button is enabled only while submitting is false, so this blocks a second tap while
    // the token wait and request run. The finally block resets it on both success and failure.
    submitting = true
    try {
        // The token may be null. That null is passed on in the request and later picks which
        // success message is shown.
        val token = PushRegistrar.requestTokenAndWait()
        // Optional fields go through nonBlank, which gives a nullable value (the elvis on name
        // shows this). The phone is sent as typed, including the "+7 " prefix it starts with.
        val created = model.api.submitGuideApplication(
            GuideApplicationRequest(
                applicantName,
                phone,
                applyEmail.nonBlank,
                city.nonBlank,
                about.nonBlank,
                token,
                sandbox = PushRegistrar.isSandbox(),
                consent = consent
            )
        )
        // The application is remembered only when the server returned a withdraw secret. The
        // success screen offers withdrawal only when model.savedApplication is non-null.
        created.withdrawSecret?.let { model.rememberApplication(it) }
        view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        // The flag is set before submitted, so the success text has the right wording on the first
        // recomposition after the switch. True gives the push-invite text, false gives the
        // phone-call text.
        submittedViaPush = token != null
        // Setting this replaces the form with the success screen and hides Cancel and Send in the
        // top bar.
        submitted = true
    } catch (e: Throwable) {
        // The exception message becomes the error text shown by the ErrorAlertDialog at the end of
        // GuideApplyDialog. The form stays open with its inputs intact.
        error = e.message
    } finally {
        // This runs after success and after a caught failure alike, so the Send button becomes
        // usable again.
        submitting = false
    }
}

/**
 * Shows the application form as a full-screen dialog, then either a success or a withdrawn screen.
 * Each field gets its own remembered holder so the same holder can be handed to the suspend submit
 * helpers. The delegated vars are used for reading and editing in the UI.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuideApplyDialog(onDismiss: () -> Unit) {
    val model = LocalAppModel.current
    val context = LocalContext.current
    val view = LocalView.current
    // The scope belongs to this composition and launches both the direct submit and the submit
    // after the permission request.
    val scope = rememberCoroutineScope()
    val nameState = remember { mutableStateOf("") }
    var name by nameState
    // The phone starts with "+7 ", so its digit count already starts at 1 and the user must add
    // nine more digits to reach the ten that canSubmit needs.
    val phoneState = remember { mutableStateOf("+7 ") }
    var phone by phoneState
    val applyEmailState = remember { mutableStateOf("") }
    var applyEmail by applyEmailState
    val cityState = remember { mutableStateOf("") }
    var city by cityState
    val aboutState = remember { mutableStateOf("") }
    var about by aboutState
    val consentState = remember { mutableStateOf(false) }
    var consent by consentState
    val submittingState = remember { mutableStateOf(false) }
    var submitting by submittingState
    val submittedState = remember { mutableStateOf(false) }
    var submitted by submittedState
    // This flag is local and not passed to any helper. Only the onDone callback of
    // WithdrawApplicationButton on the success screen sets it.
    var withdrawn by remember { mutableStateOf(false) }
    val submittedViaPushState = remember { mutableStateOf(false) }
    var submittedViaPush by submittedViaPushState
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    // Send needs a name that passes nonBlank, at least ten digits anywhere in the phone text, and
    // the consent box checked. Example: "+7 900 123 4" has the digits 7,9,0,0,1,2,3,4, eight in
    // all, so Send stays disabled; "+7 900 123 45 67" has eleven and passes.
    val canSubmit = name.nonBlank != null && phone.count { it.isDigit() } >= 10 && consent

    // Заявка отправляется независимо от ответа на запрос разрешения.
    val pushPermLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
        scope.launch { applyDialogPushPermLauncher(model, view, nameState, submittingState, phoneState, applyEmailState, cityState, aboutState, consentState, submittedViaPushState, submittedState, errorState) }
    }

    // Both the permission launcher's callback and the direct path below launch a helper with the
    // same twelve arguments. So Send ends in a submission whether or not the permission dialog was
    // shown.
    AppDialog(onDismiss) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Стать нашим гидом") },
                    navigationIcon = {
                        if (!submitted && !withdrawn) {
                            // Cancel is hidden on the result screens, which leaves their own Done
                            // or Close buttons as the way out.
                            TextButton(onClick = onDismiss) { Text("Отмена") }
                        }
                    },
                    actions = {
                        if (!submitted && !withdrawn) {
                            // Send is disabled while a submission runs or while canSubmit is
                            // false.
                            TextButton(
                                onClick = {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        // On Android 13 and later, if notifications are not yet
                                        // allowed, the system permission prompt is shown first.
                                        // Submission then starts from the launcher's result
                                        // callback instead of here.
                                        pushPermLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                    } else {
                                        // Below Android 13, or when the permission is already
                                        // granted, submission starts at once without a prompt.
                                        scope.launch { applyDialogSubmit(model, view, nameState, submittingState, phoneState, applyEmailState, cityState, aboutState, consentState, submittedViaPushState, submittedState, errorState) }
                                    }
                                },
                                enabled = !submitting && canSubmit
                            ) { Text("Отправить") }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card)
                )
            },
            containerColor = Palette.bg
        ) { innerPadding ->
            Box(Modifier.fillMaxSize().padding(innerPadding)) {
                // Withdrawal is reachable only from the success screen, so submitted is still true
                // when withdrawn becomes true. Checking withdrawn first lets the withdrawn screen
                // take precedence.
                if (withdrawn) {
                    Column(
                        Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(Icons.Filled.Delete, contentDescription = null, modifier = Modifier.size(56.dp), tint = Palette.secondary)
                        Spacer(Modifier.height(12.dp))
                        Text("Заявка отозвана", color = Palette.text, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(6.dp))
                        Text("Ваши данные удалены с сервера.", color = Palette.secondary, textAlign = TextAlign.Center)
                        Spacer(Modifier.height(20.dp))
                        PrimaryButton(onClick = onDismiss) { Text("Закрыть") }
                    }
                } else if (submitted) {
                    Column(
                        Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(56.dp), tint = Palette.green)
                        Spacer(Modifier.height(12.dp))
                        Text("Заявка отправлена!", color = Palette.text, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(8.dp))
                        // The wording depends on submittedViaPush, which performSubmit sets from
                        // whether a push token was obtained.
                        Text(
                            if (submittedViaPush) {
                                "Оператор проверит ваши данные и откроет доступ к кабинету гида. Приглашение придёт пуш-уведомлением прямо на это устройство."
                            } else {
                                "Оператор проверит ваши данные и свяжется с вами по указанному номеру телефона, чтобы передать приглашение."
                            },
                            color = Palette.secondary,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.height(20.dp))
                        PrimaryButton(onClick = onDismiss) { Text("Готово") }
                        // The withdraw button appears only when the model holds a saved
                        // application, which performSubmit stores only if the server returned a
                        // withdraw secret.
                        if (model.savedApplication != null) {
                            Spacer(Modifier.height(12.dp))
                            WithdrawApplicationButton(onDone = { withdrawn = true })
                        }
                    }
                } else {
                    // The form scrolls vertically so the multi-line field and the consent row stay
                    // reachable on small screens or with the keyboard open.
                    Column(
                        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        CardBox {
                            Text("Контактные данные", color = Palette.secondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                            OutlinedTextField(
                                value = name,
                                onValueChange = { name = it },
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text("Имя и фамилия") },
                                singleLine = true
                            )
                            // Phone keyboard only; the text is not filtered, and canSubmit counts
                            // its digits instead of checking the format.
                            OutlinedTextField(
                                value = phone,
                                onValueChange = { phone = it },
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text("Телефон") },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                singleLine = true
                            )
                        }
                        CardBox {
                            Text("О вас и маршрутах", color = Palette.secondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                            // applyEmail holds what is typed under the cabinet-or-team label and
                            // is sent as the request's third argument after nonBlank.
                            OutlinedTextField(
                                value = applyEmail,
                                onValueChange = { applyEmail = it },
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text("Название кабинета или команды (необязательно)") },
                                singleLine = true
                            )
                            // city holds what is typed under the certificate-number label.
                            // Auto-capitalization is turned off for this field.
                            OutlinedTextField(
                                value = city,
                                onValueChange = { city = it },
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text("Номер аттестата гида РФ (если есть)") },
                                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                                singleLine = true
                            )
                            // This is the only multi-line field: it shows between two and four
                            // lines and scrolls beyond that.
                            OutlinedTextField(
                                value = about,
                                onValueChange = { about = it },
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text("О ваших экскурсиях (Териберка, Хибины, Сияние…)") },
                                maxLines = 4,
                                minLines = 2
                            )
                            // The text only explains the request; the permission prompt itself
                            // comes when Send is pressed.
                            Text(
                                "Разрешите отправку уведомлений: как только оператор одобрит заявку, приглашение для установки PIN-кода придёт пушем на этот телефон.",
                                color = Palette.secondary,
                                fontSize = 12.sp
                            )
                        }
                        CardBox {
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    "Даю согласие на обработку персональных данных",
                                    modifier = Modifier.weight(1f),
                                    color = Palette.text,
                                    fontSize = 14.sp
                                )
                                // The checkbox value gates canSubmit and is also sent as the
                                // request's consent field.
                                Checkbox(checked = consent, onCheckedChange = { consent = it })
                            }
                            // Opens the consent page address from the API object in a Custom Tab
                            // on top of the dialog.
                            TextButton(onClick = {
                                CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(model.api.consentURL))
                            }) { Text("Политика обработки данных") }
                        }
                    }
                }
            }
        }
    }
    // This sits outside AppDialog so a submit error is shown over the dialog. Dismissing it clears
    // error back to null.
    ErrorAlertDialog(error) { error = null }
}

// MARK: - Вход гида + онбординг

@Composable
fun GuideSignInDialog(onDismiss: () -> Unit) {
    // Wraps the sign-in view in the app's dialog and uses the same callback for dismissing the
    // dialog and for the view's own close actions.
    AppDialog(onDismiss) { GuideSignInView(onDismiss = onDismiss) }
}

/**
 * Sign-in screen with two modes, login by phone and PIN or first login by invite code with a new
 * PIN. Below the form it shows either a pending-application card or an offer to apply. It reacts
 * to invite events and phase changes from the app model, and it hosts the apply, onboarding and
 * withdrawn dialogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuideSignInView(onDismiss: () -> Unit) {
    val app = LocalAppModel.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The starting mode is decided once, when first composed. A pending invite takes precedence
    // over the active invite's code, and any non-null code picks INVITE. Later invite changes are
    // handled by the LaunchedEffect below.
    val modeState = remember {
        val code = app.pendingInvite ?: app.activeInvite?.code
        mutableStateOf(if (code != null) SignInMode.INVITE else SignInMode.LOGIN)
    }
    var mode by modeState
    val phoneState = remember { mutableStateOf("+7 ") }
    var phone by phoneState
    val pinState = remember { mutableStateOf("") }
    var pin by pinState
    // The invite field is prefilled with the same precedence as the mode and falls back to an
    // empty string.
    val inviteState = remember { mutableStateOf(app.pendingInvite ?: app.activeInvite?.code ?: "") }
    var invite by inviteState
    val displayNameState = remember { mutableStateOf("") }
    var displayName by displayNameState
    val newPinState = remember { mutableStateOf("") }
    var newPin by newPinState
    // The repeated PIN stays in this view only. It feeds canSubmit and the hint but is not among
    // the holders passed to signInSubmit.
    var confirm by remember { mutableStateOf("") }
    val busyState = remember { mutableStateOf(false) }
    var busy by busyState
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    var showOnboarding by remember { mutableStateOf(false) }
    var showApply by remember { mutableStateOf(false) }
    var showWithdrawn by remember { mutableStateOf(false) }

    // Новое (или повторно открытое) приглашение переключает экран на вход по приглашению.
    LaunchedEffect(app.pendingInvite, app.inviteOpenTick) {
        // The effect restarts when the pending invite or the open tick changes, so reopening the
        // same code still switches the screen. Unlike the starting-mode check, this one also
        // ignores blank codes.
        val code = app.pendingInvite ?: app.activeInvite?.code
        if (code != null && !code.isBlank()) {
            // Closing the apply dialog makes sure the switched invite form is what the user sees.
            showApply = false
            invite = code
            mode = SignInMode.INVITE
        }
    }
    // The effect also runs on first composition, so the view closes immediately if the phase is
    // already GUIDE or ADMIN.
    LaunchedEffect(app.phase) {
        if (app.phase == AppModel.Phase.GUIDE || app.phase == AppModel.Phase.ADMIN) {
            onDismiss()
        }
    }

    // In login mode the phone needs at least ten digits and the PIN exactly five characters. In
    // invite mode the trimmed invite must be non-empty, Pin.problem must report nothing for the
    // new PIN, and both entries must match. The display name is never required.
    val canSubmit = when (mode) {
        SignInMode.LOGIN -> phone.count { it.isDigit() } >= 10 && pin.length == 5
        SignInMode.INVITE -> invite.trim().isNotEmpty() && Pin.problem(newPin) == null && newPin == confirm
    }
    // && binds tighter than ||, so a warning shows when a full five-character new PIN has a
    // problem, or when a full five-character repeat differs. Example: new "24680" and repeat
    // "24681" warn, while a repeat of "2468" does not yet.
    val pinWarning = newPin.length == 5 && Pin.problem(newPin) != null || confirm.length == 5 && confirm != newPin
    // The hint shows the PIN problem first, then the mismatch, and otherwise the general guidance.
    // The !! relies on Pin.problem giving the same non-null result for the same input as the check
    // just before.
    val pinHint = if (newPin.length == 5 && Pin.problem(newPin) != null) {
        Pin.problem(newPin)!!
    } else if (confirm.length == 5 && confirm != newPin) {
        "PIN не совпадают"
    } else {
        "5 цифр. Не подойдут 11111, 12345 и последние цифры вашего телефона."
    }

    // The submit button sits in the bottomBar so it stays fixed while the form above it scrolls.
    Scaffold(
        bottomBar = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(Palette.bg.copy(alpha = 0.95f))
                    .padding(16.dp)
            ) {
                // The launched helper gets the state holders, so it can set busy and error and
                // read whichever fields the current mode needs.
                PrimaryButton(
                    onClick = {
                        scope.launch {
                            signInSubmit(app, onDismiss, busyState, modeState, phoneState, pinState, inviteState, displayNameState, newPinState, errorState)
                        }
                    },
                    enabled = !busy && canSubmit
                ) {
                    // While busy the label is replaced by a spinner, and the button is also
                    // disabled so it cannot be tapped twice.
                    if (busy) {
                        CircularProgressIndicator(Modifier.size(22.dp), color = Palette.onAction, strokeWidth = 2.dp)
                    } else {
                        Icon(Icons.Filled.LockOpen, contentDescription = null)
                        Spacer(Modifier.size(8.dp))
                        Text(
                            if (mode == SignInMode.LOGIN) "Войти в кабинет" else "Сохранить PIN и войти",
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        },
        containerColor = Palette.bg
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(bottom = innerPadding.calculateBottomPadding())
                .verticalScroll(rememberScrollState())
        ) {
            // The header row holds the section label, the Overview pill that opens onboarding, and
            // a close button.
            AuroraHeader {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Hiking, contentDescription = null, modifier = Modifier.size(16.dp), tint = Palette.blue)
                    Spacer(Modifier.size(6.dp))
                    Text(
                        "КАБИНЕТ ГИДА",
                        color = Palette.blue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp
                    )
                    Spacer(Modifier.weight(1f))
                    // The modifier order matters: clip comes before background and clickable so
                    // both follow the circle, and padding comes last so it sits inside the
                    // clickable area.
                    Row(
                        Modifier
                            .clip(CircleShape)
                            .background(Palette.card.copy(alpha = 0.85f))
                            .border(1.dp, Palette.glacierBorder, CircleShape)
                            .clickable { showOnboarding = true }
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Filled.PlayCircle, contentDescription = null, modifier = Modifier.size(14.dp), tint = Palette.blue)
                        Text("Обзор", color = Palette.blue, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Spacer(Modifier.size(8.dp))
                    IconButton(onClick = onDismiss, modifier = Modifier.size(32.dp)) {
                        Icon(Icons.Filled.Close, contentDescription = "Закрыть")
                    }
                }
                Spacer(Modifier.height(8.dp))
                Text(
                    if (mode == SignInMode.LOGIN) "С возвращением" else "Первый вход по приглашению",
                    color = Palette.text,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    if (mode == SignInMode.LOGIN) {
                        "Введите ваш номер телефона и 5-значный PIN-код"
                    } else {
                        "Вставьте ссылку или код от оператора и придумайте свой PIN"
                    },
                    color = Palette.secondary,
                    fontSize = 14.sp
                )
                Spacer(Modifier.height(10.dp))
                // The segment order and count come from SignInMode.entries. Switching modes keeps
                // the values typed in both forms because each field has its own state.
                SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                    SignInMode.entries.forEachIndexed { index, entry ->
                        SegmentedButton(
                            selected = mode == entry,
                            onClick = { mode = entry },
                            shape = SegmentedButtonDefaults.itemShape(index, SignInMode.entries.size)
                        ) { Text(entry.title) }
                    }
                }
            }
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                when (mode) {
                    SignInMode.LOGIN -> {
                        CardBox {
                            Text("Телефон", color = Palette.secondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                            OutlinedTextField(
                                value = phone,
                                onValueChange = { phone = it },
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = { Text("+7 900 000-00-00") },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                singleLine = true,
                                shape = RoundedCornerShape(12.dp),
                                colors = OutlinedTextFieldDefaults.colors(
                                    focusedContainerColor = Palette.iceHighlight,
                                    unfocusedContainerColor = Palette.iceHighlight
                                )
                            )
                            HorizontalDivider(color = Palette.divider)
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Text("PIN-код из 5 цифр", color = Palette.secondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                                Spacer(Modifier.weight(1f))
                                // The dots count characters typed so far, up to five.
                                PinDotsIndicator(pin.length)
                            }
                            PinField("•••••", pin, { pin = it })
                        }
                        Text(
                            "Забыли PIN или вход заблокирован после 10 ошибок — попросите у оператора новое приглашение и задайте PIN заново во вкладке «По приглашению».",
                            modifier = Modifier.padding(horizontal = 4.dp),
                            color = Palette.secondary,
                            fontSize = 12.sp
                        )
                    }
                    SignInMode.INVITE -> {
                        CardBox {
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Filled.Link, contentDescription = null, modifier = Modifier.size(18.dp), tint = Palette.blue)
                                Spacer(Modifier.size(6.dp))
                                Text(
                                    "1. Код или ссылка приглашения",
                                    modifier = Modifier.weight(1f),
                                    color = Palette.text,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(Modifier.size(8.dp))
                                Box(
                                    Modifier
                                        .size(36.dp)
                                        .clip(CircleShape)
                                        .background(Palette.tintFill)
                                        .clickable(onClickLabel = "Вставить из буфера") {
                                            // Only the first clip item's text is taken, and it
                                            // replaces the whole invite field. If there is no clip
                                            // or it has no text, the field is left unchanged.
                                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                            clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.let { invite = it }
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        Icons.Filled.ContentPaste,
                                        contentDescription = "Вставить",
                                        modifier = Modifier.size(18.dp),
                                        tint = Palette.blue
                                    )
                                }
                            }
                            // This field is not single-line, so a long pasted link can wrap.
                            OutlinedTextField(
                                value = invite,
                                onValueChange = { invite = it },
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = { Text("Ссылка или код") },
                                shape = RoundedCornerShape(12.dp),
                                colors = OutlinedTextFieldDefaults.colors(
                                    focusedContainerColor = Palette.iceHighlight,
                                    unfocusedContainerColor = Palette.iceHighlight
                                )
                            )
                            Text(
                                "Приглашение выдаёт оператор. Оно одноразовое и действует 7 дней.",
                                color = Palette.secondary,
                                fontSize = 12.sp
                            )
                        }
                        CardBox {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Filled.Person, contentDescription = null, modifier = Modifier.size(18.dp), tint = Palette.blue)
                                Spacer(Modifier.size(6.dp))
                                Text(
                                    "2. Ваше имя для туристов",
                                    color = Palette.text,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            // displayName is passed to signInSubmit as a holder; whether it is
                            // used is up to that helper.
                            OutlinedTextField(
                                value = displayName,
                                onValueChange = { displayName = it },
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = { Text("Имя") },
                                singleLine = true,
                                shape = RoundedCornerShape(12.dp),
                                colors = OutlinedTextFieldDefaults.colors(
                                    focusedContainerColor = Palette.iceHighlight,
                                    unfocusedContainerColor = Palette.iceHighlight
                                )
                            )
                            Text(
                                "Если оставить пустым — сохранится имя, которое указал оператор.",
                                color = Palette.secondary,
                                fontSize = 12.sp
                            )
                        }
                        CardBox {
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(18.dp), tint = Palette.blue)
                                Spacer(Modifier.size(6.dp))
                                Text(
                                    "3. Придумайте PIN из 5 цифр",
                                    color = Palette.text,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(Modifier.weight(1f))
                                PinDotsIndicator(newPin.length)
                            }
                            // The dots in the card header follow this field's length, not the
                            // repeat field's.
                            PinField("Новый PIN (5 цифр)", newPin, { newPin = it })
                            PinField("Повторите PIN", confirm, { confirm = it })
                            // The hint turns amber only while pinWarning is true; the default
                            // guidance uses the secondary color.
                            Text(
                                pinHint,
                                color = if (pinWarning) Palette.amber else Palette.secondary,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
                // The property is copied into a local value so the null check smart-casts for the
                // sentAt read below.
                val savedApplication = app.savedApplication
                if (savedApplication != null) {
                    CardBox {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(Icons.Filled.HourglassTop, contentDescription = null, tint = Palette.amber)
                            Text(
                                "Заявка отправлена " + Fmt.date(savedApplication.sentAt),
                                color = Palette.text,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Text(
                            "Оператор проверит данные и пришлёт приглашение. Передумали — отзовите заявку, и мы удалим ваши данные.",
                            color = Palette.secondary,
                            fontSize = 13.sp
                        )
                        // After a withdrawal this view shows a confirmation alert instead of
                        // switching screens.
                        WithdrawApplicationButton(onDone = { showWithdrawn = true })
                    }
                } else {
                    CardBox {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(Icons.Filled.PersonAdd, contentDescription = null, tint = Palette.blue)
                            Text("Ещё нет доступа?", color = Palette.text, fontWeight = FontWeight.Bold)
                        }
                        Text(
                            "Оставьте заявку: оператор проверит данные и пришлёт приглашение.",
                            color = Palette.secondary,
                            fontSize = 13.sp
                        )
                        // Opens GuideApplyDialog over this view. A new invite event closes it
                        // again through the effect above.
                        TextButton(onClick = { showApply = true }) { Text("Подать заявку") }
                    }
                }
            }
        }
    }
    // These dialogs are declared after the Scaffold and shown over it depending on their own
    // flags.
    if (showApply) {
        GuideApplyDialog { showApply = false }
    }
    if (showOnboarding) {
        GuideOnboardingDialog(onDismiss = { showOnboarding = false })
    }
    if (showWithdrawn) {
        AlertDialog(
            onDismissRequest = { showWithdrawn = false },
            confirmButton = {
                TextButton(onClick = { showWithdrawn = false }) { Text("Понятно") }
            },
            title = { Text("Заявка отозвана") },
            text = { Text("Ваши данные удалены с сервера.") }
        )
    }
    // Errors from signInSubmit show here, and dismissing clears the shared error state.
    ErrorAlertDialog(error) { error = null }
}

/**
 * A red text button that asks for confirmation and then launches withdrawApplicationSubmit. It
 * holds its own busy and error state, so each place it is used reports its own failures. onDone is
 * handed to the helper so the caller can switch to its withdrawn screen or alert.
 */
@Composable
fun WithdrawApplicationButton(onDone: () -> Unit = {}) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    // confirm only controls the confirmation dialog; the withdrawal starts from that dialog's
    // Withdraw button.
    var confirm by remember { mutableStateOf(false) }
    val busyState = remember { mutableStateOf(false) }
    var busy by busyState
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    // Tapping opens the confirmation dialog instead of withdrawing at once, and the button is
    // disabled while busy.
    TextButton(onClick = { confirm = true }, enabled = !busy) {
        if (busy) {
            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Icon(Icons.Filled.Delete, contentDescription = null, modifier = Modifier.size(18.dp), tint = Palette.red)
            Spacer(Modifier.size(6.dp))
            Text("Отозвать заявку и удалить данные", color = Palette.red, fontWeight = FontWeight.SemiBold)
        }
    }
    // The dialog closes before the helper is launched, so the button's own busy spinner is what
    // shows the work in progress.
    if (confirm) {
        AlertDialog(
            onDismissRequest = { confirm = false },
            confirmButton = {
                TextButton(onClick = {
                    confirm = false
                    scope.launch { withdrawApplicationSubmit(model, view, onDone, busyState, errorState) }
                }) { Text("Отозвать") }
            },
            dismissButton = {
                TextButton(onClick = { confirm = false }) { Text("Отмена") }
            },
            title = { Text("Отозвать заявку?") },
            text = { Text("Заявка будет отозвана, а ваши данные удалены с сервера.") }
        )
    }
    // Shows a failed withdrawal. Dismissing it clears the error, and the button stays available to
    // try again.
    ErrorAlertDialog(error) { error = null }
}

/**
 * Draws five dots and fills the first `filled` of them. For example, filled = 3 fills three dots
 * and leaves two in the border color. Zero fills none, and five or more fills all five.
 */
@Composable
private fun PinDotsIndicator(filled: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
        for (index in 0 until 5) {
            Box(
                Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (index < filled) Palette.auroraMint else Palette.glacierBorder)
            )
        }
    }
}
