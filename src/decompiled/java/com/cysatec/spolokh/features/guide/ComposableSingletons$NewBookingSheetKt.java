/*
 * Supplies the fixed texts and icon buttons of a new-booking sheet: its title, cancel and save
 * actions, field labels for name, phone, meeting point and prepayment, and less/more stepper
 * icons. Each body is wrapped once in a ComposableLambda during class initialization and exposed
 * through getters on INSTANCE, so compositions reuse the same objects. Every body checks with the
 * composer whether to run and either emits one text or icon or skips its group. Only the save
 * button takes a scope receiver; all the others take composer and flags alone.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.BookingContentBlock;
import unnamed.BookingScopedContentBlock;
import unnamed.BookingSheetBlock;
import unnamed.CancelIcon;
import unnamed.Colors;
import unnamed.ComposableDefault;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.LessIcon;
import unnamed.MoreIcon;
import unnamed.Buttons;
import unnamed.Texts;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;

/**
 * Ten lambdas: nine TwoArgLambda bodies and one ThreeArgLambda for the save button.
 */
public final class ComposableSingletons$NewBookingSheetKt {
   /**
    * Getters are instance methods, so callers reach the lambdas through this one instance.
    */
   public static final ComposableSingletons$NewBookingSheetKt INSTANCE = new ComposableSingletons$NewBookingSheetKt();
   /**
    * In the code shown, these fields are written only by the static initializer.
    */
   private static TwoArgLambda newBookingTitleLambda;
   private static TwoArgLambda cancelButtonLambda;
   private static ThreeArgLambda saveButtonLambda;
   private static TwoArgLambda nameLabelLambda;
   private static TwoArgLambda phoneWithCountryCodeLabelLambda;
   private static TwoArgLambda lessButtonLambda;
   private static TwoArgLambda moreButtonLambda;
   private static TwoArgLambda meetingPointLabelLambda;
   private static TwoArgLambda withoutMeetingPointLabelLambda;
   private static TwoArgLambda prepaymentReceivedLambda;

   // Each lambda is registered under its fixed composable key.
   static {
      newBookingTitleLambda = new ComposableLambda(891085398, false, new BookingContentBlock((byte) 25));
      cancelButtonLambda = new ComposableLambda(1742736118, false, new BookingContentBlock((byte) 26));
      // The save button uses BookingScopedContentBlock because its body takes an ItemScope
      // receiver.
      saveButtonLambda = new ComposableLambda(-1308393564, false, new BookingScopedContentBlock((byte) 8));
      nameLabelLambda = new ComposableLambda(-761425406, false, new BookingContentBlock((byte) 27));
      phoneWithCountryCodeLabelLambda = new ComposableLambda(-1932836629, false, new BookingContentBlock((byte) 28));
      lessButtonLambda = new ComposableLambda(324332497, false, new BookingContentBlock((byte) 29));
      // The last four lambdas wrap BookingSheetBlock instead of BookingContentBlock; the
      // composable keys still differ for each entry.
      moreButtonLambda = new ComposableLambda(-1321118278, false, new BookingSheetBlock((byte) 0));
      meetingPointLabelLambda = new ComposableLambda(1244390888, false, new BookingSheetBlock((byte) 1));
      withoutMeetingPointLabelLambda = new ComposableLambda(-1664786700, false, new BookingSheetBlock((byte) 2));
      prepaymentReceivedLambda = new ComposableLambda(1176586425, false, new BookingSheetBlock((byte) 3));
   }

   /**
    * Each public static method forwards its arguments unchanged to the matching private body.
    */
   public static KotlinUnit lessButton(Composer composer, int changed) {
      return lessButtonLambda$lambda$5(composer, changed);
   }

   public static KotlinUnit meetingPointLabel(Composer composer, int changed) {
      return meetingPointLabelLambda$lambda$7(composer, changed);
   }

   public static KotlinUnit prepaymentReceived(Composer composer, int changed) {
      return prepaymentReceivedLambda$lambda$9(composer, changed);
   }

   public static KotlinUnit phoneWithCountryCodeLabel(Composer composer, int changed) {
      return phoneWithCountryCodeLabelLambda$lambda$4(composer, changed);
   }

   public static KotlinUnit withoutMeetingPointLabel(Composer composer, int changed) {
      return withoutMeetingPointLabelLambda$lambda$8(composer, changed);
   }

   public static KotlinUnit newBookingTitle(Composer composer, int changed) {
      return newBookingTitleLambda$lambda$0(composer, changed);
   }

   public static KotlinUnit nameLabel(Composer composer, int changed) {
      return nameLabelLambda$lambda$3(composer, changed);
   }

   public static KotlinUnit cancelButton(Composer composer, int changed) {
      return cancelButtonLambda$lambda$1(composer, changed);
   }

   public static KotlinUnit saveButton(ItemScope scope, Composer composer, int changed) {
      return saveButtonLambda$lambda$2(scope, composer, changed);
   }

   public static KotlinUnit moreButton(Composer composer, int changed) {
      return moreButtonLambda$lambda$6(composer, changed);
   }

   /**
    * Emits the "Новая бронь" (new booking) title; the two low bits of $changed decide: changed = 2
    * skips, changed = 3 runs.
    */
   private static final KotlinUnit newBookingTitleLambda$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // Passes Colors.TITLE in the fifth slot, and the trailing flag values differ from the
         // plain labels along with it.
         Texts.text("Новая бронь", null, 0L, 0L, Colors.TITLE, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   /**
    * The cancel icon carries the text "Отмена" (cancel), whereas the tab icons elsewhere pass null
    * in that slot.
    */
   private static final KotlinUnit cancelButtonLambda$lambda$1(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Buttons.icon(CancelIcon.get(), "Отмена", null, 0L, composerImpl, 48, 12);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   /**
    * Scoped body, so it uses the 17/16 pair: changed = 16 gives (16 & 17) = 16 and skips; changed
    * = 17 runs. The ItemScope is not read.
    */
   private static final KotlinUnit saveButtonLambda$lambda$2(ItemScope $this$TextButton, Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // Emits "Сохранить" (save) with Colors.ACTION as the fifth argument.
         Texts.text("Сохранить", null, 0L, 0L, Colors.ACTION, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit nameLabelLambda$lambda$3(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // Plain label "Имя" (name) with default styling, like the other field labels.
         Texts.text("Имя", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit phoneWithCountryCodeLabelLambda$lambda$4(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // Label for a phone number that includes the country code.
         Texts.text("Телефон с кодом страны", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   /**
    * The "Меньше" (less) icon gets Palette's blue colour read through the composer; with a colour
    * supplied, the last argument is 4 instead of 12.
    */
   private static final KotlinUnit lessButtonLambda$lambda$5(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Buttons.icon(LessIcon.get(), "Меньше", null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   /**
    * Mirror of the less button: "Больше" (more) text, MoreIcon, same blue colour and flags.
    */
   private static final KotlinUnit moreButtonLambda$lambda$6(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Buttons.icon(MoreIcon.get(), "Больше", null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit meetingPointLabelLambda$lambda$7(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // Label "Точка сбора" (meeting point).
         Texts.text("Точка сбора", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit withoutMeetingPointLabelLambda$lambda$8(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // Label "Без точки" (without a meeting point), the alternative to the meeting-point
         // label.
         Texts.text("Без точки", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit prepaymentReceivedLambda$lambda$9(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // Label for the received prepayment amount, with the ruble sign marking the currency.
         Texts.text("Предоплата получена, ₽", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   /**
    * The only getter that returns a ThreeArgLambda, so its caller must supply an ItemScope as well
    * as composer and flags.
    */
   public final ThreeArgLambda getSaveButtonLambda() {
      return saveButtonLambda;
   }

   /**
    * Each getter returns the one lambda built in the static initializer, the same object on every
    * call.
    */
   public final TwoArgLambda getMoreButtonLambda() {
      return moreButtonLambda;
   }

   public final TwoArgLambda getPhoneWithCountryCodeLabelLambda() {
      return phoneWithCountryCodeLabelLambda;
   }

   public final TwoArgLambda getNameLabelLambda() {
      return nameLabelLambda;
   }

   public final TwoArgLambda getLessButtonLambda() {
      return lessButtonLambda;
   }

   public final TwoArgLambda getPrepaymentReceivedLambda() {
      return prepaymentReceivedLambda;
   }

   public final TwoArgLambda getWithoutMeetingPointLabelLambda() {
      return withoutMeetingPointLabelLambda;
   }

   public final TwoArgLambda getMeetingPointLabelLambda() {
      return meetingPointLabelLambda;
   }

   public final TwoArgLambda getCancelButtonLambda() {
      return cancelButtonLambda;
   }

   public final TwoArgLambda getNewBookingTitleLambda() {
      return newBookingTitleLambda;
   }
}
