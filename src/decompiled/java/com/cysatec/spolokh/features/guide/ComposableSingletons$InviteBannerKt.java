/*
 * Provides two shared, lazily reused composable bodies for an invite banner: the text of a
 * login-by-invitation item and the text of a hide button. Each is built once in the static
 * initializer and returned by an instance getter. Both take an ItemScope receiver, so their skip
 * check uses the 17/16 mask pair.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.ComposableDefault;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.ScopedContentBlock;
import unnamed.Texts;
import unnamed.ThreeArgLambda;

public final class ComposableSingletons$InviteBannerKt {
   public static final ComposableSingletons$InviteBannerKt INSTANCE = new ComposableSingletons$InviteBannerKt();
   /**
    * Both fields are assigned only in the static initializer shown here.
    */
   private static ThreeArgLambda loginInviteButtonLambda;
   private static ThreeArgLambda hideButtonLambda;

   // Each lambda is registered under its fixed composable key.
   static {
      loginInviteButtonLambda = new ComposableLambda(1915690275, false, new ScopedContentBlock((byte) 18));
      hideButtonLambda = new ComposableLambda(1343443109, false, new ScopedContentBlock((byte) 19));
   }

   /**
    * Forwards unchanged to the private body; hideButton does the same.
    */
   public static KotlinUnit loginInviteButton(ItemScope scope, Composer composer, int changed) {
      return loginInviteButtonLambda$lambda$0(scope, composer, changed);
   }

   public static KotlinUnit hideButton(ItemScope scope, Composer composer, int changed) {
      return hideButtonLambda$lambda$1(scope, composer, changed);
   }

   /**
    * Emits "Войти по приглашению" (log in by invitation) unless the composer reports nothing to
    * do, in which case it skips the group.
    */
   private static final KotlinUnit loginInviteButtonLambda$lambda$0(ItemScope $this$item, Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      // With changed = 16, (16 & 17) = 16 makes the second argument false; with changed = 17 it is
      // true.
      if (composerImpl.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         Texts.text("Войти по приглашению", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   private static final KotlinUnit hideButtonLambda$lambda$1(ItemScope $this$TextButton, Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         ComposableDefault unusedDefault = ComposableDefaults.DEFAULT;
         // Unlike the login text, this label passes Palette's secondary colour, read through the
         // composer, so the hide action looks subdued.
         Texts.text("Скрыть", null, Palette.INSTANCE.getSecondary(composerImpl, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }

   public final ThreeArgLambda getLoginInviteButtonLambda() {
      return loginInviteButtonLambda;
   }

   public final ThreeArgLambda getHideButtonLambda() {
      return hideButtonLambda;
   }
}
