/*
 * Failure reasons reported by VoucherVerifier: malformed token, unmatched or undecodable key, or
 * signature that fails to verify.
 */
package com.cysatec.spolokh.core.security;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VoucherProblem {
   NOT_VOUCHER,
   UNKNOWN_KEY,
   BAD_SIGNATURE;

   private static final EnumEntries<VoucherProblem> entries = EnumEntriesKt.enumEntries(values());


   public static EnumEntries<VoucherProblem> getEntries() {
      return entries;
   }
}
