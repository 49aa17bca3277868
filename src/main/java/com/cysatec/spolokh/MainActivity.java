/*
 * Hosts the Compose UI and turns incoming intents into calls on a shared AppModel. onCreate
 * obtains the model, handles the launch intent on a fresh start, then attaches the root
 * composable; onNewIntent stores and handles later intents. handleIntent checks three independent
 * parts in order (the data URI, an invite code with optional timestamp, and a booking id) and acts
 * on every part present.
 */
package com.cysatec.spolokh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cysatec.spolokh.app.AppModel;
import com.cysatec.spolokh.core.push.PushRegistrar;

import java.time.Instant;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.cysatec.spolokh.app.AppModelProvider;
import com.cysatec.spolokh.app.AppRootKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainActivity extends ComponentActivity {
    public static final int $stable = 0;
    /**
     * Set in onCreate; each read in handleIntent checks it and throws if it is still null.
     */
    public AppModel appModel;

    /**
     * The invite step never reads appModel, so only the URI and booking steps depend on onCreate
     * having run.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                AppModel model = this.appModel;
                // appModel is set in onCreate. Reaching this point earlier ends in an exception,
                // because throw null raises NullPointerException if that call returns.
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appModel");
                    throw null;
                }
                model.handle(data);
            }

            String inviteCode = intent.getStringExtra("i");
            // Missing, empty or whitespace-only codes skip the invite step entirely, timestamp
            // included.
            if (inviteCode != null && !StringsKt.isBlank(inviteCode)) {
                // getLongExtra yields 0 when "x" is absent or stored as another type, such as a
                // string, which sends control to the string fallback below.
                Long timestampExtra = intent.getLongExtra("x", 0L);
                long timestampSeconds;
                if (timestampExtra > 0L) {
                    timestampSeconds = timestampExtra;
                } else {
                    timestampSeconds = 0L;
                }

                // The timestamp may also arrive as a string extra
                if (timestampExtra <= 0L) {
                    Long parsedSeconds = null;
                    String timestampText = intent.getStringExtra("x");
                    if (timestampText != null) {
                        Double parsedDouble = StringsKt.toDoubleOrNull(timestampText);
                        if (parsedDouble != null) {
                            double value = parsedDouble;
                            // The cast truncates toward zero: "1700000000.9" gives 1700000000,
                            // while "abc" yields no number and leaves the seconds at 0.
                            parsedSeconds = (long)value;
                        }
                    }

                    if (parsedSeconds != null) {
                        timestampSeconds = parsedSeconds;
                    } else {
                        timestampSeconds = 0L;
                    }
                }

                Instant timestamp;
                // Zero or negative seconds pass null as the timestamp. A value beyond Instant's
                // range, such as a huge double clamped to Long.MAX_VALUE, makes ofEpochSecond
                // throw DateTimeException.
                if (timestampSeconds > 0L) {
                    timestamp = Instant.ofEpochSecond(timestampSeconds);
                } else {
                    timestamp = null;
                }

                PushRegistrar registrar = PushRegistrar.INSTANCE;
                Instant now = Instant.now();
                // The current time goes alongside the parsed timestamp, which may be null; the
                // last argument is always true here.
                registrar.deliverInvite(inviteCode, now, timestamp, true);
            }

            // Only the exact string "MESSAGE" sets the flag; a missing "e" extra compares as null
            // and gives false.
            boolean fromMessage = Objects.equals(intent.getStringExtra("e"), "MESSAGE");
            Bundle extras = intent.getExtras();
            Object bookingId;
            if (extras != null) {
                bookingId = extras.get("b");
            } else {
                bookingId = null;
            }

            // Long and Integer ids both open a guide booking, the Integer widened to long; a "b"
            // of any other type, such as Double, is ignored.
            if (bookingId instanceof Long) {
                AppModel model = this.appModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appModel");
                    throw null;
                }

                model.openGuideBooking(((Number)bookingId).longValue(), fromMessage);
            } else if (bookingId instanceof Integer) {
                AppModel model = this.appModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appModel");
                    throw null;
                }

                model.openGuideBooking(((Number)bookingId).intValue(), fromMessage);
            } else if (bookingId instanceof String) {
                // A string that toLongOrNull turns into a Long opens a guide booking. Any other string is
                // passed on unchanged as a tourist booking id.
                Long guideBookingId = StringsKt.toLongOrNull((String)bookingId);
                if (guideBookingId != null) {
                    AppModel model = this.appModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appModel");
                        throw null;
                    }

                    model.openGuideBooking(guideBookingId, fromMessage);
                } else {
                    AppModel model = this.appModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appModel");
                        throw null;
                    }

                    model.openTouristBooking((String)bookingId, fromMessage);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0);
        EdgeToEdge.enable(this, statusBarStyle, SystemBarStyle.auto(-419430401, -2145707237));
        AppModelProvider provider = AppModelProvider.INSTANCE;
        Context applicationContext = this.getApplicationContext();
        // Assigned before handleIntent runs because the data and booking steps throw while
        // appModel is null; the application context is passed, not the activity.
        this.appModel = provider.obtain(applicationContext);
        // Saved state means the activity is being recreated, so the launch intent is skipped to
        // keep its link, invite or booking from being handled twice.
        if (savedInstanceState == null) {
            this.handleIntent(this.getIntent());
        }

        // The root content is already a composable lambda, made by the Compose compiler.
        Function2<Composer, Integer, Unit> composable = AppRootKt.rootContent(this, this.appModel);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getChildAt(0) returns null for an empty content frame, which fails the instanceof check
        // and leads to a new view.
        View existingChild = ((ViewGroup)this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (existingChild instanceof ComposeView) {
            existingView = (ComposeView)existingChild;
        } else {
            existingView = null;
        }

        // An existing ComposeView at the content root is reused and only given new content.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
            View decorView = this.getWindow().getDecorView();
            // Each owner is set on the decor view only when none is found, so the new ComposeView
            // can find a lifecycle, ViewModel store and saved-state registry on the view tree.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }

            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }

            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            // Added after the owner tags so they are present when the view attaches.
            this.setContentView(composeView, layoutParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent first, so later getIntent calls return this intent rather than the launch one.
        this.setIntent(intent);
        this.handleIntent(intent);
    }
}
