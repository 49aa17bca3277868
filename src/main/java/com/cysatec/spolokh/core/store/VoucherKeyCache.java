/*
 * Stores the whole voucher key list as one JSON string in private SharedPreferences, encoded with
 * APIClient's Json. save replaces the list and load decodes it back.
 */
package com.cysatec.spolokh.core.store;

import android.content.Context;

import com.cysatec.spolokh.core.api.APIClient;
import com.cysatec.spolokh.core.api.VoucherKey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Список ключей ваучеров, сохранённый в SharedPreferences в виде JSON.
 */
public final class VoucherKeyCache {

    public static final VoucherKeyCache INSTANCE = new VoucherKeyCache();

    private VoucherKeyCache() {}

    private static final String PREFS = "com.cysatec.spolokh.prefs";
    /**
     * Changing PREFS or KEY orphans data already written under the old names.
     */
    private static final String KEY = "voucher.keys";

    private static final KSerializer<List<VoucherKey>> listSerializer =
            BuiltinSerializersKt.ListSerializer(VoucherKey.Companion.serializer());

    /**
     * Сохранённые коды; нет или не прочитались — пусто.
     */
    @SuppressWarnings("unchecked")
    public static List<VoucherKey> load(Context context) {
        // A null context fails here, outside the try, so it still throws to the caller.
        context.getClass();
        try {
            String text = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
            if (text == null) {
                return CollectionsKt.emptyList();
            }
            return APIClient.Companion.getJson().decodeFromString(listSerializer, text);
        } catch (Throwable e) {
            return CollectionsKt.emptyList();
        }
    }

    public static void save(Context context, List<VoucherKey> keys) {
        context.getClass();
        keys.getClass();
        try {
            String text = APIClient.Companion.getJson().encodeToString(listSerializer, keys);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a load right after save already sees the new list. Encoding errors
            // are swallowed and keep the old value.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, text).apply();
        } catch (Throwable e) {
        }
    }
}
