/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 */
package io.realm.internal;

import android.util.JsonReader;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * One stored object: the values of its columns, kept as JSON. Objects that a model links to are
 * kept inline in the row of the object that holds them.
 */
public final class Row {

    private static final Gson GSON = new Gson();

    private final JsonObject values;

    public Row(JsonObject values) {
        this.values = values;
    }

    /**
     * The values of the given fields of a model object.
     */
    public static Row of(Object object, List<String> columns) {
        return of(GSON.toJsonTree(object).getAsJsonObject(), columns);
    }

    /**
     * The given columns of a JSON object; other keys are left out.
     */
    public static Row of(JsonObject source, List<String> columns) {
        JsonObject values = new JsonObject();
        for (String column : columns) {
            if (source.has(column)) {
                values.add(column, source.get(column));
            }
        }
        return new Row(values);
    }

    public static JsonObject parse(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    public static JsonObject read(JsonReader reader) throws IOException {
        return readValue(reader).getAsJsonObject();
    }

    private static JsonElement readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                JsonObject object = new JsonObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    object.add(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return object;
            case BEGIN_ARRAY:
                JsonArray array = new JsonArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(readValue(reader));
                }
                reader.endArray();
                return array;
            case BOOLEAN:
                return new JsonPrimitive(reader.nextBoolean());
            case NULL:
                reader.nextNull();
                return JsonNull.INSTANCE;
            default:
                // Numbers are kept as their text, so no precision is lost before the field's type
                // is known.
                return new JsonPrimitive(reader.nextString());
        }
    }

    public JsonObject getValues() {
        return values;
    }

    /**
     * Sets each field of target that has a value in this row.
     */
    public void copyTo(Object target) {
        for (Map.Entry<String, JsonElement> column : values.entrySet()) {
            Field field = findField(target.getClass(), column.getKey());
            if (field == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(target, GSON.fromJson(column.getValue(), field.getGenericType()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
