// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Polls: a teacher's own polls, the polls open to a member with their options, votes, results.
package stub.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: Polls (PollID, ClientID, InstituteID, UserID and MemberID of the author, Title, Details,
 * StartDate and EndDate as ISO dates, IsMultiChoice, IsNotifyAll, IsPercentege, CreatedOn),
 * PollOptions (PollOptionID, PollID, Option, OrderNo), PollVotes (PollVoteID, PollID, PollOptionID,
 * MemberID, UserID, BatchID, VotedOn). A poll is open from its start to its end date, both included.
 */
final class PollMethods {
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MM-dd-yyyy");

    private PollMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_poll.asmx. ClientID, InstituteID, UserID -> the polls that account made: [{"PollID","Title",
        // "Details","StartDate","EndDate" ("/Date(ms)/"),"StartIn","EndIn" (days until it starts, days
        // left including today, 0 once ended),"UserName","Participant" (members who voted)}].
        s.on("GetPollsListForAddPage", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> poll : polls(db, q, "UserID", p(q, "UserID"))) {
                LocalDate today = LocalDate.now(Reply.ZONE);
                long startIn = ChronoUnit.DAYS.between(today, LocalDate.parse(str(poll.get("StartDate"))));
                long endIn = Math.max(0, ChronoUnit.DAYS.between(today, LocalDate.parse(str(poll.get("EndDate")))) + 1);
                long voters = db.select("PollVotes", "PollID", poll.get("PollID")).stream().map(v -> str(v.get("MemberID"))).distinct().count();
                out.add(Store.row("PollID", poll.get("PollID"), "Title", poll.get("Title"), "Details", poll.get("Details"),
                        "StartDate", Reply.netDate(poll.get("StartDate")), "EndDate", Reply.netDate(poll.get("EndDate")),
                        "StartIn", startIn, "EndIn", endIn, "UserName", name(db, poll.get("MemberID")), "Participant", voters));
            }
            return Reply.rows(out);
        });

        // apk_poll.asmx. ClientID, InstituteID, MemberID, BeachID -> the polls open today that the member
        // has not voted in: {"Table":[{"PollID","Title","Details","StartDate","EndDate","FullName" (author),
        // "IsMultiChoice"}],"Table1":[{"PollOptionID","PollID","Option"}]}.
        s.on("GetPollsListForParticipantPage", q -> {
            List<Map<String, Object>> table = new ArrayList<>(), options = new ArrayList<>();
            String today = LocalDate.now(Reply.ZONE).toString();
            for (Map<String, Object> poll : polls(db, q)) {
                boolean open = str(poll.get("StartDate")).compareTo(today) <= 0 && str(poll.get("EndDate")).compareTo(today) >= 0;
                if (!open || db.first("PollVotes", "PollID", poll.get("PollID"), "MemberID", p(q, "MemberID")) != null) continue;
                table.add(Store.row("PollID", poll.get("PollID"), "Title", poll.get("Title"), "Details", poll.get("Details"),
                        "StartDate", Reply.netDate(poll.get("StartDate")), "EndDate", Reply.netDate(poll.get("EndDate")),
                        "FullName", name(db, poll.get("MemberID")), "IsMultiChoice", Boolean.TRUE.equals(poll.get("IsMultiChoice"))));
                for (Map<String, Object> o : options(db, poll.get("PollID")))
                    options.add(Store.row("PollOptionID", o.get("PollOptionID"), "PollID", o.get("PollID"), "Option", o.get("Option")));
            }
            return Reply.json(Store.row("Table", table, "Table1", options));
        });

        // apk_poll.asmx. PollIDOptionIDByCommaHase ("pollId,optionId,#" per picked option), VMemberID,
        // VUserID, BachID -> the member's votes in those polls are replaced by these.
        s.on("SavePollOptionVote", q -> {
            Map<String, List<String>> picks = new LinkedHashMap<>();
            for (String pair : p(q, "PollIDOptionIDByCommaHase").split("#")) {
                String[] ids = pair.split(",");
                if (ids.length < 2 || db.first("PollOptions", "PollOptionID", ids[1].trim(), "PollID", ids[0].trim()) == null) continue;
                picks.computeIfAbsent(ids[0].trim(), k -> new ArrayList<>()).add(ids[1].trim());
            }
            if (picks.isEmpty()) return Reply.message("Please select an option", 0);
            for (Map.Entry<String, List<String>> poll : picks.entrySet()) {
                db.delete("PollVotes", "PollID", poll.getKey(), "MemberID", p(q, "VMemberID"));
                for (String option : poll.getValue())
                    db.insert("PollVotes", Store.row("PollID", poll.getKey(), "PollOptionID", option, "MemberID", p(q, "VMemberID"),
                            "UserID", p(q, "VUserID"), "BatchID", p(q, "BachID"), "VotedOn", Reply.now()), "PollVoteID");
            }
            return Reply.message("Vote Saved Successfully", 1);
        });

        // apk_poll.asmx. PollID -> {"Table":[{"Title","Details","IsNotifyAll","IsPercentege","IsMultiChoice",
        // "TotalVotes"}],"Table1":[{"PollOptionID","Option","TotalVotes"}]}, options in their order.
        s.on("GetPollResult", q -> {
            Map<String, Object> poll = db.first("Polls", "PollID", p(q, "PollID"));
            List<Map<String, Object>> table = new ArrayList<>(), options = new ArrayList<>();
            if (poll != null) {
                int total = 0;
                for (Map<String, Object> o : options(db, poll.get("PollID"))) {
                    int votes = db.select("PollVotes", "PollOptionID", o.get("PollOptionID")).size();
                    total += votes;
                    options.add(Store.row("PollOptionID", o.get("PollOptionID"), "Option", o.get("Option"), "TotalVotes", votes));
                }
                table.add(Store.row("Title", poll.get("Title"), "Details", poll.get("Details"),
                        "IsNotifyAll", Boolean.TRUE.equals(poll.get("IsNotifyAll")), "IsPercentege", Boolean.TRUE.equals(poll.get("IsPercentege")),
                        "IsMultiChoice", Boolean.TRUE.equals(poll.get("IsMultiChoice")), "TotalVotes", total));
            }
            return Reply.json(Store.row("Table", table, "Table1", options));
        });

        // apk_poll.asmx. PollID (empty for a new poll), ClientID, InstituteID, UserID, MemberID, BeachID,
        // Title, Details, StartDate, EndDate ("MM-dd-yyyy"), IsMultiChoice, IsNotifyAll, IsPercentege,
        // PollOptionsByHash ("option#option#") -> [{"message","success","PollID"}]. On an edit, options
        // whose text stays keep their votes; the others go with their votes.
        s.on("SavePoll", q -> {
            List<String> texts = new ArrayList<>();
            for (String o : p(q, "PollOptionsByHash").split("#")) if (!o.isBlank()) texts.add(o.trim());
            if (p(q, "Title").isEmpty() || texts.size() < 2) return Reply.message("Title and two options are needed", 0);
            Map<String, Object> fields = Store.row("Title", p(q, "Title"), "Details", p(q, "Details"),
                    "StartDate", LocalDate.parse(p(q, "StartDate"), APP_DATE).toString(), "EndDate", LocalDate.parse(p(q, "EndDate"), APP_DATE).toString(),
                    "IsMultiChoice", Boolean.parseBoolean(p(q, "IsMultiChoice")), "IsNotifyAll", Boolean.parseBoolean(p(q, "IsNotifyAll")),
                    "IsPercentege", Boolean.parseBoolean(p(q, "IsPercentege")));
            String id = p(q, "PollID");
            if (id.isEmpty() || db.update("Polls", fields, "PollID", id) == 0) {
                fields.putAll(Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"), "UserID", p(q, "UserID"),
                        "MemberID", p(q, "MemberID"), "CreatedOn", Reply.now()));
                id = str(db.insert("Polls", fields, "PollID").get("PollID"));
            }
            for (Map<String, Object> o : db.select("PollOptions", "PollID", id)) {
                if (texts.remove(str(o.get("Option")))) continue;
                db.delete("PollVotes", "PollOptionID", o.get("PollOptionID"));
                db.delete("PollOptions", "PollOptionID", o.get("PollOptionID"));
            }
            long order = db.select("PollOptions", "PollID", id).size();
            for (String text : texts)
                db.insert("PollOptions", Store.row("PollID", id, "Option", text, "OrderNo", ++order), "PollOptionID");
            return Reply.json(List.of(Store.row("message", "Poll Saved Successfully", "success", 1, "PollID", id)));
        });

        // apk_poll.asmx. PollID -> the poll goes with its options and votes.
        s.on("PollDelete", q -> {
            if (db.delete("Polls", "PollID", p(q, "PollID")) == 0) return Reply.noData();
            db.delete("PollOptions", "PollID", p(q, "PollID"));
            db.delete("PollVotes", "PollID", p(q, "PollID"));
            return Reply.message("Poll Deleted Successfully", 1);
        });

        // apk_poll.asmx. PollID, IsNotifiyToAll, InstituteID, ClientID, WallID, MemberID, UserID, File,
        // FileName, PostByType -> a PollShares row (the result image shared on the member's wall).
        s.on("ShareResult", q -> {
            if (db.first("Polls", "PollID", p(q, "PollID")) == null) return Reply.noData();
            String file = p(q, "FileName");
            db.insert("PollShares", Store.row("PollID", p(q, "PollID"), "WallID", p(q, "WallID"), "MemberID", p(q, "MemberID"),
                    "UserID", p(q, "UserID"), "PostByType", p(q, "PostByType"), "IsNotifyToAll", Boolean.parseBoolean(p(q, "IsNotifiyToAll")),
                    "FileName", file.substring(file.lastIndexOf('/') + 1), "SharedOn", Reply.now()), "PollShareID");
            return Reply.message("Result Shared Successfully", 1);
        });
    }

    /** The institute's polls (and those matching the extra conditions), newest start first. */
    private static List<Map<String, Object>> polls(Store db, Map<String, String> q, Object... where) {
        List<Object> cond = new ArrayList<>(List.of("InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID")));
        cond.addAll(List.of(where));
        List<Map<String, Object>> polls = db.select("Polls", cond.toArray());
        polls.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("StartDate"))).reversed());
        return polls;
    }

    private static List<Map<String, Object>> options(Store db, Object pollId) {
        List<Map<String, Object>> options = db.select("PollOptions", "PollID", pollId);
        options.sort(Comparator.comparingLong(o -> o.get("OrderNo") instanceof Number ? ((Number) o.get("OrderNo")).longValue() : 0));
        return options;
    }

    static String name(Store db, Object memberId) {
        Map<String, Object> m = db.first("Members", "MemberID", memberId);
        return m == null ? "" : str(m.get("FullName"));
    }
}
