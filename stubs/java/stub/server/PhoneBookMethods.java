// Part of the stand-in for the school's web service (see README.md, "stubs/").
// A user's phone chain: the contacts to call in an emergency.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;

/**
 * Table PhoneBook: PhoneBookID, ClientID, InstituteID, UserID, MemberID, ContactName, ContactNo,
 * ContactDetails (the relation), ContactTypeTerm ("Mobile"/"Home"/"Office"), PriorityLevelTerm.
 */
final class PhoneBookMethods {
    private PhoneBookMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_phonebook.asmx ("GetPhoneBook " in the app: the transport sends the name trimmed). UserID,
        // ClientID, InstituteID, BeachID -> the user's contacts (see book) or No Data Found.
        s.on("GetPhoneBook", q -> book(db, p(q, "UserID")));

        // apk_phonebook.asmx. EditID (absent or "" for a new contact), ContactName, ContactDetails, ContactNo,
        // ContactTypeTerm, PriorityLevelTerm, MemberID, UserID, ClientID, InstituteID, BeachID ->
        // [{"message":"Created"|"Updated","success":1}].
        s.on("CreatePhoneBook", q -> {
            if (p(q, "ContactName").isEmpty() || p(q, "ContactNo").isEmpty()) return Reply.message("Please Enter Proper Data", 0);
            Map<String, Object> values = Store.row("ContactName", p(q, "ContactName"), "ContactNo", p(q, "ContactNo"),
                    "ContactDetails", p(q, "ContactDetails"), "ContactTypeTerm", p(q, "ContactTypeTerm"),
                    "PriorityLevelTerm", p(q, "PriorityLevelTerm"));
            if (!p(q, "EditID").isEmpty()) {
                return db.update("PhoneBook", values, "PhoneBookID", p(q, "EditID"), "UserID", p(q, "UserID")) == 0
                        ? Reply.noData() : Reply.message("Updated", 1);
            }
            values.putAll(Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"),
                    "UserID", p(q, "UserID"), "MemberID", p(q, "MemberID")));
            db.insert("PhoneBook", values, "PhoneBookID");
            return Reply.message("Created", 1);
        });

        // apk_phonebook.asmx. PhonebookID -> the contact is removed; the reply is the rest of that user's book.
        s.on("DeletePhoneBook", q -> {
            Map<String, Object> contact = db.first("PhoneBook", "PhoneBookID", p(q, "PhonebookID"));
            if (contact == null) return Reply.noData();
            db.delete("PhoneBook", "PhoneBookID", contact.get("PhoneBookID"));
            return book(db, contact.get("UserID"));
        });
    }

    /** [{"PhoneBookID","ContactName","ContactNo","ContactDetails","ContactTypeTerm","PriorityLevelTerm"}], by name. */
    private static String book(Store db, Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.select("PhoneBook", "UserID", userId))
            out.add(Store.row("PhoneBookID", c.get("PhoneBookID"), "ContactName", c.get("ContactName"), "ContactNo", c.get("ContactNo"),
                    "ContactDetails", c.get("ContactDetails"), "ContactTypeTerm", c.get("ContactTypeTerm"),
                    "PriorityLevelTerm", c.get("PriorityLevelTerm")));
        out.sort((a, b) -> String.valueOf(a.get("ContactName")).compareToIgnoreCase(String.valueOf(b.get("ContactName"))));
        return Reply.rows(out);
    }
}
