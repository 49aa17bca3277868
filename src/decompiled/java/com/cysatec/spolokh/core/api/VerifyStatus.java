/*
 * Lists the verification states, each paired with the raw string used on the wire and a Russian
 * display title. The nested Serializer writes a status as its raw string and reads one back by
 * matching raw strings against every constant, so the wire format depends on rawValue and not on
 * constant names.
 */
package com.cysatec.spolokh.core.api;

import java.util.Iterator;

import unnamed.Decoder;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.Encoder;
import unnamed.Exceptions;
import unnamed.Intrinsics;
import unnamed.KSerializer;
import unnamed.SerialDescriptor;
import unnamed.SerialDescriptorFactory;

public enum VerifyStatus {
   /**
    * The raw value here is "NONE", not the constant name, so this status is written as "NONE" and
    * "NONE" decodes back to it.
    */
   NOT_SUBMITTED("NONE"),
   SUBMITTED("SUBMITTED"),
   NEEDS_INFO("NEEDS_INFO"),
   VERIFIED("VERIFIED"),
   REJECTED("REJECTED"),
   UNKNOWN("UNKNOWN");

   private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final String rawValue;

   VerifyStatus(String rawValue) {
      this.rawValue = rawValue;
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public final String getRawValue() {
      return this.rawValue;
   }

   public final String getTitle() {
      // The switch goes by ordinal, so reordering the constants changes which title each gets.
      // Ordinals 0 and 5 (NOT_SUBMITTED and UNKNOWN) share one label.
      switch (this.ordinal()) {
         case 0:
         case 5:
            return "Не проверен";
         case 1:
            return "На проверке";
         case 2:
            return "Нужны уточнения";
         case 3:
            return "Аттестат проверен";
         case 4:
            return "Отказ";
         default:
            Exceptions.unreachable();
            return null;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final KSerializer serializer() {
         return Serializer.INSTANCE;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Serializer implements KSerializer {
      public static final Serializer INSTANCE = new Serializer();
      public static final int $stable = 8;
      private static final SerialDescriptor descriptor = SerialDescriptorFactory.newDescriptor("VerifyStatus");

      private Serializer() {
      }

      // Unrecognised raw values map to UNKNOWN.
      @Override
      public VerifyStatus deserialize(Decoder decoder) {
         decoder.getClass();
         String raw = decoder.decodeString();
         // Entries are scanned in declaration order and compared with case-sensitive string
         // equality. For example, "VERIFIED" matches, but "verified" reaches the fallback.
         Iterator iterator = VerifyStatus.getEntries().iterator();
         while (iterator.hasNext()) {
            VerifyStatus status = (VerifyStatus)iterator.next();
            if (Intrinsics.areEqual(status.getRawValue(), raw)) {
               return status;
            }
         }

         return VerifyStatus.UNKNOWN;
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, VerifyStatus value) {
         encoder.getClass();
         value.getClass();
         // Writing rawValue keeps round trips stable: NOT_SUBMITTED encodes to "NONE", which
         // decodes back to NOT_SUBMITTED.
         encoder.encodeString(value.getRawValue());
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // This untyped overload casts before delegating, so passing a non-VerifyStatus throws
         // ClassCastException.
         serialize(encoder, (VerifyStatus)value);
      }
   }
}
