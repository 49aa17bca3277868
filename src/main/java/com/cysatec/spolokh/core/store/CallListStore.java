/*
 * Persists call lists as one JSON map from departure id text to list, using APIClient's Json.
 * Every save reads the whole file, drops lists older than 72 hours, sets the new one and writes
 * everything back; load reads the file again each time. Until init has run there is no file, so
 * load returns null, save does nothing and deleteAll has nothing to remove.
 */
package com.cysatec.spolokh.core.store;

import android.content.Context;

import com.cysatec.spolokh.core.api.APIClient;

import java.io.File;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Charsets;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Списки обзвона, сохранённые в файле call-lists.json в каталоге приложения,
 * по departureId.
 */
public final class CallListStore {

    public static final CallListStore INSTANCE = new CallListStore();

    private CallListStore() {}

    private static Context appContext;
    private static final KSerializer<Map<String, CallList>> mapSerializer =
            BuiltinSerializersKt.MapSerializer(
                    BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE),
                    CallList.Companion.serializer());

    public static void init(Context context) {
        context.getClass();
        appContext = context.getApplicationContext();
    }

    private static File getFile() {
        if (appContext != null) {
            return new File(appContext.getFilesDir(), "call-lists.json");
        }
        return null;
    }

    /** Все сохранённые списки, по departureId. Нет/не прочитался — пусто. */
    @SuppressWarnings("unchecked")
    private static Map<String, CallList> all() {
        File file = getFile();
        Map<String, CallList> empty = (Map) MapsKt.emptyMap();
        // A decode failure below also yields an empty map, so the next save replaces an unreadable
        // file with just the new list.
        if (file == null || !file.exists()) return empty;

        try {
            String text = FilesKt.readText(file, Charsets.UTF_8);
            return APIClient.Companion.getJson().decodeFromString(mapSerializer, text);
        } catch (Throwable e) {
            return empty;
        }
    }

    public static void save(CallList list) {
        list.getClass();
        File file = getFile();
        if (file == null) return;

        // Списки старше 72 часов отбрасываются
        Instant cutoff = Instant.now().minusSeconds(259200);
        Map<String, CallList> kept = new LinkedHashMap<>();
        for (Map.Entry<String, CallList> entry : all().entrySet()) {
            if (entry.getValue().getCreatedAt().isAfter(cutoff)) {
                kept.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, CallList> merged = new LinkedHashMap<>(kept);
        // Added after filtering, so it replaces any stored list for the same departure; a replaced
        // key keeps its earlier position in the map.
        merged.put(String.valueOf(list.getDepartureId()), list);
        // Encode or write errors are ignored, and the caller gets no signal.
        try {
            String encoded = APIClient.Companion.getJson().encodeToString(mapSerializer, merged);
            FilesKt.writeText(file, encoded, Charsets.UTF_8);
        } catch (Throwable e) {
        }
    }

    public static CallList load(long departureId) {
        return all().get(String.valueOf(departureId));
    }

    public static void deleteAll() {
        try {
            File file = getFile();
            if (file != null) {
                boolean ignored = file.delete();
            }
        } catch (Throwable e) {
        }
    }
}
