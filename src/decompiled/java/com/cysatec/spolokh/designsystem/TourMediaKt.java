/*
 * Builds the Compose UI for tour media: a cover thumbnail, a generic remote image, a route card,
 * and a photo gallery. The route card shows an osmdroid map, a numbered list of stops and an
 * optional Yandex Maps button. RouteCard wraps its column body in a card; that body embeds
 * RouteMap, whose AndroidView creates a MapView once and redraws its markers from the list. The
 * gallery shares one remembered MutableState<Integer> between the thumbnails, the dialog and the
 * pager: a non-null index shows a full-screen pager at that page, and writing null closes it. The
 * public static methods at the end forward to private bodies with the same arguments as the
 * callback objects built above.
 */
package com.cysatec.spolokh.designsystem;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cysatec.spolokh.core.api.RoutePoint;
import com.cysatec.spolokh.core.api.TourPhoto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import unnamed.ActionCallback;
import unnamed.Alignment;
import unnamed.Alignments;
import unnamed.AndroidViewKt;
import unnamed.ArrangementSpacing;
import unnamed.Arrangements;
import unnamed.AsyncImageKt;
import unnamed.BackgroundModifiers;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxPolicies;
import unnamed.BoxScopeInstance;
import unnamed.ChangedFlags;
import unnamed.ClickableModifiers;
import unnamed.ClipModifiers;
import unnamed.Collections;
import unnamed.Colors;
import unnamed.ColumnKt;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScope;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeNodeFields;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerKt;
import unnamed.CompositionLocalMap;
import unnamed.CompositionLocalsKt;
import unnamed.ContentScales;
import unnamed.ContentSource;
import unnamed.DialogKt;
import unnamed.DialogProperties;
import unnamed.EmptyValue;
import unnamed.FillElement;
import unnamed.FloatParamBlock;
import unnamed.FontWeights;
import unnamed.GalleryDialogContent;
import unnamed.IconButtons;
import unnamed.IconKt;
import unnamed.IconsCatalog;
import unnamed.ImageVector;
import unnamed.KotlinUnit;
import unnamed.Lists;
import unnamed.MapViewFactory;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.MutableState;
import unnamed.NodeConstructor;
import unnamed.NodeInitializer;
import unnamed.NodeSetter;
import unnamed.NodeUpdates;
import unnamed.OpenLinkClick;
import unnamed.PageCountSupplier;
import unnamed.PagerKt;
import unnamed.PagerPageContent;
import unnamed.PagerScope;
import unnamed.PagerStates;
import unnamed.PaddingModifiers;
import unnamed.ParamBlock;
import unnamed.PhotoClick;
import unnamed.RecomposeScope;
import unnamed.RouteCardContent;
import unnamed.RouteListBlock;
import unnamed.RouteMapUpdate;
import unnamed.RoutePointClick;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.RowScope;
import unnamed.ScrollModifiers;
import unnamed.SecondaryButtonContent;
import unnamed.ShapeFactory;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.SnapshotStateKt;
import unnamed.SpacerHelper;
import unnamed.SpacingFn;
import unnamed.StateClearer;
import unnamed.StringChecks;
import unnamed.TextKt;
import unnamed.TextUnits;
import unnamed.Updater;
import unnamed.ValueCallback;
import unnamed.WeightElement;
import unnamed.ZoomRunnable;

public final class TourMediaKt {
    /**
     * Shows the cover at url as a square of side size, 72 when bit 2 of defaults marks size as
     * omitted, with corners rounded to 12. The changed word holds two bits per parameter: bits 1–2
     * (mask 6) for url and bits 16–32 (mask 48) for size. Value 4 or 32 means changed and 2 or 16
     * means unchanged. A caller that already filled a slot skips the comparison here.
     */
    public static final void CoverThumb_rAjV9yQ(String url, float size, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-293169711);
        int i;
        if ((changed & 6) == 0) {
            i = (composerImpl.changed(url) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // An omitted size is flagged 48 so it is never compared; the actual value 72 is only
        // substituted inside the executing branch.
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            i |= 48;
        } else if ((changed & 48) == 0) {
            i |= composerImpl.changed(size) ? 32 : 16;
        }
        // 19 masks the force bit plus both "unchanged" bits, so the body is skipped only when url
        // and size both compared equal (2 | 16 = 18); bit 1 is also handed over as the force flag.
        if (composerImpl.shouldExecute(i & 1, (i & 19) != 18)) {
            if (sizeDefault != 0) {
                size = 72.0f;
            }
            // A missing or blank cover URL renders nothing
            if (url != null && !StringChecks.isBlank(url)) {
                // The two branches open groups with different keys, so switching between a blank
                // and a real URL replaces the group instead of misaligning stored slots; the
                // endGroup below closes whichever was opened.
                composerImpl.startReplaceableGroup(2144715207);
                // Only the url bits (i & 14) are passed on, leaving the modifier slot unflagged so
                // RemoteImage compares it itself.
                RemoteImage(url, ClipModifiers.clip(SizeModifiers.size(Modifier.Companion, size), ShapeFactory.rounded(12.0f)),
                        composerImpl, i & 14, 0);
            } else {
                composerImpl.startReplaceableGroup(2138106193);
            }
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup gives null when nothing read in this call can trigger a rerun; otherwise
        // the stored block captures the original arguments and flags so the runtime can call this
        // function again with them.
        RecomposeScope rqScope = composerImpl.endRestartGroup();
        if (rqScope != null) {
            rqScope.block = new FloatParamBlock(url, size, changed, defaults, (byte) 2);
        }
    }

    /**
     * ORs in bit 1, which shouldExecute receives as its force flag, so a rerun started by the
     * runtime always executes the body instead of skipping.
     */
    private static final KotlinUnit coverThumbRecomposeBody(String str, float f, int i, int i2, Composer composer, int i3) {
        CoverThumb_rAjV9yQ(str, f, composer, ChangedFlags.updateChangedFlags(i | 1), i2);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Loads url with AsyncImage, scaled with Fit, passing two shared lambdas from
     * ComposableSingletons$TourMediaKt. getClass() on url throws NullPointerException for a null
     * URL before any group is opened. The modifier defaults to Modifier.Companion when bit 2 of
     * defaults is set.
     */
    public static final void RemoteImage(String url, Modifier modifier, Composer composer, int changed, int defaults) {
        url.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-624735764);
        int i;
        if ((changed & 6) == 0) {
            i = changed | (composerImpl.changed(url) ? 4 : 2);
        } else {
            i = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            i |= 48;
        } else if ((changed & 48) == 0) {
            i |= composerImpl.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2;
        if (composerImpl.shouldExecute(i & 1, (i & 19) != 18)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            ComposableSingletons$TourMediaKt singletons = ComposableSingletons$TourMediaKt.INSTANCE;
            // (i << 3) & 896 moves the modifier's flags from bits 16/32/64 up to 128/256/512, the
            // slot of AsyncImage's second parameter; for example a static modifier (48) becomes
            // 384, while i & 14 keeps the url flags in place.
            AsyncImageKt.AsyncImage(url, modifier2, singletons.getLambda$_30063931$app(), singletons.getLambda$_646013745$app(),
                    ContentScales.Fit, composerImpl, (i & 14) | 0x186030 | ((i << 3) & 896), 128936);
        } else {
            composerImpl.skipToGroupEnd();
            // When skipped, the caller's modifier is kept so the restart block below reruns with
            // exactly what was passed.
            modifier2 = modifier;
        }
        RecomposeScope rqScope = composerImpl.endRestartGroup();
        if (rqScope != null) {
            rqScope.block = new ParamBlock(url, modifier2, changed, defaults, (byte) 1);
        }
    }

    private static final KotlinUnit remoteImageBody(String str, Modifier modifier, int changed, int defaults, Composer composer, int i2) {
        RemoteImage(str, modifier, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws the route for list inside ComponentsKt.CardBox, or nothing at all for an empty list.
     * The list is compared by instance, so a new list with equal contents still counts as changed.
     */
    public static final void RouteCard(List<RoutePoint> list, Composer composer, int changed) {
        list.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(964761762);
        int i;
        if ((changed & 6) == 0) {
            i = (composerImpl.changedInstance(list) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            // The empty case returns early and must close the restart group and set its own
            // restart block, because the shared endRestartGroup further down is never reached on
            // this path.
            if (list.isEmpty()) {
                RecomposeScope rqScope = composerImpl.endRestartGroup();
                if (rqScope != null) {
                    rqScope.block = new RouteListBlock(list, changed, (byte) 0);
                }
                return;
            }
            // The Context from LocalContext is captured in the card content so row clicks and the
            // map-link button can start activities.
            Context context = (Context) composerImpl.consume(CompositionLocalsKt.LocalContext);
            ComponentsKt.CardBox(null, ComposableLambdaFactory.composableLambda(-1745140703, new RouteCardContent(list, context, (byte) 20), composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope rqScope2 = composerImpl.endRestartGroup();
        if (rqScope2 == null) {
            return;
        }
        rqScope2.block = new RouteListBlock(list, changed, (byte) 1);
    }

    /**
     * Sets the force bit so a runtime-triggered rerun of RouteCard never skips its body.
     */
    private static final KotlinUnit routeCardRecomposeBody(List<RoutePoint> list, int changed, Composer composer, int i2) {
        RouteCard(list, composer, ChangedFlags.updateChangedFlags(changed | 1));
        return KotlinUnit.INSTANCE;
    }

    /**
     * Card body: a bold 17sp title, a full-width map 200 tall clipped to radius 14, one clickable
     * row per point, then an optional Yandex Maps button. Each row holds a 26-wide blue circle
     * with the 1-based stop number and a weighted column with the name and note. Rows are emitted
     * in list order, so stop numbers follow list positions.
     */
    private static final KotlinUnit routeCardColumnBody(List<RoutePoint> list, Context context, ColumnScope columnScope, Composer composer, int changed) {
        columnScope.getClass();
        // 17 combines the force bit with the scope parameter's "unchanged" bit 16; only that exact
        // combination lets the body be skipped.
        boolean z = (changed & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, z)) {
            long titleColor = Palette.INSTANCE.getText(composerImpl, 6);
            long titleSize = TextUnits.sp(17);
            TextKt.Text("Маршрут", null, titleColor, titleSize, FontWeights.Bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            RouteMap(list, ClipModifiers.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 200.0f), ShapeFactory.rounded(14.0f)), composerImpl, 0, 0);
            composerImpl.startReplaceableGroup(-2042959008);
            // i is the 0-based position and i2 the 1-based number shown in the badge, so the first
            // point reads "1".
            Iterator iterator = list.iterator();
            int i = 0;
            EmptyValue empty;
            while (true) {
                boolean hasNext = iterator.hasNext();
                empty = ComposerKt.Empty;
                if (!hasNext) {
                    break;
                }
                Object obj = iterator.next();
                int i2 = i + 1;
                // The counter can only turn negative after wrapping past Integer.MAX_VALUE items;
                // that case ends the loop by throwing.
                if (i < 0) {
                    Collections.throwIndexOverflow();
                    throw null;
                }
                RoutePoint point = (RoutePoint) obj;
                // A 10 gap separates the badge from the text column in each row.
                ArrangementSpacing horizontalArrangement = new ArrangementSpacing(10.0f, true, new SpacingFn((byte) 0));
                ModifierCompanion companion = Modifier.Companion;
                Modifier itemModifier = SizeModifiers.fillMaxWidth(companion, 1.0f);
                // Slots are read by position on every pass, so row n always reuses the n-th stored
                // callback; it is rebuilt only when the context or the point at that position is a
                // different instance.
                boolean argsChanged = composerImpl.changedInstance(context) | composerImpl.changedInstance(point);
                Object onClick = composerImpl.rememberedValue();
                if (argsChanged || onClick == empty) {
                    onClick = new RoutePointClick(context, point, (byte) 4);
                    composerImpl.updateRememberedValue(onClick);
                }
                // The whole row is clickable and gets 4 of vertical padding; the remembered
                // callback keeps the modifier equal across recompositions when nothing changed.
                Modifier rowModifier = PaddingModifiers.paddingSymmetric(ClickableModifiers.clickable(itemModifier, false, null, (ActionCallback) onClick, 15), 0.0f, 4.0f, 1);
                RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignments.CenterVertically, composerImpl, 54);
                int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                Modifier modifier = ModifierMaterializer.materialize(composerImpl, rowModifier);
                NodeConstructor factory = ComposeNodeFields.CONSTRUCTOR;
                // createNode runs on first insertion, useNode when an existing node is reused. The
                // setters that follow must run in this order: measure policy, composition locals,
                // key hash, init, modifier. Each node opened this way is closed by endGroup(true).
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeNodeFields.SET_MEASURE_POLICY;
                Updater.set(composerImpl, setMeasurePolicy, rowMeasurePolicy);
                NodeSetter setCompositionLocals = ComposeNodeFields.SET_COMPOSITION_LOCALS;
                Updater.set(composerImpl, setCompositionLocals, localMap);
                Integer keyHash = compositeKeyHash;
                NodeSetter setCompositeKeyHash = ComposeNodeFields.SET_COMPOSITE_KEY_HASH;
                Updater.setCompositeKeyHash(composerImpl, keyHash, setCompositeKeyHash);
                NodeInitializer initBlock = ComposeNodeFields.INIT;
                Updater.init(composerImpl, initBlock);
                NodeSetter setModifier = ComposeNodeFields.SET_MODIFIER;
                Updater.set(composerImpl, setModifier, modifier);
                // The badge is clipped to a circle of 26 before the blue background is drawn, so
                // the colour stays round; its box centres the number.
                Modifier badgeShape = ClipModifiers.clip(SizeModifiers.size(companion, 26.0f), ShapeFactory.CircleShape);
                Palette palette = Palette.INSTANCE;
                Modifier backgroundModifier = BackgroundModifiers.background(badgeShape, palette.getBlue(composerImpl, 6), Shapes.RectangleShape);
                BoxMeasurePolicy boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false);
                int compositeKeyHash2 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap localMap2 = composerImpl.currentCompositionLocalMap();
                Modifier modifier2 = ModifierMaterializer.materialize(composerImpl, backgroundModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
                Updater.set(composerImpl, setCompositionLocals, localMap2);
                NodeUpdates.setCompositeKeyHashAndInit(compositeKeyHash2, composerImpl, setCompositeKeyHash, composerImpl, initBlock);
                Updater.set(composerImpl, setModifier, modifier2);
                String valueOf = String.valueOf(i2);
                long numberColor = Colors.White;
                long numberSize = TextUnits.sp(13);
                TextKt.Text(valueOf, null, numberColor, numberSize, FontWeights.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262058);
                // Closes the badge box; the weighted column opened next is the row's second child
                // and takes all remaining width.
                composerImpl.endGroup(true);
                WeightElement weight = new WeightElement(1.0f, true);
                ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composerImpl, 0);
                int compositeKeyHash3 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap localMap3 = composerImpl.currentCompositionLocalMap();
                Modifier modifier3 = ModifierMaterializer.materialize(composerImpl, weight);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, columnMeasurePolicy);
                Updater.set(composerImpl, setCompositionLocals, localMap3);
                NodeUpdates.setCompositeKeyHashAndInit(compositeKeyHash3, composerImpl, setCompositeKeyHash, composerImpl, initBlock);
                Updater.set(composerImpl, setModifier, modifier3);
                TextKt.Text(point.getName(), null, palette.getText(composerImpl, 6), TextUnits.sp(16), FontWeights.Medium, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 1597440, 0, 262058);
                String note = point.getNote();
                // A null note opens and closes an empty group, keeping slot positions stable; a
                // non-null note, even an empty string, is drawn at 14sp in the secondary colour.
                if (note == null) {
                    composerImpl.startReplaceableGroup(-413496617);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(-413496616);
                    TextKt.Text(note, null, palette.getSecondary(composerImpl, 6), TextUnits.sp(14), null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composerImpl, 24576, 0, 262122);
                    composerImpl.endGroup(false);
                }
                // The first endGroup(true) closes the text column and the second closes the row
                // node, matching the two nodes opened for this item.
                composerImpl.endGroup(true);
                composerImpl.endGroup(true);
                i = i2;
            }
            // Closes the replaceable group that wraps the whole loop, so a change in list length
            // only reshapes slots inside it.
            composerImpl.endGroup(false);
            // RouteLinks.yandex returns null when no link can be built; in that case no button is
            // shown.
            String yandexUrl = RouteLinks.INSTANCE.yandex(list);
            if (yandexUrl == null) {
                composerImpl.startReplaceableGroup(1093905059);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1093905060);
                // The URL is compared with changed (equality) rather than by instance, so an equal
                // string rebuilt on each pass keeps the cached click handler.
                boolean argsChanged = composerImpl.changedInstance(context) | composerImpl.changed(yandexUrl);
                Object onClick = composerImpl.rememberedValue();
                if (argsChanged || onClick == empty) {
                    onClick = new OpenLinkClick(context, yandexUrl, (byte) 5);
                    composerImpl.updateRememberedValue(onClick);
                }
                ComponentsKt.SecondaryButton_uDo3WH8((ActionCallback) onClick, null, false, 0L,
                        ComposableLambdaFactory.composableLambda(1299926414, new SecondaryButtonContent(list, (byte) 1), composerImpl), composerImpl, 24576, 14);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Forwards a row click to RouteLinks.openPointInMaps with the captured context and the clicked
     * point.
     */
    private static final KotlinUnit openPointInMapsBody(Context context, RoutePoint point) {
        RouteLinks.INSTANCE.openPointInMaps(context, point);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Opens str with an ACTION_VIEW intent; if no installed app can handle the URI, startActivity
     * throws ActivityNotFoundException, which this method does not catch.
     */
    private static final KotlinUnit openLinkBody(Context context, String str) {
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        return KotlinUnit.INSTANCE;
    }

    /**
     * Button content: an 18 map icon, an 8 spacer, then a label chosen by point count. Three
     * points give the route label, and a single point gives the "open" label.
     */
    private static final KotlinUnit routeLinkButtonBody(List<RoutePoint> list, RowScope rowScope, Composer composer, int i) {
        rowScope.getClass();
        boolean z = (i & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, z)) {
            ImageVector icon = IconsCatalog.mapIcon();
            ModifierCompanion companion = Modifier.Companion;
            IconKt.Icon(icon, null, SizeModifiers.size(companion, 18.0f), 0L, composerImpl, 432, 8);
            SpacerHelper.spacer(composerImpl, SizeModifiers.width(companion, 8.0f));
            TextKt.Text(list.size() > 1
                    ? "Маршрут на Яндекс Картах"
                    : "Открыть на Яндекс Картах",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same as routeCardRecomposeBody: re-enters RouteCard with the force bit set.
     */
    private static final KotlinUnit routeCardRetryBody(List<RoutePoint> list, int changed, Composer composer, int i2) {
        RouteCard(list, composer, ChangedFlags.updateChangedFlags(changed | 1));
        return KotlinUnit.INSTANCE;
    }

    /**
     * Hosts an osmdroid MapView through AndroidView. Three remembered slots are read in a fixed
     * order: the user-agent flag, the view factory and the update callback. Reordering or
     * conditionally skipping them would shift which stored value each read gets.
     */
    public static final void RouteMap(List<RoutePoint> list, Modifier modifier, Composer composer, int changed, int defaults) {
        list.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(471517951);
        int i;
        if ((changed & 6) == 0) {
            i = (composerImpl.changedInstance(list) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            i |= 48;
        } else if ((changed & 48) == 0) {
            i |= composerImpl.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2;
        if (composerImpl.shouldExecute(i & 1, (i & 19) != 18)) {
            modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier;
            Context context = (Context) composerImpl.consume(CompositionLocalsKt.LocalContext);
            Object configured = composerImpl.rememberedValue();
            EmptyValue empty = ComposerKt.Empty;
            // osmdroid needs a user agent before tiles are requested; set it once per composition
            if (configured == empty) {
                Configuration.getInstance().setUserAgentValue(context.getPackageName());
                configured = Boolean.TRUE;
                composerImpl.updateRememberedValue(configured);
            }
            // The factory is remembered with no key, so the MapView is created once per slot and
            // survives list changes.
            Object factoryValue = composerImpl.rememberedValue();
            if (factoryValue == empty) {
                factoryValue = new MapViewFactory((byte) 1);
                composerImpl.updateRememberedValue(factoryValue);
            }
            ValueCallback factory = (ValueCallback) factoryValue;
            // A new list instance rebuilds the update callback, which makes AndroidView rerun it
            // and redraw the markers.
            boolean listChanged = composerImpl.changedInstance(list);
            Object update = composerImpl.rememberedValue();
            if (listChanged || update == empty) {
                update = new RouteMapUpdate(list, (byte) 0);
                composerImpl.updateRememberedValue(update);
            }
            AndroidViewKt.AndroidView(factory, modifier2, (ValueCallback) update, composerImpl, (i & 112) | 6, 0);
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScope rqScope = composerImpl.endRestartGroup();
        if (rqScope != null) {
            rqScope.block = new ParamBlock(list, modifier2, changed, defaults, (byte) 2);
        }
    }

    /**
     * Creates the map view with the MAPNIK tile source and enables multi-touch controls for pinch
     * zoom and rotation gestures.
     */
    private static final MapView createMapViewBody(Context context) {
        context.getClass();
        MapView view = new MapView(context);
        view.setTileSource(TileSourceFactory.MAPNIK);
        view.setMultiTouchControls(true);
        return view;
    }

    /**
     * Removes every overlay, then adds one marker per point with the title "n. name" and the note
     * as snippet. An update therefore fully replaces the previous route, including any overlay
     * added elsewhere. Camera placement depends on the marker count: zero leaves the camera
     * unchanged, one centres at zoom 13, and two or more fit the bounding box.
     */
    private static final KotlinUnit routeMapUpdateBody(List<RoutePoint> list, MapView mapView) {
        mapView.getClass();
        mapView.getOverlays().clear();
        ArrayList points = new ArrayList<>(Collections.sizeOr(list, 10));
        Iterator iterator = list.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            int i2 = i + 1;
            if (i < 0) {
                Collections.throwIndexOverflow();
                throw null;
            }
            RoutePoint point = (RoutePoint) obj;
            GeoPoint geoPoint = new GeoPoint(point.getLat(), point.getLon());
            Marker marker = new Marker(mapView);
            marker.setPosition(geoPoint);
            // For example the second point named "Cafe" gets the title "2. Cafe".
            marker.setTitle(i2 + ". " + point.getName());
            marker.setSnippet(point.getNote());
            mapView.getOverlays().add(marker);
            points.add(geoPoint);
            i = i2;
        }
        if (points.size() == 1) {
            // A single point has no area to fit, so it gets a fixed zoom of 13 and becomes the
            // centre; the last element of a one-item list is that point.
            mapView.getController().setZoom(13.0d);
            mapView.getController().setCenter((IGeoPoint) Lists.lastElement(points));
        } else if (points.size() > 1) {
            // The bounding-box zoom is posted to the view's message queue, so it runs after this
            // update returns instead of inside it.
            mapView.post(new ZoomRunnable(mapView, points, (byte) 3));
        }
        // Forces a redraw so the cleared and re-added overlays appear even when the camera did not
        // move.
        mapView.invalidate();
        return KotlinUnit.INSTANCE;
    }

    /**
     * Fits the camera to the box around all points, animated and with a 64-pixel border. Any
     * Throwable from building the box or zooming is caught and ignored, leaving the map where it
     * was.
     */
    private static final void zoomToRouteBody(MapView mapView, List points) {
        try {
            mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(points), true, 64);
        } catch (Throwable th) {
        }
    }

    private static final KotlinUnit routeMapBody(List<RoutePoint> list, Modifier modifier, int changed, int defaults, Composer composer, int i2) {
        RouteMap(list, modifier, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Scrolls thumbnails of list horizontally at height, 220 when bit 2 of defaults is set, with a
     * gap of 8 between them. Tapping a thumbnail stores its 0-based index in the remembered state,
     * and a non-null index shows a dialog whose content gets that index, the list and the state.
     * An empty list draws nothing.
     */
    public static final void TourGallery_rAjV9yQ(List<TourPhoto> list, float height, Composer composer, int changed, int defaults) {
        list.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-626987105);
        int i;
        if ((changed & 6) == 0) {
            i = changed | (composerImpl.changedInstance(list) ? 4 : 2);
        } else {
            i = changed;
        }
        int heightDefault = defaults & 2;
        if (heightDefault != 0) {
            i |= 48;
        } else if ((changed & 48) == 0) {
            i |= composerImpl.changed(height) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(i & 1, (i & 19) != 18)) {
            if (heightDefault != 0) {
                height = 220.0f;
            }
            // As in RouteCard, the early return for an empty list must close the restart group and
            // set its restart block itself.
            if (list.isEmpty()) {
                RecomposeScope rqScope = composerImpl.endRestartGroup();
                if (rqScope != null) {
                    rqScope.block = new FloatParamBlock(list, height, changed, defaults, (byte) 0);
                }
                return;
            }
            Object remembered = composerImpl.rememberedValue();
            EmptyValue empty = ComposerKt.Empty;
            if (remembered == empty) {
                // The state starts at null, meaning no photo is open; it lives in this call's
                // slot, so each gallery instance has its own selection.
                remembered = SnapshotStateKt.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState pageSelectionState = (MutableState) remembered;
            ArrangementSpacing horizontalArrangement = new ArrangementSpacing(8.0f, true, new SpacingFn((byte) 0));
            // The row fills the width and scrolls with a remembered scroll state, so its offset
            // survives recomposition.
            Modifier galleryModifier = ScrollModifiers.horizontalScroll(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), ScrollModifiers.rememberScrollState(composerImpl), false);
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignments.CenterVertically, composerImpl, 6);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ModifierMaterializer.materialize(composerImpl, galleryModifier);
            NodeConstructor factory = ComposeNodeFields.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNodeFields.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composerImpl, ComposeNodeFields.SET_COMPOSITION_LOCALS, localMap);
            Updater.setCompositeKeyHash(composerImpl, compositeKeyHash, ComposeNodeFields.SET_COMPOSITE_KEY_HASH);
            Updater.init(composerImpl, ComposeNodeFields.INIT);
            Updater.set(composerImpl, ComposeNodeFields.SET_MODIFIER, modifier);
            composerImpl.startReplaceableGroup(-1802962427);
            Iterator<TourPhoto> iterator = list.iterator();
            int i4 = 0;
            while (iterator.hasNext()) {
                Object nextVal = iterator.next();
                int i5 = i4 + 1;
                if (i4 < 0) {
                    Collections.throwIndexOverflow();
                    throw null;
                }
                TourPhoto photo = (TourPhoto) nextVal;
                // Width follows the photo's aspect ratio (4:3 when unknown), capped at 320
                float width = Math.min((photo.getHeight() > 0 ? (float) photo.getWidth() / photo.getHeight() : 1.3333334f)
                        * height, 320.0f);
                String thumbUrl = photo.getThumbUrl();
                Modifier thumbModifier = ClipModifiers.clip(SizeModifiers.height(SizeModifiers.width(Modifier.Companion, width), height), ShapeFactory.rounded(16.0f));
                // The click handler is keyed only on the index; the state object never changes for
                // this call, so it needs no key.
                boolean indexChanged = composerImpl.changed(i4);
                Object onClick = composerImpl.rememberedValue();
                if (indexChanged || onClick == empty) {
                    onClick = new PhotoClick(i4, pageSelectionState, (byte) 1);
                    composerImpl.updateRememberedValue(onClick);
                }
                // The thumbnail URL is used here, while the pager pages load getUrl; flags of 0
                // make RemoteImage compare both of its arguments itself.
                RemoteImage(thumbUrl, ClickableModifiers.clickable(thumbModifier, false, null, (ActionCallback) onClick, 15), composerImpl, 0, 0);
                i4 = i5;
            }
            // Closes first the loop's replaceable group and then the row node.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            // Reading the state here subscribes this restart scope, so storing an index recomposes
            // the gallery and the dialog appears; storing null removes it.
            Number selectedIndexState = selectedPageValue(pageSelectionState);
            if (selectedIndexState == null) {
                composerImpl.startReplaceableGroup(240844183);
            } else {
                composerImpl.startReplaceableGroup(240844184);
                int index = selectedIndexState.intValue();
                Object onDismiss = composerImpl.rememberedValue();
                if (onDismiss == empty) {
                    // The dismiss callback is remembered without a key because the state object it
                    // clears is fixed for this slot.
                    onDismiss = new StateClearer(pageSelectionState, (byte) 21);
                    composerImpl.updateRememberedValue(onDismiss);
                }
                DialogKt.Dialog((ActionCallback) onDismiss, new DialogProperties(3),
                        ComposableLambdaFactory.composableLambda(-1319375650, new GalleryDialogContent(index, list, pageSelectionState), composerImpl), composerImpl, 438);
            }
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope rqScope2 = composerImpl.endRestartGroup();
        if (rqScope2 != null) {
            rqScope2.block = new FloatParamBlock(list, height, changed, defaults, (byte) 1);
        }
    }

    /**
     * Writing null to the state removes the dialog on the next recomposition.
     */
    private static final KotlinUnit clearSelectedPageBody(MutableState mutableState) {
        setSelectedPage(mutableState, null);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Dialog content: a black box filling the dialog, with a HorizontalPager over list starting at
     * initialPage and a close button. The close button is placed after the pager in the box, so it
     * is drawn on top, at the top-end corner with 16 padding. It clears the shared state, which
     * closes the dialog.
     */
    private static final KotlinUnit pagerBody(int initialPage, List<TourPhoto> list, MutableState pageSelectionState, Composer composer, int changed) {
        boolean z = (changed & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, z)) {
            // The page-count supplier is rebuilt only for a new list instance; it reads
            // list.size() when called, so the pager sees the current count.
            boolean listChanged = composerImpl.changedInstance(list);
            Object pageCount = composerImpl.rememberedValue();
            EmptyValue empty = ComposerKt.Empty;
            if (listChanged || pageCount == empty) {
                pageCount = new PageCountSupplier(list, (byte) 3);
                composerImpl.updateRememberedValue(pageCount);
            }
            ContentSource pagerState = PagerStates.rememberPager(initialPage, (ActionCallback) pageCount, composerImpl, 0, 2);
            ModifierCompanion companion = Modifier.Companion;
            FillElement fillMaxSize = SizeModifiers.fillMaxSize;
            companion.then(fillMaxSize);
            // The black background is applied to fillMaxSize, so the box covers the whole dialog.
            Modifier surface = BackgroundModifiers.background(fillMaxSize, Colors.Black, Shapes.RectangleShape);
            BoxMeasurePolicy boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ModifierMaterializer.materialize(composerImpl, surface);
            NodeConstructor factory = ComposeNodeFields.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNodeFields.SET_MEASURE_POLICY, boxMeasurePolicy);
            Updater.set(composerImpl, ComposeNodeFields.SET_COMPOSITION_LOCALS, localMap);
            Updater.setCompositeKeyHash(composerImpl, compositeKeyHash, ComposeNodeFields.SET_COMPOSITE_KEY_HASH);
            Updater.init(composerImpl, ComposeNodeFields.INIT);
            Updater.set(composerImpl, ComposeNodeFields.SET_MODIFIER, modifier);
            PagerKt.HorizontalPager(pagerState, fillMaxSize, null, null, null, null, false, null, null, null,
                    ComposableLambdaFactory.composableLambda(1833318775, new PagerPageContent(list, (byte) 1), composerImpl), composerImpl, 48);
            // Like the dismiss callback, the close action is remembered once, since it only clears
            // the fixed state object.
            Object closePager = composerImpl.rememberedValue();
            if (closePager == empty) {
                closePager = new StateClearer(pageSelectionState, (byte) 22);
                composerImpl.updateRememberedValue(closePager);
            }
            ActionCallback action = (ActionCallback) closePager;
            Alignment topEnd = Alignments.TopEnd;
            IconButtons.IconButton(action, PaddingModifiers.padding(BoxScopeInstance.INSTANCE.align(companion, topEnd), 16.0f), false, null, null,
                    ComposableSingletons$TourMediaKt.INSTANCE.getLambda$_167251270$app(), composerImpl, 1572870, 60);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The pager's page count is simply the number of photos.
     */
    private static final int pageCountBody(List<TourPhoto> list) {
        return list.size();
    }

    /**
     * Page i shows the full-size photo URL cropped to fill the screen; list.get(i) throws
     * IndexOutOfBoundsException for an index outside the list.
     */
    private static final KotlinUnit pagerPageBody(List<TourPhoto> list, PagerScope pagerScope, int i, Composer composer, int i2) {
        pagerScope.getClass();
        String url = ((TourPhoto) list.get(i)).getUrl();
        ModifierCompanion companion = Modifier.Companion;
        FillElement fillMaxSize = SizeModifiers.fillMaxSize;
        companion.then(fillMaxSize);
        AsyncImageKt.AsyncImage(url, fillMaxSize, null, null, ContentScales.Crop, composer, 432, 129016);
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit clearPageSelectionBody(MutableState mutableState) {
        setSelectedPage(mutableState, null);
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit tourGalleryRecomposeBody(List<TourPhoto> list, float height, int changed, int defaults, Composer composer, int i2) {
        TourGallery_rAjV9yQ(list, height, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit tourGalleryRetryBody(List<TourPhoto> list, float height, int changed, int defaults, Composer composer, int i2) {
        TourGallery_rAjV9yQ(list, height, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Returns the stored index, or null when no photo is open; the cast holds because only Integer
     * or null is ever written through setSelectedPage.
     */
    private static final Integer selectedPageValue(MutableState mutableState) {
        return (Integer) mutableState.getValue();
    }

    private static final void setSelectedPage(MutableState mutableState, Integer page) {
        mutableState.setValue(page);
    }

    /**
     * Boxes the tapped thumbnail's 0-based index into the shared state, which opens the dialog at
     * that page.
     */
    private static final KotlinUnit galleryIndexSetBody(int i, MutableState mutableState) {
        setSelectedPage(mutableState, Integer.valueOf(i));
        return KotlinUnit.INSTANCE;
    }

    /**
     * Each public static method from here to the end passes its arguments unchanged to the
     * matching private body, so callback objects outside this class can invoke them.
     */
    public static KotlinUnit routeCardRetry(List list, int i, Composer composer, int i2) {
        return routeCardRetryBody(list, i, composer, i2);
    }

    public static KotlinUnit tourGalleryRetry(List list, float f, int i, int i2, Composer composer, int i3) {
        return tourGalleryRetryBody(list, f, i, i2, composer, i3);
    }

    /**
     * Takes an ArrayList because the posted zoom receives the points list built in
     * routeMapUpdateBody.
     */
    public static void zoomToRoute(MapView mapView, ArrayList points) {
        zoomToRouteBody(mapView, points);
    }

    public static MapView createMapView(Context context) {
        return createMapViewBody(context);
    }

    /**
     * Entry for the dialog content: the initial page, the photo list and the shared selection
     * state, in the order GalleryDialogContent is built with.
     */
    public static KotlinUnit galleryPager(int i, List list, MutableState state, Composer composer, int i2) {
        return pagerBody(i, list, state, composer, i2);
    }

    public static KotlinUnit openPointInMaps(Context context, RoutePoint point) {
        return openPointInMapsBody(context, point);
    }

    /**
     * Entry used as the AndroidView update step; each call clears and re-adds all markers.
     */
    public static KotlinUnit updateRouteMap(List list, MapView mapView) {
        return routeMapUpdateBody(list, mapView);
    }

    public static KotlinUnit clearPageSelection(MutableState state) {
        return clearPageSelectionBody(state);
    }

    public static KotlinUnit tourGalleryRecompose(List list, float f, int i, int i2, Composer composer, int i3) {
        return tourGalleryRecomposeBody(list, f, i, i2, composer, i3);
    }

    public static KotlinUnit openLink(Context context, String str) {
        return openLinkBody(context, str);
    }

    /**
     * Page-count entry; the value is read each time it is called, not captured once.
     */
    public static int pageCount(List list) {
        return pageCountBody(list);
    }

    public static KotlinUnit routeMapRecompose(List list, Modifier modifier, int i, int i2, Composer composer, int i3) {
        return routeMapBody(list, modifier, i, i2, composer, i3);
    }

    public static KotlinUnit remoteImageRecompose(String str, Modifier modifier, int i, int i2, Composer composer, int i3) {
        return remoteImageBody(str, modifier, i, i2, composer, i3);
    }

    public static KotlinUnit routeCardRecompose(List list, int i, Composer composer, int i2) {
        return routeCardRecomposeBody(list, i, composer, i2);
    }

    public static KotlinUnit pagerPage(List list, PagerScope pagerScope, int i, Composer composer, int i2) {
        return pagerPageBody(list, pagerScope, i, composer, i2);
    }

    public static KotlinUnit routeCardColumn(List list, Context context, ColumnScope columnScope, Composer composer, int i) {
        return routeCardColumnBody(list, context, columnScope, composer, i);
    }

    public static KotlinUnit routeLinkButton(List list, RowScope rowScope, Composer composer, int i) {
        return routeLinkButtonBody(list, rowScope, composer, i);
    }

    public static KotlinUnit coverThumbRecompose(String str, float f, int i, int i2, Composer composer, int i3) {
        return coverThumbRecomposeBody(str, f, i, i2, composer, i3);
    }

    public static KotlinUnit clearSelectedPage(MutableState state) {
        return clearSelectedPageBody(state);
    }

    /**
     * Entry for thumbnail clicks: stores the index, which opens the pager dialog at that photo.
     */
    public static KotlinUnit selectGalleryIndex(int i, MutableState state) {
        return galleryIndexSetBody(i, state);
    }
}
