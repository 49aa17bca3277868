/*
 * Shows the legal-document screens: a full-screen cover that asks the user to accept the
 * documents, a dialog that loads and shows one document's text, a small Markdown renderer for that
 * text, and a list of the documents for a settings-style screen. Both the cover and the list read
 * the `legal` model from LocalAppModel. Each keeps the tapped LegalDocSummary in local state and
 * shows LegalDocumentDialog while that state is non-null; dismissing the dialog sets the state
 * back to null. The dialog fetches the text through legal.api using the summary's apiUrl. If that
 * fails or the text is blank, it offers the web page from legalWebURL in a Custom Tab instead.
 */
package com.cysatec.spolokh.features.legal

import android.net.Uri
import android.view.HapticFeedbackConstants
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.GppGood
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.LegalDocSummary
import com.cysatec.spolokh.core.api.legalDocumentContent
import com.cysatec.spolokh.core.api.legalWebURL
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.AppDialog
import com.cysatec.spolokh.designsystem.AuroraHeader
import com.cysatec.spolokh.designsystem.CardBox
import com.cysatec.spolokh.designsystem.Palette
import com.cysatec.spolokh.designsystem.PrimaryButton
import com.cysatec.spolokh.designsystem.SectionTitle
import kotlinx.coroutines.launch

/**
 * Full-screen dialog that lists every document in legal.documents and offers one button that
 * accepts them all. Each row shows whether its document is still pending. Tapping a row opens the
 * document without accepting it.
 */
@Composable
fun LegalAcceptanceCover() {
    val view = LocalView.current
    val legal = LocalAppModel.current.legal
    // Holds the document whose dialog is open. Null means no dialog is shown; the dialog's
    // onDismiss sets it back to null.
    var openDoc by remember { mutableStateOf<LegalDocSummary?>(null) }

    // The empty onDismiss, together with disabling back-press and outside-click dismissal, means
    // nothing in this composable closes the cover. Any caller that wants it gone must stop
    // composing it. usePlatformDefaultWidth = false lets the content fill the whole window instead
    // of the platform's narrow dialog width.
    AppDialog(
        onDismiss = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        ),
        content = {
            Scaffold(
                bottomBar = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Palette.bg.copy(alpha = 0.96f))
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The notice above the button states that pressing it counts as consent to
                        // all of the listed documents.
                        Text(
                            text = "Нажимая «Принимаю и продолжить», вы подтверждаете согласие со всеми перечисленными документами.",
                            color = Palette.secondary,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                        // Plays a confirm haptic and then hands acceptance to the model as a
                        // single call. No per-document acceptance happens here, even for documents
                        // the user never opened.
                        PrimaryButton(
                            onClick = {
                                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                legal.acceptAllCurrent()
                            }
                        ) {
                            Text("Принимаю и продолжить")
                        }
                    }
                },
                containerColor = Palette.bg
            ) { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = padding.calculateBottomPadding())
                        .verticalScroll(rememberScrollState())
                ) {
                    // The header's title and subtitle switch between first-time wording and update
                    // wording, based on legal.isFirstTimeAcceptance.
                    AuroraHeader {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                Icons.Filled.GppGood,
                                contentDescription = null,
                                modifier = Modifier.size(30.dp),
                                tint = Palette.blue
                            )
                            Text(
                                text = if (legal.isFirstTimeAcceptance) "Условия использования" else "Обновление условий",
                                color = Palette.text,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = if (legal.isFirstTimeAcceptance)
                                "Пожалуйста, ознакомьтесь с правовыми документами сервиса «Сполох» и примите их для продолжения работы."
                            else
                                "Мы обновили правовые документы сервиса. Пожалуйста, ознакомьтесь с новой редакцией.",
                            color = Palette.secondary,
                            fontSize = 14.sp
                        )
                    }
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Documents are listed in model order and the list is recomputed on each
                        // recomposition. pending is true for any document that legal.isAccepted
                        // reports as not accepted.
                        legal.documents.forEach { doc ->
                            val pending = !legal.isAccepted(doc)
                            // Tapping a card only records the summary in openDoc. The dialog
                            // itself is composed after the AppDialog, at the bottom of this
                            // function.
                            CardBox(Modifier.clickable { openDoc = doc }) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .size(40.dp)
                                            .clip(RoundedCornerShape(12.dp))
                                            .background(Palette.tintFill),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Chooses the icon from the document id: "privacy" and
                                        // "consent" get their own icons, and any other id, unknown
                                        // ones included, falls back to the generic document icon.
                                        val icon = when (doc.id) {
                                            "privacy" -> Icons.Filled.PrivacyTip
                                            "consent" -> Icons.Filled.VerifiedUser
                                            else -> Icons.Filled.Description
                                        }
                                        // Blue marks a document the user still has to accept, and
                                        // green marks one already accepted.
                                        Icon(
                                            icon,
                                            contentDescription = null,
                                            tint = if (pending) Palette.blue else Palette.green
                                        )
                                    }
                                    Column(Modifier.weight(1f)) {
                                        Text(
                                            text = doc.title,
                                            color = Palette.text,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                        Row(
                                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The date label is the formatted doc.version, so the
                                            // same value serves both as the edition marker and as
                                            // the date shown.
                                            Text(
                                                text = "Редакция от ${Fmt.isoDay(doc.version)}",
                                                color = Palette.secondary,
                                                fontSize = 12.sp
                                            )
                                            // The amber "updated" badge appears only when
                                            // re-accepting: a pending document on a first-time
                                            // cover shows no badge, because every document there
                                            // is new.
                                            if (pending && !legal.isFirstTimeAcceptance) {
                                                Text(
                                                    text = "Обновлено",
                                                    modifier = Modifier
                                                        .clip(CircleShape)
                                                        .background(Palette.amber.copy(alpha = 0.14f))
                                                        .padding(horizontal = 6.dp, vertical = 2.dp),
                                                    color = Palette.amber,
                                                    fontSize = 11.sp,
                                                    fontWeight = FontWeight.Bold
                                                )
                                            }
                                        }
                                    }
                                    Icon(
                                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                        contentDescription = null,
                                        tint = Palette.secondary
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    )

    // Composed outside the AppDialog content, so the document dialog is a separate dialog rather
    // than part of the cover's layout.
    openDoc?.let { summary ->
        LegalDocumentDialog(
            doc = summary,
            onDismiss = { openDoc = null }
        )
    }
}

/**
 * Dialog for one document. It loads the document's Markdown once per doc.id and shows, in order of
 * precedence, a spinner, the rendered text, or an error with a link to the web page. The top bar
 * always offers the web page as well.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegalDocumentDialog(
    doc: LegalDocSummary,
    onDismiss: () -> Unit
) {
    val legal = LocalAppModel.current.legal
    val context = LocalContext.current
    // Both states are keyed on doc.id. If the caller passes a different document while the dialog
    // stays composed, the old text and loading flag are discarded instead of briefly showing the
    // previous document.
    var markdown by remember(doc.id) { mutableStateOf<String?>(null) }
    var isLoading by remember(doc.id) { mutableStateOf(true) }

    // Restarts whenever doc.id changes, and the previous load is cancelled together with its
    // effect. isLoading is set back to true first so a restarted load shows the spinner again.
    LaunchedEffect(doc.id) {
        isLoading = true
        // Any exception from the request, as well as a null or whitespace-only markdown field,
        // leaves markdown null. That sends the UI to the fallback branch rather than showing an
        // empty card.
        markdown = try {
            legal.api.legalDocumentContent(doc.apiUrl).markdown?.takeIf { it.isNotBlank() }
        } catch (e: Throwable) {
            null
        }
        // Cleared only after markdown has been assigned, so when the spinner goes away the when
        // below already sees the final content state.
        isLoading = false
    }

    AppDialog(
        onDismiss = onDismiss,
        content = {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {
                            Text(
                                text = doc.title,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        },
                        navigationIcon = {
                            IconButton(onClick = onDismiss) {
                                // The close button uses the same onDismiss as the dialog itself,
                                // so both paths clear the caller's openDoc.
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        },
                        actions = {
                            IconButton(
                                onClick = {
                                    // Opens the web version of the document in a Custom Tab
                                    val url = legal.api.legalWebURL(doc)
                                    val customTabs = CustomTabsIntent.Builder().build()
                                    val intent = customTabs.intent
                                    intent.data = Uri.parse(url)
                                    context.startActivity(intent, customTabs.startAnimationBundle)
                                }
                            ) {
                                // Builds the web URL for this summary and launches the Custom
                                // Tab's intent directly, passing its start animation bundle. This
                                // does the same as the fallback button further down.
                                Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null)
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card)
                    )
                },
                containerColor = Palette.bg
            ) { padding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                ) {
                    // Branch order matters: while isLoading is true the spinner wins even if
                    // markdown still holds a value; otherwise any non-blank text is rendered.
                    when {
                        isLoading ->
                            CircularProgressIndicator(Modifier.align(Alignment.Center))

                        !markdown.isNullOrBlank() ->
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                                    .padding(16.dp)
                            ) {
                                CardBox {
                                    // The !! is needed because markdown is a delegated var, so the
                                    // isNullOrBlank check above cannot smart-cast it. That check
                                    // has already ruled out null on this branch.
                                    LegalMarkdownView(markdown!!)
                                }
                            }

                        else ->
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(24.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Reached when loading finished with no usable text, either after
                                // an exception or after a blank or missing field.
                                Text(
                                    text = "Не удалось загрузить текст документа внутри приложения.",
                                    color = Palette.secondary,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(Modifier.height(12.dp))
                                // The only way forward when the in-app text is missing. It opens
                                // the same legalWebURL page in a Custom Tab as the top-bar action.
                                OutlinedButton(
                                    onClick = {
                                        // Opens the web version of the document in a Custom Tab
                                        val url = legal.api.legalWebURL(doc)
                                        val customTabs = CustomTabsIntent.Builder().build()
                                        val intent = customTabs.intent
                                        intent.data = Uri.parse(url)
                                        context.startActivity(intent, customTabs.startAnimationBundle)
                                    }
                                ) {
                                    Text("Открыть страницу в браузере")
                                }
                            }
                    }
                }
            }
        }
    )
}

/**
 * Renders a small line-based subset of Markdown as stacked Text elements. It supports headings at
 * three levels, "-" or "*" bullets, and plain paragraphs. Every "**" is removed instead of being
 * rendered as bold, and all other inline syntax is shown as literal text.
 */
@Composable
fun LegalMarkdownView(markdown: String) {
    // Splitting is cached per markdown string, so recomposition with the same text reuses the list
    // of lines.
    val lines = remember(markdown) { markdown.lines() }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each line is trimmed before it is classified, so indented bullets and headings are still
        // recognised, but any nesting by indentation is lost.
        lines.forEach { raw ->
            val line = raw.trim()
            when {
                // A blank line becomes a 2 dp spacer. Together with the column's 8 dp spacing on
                // either side, it separates paragraphs by 18 dp instead of 8 dp.
                line.isEmpty() -> Spacer(Modifier.height(2.dp))
                // The prefixes need the trailing space, so "###Title" falls through to plain text.
                // For example, "### **Scope**" renders as "Scope" at 16 sp bold. Because of that
                // space, "### " never also matches "## " or "# ".
                line.startsWith("### ") -> Text(
                    text = line.removePrefix("### ").replace("**", ""),
                    color = Palette.text,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                line.startsWith("## ") -> Text(
                    text = line.removePrefix("## ").replace("**", ""),
                    color = Palette.text,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                line.startsWith("# ") -> Text(
                    text = line.removePrefix("# ").replace("**", ""),
                    color = Palette.text,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold
                )
                // substring(2) removes the marker and its space. For example, "- **Data** is
                // stored" becomes a blue bullet followed by "Data is stored" at 15 sp. "-item"
                // without a space is not a bullet.
                line.startsWith("- ") || line.startsWith("* ") -> Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text("•", color = Palette.blue, fontWeight = FontWeight.Bold)
                    Text(
                        text = line.substring(2).replace("**", ""),
                        color = Palette.text,
                        fontSize = 15.sp
                    )
                }
                else -> Text(
                    text = line.replace("**", ""),
                    color = Palette.text,
                    fontSize = 15.sp
                )
            }
        }
    }
}

/**
 * Section listing the current documents with their dates. If the list is empty, it offers a tap
 * target that asks the model to load them. Tapping a document opens LegalDocumentDialog.
 */
@Composable
fun LegalSectionView() {
    val legal = LocalAppModel.current.legal
    // The refresh coroutine runs in this composition-bound scope, so leaving the screen cancels a
    // refresh that is still in progress.
    val scope = rememberCoroutineScope()
    var openDoc by remember { mutableStateOf<LegalDocSummary?>(null) }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle("Правовые документы")
        CardBox {
            // An empty list shows only the reload row. Once legal.refresh fills legal.documents,
            // the next recomposition shows the list instead.
            if (legal.documents.isEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { scope.launch { legal.refresh() } }
                        .padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.Refresh, contentDescription = null, tint = Palette.blue)
                    Text("Загрузить документы", color = Palette.blue, fontWeight = FontWeight.SemiBold)
                }
            } else {
                // Tapping a row only opens the document, with no acceptance. The label shows the
                // formatted version, as on the cover.
                legal.documents.forEachIndexed { index, doc ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { openDoc = doc }
                            .padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(
                                text = doc.title,
                                color = Palette.text,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Text(
                                text = "От ${Fmt.isoDay(doc.version)}",
                                color = Palette.secondary,
                                fontSize = 12.sp
                            )
                        }
                        Icon(
                            Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = Palette.secondary
                        )
                    }
                    // Draws a 1 dp divider only between rows. For example, with three documents,
                    // rows 0 and 1 get one and the last row (index 2 == lastIndex) does not.
                    if (index < legal.documents.lastIndex) {
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(Palette.divider)
                        )
                    }
                }
            }
        }
    }

    // As on the cover, the dialog is composed after the section's column and stays shown until its
    // onDismiss clears openDoc.
    openDoc?.let { doc ->
        LegalDocumentDialog(doc = doc, onDismiss = { openDoc = null })
    }
}
