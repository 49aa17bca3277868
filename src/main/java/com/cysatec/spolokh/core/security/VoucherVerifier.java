/*
 * Checks a three-part base64url token (header.payload.signature) signed with ES256 against
 * caller-supplied keys chosen by the header's kid. The steps run in a fixed order: decode and
 * parse, require alg ES256 and a non-empty kid, find the key, verify the signature, and only then
 * read the payload claims. The first failure returns a Failure naming its problem; passing every
 * step yields a Success carrying VoucherClaims.
 */
package com.cysatec.spolokh.core.security;

import android.util.Base64;

import com.cysatec.spolokh.core.api.VoucherKey;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.time.Instant;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import java.util.Arrays;
import java.nio.charset.StandardCharsets;

public final class VoucherVerifier {
   public static final int $stable = 0;
   public static final VoucherVerifier INSTANCE = new VoucherVerifier();

   private VoucherVerifier() {
   }

   // Converts a raw 64-byte r||s ES256 signature into ASN.1 DER form.
   private static byte[] rawSignatureToDer(byte[] signature) throws IOException {
      if (signature.length != 64) {
         throw new IllegalArgumentException("Expected 64-byte ES256 signature");
      } else {
         // BigInteger(1, …) reads each 32-byte half as unsigned. toByteArray then drops leading
         // zero bytes and adds a 0x00 byte when the top bit is set, as DER integers require. For
         // example, a half starting 0x80 becomes 33 bytes, while one starting 0x00 0x01 shrinks to
         // 31.
         byte[] r = (new BigInteger(1, Arrays.copyOfRange(signature, 0, 32))).toByteArray();
         byte[] s = (new BigInteger(1, Arrays.copyOfRange(signature, 32, 64))).toByteArray();
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         // 48 is the ASN.1 SEQUENCE tag 0x30, and the 2 written before each integer is the INTEGER
         // tag.
         stream.write(48);
         // The content length is both integers plus two tag bytes and two length bytes. At most
         // that is 33+33+4=70, which fits the single-byte short length form.
         stream.write(r.length + s.length + 4);
         stream.write(2);
         stream.write(r.length);
         stream.write(r);
         stream.write(2);
         stream.write(s.length);
         stream.write(s);
         byte[] der = stream.toByteArray();
         der.getClass();
         return der;
      }
   }

   public static byte[] base64UrlDecode(String text) {
      text.getClass();
      try {
         // 11 = URL_SAFE | NO_WRAP | NO_PADDING
         return Base64.decode(text, 11);
      } catch (Throwable e) {
         return null;
      }
   }

   public static VoucherVerifyResult verify(String token, List<VoucherKey> keys) {
      token.getClass();
      keys.getClass();
      // The -1 limit keeps trailing empty parts. For example, "a.b." gives three parts with an
      // empty signature, which decodes to zero bytes and then fails in rawSignatureToDer as
      // BAD_SIGNATURE.
      List<String> parts = Arrays.asList(token.split("\\.", -1));
      if (parts.size() != 3) {
         return new VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER);
      }

      byte[] headerBytes = base64UrlDecode((String)parts.get(0));
      if (headerBytes == null) {
         return new VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER);
      }

      byte[] payloadBytes = base64UrlDecode((String)parts.get(1));
      if (payloadBytes == null) {
         return new VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER);
      }

      byte[] signatureBytes = base64UrlDecode((String)parts.get(2));
      if (signatureBytes == null) {
         return new VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER);
      }

      Object headerResult;
      try {
         headerResult = new JSONObject(new String(headerBytes, StandardCharsets.UTF_8));
      } catch (Throwable e) {
         headerResult = null;
      }

      JSONObject header = (JSONObject)headerResult;
      if (header == null) {
         return new VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER);
      }

      Object payloadResult;
      try {
         payloadResult = new JSONObject(new String(payloadBytes, StandardCharsets.UTF_8));
      } catch (Throwable e) {
         payloadResult = null;
      }

      JSONObject payload = (JSONObject)payloadResult;
      if (payload == null) {
         return new VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER);
      }

      // optString returns "" for a missing alg, so both an absent value and any value other than
      // exactly "ES256" count as NOT_VOUCHER.
      if (!Objects.equals(header.optString("alg"), "ES256")) {
         return new VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER);
      }

      String kid = header.optString("kid", "");
      kid.getClass();
      if (kid.length() <= 0) {
         kid = null;
      }

      if (kid == null) {
         return new VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER);
      }

      VoucherKey key = null;
      // The first key whose kid matches is used, and later duplicates are ignored.
      Iterator<VoucherKey> iterator = keys.iterator();
      while (iterator.hasNext()) {
         VoucherKey candidate = iterator.next();
         if (Objects.equals(candidate.getKid(), kid)) {
            key = candidate;
            break;
         }
      }

      if (key == null) {
         return new VoucherVerifyResult.Failure(VoucherProblem.UNKNOWN_KEY);
      }

      // Key coordinates that do not decode are reported as UNKNOWN_KEY, not BAD_SIGNATURE.
      byte[] xBytes = base64UrlDecode(key.getX());
      if (xBytes == null) {
         return new VoucherVerifyResult.Failure(VoucherProblem.UNKNOWN_KEY);
      }

      byte[] yBytes = base64UrlDecode(key.getY());
      if (yBytes == null) {
         return new VoucherVerifyResult.Failure(VoucherProblem.UNKNOWN_KEY);
      }

      Object verified;
      try {
         // Any exception in this block, such as a point not on P-256 or a signature that is not 64
         // bytes, leaves verified null and ends as BAD_SIGNATURE.
         AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
         parameters.init(new ECGenParameterSpec("secp256r1"));
         ECParameterSpec parameterSpec = parameters.getParameterSpec(ECParameterSpec.class);
         ECPoint point = new ECPoint(new BigInteger(1, xBytes), new BigInteger(1, yBytes));
         PublicKey publicKey = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, parameterSpec));
         byte[] derSignature = rawSignatureToDer(signatureBytes);
         Signature signature = Signature.getInstance("SHA256withECDSA");
         signature.initVerify(publicKey);
         // The signed input is the original base64url text of header and payload joined by a dot,
         // not the decoded bytes, so those strings must not be re-encoded before this step.
         byte[] signedBytes = (parts.get(0) + "." + parts.get(1)).getBytes(StandardCharsets.UTF_8);
         signedBytes.getClass();
         signature.update(signedBytes);
         verified = signature.verify(derSignature);
      } catch (Throwable e) {
         verified = null;
      }

      // Boolean.TRUE.equals treats both a false result and a caught exception (null) as failure.
      if (!Boolean.TRUE.equals(verified)) {
         return new VoucherVerifyResult.Failure(VoucherProblem.BAD_SIGNATURE);
      }

      // The claims are read only after the signature passes. A missing or empty jti is reported as
      // NOT_VOUCHER.
      String jti = payload.optString("jti", "");
      jti.getClass();
      if (jti.length() <= 0) {
         jti = null;
      }

      if (jti == null) {
         return new VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER);
      }

      // All four claims must be present. optLong and optInt coerce their values, so a present but
      // non-numeric value becomes 0, and exp is taken as whole seconds since the Unix epoch.
      if (payload.has("d") && payload.has("b") && payload.has("s") && payload.has("exp")) {
         return new VoucherVerifyResult.Success(new VoucherClaims(jti, payload.optLong("d"), payload.optLong("b"), payload.optInt("s"), Objects.requireNonNull(Instant.ofEpochSecond(payload.optLong("exp")))));
      }

      return new VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER);
   }
}
