package com.cysatec.spolokh.core.security;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * Reasons returned inside VoucherVerifyResult.Failure.
 */
public enum VoucherProblem {
   NOT_VOUCHER,
   UNKNOWN_KEY,
   BAD_SIGNATURE;

   private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());


   public static EnumEntries getEntries() {
      return entries;
   }
}
