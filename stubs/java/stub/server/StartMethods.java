// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Start-up calls: app version check, term lists (country codes, ...), maintenance flag.
package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

final class StartMethods {
    /** Terms with this InstituteID belong to every school. */
    static final String ALL = "00000000-0000-0000-0000-000000000000";

    private StartMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_Notification.asmx. AppName -> [{"AppName","AppVersionName"}]; SplashActivity compares
        // AppVersionName (as a Double) with its own versionName.
        s.on("PushNotificationForAppVersionByAppName", q -> Reply.rows(db.select("AppVersions", "AppName", p(q, "AppName"))));

        // apk_login.asmx. Category is one name, a comma list ("DressCode,Rating") or "" for all;
        // terms of the given institute plus the shared ones (InstituteID all zeros), by Category, OrderNo.
        s.on("GetProjectType", q -> {
            List<String> cats = new ArrayList<>();
            for (String c : p(q, "Category").split(",")) if (!c.isBlank()) cats.add(c.trim().toLowerCase());
            String inst = p(q, "InstituteID");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : db.select("Terms")) {
                String ti = str(t.get("InstituteID"));
                boolean forSchool = ti.isEmpty() || ti.equalsIgnoreCase(ALL) || ti.equalsIgnoreCase(inst);
                if (forSchool && (cats.isEmpty() || cats.contains(str(t.get("Category")).toLowerCase()))) out.add(t);
            }
            out.sort(Comparator.comparing((Map<String, Object> t) -> str(t.get("Category")))
                    .thenComparingLong(t -> t.get("OrderNo") instanceof Number ? ((Number) t.get("OrderNo")).longValue() : 0));
            return Reply.rows(out);
        });

        // apk_login.asmx. ClientID -> [{"ClientID","InMaintenance":bool}]; DashBoardActivity reads getBoolean.
        s.on("CheckClientIsInMaintenance", q -> {
            Map<String, Object> c = db.first("Clients", "ClientID", p(q, "ClientID"));
            if (c == null) return Reply.noData();
            return Reply.json(Arrays.asList(Store.row("ClientID", c.get("ClientID"),
                    "InMaintenance", Boolean.TRUE.equals(c.get("InMaintenance")))));
        });
    }
}
