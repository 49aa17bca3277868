/*
 * Supplies the fixed pieces of composable content for a booking screen: button rows with an icon
 * and a label, a voucher block with a QR-code icon, red and blue text actions, the texts of a
 * cancel-confirmation dialog, a back arrow and a "Готово" (done) badge. Each private function is
 * wrapped once in a RestartableLambda at class load and returned unchanged by a getter named after
 * its key. Every function follows the same order: it checks the change flags, calls shouldCompose,
 * and then either emits its content through the ComposerImpl or calls skipGroup. The voucher block
 * is the only piece with shared state. It builds its vector icon on first use and stores it in
 * QrCodeIconCache.icon for later compositions.
 */
package com.cysatec.spolokh.features.tourist;

import com.cysatec.spolokh.designsystem.Palette;

import java.util.ArrayList;

import unnamed.BackIcon;
import unnamed.CloseNode;
import unnamed.ColorUtil;
import unnamed.Colors;
import unnamed.ComposableDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionMarker;
import unnamed.HorizontalByNode;
import unnamed.IconComposable;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.MapIcon;
import unnamed.Modifiers;
import unnamed.MoveNode;
import unnamed.PathCommands;
import unnamed.PathDefaults;
import unnamed.PhoneIcon;
import unnamed.QrCodeIconCache;
import unnamed.RestartableLambda;
import unnamed.SizeModifiers;
import unnamed.SolidFill;
import unnamed.SpacerComposable;
import unnamed.TextComposable;
import unnamed.TextUnits;
import unnamed.TextWeight;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;
import unnamed.VectorBuilder;
import unnamed.VectorIcon;
import unnamed.VerticalByNode;

public final class ComposableSingletons$TouristBookingViewKt {
    public static final ComposableSingletons$TouristBookingViewKt INSTANCE = new ComposableSingletons$TouristBookingViewKt();

    /**
     * Each field is assigned only here. A negative key shows up in the getter name with an
     * underscore in place of the minus sign, for example -1443896134 becomes
     * getLambda$_1443896134$app.
     */
    private static ThreeArgLambda openInMapsContent = new RestartableLambda(-1443896134, false, ComposableSingletons$TouristBookingViewKt::openInMapsContent$lambda$1);

    private static ThreeArgLambda callGuideContent = new RestartableLambda(-1032837892, false, ComposableSingletons$TouristBookingViewKt::callGuideContent$lambda$3);

    private static ThreeArgLambda qrIconContent = new RestartableLambda(-1388971285, false, ComposableSingletons$TouristBookingViewKt::qrIconContent$lambda$4);

    private static ThreeArgLambda cancelBookingContent = new RestartableLambda(-243748732, false, ComposableSingletons$TouristBookingViewKt::cancelBookingContent$lambda$6);

    private static TwoArgLambda freePlacesNoticeContent = new RestartableLambda(-414652627, false, ComposableSingletons$TouristBookingViewKt::freePlacesNoticeContent$lambda$8);

    private static ThreeArgLambda cancelBookingButtonContent = new RestartableLambda(-516462411, false, ComposableSingletons$TouristBookingViewKt::cancelBookingButtonContent$lambda$9);

    private static ThreeArgLambda payByLinkContent = new RestartableLambda(-612548937, false, ComposableSingletons$TouristBookingViewKt::payByLinkContent$lambda$10);

    private static ThreeArgLambda repeatContent = new RestartableLambda(-651487466, false, ComposableSingletons$TouristBookingViewKt::repeatContent$lambda$12);

    private static TwoArgLambda confirmCancelContent = new RestartableLambda(1242353614, false, ComposableSingletons$TouristBookingViewKt::confirmCancelContent$lambda$14);

    private static ThreeArgLambda allToursContent = new RestartableLambda(1320509925, false, ComposableSingletons$TouristBookingViewKt::allToursContent$lambda$16);

    private static ThreeArgLambda keepBookingContent = new RestartableLambda(464492403, false, ComposableSingletons$TouristBookingViewKt::keepBookingContent$lambda$17);

    private static TwoArgLambda backButtonContent = new RestartableLambda(487965675, false, ComposableSingletons$TouristBookingViewKt::backButtonContent$lambda$18);

    private static ThreeArgLambda doneContent = new RestartableLambda(993819155, false, ComposableSingletons$TouristBookingViewKt::doneContent$lambda$19);

    /**
     * Returns the same instance every time, so callers can pass it as a stable argument without
     * allocating.
     */
    public final ThreeArgLambda getLambda$_1443896134$app() {
        return openInMapsContent;
    }

    public final ThreeArgLambda getLambda$_1032837892$app() {
        return callGuideContent;
    }

    public final ThreeArgLambda getLambda$_1388971285$app() {
        return qrIconContent;
    }

    public final ThreeArgLambda getLambda$_243748732$app() {
        return cancelBookingContent;
    }

    public final TwoArgLambda getLambda$_414652627$app() {
        return freePlacesNoticeContent;
    }

    public final ThreeArgLambda getLambda$_516462411$app() {
        return cancelBookingButtonContent;
    }

    public final ThreeArgLambda getLambda$_612548937$app() {
        return payByLinkContent;
    }

    public final ThreeArgLambda getLambda$_651487466$app() {
        return repeatContent;
    }

    public final TwoArgLambda getLambda$1242353614$app() {
        return confirmCancelContent;
    }

    public final ThreeArgLambda getLambda$1320509925$app() {
        return allToursContent;
    }

    public final ThreeArgLambda getLambda$464492403$app() {
        return keepBookingContent;
    }

    public final TwoArgLambda getLambda$487965675$app() {
        return backButtonContent;
    }

    public final ThreeArgLambda getLambda$993819155$app() {
        return doneContent;
    }

    /**
     * Emits a row in this order: an 18-unit map icon, an 8-unit spacer, then the label "Открыть в
     * Картах" (open in Maps). The icon and text sit side by side in whatever layout the calling
     * button provides.
     */
    private static final KotlinUnit openInMapsContent$lambda$1(ItemScope $this$item, Composer $composer, int $changed) {
        // Worked value: $changed 48 gives 48 & 17 = 16, so hasChanges is false. That is the one
        // path on which shouldCompose is asked to skip by its flags alone.
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Button_u24lambda_u241 = (ComposerImpl) $composer;
        if ($this$Button_u24lambda_u241.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            // The description is null because the label that follows already names the action.
            // Passing a size modifier but no colour goes with the trailing 432, 8; icon calls
            // elsewhere pair other argument sets with other trailing values.
            IconComposable.icon(MapIcon.get(), null, SizeModifiers.size(Modifiers.Companion, 18.0f), 0L, $this$Button_u24lambda_u241, 432, 8);
            SpacerComposable.spacer($this$Button_u24lambda_u241, SizeModifiers.size(Modifiers.Companion, 8.0f));
            TextComposable.text("Открыть в Картах", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Button_u24lambda_u241, 6, 0, 262142);
        } else {
            $this$Button_u24lambda_u241.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same layout as the maps row, with a phone icon and "Позвонить" (call).
     */
    private static final KotlinUnit callGuideContent$lambda$3(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Button_u24lambda_u241 = (ComposerImpl) $composer;
        if ($this$Button_u24lambda_u241.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(PhoneIcon.get(), null, SizeModifiers.size(Modifiers.Companion, 18.0f), 0L, $this$Button_u24lambda_u241, 432, 8);
            // The gap here is 6 units, where the maps row uses 8, so the two buttons are spaced
            // differently.
            SpacerComposable.spacer($this$Button_u24lambda_u241, SizeModifiers.size(Modifiers.Companion, 6.0f));
            TextComposable.text("Позвонить", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Button_u24lambda_u241, 6, 0, 262142);
        } else {
            $this$Button_u24lambda_u241.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Voucher block: a QR-code icon, an 8-unit spacer and the bold label "Ваучер". The receiver is
     * a card scope, not an item scope, but the change test is the same.
     */
    private static final KotlinUnit qrIconContent$lambda$4(ItemScope $this$Card_u24lambda_u240, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Column_u24lambda_u242 = (ComposerImpl) $composer;
        if ($this$Column_u24lambda_u242.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            // Reads the shared cache first. Only a null value leads into the build below, so the
            // paths are built at most once per stored value.
            VectorIcon icon$iv = QrCodeIconCache.icon;
            // The QR code icon is built once and then reused from the cache.
            if (icon$iv == null) {
                // Every coordinate below lies between 3 and 21, inside the 24.0F extents given to
                // the builder.
                VectorBuilder builder = new VectorBuilder("Filled.QrCode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.defaultFillType;
                long fillColor = Colors.defaultFill;
                SolidFill fill = new SolidFill(fillColor);
                // Trace of the outer square: from (3,11) right by 8 to (11,11), up to y 3, left to
                // x 3, down to y 11, then close. This gives an 8 by 8 square spanning x 3–11 and y
                // 3–11.
                PathCommands topLeft = new PathCommands((byte) 5);
                topLeft.moveTo(3.0F, 11.0F);
                topLeft.horizontalBy(8.0F);
                topLeft.verticalTo(3.0F);
                topLeft.horizontalTo(3.0F);
                topLeft.verticalTo(11.0F);
                topLeft.close();
                // A second subpath on the same path: (5,5) to (9,5) to (9,9) to (5,9), which is a
                // 4 by 4 square centred inside the first.
                topLeft.moveTo(5.0F, 5.0F);
                topLeft.horizontalBy(4.0F);
                topLeft.verticalBy(4.0F);
                topLeft.horizontalTo(5.0F);
                topLeft.verticalTo(5.0F);
                topLeft.close();
                // The nodes collected by PathCommands are cast to ArrayList, because addPath takes
                // that type. Each finished path gets its own SolidFill built from the same default
                // fill colour.
                VectorBuilder.addPath(builder, (ArrayList) topLeft.nodes, fill);
                SolidFill fill1 = new SolidFill(fillColor);
                PathCommands bottomLeft = new PathCommands((byte) 5);
                // Trace: from (3,21) right to (11,21), verticalBy -8 up to (11,13), left to x 3,
                // back down to y 21. This is the same 8 by 8 shape moved 10 units down, spanning y
                // 13–21, with a 4 by 4 inner square at (5,15)–(9,19).
                bottomLeft.moveTo(3.0F, 21.0F);
                bottomLeft.horizontalBy(8.0F);
                bottomLeft.verticalBy(-8.0F);
                bottomLeft.horizontalTo(3.0F);
                bottomLeft.verticalTo(21.0F);
                bottomLeft.close();
                bottomLeft.moveTo(5.0F, 15.0F);
                bottomLeft.horizontalBy(4.0F);
                bottomLeft.verticalBy(4.0F);
                bottomLeft.horizontalTo(5.0F);
                bottomLeft.verticalTo(15.0F);
                bottomLeft.close();
                VectorBuilder.addPath(builder, (ArrayList) bottomLeft.nodes, fill1);
                SolidFill fill2 = new SolidFill(fillColor);
                PathCommands topRight = new PathCommands((byte) 5);
                // Here vertical moves come first: (13,3) down to (13,11), right to (21,11), up to
                // y 3, back to x 13. The result spans x 13–21 and y 3–11.
                topRight.moveTo(13.0F, 3.0F);
                topRight.verticalBy(8.0F);
                topRight.horizontalBy(8.0F);
                topRight.verticalTo(3.0F);
                topRight.horizontalTo(13.0F);
                topRight.close();
                // The inner square is drawn from its right edge using relative moves: (19,9) left
                // by 4 to (15,9), up to y 5, right by 4 to (19,5), down to y 9. So it spans x
                // 15–19 and y 5–9.
                topRight.moveTo(19.0F, 9.0F);
                topRight.horizontalBy(-4.0F);
                topRight.verticalTo(5.0F);
                topRight.horizontalBy(4.0F);
                topRight.verticalTo(9.0F);
                topRight.close();
                VectorBuilder.addPath(builder, (ArrayList) topRight.nodes, fill2);
                SolidFill fill3 = new SolidFill(fillColor);
                // The remaining eight 2 by 2 squares are built directly as node lists. Each list
                // has a move, right 2, down 2, left 2, then close. The first list starts at
                // (19,19) and covers up to (21,21).
                ArrayList square1 = new ArrayList<>(32);
                square1.add(new MoveNode(19.0F, 19.0F));
                square1.add(new HorizontalByNode(2.0F));
                square1.add(new VerticalByNode(2.0F));
                square1.add(new HorizontalByNode(-2.0F));
                // A single CloseNode instance is reused in all eight lists.
                CloseNode closeNode = CloseNode.INSTANCE;
                square1.add(closeNode);
                VectorBuilder.addPath(builder, square1, fill3);
                SolidFill fill4 = new SolidFill(fillColor);
                ArrayList square2 = new ArrayList<>(32);
                // The other seven squares start at (13,13), (15,15), (13,17), (15,19), (17,17),
                // (17,13) and (19,15). All of them fall in the lower-right quadrant, between 13
                // and 21 on both axes.
                square2.add(new MoveNode(13.0F, 13.0F));
                square2.add(new HorizontalByNode(2.0F));
                square2.add(new VerticalByNode(2.0F));
                square2.add(new HorizontalByNode(-2.0F));
                square2.add(closeNode);
                VectorBuilder.addPath(builder, square2, fill4);
                SolidFill fill5 = new SolidFill(fillColor);
                ArrayList square3 = new ArrayList<>(32);
                square3.add(new MoveNode(15.0F, 15.0F));
                square3.add(new HorizontalByNode(2.0F));
                square3.add(new VerticalByNode(2.0F));
                square3.add(new HorizontalByNode(-2.0F));
                square3.add(closeNode);
                VectorBuilder.addPath(builder, square3, fill5);
                SolidFill fill6 = new SolidFill(fillColor);
                ArrayList square4 = new ArrayList<>(32);
                square4.add(new MoveNode(13.0F, 17.0F));
                square4.add(new HorizontalByNode(2.0F));
                square4.add(new VerticalByNode(2.0F));
                square4.add(new HorizontalByNode(-2.0F));
                square4.add(closeNode);
                VectorBuilder.addPath(builder, square4, fill6);
                SolidFill fill7 = new SolidFill(fillColor);
                ArrayList square5 = new ArrayList<>(32);
                square5.add(new MoveNode(15.0F, 19.0F));
                square5.add(new HorizontalByNode(2.0F));
                square5.add(new VerticalByNode(2.0F));
                square5.add(new HorizontalByNode(-2.0F));
                square5.add(closeNode);
                VectorBuilder.addPath(builder, square5, fill7);
                SolidFill fill8 = new SolidFill(fillColor);
                ArrayList square6 = new ArrayList<>(32);
                square6.add(new MoveNode(17.0F, 17.0F));
                square6.add(new HorizontalByNode(2.0F));
                square6.add(new VerticalByNode(2.0F));
                square6.add(new HorizontalByNode(-2.0F));
                square6.add(closeNode);
                VectorBuilder.addPath(builder, square6, fill8);
                SolidFill fill9 = new SolidFill(fillColor);
                ArrayList square7 = new ArrayList<>(32);
                square7.add(new MoveNode(17.0F, 13.0F));
                square7.add(new HorizontalByNode(2.0F));
                square7.add(new VerticalByNode(2.0F));
                square7.add(new HorizontalByNode(-2.0F));
                square7.add(closeNode);
                VectorBuilder.addPath(builder, square7, fill9);
                SolidFill fill10 = new SolidFill(fillColor);
                ArrayList square8 = new ArrayList<>(32);
                square8.add(new MoveNode(19.0F, 15.0F));
                square8.add(new HorizontalByNode(2.0F));
                square8.add(new VerticalByNode(2.0F));
                square8.add(new HorizontalByNode(-2.0F));
                square8.add(closeNode);
                VectorBuilder.addPath(builder, square8, fill10);
                // The build result is stored before it is used, so later compositions find a
                // non-null value and skip all the path construction above.
                icon$iv = builder.build();
                QrCodeIconCache.icon = icon$iv;
            }
            // No description, modifier or colour is given, so all three come from the icon call's
            // defaults. That choice goes with the trailing 48, 12.
            IconComposable.icon(icon$iv, null, null, 0L, $this$Column_u24lambda_u242, 48, 12);
            SpacerComposable.spacer($this$Column_u24lambda_u242, SizeModifiers.size(Modifiers.Companion, 8.0f));
            // Passing TextWeight.STRONG comes with 1572870 instead of 6 and 262078 instead of
            // 262142. Keep these values in step if the styling arguments change.
            TextComposable.text("Ваучер", null, 0L, 0L, TextWeight.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Column_u24lambda_u242, 1572870, 0, 262078);
        } else {
            $this$Column_u24lambda_u242.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * "Отменить бронь" (cancel booking) in Palette red with ACCENT weight. The two are passed in
     * the colour and weight slots, which is why the trailing values are 1572870 and 262074.
     */
    private static final KotlinUnit cancelBookingContent$lambda$6(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$TextButton_u24lambda_u243 = (ComposerImpl) $composer;
        if ($this$TextButton_u24lambda_u243.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Отменить бронь", null, Palette.INSTANCE.getRed($this$TextButton_u24lambda_u243, 6), 0L, TextWeight.ACCENT, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$TextButton_u24lambda_u243, 1572870, 0, 262074);
        } else {
            $this$TextButton_u24lambda_u243.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Two-argument body text that says the places will be freed and that refunding the prepayment
     * is up to the guide. It has no receiver scope, so the mask 3 is tested.
     */
    private static final KotlinUnit freePlacesNoticeContent$lambda$8(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u244 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u244.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Места освободятся для других. О возврате предоплаты решает гид по своим условиям.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u244, 6, 0, 262142);
        } else {
            $this$Text_u24lambda_u244.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same wording and red colour as the earlier cancel label but with STRONG weight, so which
     * getter a caller uses changes how heavy the text looks.
     */
    private static final KotlinUnit cancelBookingButtonContent$lambda$9(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$TextButton_u24lambda_u245 = (ComposerImpl) $composer;
        if ($this$TextButton_u24lambda_u245.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Отменить бронь", null, Palette.INSTANCE.getRed($this$TextButton_u24lambda_u245, 6), 0L, TextWeight.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$TextButton_u24lambda_u245, 1572870, 0, 262074);
        } else {
            $this$TextButton_u24lambda_u245.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain label "Оплатить по ссылке банка" (pay by bank link), with every styling slot left at
     * its default.
     */
    private static final KotlinUnit payByLinkContent$lambda$10(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Button_u24lambda_u246 = (ComposerImpl) $composer;
        if ($this$Button_u24lambda_u246.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Оплатить по ссылке банка", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Button_u24lambda_u246, 6, 0, 262142);
        } else {
            $this$Button_u24lambda_u246.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same plain "Повторить" label as the one on the showcase screen, kept as a separate instance
     * with its own key.
     */
    private static final KotlinUnit repeatContent$lambda$12(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Button_u24lambda_u247 = (ComposerImpl) $composer;
        if ($this$Button_u24lambda_u247.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Повторить", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Button_u24lambda_u247, 6, 0, 262142);
        } else {
            $this$Button_u24lambda_u247.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Question text "Отменить бронь?" for a confirmation. It is a two-argument lambda, so it is
     * meant for a slot without an item receiver.
     */
    private static final KotlinUnit confirmCancelContent$lambda$14(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u248 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u248.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Отменить бронь?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u248, 6, 0, 262142);
        } else {
            $this$Text_u24lambda_u248.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * "Все туры гида" (all the guide's tours) in Palette blue with ACCENT weight, styled in the
     * same way as the red cancel action.
     */
    private static final KotlinUnit allToursContent$lambda$16(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$TextButton_u24lambda_u249 = (ComposerImpl) $composer;
        if ($this$TextButton_u24lambda_u249.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Все туры гида", null, Palette.INSTANCE.getBlue($this$TextButton_u24lambda_u249, 6), 0L, TextWeight.ACCENT, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$TextButton_u24lambda_u249, 1572870, 0, 262074);
        } else {
            $this$TextButton_u24lambda_u249.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain "Не отменять" (do not cancel) label that pairs with the confirmation question.
     */
    private static final KotlinUnit keepBookingContent$lambda$17(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$TextButton_u24lambda_u2410 = (ComposerImpl) $composer;
        if ($this$TextButton_u24lambda_u2410.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Не отменять", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$TextButton_u24lambda_u2410, 6, 0, 262142);
        } else {
            $this$TextButton_u24lambda_u2410.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Back arrow identical to the one on the showcase screen: described as "Назад" and tinted with
     * Palette.getText.
     */
    private static final KotlinUnit backButtonContent$lambda$18(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u2411 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u2411.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(BackIcon.get(), "Назад", null, Palette.INSTANCE.getText($this$Icon_u24lambda_u2411, 6), $this$Icon_u24lambda_u2411, 48, 4);
        } else {
            $this$Icon_u24lambda_u2411.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Badge text inside a card. Its colour is not taken from Palette, so it does not change with
     * the palette.
     */
    private static final KotlinUnit doneContent$lambda$19(ItemScope $this$Card_u24lambda_u2412, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u2413 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u2413.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            // The colour is a fixed ARGB literal passed through ColorUtil.fromArgb, and the size
            // is set to 17 sp. Filling colour, size and weight together goes with the flag values
            // 1597830 and 262058.
            TextComposable.text("Готово", null, ColorUtil.fromArgb(4278216376L), TextUnits.sp(17), TextWeight.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u2413, 1597830, 0, 262058);
        } else {
            $this$Text_u24lambda_u2413.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }
}
