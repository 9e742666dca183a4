// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Fees: a student's fee structures with paid and due amounts, receipts, and the payment gateway.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: FeeStructures (per institute and batch, with the gateway and counter ids), FeeHeads (the
 * amounts a structure adds up), FeeSchedules, StudentFees (which student owes which structure and
 * schedule, with an optional exemption in percent), PaymentModes (the institute's ways to pay and
 * their charges); written here: FeeCollections (payments, each with its receipt number),
 * PaymentTransactions (online payment attempts) and GatewayTransactions.
 * A student's amount is the sum of the heads less the exemption; paid is the sum of the
 * collections; due is the difference.
 */
public final class FeesMethods {
    private static final String GATEWAY_URL = "https://payment.atomtech.in/paynetz/epi/fts";
    private static volatile boolean gatewayPays;

    private FeesMethods() {}

    /**
     * From now on the payment gateway stand-in completes transactions as paid. Only a test's own
     * call sets this; every new server starts answering unpaid.
     */
    public static void gatewayAnswersPaid() {
        gatewayPays = true;
    }

    static void register(SchoolServer s) {
        gatewayPays = false;
        Store db = s.store();

        // ERP/apk_Fees.asmx. ClientID, InstituteID, StudentID (MemberID), BatchID ->
        // {"Table":[one row per structure of the student: Amount, UnpaidAmount, TotalPaidAmount, ids,
        // DisplayName, BatchName, StudentFeesCollectionID (the last payment's, or null)],
        //  "OnLineTransactionDetails":[the student's online payment attempts, newest first]}.
        s.on("GetStudentFeesInfoStructureWise", q -> {
            Map<String, Object> batch = db.first("Batches", "BatchID", p(q, "BatchID"));
            List<Map<String, Object>> table = new ArrayList<>();
            for (Map<String, Object> sf : studentFees(db, p(q, "StudentID"), p(q, "InstituteID"), p(q, "BatchID"))) {
                Map<String, Object> st = db.first("FeeStructures", "FeesStructureID", sf.get("FeesStructureID"));
                double amount = amount(db, sf), paid = paid(db, sf);
                List<Map<String, Object>> cols = collections(db, sf);
                table.add(Store.row("Amount", num(amount), "UnpaidAmount", num(amount - paid), "TotalPaidAmount", num(paid),
                        "FeesStructuteID", st.get("FeesStructureID"), "FeesStructureScheduleID", sf.get("FeesStructureScheduleID"),
                        "StudentID", sf.get("StudentID"), "DisplayName", st.get("DisplayName"),
                        "BatchName", batch == null ? null : batch.get("BatchName"),
                        "StudentFeesCollectionID", cols.isEmpty() ? null : cols.get(cols.size() - 1).get("StudentFeesCollectionID"),
                        "BatchID", st.get("BatchID"), "ClientID", p(q, "ClientID"), "InstituteID", st.get("InstituteID"),
                        "PaymentGateWayMasterID", st.get("PaymentGateWayMasterID"), "CounterID", st.get("CounterID")));
            }
            List<Map<String, Object>> tx = db.select("PaymentTransactions", "StudentID", p(q, "StudentID"));
            tx.sort(Comparator.comparing((Map<String, Object> t) -> str(t.get("TransactionDate"))).reversed());
            List<Map<String, Object>> online = new ArrayList<>();
            for (Map<String, Object> t : tx) {
                Map<String, Object> st = db.first("FeeStructures", "FeesStructureID", t.get("FeesStructureID"));
                online.add(Store.row("TransactionAmount", t.get("TransactionAmount"), "PaymentTransactionDetailsID", t.get("PaymentTransactionDetailsID"),
                        "TransactionFrom", t.get("TransactionFrom"), "TransactionDate", Reply.netDate(t.get("TransactionDate")),
                        "TransactionStatus", t.get("TransactionStatus"), "PaymentGetWayTranID", t.get("PaymentGetWayTranID"),
                        "BookID", t.get("BookID"), "StructureDisplayName", st == null ? null : st.get("DisplayName"),
                        "UserName", t.get("UserName"), "ReceiptNo", t.get("ReceiptNo"), "strTransactionDate", Reply.dateText(t.get("TransactionDate"))));
            }
            return Reply.json(Store.row("Table", table, "OnLineTransactionDetails", online));
        });

        // PORTAL/apk_feeCollection.asmx. StudentID (MemberID), FeeStructureID -> {"Table":[the structure's
        // heads: OriginalStructureHeadAmount, TotalDue (still due on the head, payments taken head by
        // head in order), IsFeeExemptional, ExemptionInPercentage], "Table1":[the institute's payment
        // modes with their Charges]}.
        s.on("getstudentfeestructureinfo", q -> {
            Map<String, Object> sf = db.first("StudentFees", "StudentID", p(q, "StudentID"), "FeesStructureID", p(q, "FeeStructureID"));
            List<Map<String, Object>> heads = new ArrayList<>(), modes = new ArrayList<>();
            if (sf != null) {
                Map<String, Object> st = db.first("FeeStructures", "FeesStructureID", sf.get("FeesStructureID"));
                double left = paid(db, sf), keep = 1 - exemption(sf) / 100;
                for (Map<String, Object> h : heads(db, sf)) {
                    double due = dbl(h.get("Amount")) * keep, taken = Math.min(due, left);
                    left -= taken;
                    heads.add(Store.row("FeesStructuteID", h.get("FeesStructureID"), "FeesHeadID", h.get("FeesHeadID"),
                            "FeeHeadName", h.get("FeeHeadName"), "OriginalStructureHeadAmount", str(num(dbl(h.get("Amount")))),
                            "TotalDue", str(num(due - taken)), "IsFeeExemptional", String.valueOf(Boolean.TRUE.equals(sf.get("IsFeeExemptional"))),
                            "ExemptionInPercentage", str(num(exemption(sf)))));
                }
                for (Map<String, Object> m : db.select("PaymentModes", "InstituteID", st.get("InstituteID"))) {
                    m.remove("InstituteID");
                    modes.add(m);
                }
            }
            return Reply.json(Store.row("Table", heads, "Table1", modes));
        });

        // ORATARO/apk_feeCollection.asmx. UserID, BatchID, ClientID -> {"Table":[one row per fee schedule
        // of the account's student with something paid: ids, DisplayLabel, AmountToBePaid, PaidAmounts]}.
        s.on("StudentFeesCollectionList", q -> {
            Map<String, Object> user = db.first("Users", "UserID", p(q, "UserID"));
            Map<String, Object> member = user == null ? null : db.first("Members", "MemberID", user.get("MemberID"), "ClientID", p(q, "ClientID"));
            List<Map<String, Object>> table = new ArrayList<>();
            if (member != null) {
                for (Map<String, Object> sf : studentFees(db, str(member.get("MemberID")), str(member.get("InstituteID")), p(q, "BatchID"))) {
                    double paid = paid(db, sf);
                    if (paid <= 0) continue;
                    Map<String, Object> sch = db.first("FeeSchedules", "FeesStructureScheduleID", sf.get("FeesStructureScheduleID"));
                    table.add(Store.row("FeesStructureID", sf.get("FeesStructureID"), "FeesStructureScheduleID", sf.get("FeesStructureScheduleID"),
                            "DisplayLabel", sch.get("DisplayLabel"), "AmountToBePaid", num(amount(db, sf)), "PaidAmounts", num(paid)));
                }
            }
            return Reply.json(Store.row("Table", table));
        });

        // ORATARO/apk_feeCollection.asmx. StudentID (the ERPMemberID), FeesStructureID,
        // FeesStructureScheduleID, ClientID -> {"Table":[one row per payment, oldest first: DisplayLabel,
        // AmountToBePaid (due before it), PaidAmounts, ReceiptPath]}. Each receipt is written as a PDF to
        // <stub.files>/Receipts/<ReceiptNo>.pdf, served at /Receipts/<ReceiptNo>.pdf.
        s.on("GetFeeStructureWiseStudentFeeCollectionDetail", q -> {
            Map<String, Object> member = db.first("Members", "ERPMemberID", p(q, "StudentID"), "ClientID", p(q, "ClientID"));
            Map<String, Object> sf = member == null ? null : db.first("StudentFees", "StudentID", member.get("MemberID"),
                    "FeesStructureID", p(q, "FeesStructureID"), "FeesStructureScheduleID", p(q, "FeesStructureScheduleID"));
            List<Map<String, Object>> table = new ArrayList<>();
            if (sf != null) {
                double due = amount(db, sf);
                for (Map<String, Object> c : collections(db, sf)) {
                    String path = "Receipts/" + c.get("ReceiptNo") + ".pdf";
                    writeReceipt(s.filesDir().resolve(path), db, member, sf, c, due);
                    table.add(Store.row("DisplayLabel", "Receipt " + c.get("ReceiptNo") + ", " + Reply.dateText(c.get("DateOfFees")).substring(0, 11),
                            "AmountToBePaid", num(due), "PaidAmounts", num(dbl(c.get("PaidAmounts"))), "ReceiptPath", path));
                    due -= dbl(c.get("PaidAmounts"));
                }
            }
            return Reply.json(Store.row("Table", table));
        });

        // The payment gateway (GET or POST <gateway>/paynetz/epi/fts). First stage: the merchant's
        // request (amt, mdd, txnid, udf1 the payer's name, udf9 "FeesStructureID@AcctID@UserID@MemberID")
        // -> <MMP><MERCHANT><RESPONSE><url/><param name="ttype|tempTxnId|token|txnStage"/>. Second stage
        // (tempTxnId, token): the transaction's result {"date","discriminator","bank_name","mmp_txn",
        // "f_code"}: "F" (failed) unless a test called gatewayAnswersPaid(), then "Ok" and the payment,
        // less the mode's charges, is recorded as a collection with a new receipt. Either way the
        // attempt is listed in PaymentTransactions.
        s.page("/paynetz/epi/fts", q -> {
            if (p(q, "tempTxnId").isEmpty()) {
                String[] udf9 = (p(q, "udf9") + "@@@").split("@", -1);
                Map<String, Object> t = db.insert("GatewayTransactions", Store.row("tempTxnId", String.valueOf(100000 + db.select("GatewayTransactions").size()),
                        "token", Store.newId(), "txnid", p(q, "txnid"), "FeesStructureID", udf9[0], "AcctID", udf9[1], "UserID", udf9[2],
                        "StudentID", udf9[3], "Amount", p(q, "amt"), "Mode", p(q, "mdd"), "PayerName", p(q, "udf1"), "Status", "Pending"), null);
                return "<MMP><MERCHANT><RESPONSE><url>" + GATEWAY_URL + "</url><param name=\"ttype\">NBFundTransfer</param>"
                        + "<param name=\"tempTxnId\">" + t.get("tempTxnId") + "</param><param name=\"token\">" + t.get("token") + "</param>"
                        + "<param name=\"txnStage\">1</param></RESPONSE></MERCHANT></MMP>";
            }
            Map<String, Object> t = db.first("GatewayTransactions", "tempTxnId", p(q, "tempTxnId"), "token", p(q, "token"), "Status", "Pending");
            String now = Reply.now();
            if (t == null) return Reply.json(Store.row("date", Reply.dateText(now), "mmp_txn", p(q, "tempTxnId"), "f_code", "F"));
            boolean paid = gatewayPays;
            db.update("GatewayTransactions", Store.row("Status", paid ? "Ok" : "F"), "tempTxnId", t.get("tempTxnId"));
            Map<String, Object> mode = db.first("PaymentModes", "AcctID", t.get("AcctID"));
            double amount = dbl(t.get("Amount")) - (mode == null ? 0 : dbl(mode.get("Charges")));
            String receiptNo = null;
            Map<String, Object> sf = db.first("StudentFees", "StudentID", t.get("StudentID"), "FeesStructureID", t.get("FeesStructureID"));
            if (paid && sf != null) {
                receiptNo = "R-" + (2001 + db.select("FeeCollections").size());
                db.insert("FeeCollections", Store.row("StudentFeesCollectionID", null, "StudentID", sf.get("StudentID"),
                        "FeesStructureID", sf.get("FeesStructureID"), "FeesStructureScheduleID", sf.get("FeesStructureScheduleID"),
                        "PaidAmounts", num(amount), "DateOfFees", now, "ReceiptNo", receiptNo,
                        "MOPTypeTerm", mode == null ? t.get("Mode") : mode.get("AcctName"), "UserID", t.get("UserID")), "StudentFeesCollectionID");
            }
            db.insert("PaymentTransactions", Store.row("PaymentTransactionDetailsID", null, "StudentID", t.get("StudentID"),
                    "FeesStructureID", t.get("FeesStructureID"), "TransactionAmount", num(amount), "TransactionFrom", "Android",
                    "TransactionDate", now, "TransactionStatus", paid ? "SUCCESS" : "ERROR", "PaymentGetWayTranID", "ATM-" + t.get("tempTxnId"),
                    "BookID", null, "ReceiptNo", receiptNo, "UserName", t.get("PayerName")), "PaymentTransactionDetailsID");
            return Reply.json(Store.row("date", Reply.dateText(now), "discriminator", t.get("Mode"),
                    "bank_name", mode == null ? null : mode.get("AcctName"), "mmp_txn", "ATM-" + t.get("tempTxnId"), "f_code", paid ? "Ok" : "F"));
        });
    }

    /** The student's StudentFees rows whose structure belongs to the institute and batch. */
    private static List<Map<String, Object>> studentFees(Store db, String studentId, String instituteId, String batchId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sf : db.select("StudentFees", "StudentID", studentId))
            if (db.first("FeeStructures", "FeesStructureID", sf.get("FeesStructureID"), "InstituteID", instituteId, "BatchID", batchId) != null)
                out.add(sf);
        return out;
    }

    private static List<Map<String, Object>> heads(Store db, Map<String, Object> sf) {
        List<Map<String, Object>> heads = db.select("FeeHeads", "FeesStructureID", sf.get("FeesStructureID"));
        heads.sort(Comparator.comparingDouble(h -> dbl(h.get("OrderNo"))));
        return heads;
    }

    /** The student's payments on the schedule, oldest first. */
    private static List<Map<String, Object>> collections(Store db, Map<String, Object> sf) {
        List<Map<String, Object>> cols = db.select("FeeCollections", "StudentID", sf.get("StudentID"),
                "FeesStructureID", sf.get("FeesStructureID"), "FeesStructureScheduleID", sf.get("FeesStructureScheduleID"));
        cols.sort(Comparator.comparing(c -> str(c.get("DateOfFees"))));
        return cols;
    }

    private static double exemption(Map<String, Object> sf) {
        return Boolean.TRUE.equals(sf.get("IsFeeExemptional")) ? dbl(sf.get("ExemptionInPercentage")) : 0;
    }

    private static double amount(Store db, Map<String, Object> sf) {
        double sum = 0;
        for (Map<String, Object> h : heads(db, sf)) sum += dbl(h.get("Amount"));
        return sum * (1 - exemption(sf) / 100);
    }

    private static double paid(Store db, Map<String, Object> sf) {
        double sum = 0;
        for (Map<String, Object> c : collections(db, sf)) sum += dbl(c.get("PaidAmounts"));
        return sum;
    }

    static double dbl(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : o == null || str(o).isEmpty() ? 0 : Double.parseDouble(str(o));
    }

    /** A whole amount as a Long (prints "5000"), any other as a Double rounded to paise. */
    static Object num(double d) {
        double r = Math.round(d * 100) / 100.0;
        return r == Math.rint(r) ? (Object) (long) r : (Object) r;
    }

    /** A one-page PDF receipt of the payment. */
    private static void writeReceipt(Path file, Store db, Map<String, Object> member, Map<String, Object> sf,
                                     Map<String, Object> c, double dueBefore) throws Exception {
        Map<String, Object> inst = db.first("Institutes", "InstituteID", member.get("InstituteID"));
        Map<String, Object> sch = db.first("FeeSchedules", "FeesStructureScheduleID", sf.get("FeesStructureScheduleID"));
        String[] lines = {inst == null ? "" : str(inst.get("InstituteName")), "Fee receipt " + c.get("ReceiptNo"),
                "Date: " + Reply.dateText(c.get("DateOfFees")), "Student: " + member.get("FullName") + " (" + member.get("ERPMemberID") + ")",
                "Fee: " + sch.get("DisplayLabel"), "Due before payment: " + num(dueBefore),
                "Paid: " + num(dbl(c.get("PaidAmounts"))) + " by " + c.get("MOPTypeTerm"), "Due after payment: " + num(dueBefore - dbl(c.get("PaidAmounts")))};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 56 780 Td\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        Files.createDirectories(file.getParent());
        Files.write(file, pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
