/*
 * Part of the stand-in for the vendor's cloud API server (see ApiServer and README.md): the data
 * it answers from, seeded from seed.json and changed by the requests.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {

    private final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> expired = new HashSet<>();

    private State(JsonObject data) {
        this.data = data;
    }

    static State seed() {
        try (Reader reader = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new State(new JsonParser().parse(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
    }

    /** A top-level list of seed.json, e.g. "accounts" or "stores". */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first element of a list whose key has the given value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement element : list(list)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    public String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.get("userId").getAsString());
        return token;
    }

    /** Makes a token issued earlier answer 401 from now on. */
    public void expireToken(String token) {
        expired.add(token);
    }

    JsonObject accountForToken(String token) {
        if (token == null || expired.contains(token) || !tokens.containsKey(token)) {
            return null;
        }
        return find("accounts", "userId", tokens.get(token));
    }
}
