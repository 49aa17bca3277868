/*
 * Part of the stand-in for the app's backend (see Backend.kt): the voucher signing key. Vouchers
 * are compact ES256 JWS tokens, signed with a P-256 key made at start and published at /api/v1/keys.
 */
package stubs.backend

import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.time.Instant
import java.util.Base64

class Vouchers(private val kid: String = "k1") {
    private val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    fun publicKey(): kotlinx.serialization.json.JsonObject {
        val point = (keys.public as ECPublicKey).w
        return obj("kid" to kid, "crv" to "P-256", "x" to b64.encodeToString(fixed(point.affineX)), "y" to b64.encodeToString(fixed(point.affineY)))
    }

    fun sign(jti: String, departureId: Long, bookingId: Long, seats: Int, expires: Instant): String {
        val header = obj("alg" to "ES256", "typ" to "JWT", "kid" to kid)
        val payload = obj("jti" to jti, "d" to departureId, "b" to bookingId, "s" to seats, "exp" to expires.epochSecond)
        val signed = b64.encodeToString(header.toString().toByteArray()) + "." + b64.encodeToString(payload.toString().toByteArray())
        val der = Signature.getInstance("SHA256withECDSA").apply { initSign(keys.private); update(signed.toByteArray()) }.sign()
        return signed + "." + b64.encodeToString(derToRaw(der))
    }

    /** An unsigned 32-byte big-endian form of [value]. */
    private fun fixed(value: BigInteger): ByteArray = value.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }

    /** DER SEQUENCE { INTEGER r, INTEGER s } to the raw r‖s form the app reads. */
    private fun derToRaw(der: ByteArray): ByteArray {
        var i = 2
        val rLength = der[i + 1].toInt()
        val r = BigInteger(der.copyOfRange(i + 2, i + 2 + rLength))
        i += 2 + rLength
        val sLength = der[i + 1].toInt()
        val s = BigInteger(der.copyOfRange(i + 2, i + 2 + sLength))
        return fixed(r) + fixed(s)
    }
}
