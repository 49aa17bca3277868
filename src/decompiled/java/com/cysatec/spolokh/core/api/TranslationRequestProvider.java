/*
 * Returns TranslationRequest's draft serializer each time the callback is invoked.
 */
package com.cysatec.spolokh.core.api;

import unnamed.ActionCallback;

public final class TranslationRequestProvider implements ActionCallback {
   @Override
   public final Object invoke() {
      return TranslationRequest.draftSerializer();
   }
}
