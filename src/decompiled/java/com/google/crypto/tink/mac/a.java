/*
 * Routes Tink's four MAC serialization callbacks to AES-CMAC or HMAC helpers, chosen by the byte a
 * given at construction. Each method tests a against its own single value: parseKey picks AES-CMAC
 * for 3, parseParameters for 1, serializeKey for 2 and serializeParameters for 0. Any other value
 * sends that method to HmacProtoSerialization. An instance built with 2 therefore serializes keys
 * through AesCmacProtoSerialization.a but handles the other three calls through the HMAC helpers.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;

import java.security.GeneralSecurityException;

public final class a
        implements
        ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction {
    /**
     * Fixed per instance; it selects the branch in every method.
     */
    public final byte a;

    public a(byte kind) {
        this.a = kind;
    }

    @Override
    public final Key parseKey(final Serialization serialization, final SecretKeyAccess secretKeyAccess)
            throws GeneralSecurityException {
        switch (a) {
            case 3:
                // The casts require proto-based serializations; any other Serialization subtype
                // throws ClassCastException before a helper runs.
                return AesCmacProtoSerialization.c(
                        (ProtoKeySerialization) serialization, secretKeyAccess);
            default:
                return HmacProtoSerialization.b((ProtoKeySerialization) serialization, secretKeyAccess);
        }
    }

    @Override
    public final Parameters parseParameters(Serialization serialization)
            throws GeneralSecurityException {
        switch (a) {
            case 1:
                return AesCmacProtoSerialization.d((ProtoParametersSerialization) serialization);
            default:
                return HmacProtoSerialization.a((ProtoParametersSerialization) serialization);
        }
    }

    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        switch (a) {
            case 2:
                // The key must match the chosen branch: an HmacKey reaching this case, or an
                // AesCmacKey reaching default, fails the cast.
                return AesCmacProtoSerialization.a((AesCmacKey) key, secretKeyAccess);
            default:
                return HmacProtoSerialization.d((HmacKey) key, secretKeyAccess);
        }
    }

    @Override
    public final Serialization serializeParameters(Parameters parameters) {
        switch (a){
            case 0:
                return AesCmacProtoSerialization.b((AesCmacParameters) parameters);
            default:
                return HmacProtoSerialization.c((HmacParameters) parameters);
        }
    }
}
