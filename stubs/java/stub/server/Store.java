// Part of the stand-in for the school's web service (see README.md, "stubs/").
// The school's data: named tables of rows, seeded from stubs/data/*.json, changed by the handlers.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * In-memory tables {@code Map<String, List<Map<String,Object>>>}. Reads hand out copies, so a row
 * changes only through {@link #update}. Conditions are column/value pairs: a String value matches
 * case-insensitively, any other value by equals, {@code null} matches a missing or null column.
 */
public final class Store {
    private final Map<String, List<Map<String, Object>>> tables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /** Loads and merges every {@code *.json} file of {@code dir}, each {"Table":[{row},...],...}. */
    public static Store load(Path dir) throws IOException {
        Store store = new Store();
        if (!Files.isDirectory(dir)) return store;
        List<Path> files;
        try (Stream<Path> s = Files.list(dir)) {
            files = s.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : root.entrySet()) {
                for (JsonElement row : t.getValue().getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = (Map<String, Object>) plain(row);
                    store.insert(t.getKey(), map, null);
                }
            }
        }
        return store;
    }

    /** Builds a row (or condition list) from name/value pairs, keeping their order. */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    public synchronized List<String> tableNames() {
        return new ArrayList<>(tables.keySet());
    }

    /** Copies of the rows of {@code table} matching every column/value pair of {@code where}. */
    public synchronized List<Map<String, Object>> select(String table, Object... where) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(table)) if (matches(r, where)) out.add(new LinkedHashMap<>(r));
        return out;
    }

    /** The first matching row (a copy), or null. */
    public synchronized Map<String, Object> first(String table, Object... where) {
        for (Map<String, Object> r : rows(table)) if (matches(r, where)) return new LinkedHashMap<>(r);
        return null;
    }

    /** Adds a row; when {@code idColumn} is given and the row has no value there, a new GUID is put in it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row, String idColumn) {
        Map<String, Object> r = new LinkedHashMap<>(row);
        if (idColumn != null && r.get(idColumn) == null) r.put(idColumn, newId());
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(r);
        return new LinkedHashMap<>(r);
    }

    /** Puts {@code changes} into every matching row; returns how many rows matched. */
    public synchronized int update(String table, Map<String, Object> changes, Object... where) {
        int n = 0;
        for (Map<String, Object> r : rows(table)) if (matches(r, where)) { r.putAll(changes); n++; }
        return n;
    }

    /** Removes the matching rows; returns how many. */
    public synchronized int delete(String table, Object... where) {
        List<Map<String, Object>> rows = rows(table);
        int before = rows.size();
        rows.removeIf(r -> matches(r, where));
        return before - rows.size();
    }

    private List<Map<String, Object>> rows(String table) {
        return tables.getOrDefault(table, new ArrayList<>());
    }

    private static boolean matches(Map<String, Object> row, Object[] where) {
        for (int i = 0; i < where.length; i += 2) {
            Object have = row.get((String) where[i]), want = where[i + 1];
            if (want instanceof String) {
                if (have == null || !String.valueOf(have).equalsIgnoreCase((String) want)) return false;
            } else if (!Objects.equals(have, want)) return false;
        }
        return true;
    }

    /** Gson tree to plain Java values; whole numbers become Long so they print without ".0". */
    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) p.getAsLong() : (Object) d;
        }
        return p.getAsString();
    }
}
