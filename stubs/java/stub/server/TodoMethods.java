// Part of the stand-in for the school's web service (see README.md, "stubs/").
// A user's own to-do list.
package stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;

/**
 * Table Todos: TodosID, ClientID, InstituteID, UserID, MemberID, WallID, Title, Details, TypeTerm
 * ("Important"/"Normal"), Status ("Cancelled"/"Completed"/"In-Progress"/"Insufficient"), StartDate,
 * EndDate, CompletDate (ISO dates), CreatedOn (ISO local date-time).
 */
final class TodoMethods {
    private TodoMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_todos.asmx. InstituteID, ClientID, UserID -> the user's to-dos: [{"TodosID","Title","Details",
        // "TypeTerm","Status","UserName","CreateOn" (the start day),"EndDate","CompletDate" ("/Date(ms)/",
        // "" when not done),"OnCreated" (text),"Year" (of the start day)}] or No Data Found.
        s.on("GetToDosList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : db.select("Todos", "UserID", p(q, "UserID"), "InstituteID", p(q, "InstituteID"))) {
                Map<String, Object> user = db.first("Users", "UserID", t.get("UserID"));
                out.add(Store.row("TodosID", t.get("TodosID"), "Title", t.get("Title"), "Details", t.get("Details"),
                        "TypeTerm", t.get("TypeTerm"), "Status", t.get("Status"),
                        "UserName", user == null ? "" : LeaveMethods.name(db, user.get("PersonMemberID")),
                        "CreateOn", LeaveMethods.dayDate(t.get("StartDate")), "EndDate", LeaveMethods.dayDate(t.get("EndDate")),
                        "CompletDate", t.get("CompletDate") == null ? "" : LeaveMethods.dayDate(t.get("CompletDate")),
                        "OnCreated", Reply.dateText(t.get("CreatedOn")), "Year", String.valueOf(LocalDate.parse((String) t.get("StartDate")).getYear())));
            }
            return Reply.rows(out);
        });

        // apk_todos.asmx. EditID ("" for a new one), InstituteID, ClientID, WallID, UserID, MemberID, BeachID,
        // title, details, typeterm, status, startdate, EndDate ("MM-dd-yyyy" or "MM/dd/yyyy"), CompletDate ->
        // a new to-do, or the user's to-do changed (a date that cannot be read keeps the old one);
        // CompletDate becomes today when the status turns "Completed".
        s.on("apk_todos.asmx", "SaveUpdateTodos", q -> {
            LocalDate start = LeaveMethods.day(p(q, "startdate")), end = LeaveMethods.day(p(q, "EndDate"));
            Map<String, Object> values = Store.row("Title", p(q, "title"), "Details", p(q, "details"),
                    "TypeTerm", p(q, "typeterm"), "Status", p(q, "status"));
            if (start != null) values.put("StartDate", start.toString());
            if (end != null) values.put("EndDate", end.toString());
            values.put("CompletDate", "Completed".equalsIgnoreCase(p(q, "status")) ? LeaveMethods.today().toString() : null);
            String id = p(q, "EditID");
            if (!id.isEmpty()) {
                Map<String, Object> old = db.first("Todos", "TodosID", id, "UserID", p(q, "UserID"));
                if (old == null) return Reply.noData();
                if ("Completed".equalsIgnoreCase(p(q, "status")) && old.get("CompletDate") != null) values.put("CompletDate", old.get("CompletDate"));
                db.update("Todos", values, "TodosID", id);
                return Reply.message("Todo Updated Successfully", 1);
            }
            if (start == null || end == null || p(q, "title").isEmpty()) return Reply.message("Please Enter Proper Data", 0);
            values.putAll(Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"), "UserID", p(q, "UserID"),
                    "MemberID", p(q, "MemberID"), "WallID", p(q, "WallID"), "CreatedOn", Reply.now()));
            db.insert("Todos", values, "TodosID");
            return Reply.message("Todo Created Successfully", 1);
        });

        // apk_todos.asmx. TodoID, MemberID, ClientID, InstituteID, UserID -> the user's to-do is removed.
        s.on("DeleteToDos", q -> db.delete("Todos", "TodosID", p(q, "TodoID"), "UserID", p(q, "UserID")) == 0
                ? Reply.noData() : Reply.message("Todo Deleted Successfully", 1));
    }
}
