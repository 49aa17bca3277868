/*
 * Builds, once per class load, the icon and text composables for a five-tab navigation bar: Выезды
 * (departures), Экскурсии (excursions), Заявки (applications), Чаты (chats) and Ещё (more). The
 * static initializer wraps ten content blocks in ComposableLambda objects, and the getters on
 * INSTANCE hand those same objects to callers, so every composition reuses them instead of
 * allocating new lambdas. Each private body asks the composer whether it must run, then either
 * emits one icon or one label, or skips to the end of its group. The public static methods forward
 * their arguments unchanged to those bodies.
 */
package com.cysatec.spolokh.features.guide;

import unnamed.ApplicationsTabIcon;
import unnamed.BoxScope;
import unnamed.Buttons;
import unnamed.ChatsTabIcon;
import unnamed.ComposableDefault;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentBlock;
import unnamed.ExcursionsTabIcon;
import unnamed.KotlinUnit;
import unnamed.MoreTabIcon;
import unnamed.ScopedContentBlock;
import unnamed.Texts;
import unnamed.ThreeArgLambda;
import unnamed.TripsTabIcon;
import unnamed.TwoArgLambda;

/**
 * Holds five tab icons and five tab labels; the applications and chats icons are three-argument
 * lambdas because their bodies also receive a BoxScope receiver.
 */
public final class ComposableSingletons$GuideRootViewKt {
   /**
    * The getters are instance methods, so callers reach the shared lambdas through this single
    * instance.
    */
   public static final ComposableSingletons$GuideRootViewKt INSTANCE = new ComposableSingletons$GuideRootViewKt();
   /**
    * In the code shown, each lambda field is assigned only in the static initializer, so a getter
    * never returns null after class load.
    */
   private static TwoArgLambda tripsTabIconLambda;
   private static TwoArgLambda tripsLabelLambda;
   private static TwoArgLambda excursionsTabIconLambda;
   private static TwoArgLambda excursionsLabelLambda;
   private static ThreeArgLambda applicationsTabIconLambda;
   private static TwoArgLambda applicationsLabelLambda;
   private static ThreeArgLambda chatsTabIconLambda;
   private static TwoArgLambda chatsLabelLambda;
   private static TwoArgLambda moreTabIconLambda;
   private static TwoArgLambda moreLabelLambda;

   // Each lambda is registered under its fixed composable key.
   static {
      tripsTabIconLambda = new ComposableLambda(1829295814, false, new ContentBlock((byte) 12));
      tripsLabelLambda = new ComposableLambda(800644387, false, new ContentBlock((byte) 13));
      excursionsTabIconLambda = new ComposableLambda(-2047715779, false, new ContentBlock((byte) 14));
      excursionsLabelLambda = new ComposableLambda(1555708250, false, new ContentBlock((byte) 15));
      // The applications and chats icons use ScopedContentBlock where the others use ContentBlock,
      // matching their ThreeArgLambda type and scoped body signature.
      applicationsTabIconLambda = new ComposableLambda(-36015112, false, new ScopedContentBlock((byte) 7));
      applicationsLabelLambda = new ComposableLambda(-249795045, false, new ContentBlock((byte) 16));
      chatsTabIconLambda = new ComposableLambda(-1841518407, false, new ScopedContentBlock((byte) 8));
      chatsLabelLambda = new ComposableLambda(-2055298340, false, new ContentBlock((byte) 17));
      moreTabIconLambda = new ComposableLambda(1125708928, false, new ContentBlock((byte) 18));
      moreLabelLambda = new ComposableLambda(434165661, false, new ContentBlock((byte) 19));
   }

   /**
    * Forwards scope, composer and flags unchanged to the private body; the other public static
    * methods here do the same for their own bodies.
    */
   public static KotlinUnit applicationsTabIcon(BoxScope scope, Composer composer, int changed) {
      return applicationsTabIconLambda$lambda$4(scope, composer, changed);
   }

   public static KotlinUnit tripsTabIcon(Composer composer, int changed) {
      return tripsTabIconLambda$lambda$0(composer, changed);
   }

   public static KotlinUnit tripsLabel(Composer composer, int changed) {
      return tripsLabelLambda$lambda$1(composer, changed);
   }

   public static KotlinUnit moreLabel(Composer composer, int changed) {
      return moreLabelLambda$lambda$9(composer, changed);
   }

   public static KotlinUnit moreTabIcon(Composer composer, int changed) {
      return moreTabIconLambda$lambda$8(composer, changed);
   }

   public static KotlinUnit chatsTabIcon(BoxScope scope, Composer composer, int changed) {
      return chatsTabIconLambda$lambda$6(scope, composer, changed);
   }

   public static KotlinUnit applicationsLabel(Composer composer, int changed) {
      return applicationsLabelLambda$lambda$5(composer, changed);
   }

   public static KotlinUnit chatsLabel(Composer composer, int changed) {
      return chatsLabelLambda$lambda$7(composer, changed);
   }

   public static KotlinUnit excursionsTabIcon(Composer composer, int changed) {
      return excursionsTabIconLambda$lambda$2(composer, changed);
   }

   public static KotlinUnit excursionsLabel(Composer composer, int changed) {
      return excursionsLabelLambda$lambda$3(composer, changed);
   }

   /**
    * Emits the trips tab icon when the composer reports work to do; otherwise it skips the group,
    * leaving what was previously emitted in place.
    */
   private static final KotlinUnit tripsTabIconLambda$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      // The second argument is false only when the two low bits of $changed are exactly 2: changed
      // = 2 gives (2 & 3) = 2, so false; changed = 3 gives 3, so true.
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // No string is passed as the second argument, unlike the booking sheet icons, which pass
         // a text there.
         Buttons.icon(TripsTabIcon.get(), null, null, 0L, composerImpl, 48, 12);
      } else {
         // Skipping the whole group is what lets an unchanged tab avoid re-emitting its icon.
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit tripsLabelLambda$lambda$1(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // Only the text differs between the five label bodies; every other argument is identical.
         Texts.text("Выезды", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit excursionsTabIconLambda$lambda$2(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Buttons.icon(ExcursionsTabIcon.get(), null, null, 0L, composerImpl, 48, 12);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit excursionsLabelLambda$lambda$3(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Texts.text("Экскурсии", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   /**
    * Uses the mask pair 17 and 16 instead of 3 and 2 because of the extra scope parameter: changed
    * = 16 gives (16 & 17) = 16, so false; changed = 17 gives 17, so true. The scope itself is not
    * read.
    */
   private static final KotlinUnit applicationsTabIconLambda$lambda$4(BoxScope $this$Button, Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Buttons.icon(ApplicationsTabIcon.get(), null, null, 0L, composerImpl, 48, 12);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit applicationsLabelLambda$lambda$5(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Texts.text("Заявки", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   /**
    * Same shape as the applications icon, with the chats icon and the same 17/16 check.
    */
   private static final KotlinUnit chatsTabIconLambda$lambda$6(BoxScope $this$Button, Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Buttons.icon(ChatsTabIcon.get(), null, null, 0L, composerImpl, 48, 12);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit chatsLabelLambda$lambda$7(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Texts.text("Чаты", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   /**
    * Plain two-argument icon body for the more tab, using the 3/2 check like the trips and
    * excursions icons.
    */
   private static final KotlinUnit moreTabIconLambda$lambda$8(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Buttons.icon(MoreTabIcon.get(), null, null, 0L, composerImpl, 48, 12);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit moreLabelLambda$lambda$9(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // Ещё means "more" and labels the last tab.
         Texts.text("Ещё", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   /**
    * Each getter returns the single shared lambda built in the static initializer, so repeated
    * calls give the same object.
    */
   public final TwoArgLambda getTripsTabIconLambda() {
      return tripsTabIconLambda;
   }

   public final TwoArgLambda getTripsLabelLambda() {
      return tripsLabelLambda;
   }

   public final TwoArgLambda getExcursionsTabIconLambda() {
      return excursionsTabIconLambda;
   }

   public final TwoArgLambda getExcursionsLabelLambda() {
      return excursionsLabelLambda;
   }

   /**
    * Returns a ThreeArgLambda, so the caller must supply a BoxScope as well as composer and flags.
    */
   public final ThreeArgLambda getApplicationsTabIconLambda() {
      return applicationsTabIconLambda;
   }

   public final TwoArgLambda getApplicationsLabelLambda() {
      return applicationsLabelLambda;
   }

   public final ThreeArgLambda getChatsTabIconLambda() {
      return chatsTabIconLambda;
   }

   public final TwoArgLambda getChatsLabelLambda() {
      return chatsLabelLambda;
   }

   public final TwoArgLambda getMoreTabIconLambda() {
      return moreTabIconLambda;
   }

   public final TwoArgLambda getMoreLabelLambda() {
      return moreLabelLambda;
   }
}
