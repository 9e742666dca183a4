// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Small helpers the handlers share to build their JSON replies.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Reply {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The clock of the machine the app runs on: dates in the data are its local times, as the app shows them. */
    public static final ZoneId ZONE = ZoneId.systemDefault();

    private Reply() {}

    public static String json(Object value) {
        return GSON.toJson(value);
    }

    /** {@code [{"message":"...","success":n}]}, the form the app's status checks read. */
    public static String message(String message, int success) {
        return json(List.of(Store.row("message", message, "success", success)));
    }

    /** The exact text the app compares with for an empty result. */
    public static String noData() {
        return "[{\"message\":\"No Data Found\",\"success\":0}]";
    }

    /** Rows as a JSON array, or {@link #noData()} when there are none. */
    public static String rows(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? noData() : json(rows);
    }

    /** A parameter's text, "" when absent. */
    public static String p(Map<String, String> params, String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    public static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** Epoch milliseconds of an ISO date ("2024-04-01") or date-time ("2024-04-05T10:30:00"). */
    public static long millis(Object iso) {
        String s = str(iso);
        LocalDateTime t = s.length() <= 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s);
        return t.atZone(ZONE).toInstant().toEpochMilli();
    }

    /** The .NET JSON date form the app strips: {@code /Date(1712293800000)/}; null stays null. */
    public static String netDate(Object iso) {
        return iso == null ? null : "/Date(" + millis(iso) + ")/";
    }

    /** A date-time as text, e.g. "05 Apr 2024 10:30 AM". */
    public static String dateText(Object iso) {
        SimpleDateFormat f = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        f.setTimeZone(java.util.TimeZone.getTimeZone(ZONE));
        return f.format(new Date(millis(iso)));
    }

    public static String now() {
        return LocalDateTime.now(ZONE).withNano(0).toString();
    }
}
