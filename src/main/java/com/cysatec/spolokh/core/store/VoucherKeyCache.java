package com.cysatec.spolokh.core.store;

import android.content.Context;

import com.cysatec.spolokh.core.api.APIClient;
import com.cysatec.spolokh.core.api.VoucherKey;

import java.util.List;

import unnamed.h11;
import unnamed.qx1;
import unnamed.xu;

/**
 * Список ключей ваучеров, сохранённый в SharedPreferences в виде JSON.
 */
public final class VoucherKeyCache {

    public static final VoucherKeyCache INSTANCE = new VoucherKeyCache();

    private VoucherKeyCache() {}

    /**
     * Changing the file or key name makes previously stored keys unreachable.
     */
    private static final String PREFS = "com.cysatec.spolokh.prefs";
    private static final String KEY = "voucher.keys";

    private static final qx1 listSerializer =
            xu.a(VoucherKey.Companion.serializer());

    /**
     * Сохранённые коды; нет или не прочитались — пусто.
     */
    @SuppressWarnings("unchecked")
    public List<VoucherKey> load(Context context) {
        context.getClass();
        try {
            String text = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
            if (text == null) {
                // Nothing saved yet gives an empty list.
                return (List) h11.x;
            }
            return (List<VoucherKey>) APIClient.Companion_2.getJson().a(listSerializer, text);
        } catch (Throwable e) {
            // A value that fails to parse also gives empty, and stays stored until the next save.
            return (List) h11.x;
        }
    }

    public void save(Context context, List<VoucherKey> keys) {
        context.getClass();
        keys.getClass();
        try {
            String text = APIClient.Companion_2.getJson().b(listSerializer, keys);
            // apply() updates memory at once and writes to disk in the background; serialization
            // failures leave the old value in place.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, text).apply();
        } catch (Throwable e) {
        }
    }
}
