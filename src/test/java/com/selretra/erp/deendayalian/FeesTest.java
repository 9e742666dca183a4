/*
 * Saves a parent's login for one child straight into the preferences, opens the fee screens from
 * the dashboard, and checks the amounts shown, the payment path through the mode screen and the
 * gateway, receipts, transactions and downloads against the server store. Each test calls
 * parentOfAarav first, because the screens read that saved login. throughGateway chains pay, the
 * payment screen, the mode screen and the gateway, then passes the gateway's result to the mode
 * screen through receiveResult. Rows are matched by their first text, the fee or mode name.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.ExamDetailActivity;
import com.selretra.erp.deendayalian.activities.FeeTransactionDetailActivity;
import com.selretra.erp.deendayalian.activities.FeesDetailActivity;
import com.selretra.erp.deendayalian.activities.PaymentActivity;
import com.selretra.erp.deendayalian.activities.PaymentSelectionActivity;
import com.selretra.erp.deendayalian.activities.WebContentActivity;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.util.UUIDSharedPrefrance;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import stub.server.FeesMethods;

/** A child's fees: the due list, paying at the gateway, receipts and online transactions, a fee's detail. */
@RunWith(RobolectricTestRunner.class)
public class FeesTest extends AppRun {

    /**
     * Redeclared here because this class extends AppRun, not ClassroomRun. The store rows are
     * filtered by this student ID.
     */
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    /**
     * The transport fee's structure ID, used to find its transactions and collections in the
     * store.
     */
    static final String TRANSPORT_FEE = "13f3f96e-ee0a-5987-94f8-26642f4d87db";

    /** The parent logged in on Aarav's account (5th A), as the login saves it. */
    private void parentOfAarav() {
        // Fills the login model as a parent login would save it, for the 5th A child.
        LoginModel login = new LoginModel();
        login.setUserID("01ceb63a-fc61-4621-baff-87807f572630");
        login.setMemberID(AARAV);
        login.setERPMemberID("S-2031");
        login.setFullName("Aarav Verma");
        login.setMemberType("Parent");
        login.setUserType(2);
        login.setMobileNumber("9876500002");
        login.setClientID("178cc61c-1cc4-447d-8bef-b2c3440611fe");
        login.setInstituteID("6727626b-95b7-4810-adec-aba2e5923fec");
        login.setInstituteName("Deen Dayal Public School");
        login.setInstituteLogo("img/logo/ddps.png");
        login.setBatchID("8380b0e2-8781-4cfd-8e5e-e41421dd1b74");
        login.setGradeID("e7656167-b06d-4c07-8152-cc9dac70037a");
        login.setGradeName("5th");
        login.setDivisionName("A");
        login.setProfilePicture("ProfilePicture/aarav.jpg");
        login.setStudentBusRegMasterID("4b6f7958-1cd4-45b1-a3e5-9366e25c3175");
        login.setStudentHostelRegID("");
        new UserSharedPrefrence(app).setLoginModel(login);
        // Stores today's date in dd-MM-yyyy form with the login.
        new UserSharedPrefrence(app).setDATE_FOR_API_CALL_ONCE(Utility.getDate(System.currentTimeMillis(), "dd-MM-yyyy"));
        new UUIDSharedPrefrance(app).setIsFirstTime(true);
        PreferenceData.setLogin(true);
        // This token reappears as ctoken=token in the receipt link checked below.
        PreferenceData.setCTOKEN("token");
    }

    /** Taps the dashboard entry and waits for the fee list of the screen it opens, its rows laid out on screen. */
    private ListView feesFromDashboard(String menu) {
        Activity host = fromDashboard(menu);
        assertTrue(host instanceof HomeWorkFragmentActivity);
        ListView fees = host.findViewById(R.id.lvfees);
        // Waits until the list has an adapter and at least one row view.
        settle(() -> fees.getAdapter() != null && fees.getChildCount() > 0);
        // The first row must have a height and be shown, i.e. actually laid out on screen.
        assertTrue(fees.getChildAt(0).getHeight() > 0 && fees.getChildAt(0).isShown());
        return fees;
    }

    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter (no recycled view), so an off-screen row
            // can be read too.
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).get(0).equals(name)) return row;
        }
        // Fails the test rather than returning null when no row has that name.
        throw new AssertionError("no row " + name);
    }

    /** Taps Pay on the fee's row and enters the amount in the dialog. */
    private void pay(ListView fees, String name, String amount) {
        row(fees, name).findViewById(R.id.txtaction).performClick();
        // The Pay tap opens the amount dialog as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_amount)).setText(amount);
        dialog.findViewById(R.id.buttonPay).performClick();
    }

    /** Pays through the payment mode screen and the gateway; returns the payment mode screen. */
    private PaymentSelectionActivity throughGateway(ListView fees, String name, String amount, String mode) {
        pay(fees, name, amount);
        // The fee list's context is its host activity, which starts the payment screen.
        Activity payment = next((Activity) fees.getContext());
        assertTrue(payment instanceof PaymentActivity);
        PaymentSelectionActivity modes = (PaymentSelectionActivity) next(payment);
        ListView list = modes.findViewById(R.id.lvwithextracharge);
        row(list, mode).findViewById(R.id.txtaction).performClick();
        WebContentActivity gateway = (WebContentActivity) next(modes);
        settle(gateway::isFinishing);
        // Passes the gateway's request intent, result code and data back to the mode screen, as if
        // it returned on its own.
        shadowOf(modes).receiveResult(gateway.getIntent(), shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        return modes;
    }

    @Test
    public void feesListTheDueStructuresWithPaidAndDueAmounts() {
        parentOfAarav();
        ListView fees = feesFromDashboard("Fees");
        assertEquals(2, fees.getAdapter().getCount());
        // Row texts in order: name, total, due, paid, Pay. For the term fee, 12000 total minus
        // 5000 paid leaves 7000 due.
        assertEquals(List.of("Term 2 Fee 2024-25", "12000", "7000.0", "5000.0", "Pay"), texts(row(fees, "Term 2 Fee 2024-25")));
        // 10% exempted from the 6000 bus fee.
        assertEquals(List.of("Transport Fee 2024-25", "5400", "5400.0", "0.0", "Pay"), texts(row(fees, "Transport Fee 2024-25")));
        // The total shows what is due: 7000 + 5400 = 12400.
        assertEquals("12400.0", ((TextView) ((Activity) fees.getContext()).findViewById(R.id.txt_total_amount)).getText().toString());
        assertEquals("Fees (Aarav)", HomeWorkFragmentActivity.txt_header.getText().toString());
    }

    @Test
    public void payingAFeeComesBackUnpaidAndTheFeeStaysDue() throws Exception {
        parentOfAarav();
        ListView fees = feesFromDashboard("Fees");
        pay(fees, "Transport Fee 2024-25", "2000");
        Activity payment = next((Activity) fees.getContext());
        PaymentSelectionActivity modes = (PaymentSelectionActivity) next(payment);
        ListView list = modes.findViewById(R.id.lvwithextracharge);
        settle(() -> list.getAdapter() != null);
        // Each payment mode with its charges and the amount payable with them.
        assertEquals(List.of("Net Banking", "10", "2010.0", "Pay"), texts(row(list, "Net Banking")));
        assertEquals(List.of("Credit Card", "25", "2025.0", "Pay"), texts(row(list, "Credit Card")));

        row(list, "Net Banking").findViewById(R.id.txtaction).performClick();
        WebContentActivity gateway = (WebContentActivity) next(modes);
        settle(gateway::isFinishing);
        shadowOf(modes).receiveResult(gateway.getIntent(), shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        // By default the gateway answers unpaid, so the toast reports failure and the mode screen
        // finishes.
        assertEquals("Payment not successful", latestToast());
        assertTrue(modes.isFinishing());

        // The failed attempt is kept as one ERROR transaction, and no collection is recorded.
        assertEquals(1, server.store().select("PaymentTransactions", "StudentID", AARAV, "FeesStructureID", TRANSPORT_FEE, "TransactionStatus", "ERROR").size());
        assertTrue(server.store().select("FeeCollections", "FeesStructureID", TRANSPORT_FEE).isEmpty());
        ListView again = feesFromDashboard("Fees");
        // The fee's due stays at the full 5400.
        assertEquals("5400.0", texts(row(again, "Transport Fee 2024-25")).get(2));
    }

    @Test
    public void aPaymentTheGatewayCompletesIsReceiptedAndLowersTheDue() {
        parentOfAarav();
        // Switches the gateway so it answers paid.
        FeesMethods.gatewayAnswersPaid();
        throughGateway(feesFromDashboard("Fees"), "Transport Fee 2024-25", "2000", "Debit Card");
        assertEquals("Payment successful", latestToast());
        // The mode's charges are the gateway's, not the school's.
        assertEquals(2000L, server.store().first("FeeCollections", "FeesStructureID", TRANSPORT_FEE).get("PaidAmounts"));
        ListView again = feesFromDashboard("Fees");
        // 5400 - 2000 = 3400 due, and 2000 paid.
        assertEquals(List.of("Transport Fee 2024-25", "5400", "3400.0", "2000.0", "Pay"), texts(row(again, "Transport Fee 2024-25")));
    }

    @Test
    public void anAmountAboveTheDueIsRefused() throws Exception {
        parentOfAarav();
        ListView fees = feesFromDashboard("Fees");
        // 5400.5 is more than the 5400 due.
        pay(fees, "Transport Fee 2024-25", "5400.5");
        assertEquals("Enter Valid Amount", latestToast());
        // The amount is refused before any screen is started or the fee structure service is
        // called.
        assertNull(shadowOf((Activity) fees.getContext()).peekNextStartedActivity());
        assertEquals(0, calls("getstudentfeestructureinfo"));
    }

    @Test
    public void aLoneDecimalPointIsRefused() {
        parentOfAarav();
        ListView fees = feesFromDashboard("Fees");
        // A lone "." counts as an invalid amount.
        pay(fees, "Transport Fee 2024-25", ".");
        assertEquals("Enter Valid Amount", latestToast());
        assertNull(shadowOf((Activity) fees.getContext()).peekNextStartedActivity());
    }

    @Test
    public void receiptsListThePaidFeesAndTheOnlineTransactions() {
        parentOfAarav();
        ListView paid = feesFromDashboard("Receipt");
        Activity host = (Activity) paid.getContext();
        // The receipts screen lists the two fees with payments.
        assertEquals(2, paid.getAdapter().getCount());
        assertEquals(List.of("Term 1 Fee 2024-25", "12000", "0.0", "12000.0"), texts(row(paid, "Term 1 Fee 2024-25")));
        assertEquals(List.of("Term 2 Fee 2024-25", "12000", "7000.0", "5000.0"), texts(row(paid, "Term 2 Fee 2024-25")));
        // The total is what was paid: 12000 + 5000.
        assertEquals("17000.0", ((TextView) host.findViewById(R.id.txt_total_amount)).getText().toString());

        // A paid fee's receipt opens in the browser.
        row(paid, "Term 2 Fee 2024-25").findViewById(R.id.img_fee_receipt).performClick();
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The receipt opens as a browser link carrying the fee's structure ID and the saved token.
        assertTrue(browser.getDataString().contains("FeesStructureID=f98ee8bc-25db-5cbf-ab97-49e5db1e27f2&ctoken=token"));

        host.findViewById(R.id.txt_show_transaction_detail).performClick();
        FeeTransactionDetailActivity transactions = (FeeTransactionDetailActivity) next(host);
        RecyclerView list = transactions.findViewById(R.id.student_list);
        // The list is laid out by hand so that its rows exist as children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of("SUCCESS", "R-1203", "08 Oct 2024 07:05 PM", "5000.0"), texts(list.getChildAt(0)));
        // The ERROR transaction has no receipt number, so its row has one text fewer.
        assertEquals(List.of("ERROR", "08 Oct 2024 06:52 PM", "5000.0"), texts(list.getChildAt(1)));

        list.getChildAt(0).findViewById(R.id.img_fee_receipt_detail).performClick();
        // A transaction's receipt opens in ExamDetailActivity, showing the receipt number, fee
        // name, payment ID and payer.
        ExamDetailActivity detail = (ExamDetailActivity) next(transactions);
        assertEquals("R-1203", ((TextView) detail.findViewById(R.id.txt_receipt_no)).getText().toString());
        assertEquals("Term 2 Fee 2024-25", ((TextView) detail.findViewById(R.id.txt_fees_name)).getText().toString());
        assertEquals("ATM-700231", ((TextView) detail.findViewById(R.id.txt_payment_id)).getText().toString());
        assertEquals("Rajesh Verma", ((TextView) detail.findViewById(R.id.txt_paid_by)).getText().toString());
    }

    @Test
    public void aFeesDetailShowsItsHeadsAndWhatIsStillDue() {
        parentOfAarav();
        ListView fees = feesFromDashboard("Fees");
        row(fees, "Term 2 Fee 2024-25").findViewById(R.id.txtfees).performClick();
        FeesDetailActivity detail = (FeesDetailActivity) next((Activity) fees.getContext());
        ListView heads = detail.findViewById(R.id.lv_feesstructure);
        settle(() -> heads.getAdapter() != null);
        // The 5000 paid is taken head by head: tuition first.
        assertEquals(List.of("Tuition Fee", "9000", "4000", "4000"), texts(heads.getAdapter().getView(0, null, heads)));
        // Computer Lab is untouched, since the whole 5000 went to tuition.
        assertEquals(List.of("Computer Lab", "1500", "1500", "1500"), texts(heads.getAdapter().getView(1, null, heads)));
        // The amount shown is the fee's 7000 still due.
        assertEquals("7000.0", ((TextView) detail.findViewById(R.id.txtamounttext)).getText().toString());
        assertEquals("Aarav Verma", ((TextView) detail.findViewById(R.id.tv_std_name)).getText().toString());
    }
    @Test
    public void aReceiptsDetailListsItsPaymentsAndTheReceiptDownloads() throws Exception {
        parentOfAarav();
        ListView fees = feesFromDashboard("Fees");
        Activity host = (Activity) fees.getContext();
        // The fee row's imgremove control opens the receipts list.
        row(fees, "Term 2 Fee 2024-25").findViewById(R.id.imgremove).performClick();
        Activity receiptsHost = next(host);
        ListView receipts = receiptsHost.findViewById(R.id.lst_recipt);
        settle(() -> receipts.getAdapter() != null);
        // Row texts: name, total, paid, View. Term 1 is fully paid; Term 2 has 5000 paid.
        assertEquals(List.of("Term 1 Fee 2024-25", "12000.0", "12000.0", "View"), texts(row(receipts, "Term 1 Fee 2024-25")));
        assertEquals(List.of("Term 2 Fee 2024-25", "12000.0", "5000.0", "View"), texts(row(receipts, "Term 2 Fee 2024-25")));

        row(receipts, "Term 1 Fee 2024-25").findViewById(R.id.txtaction).performClick();
        Activity detailHost = next(receiptsHost);
        ListView payments = detailHost.findViewById(R.id.lst_recipt);
        settle(() -> payments.getAdapter() != null);
        assertEquals(2, payments.getAdapter().getCount());
        // Term 1 was paid in two parts: 8000 out of 12000, then the remaining 12000 - 8000 = 4000.
        assertEquals(List.of("Receipt R-1001, 10 Apr 2024", "12000.0", "8000.0", "Download"), texts(payments.getAdapter().getView(0, null, payments)));
        assertEquals(List.of("Receipt R-1017, 05 Jun 2024", "4000.0", "4000.0", "Download"), texts(payments.getAdapter().getView(1, null, payments)));

        payments.getAdapter().getView(1, null, payments).findViewById(R.id.txtaction).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Reads the last request queued with the DownloadManager, the one this tap made.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1));
        assertTrue(request.getUri().toString().endsWith("Receipts/R-1017.pdf"));
        assertEquals("Start Downloding....", latestToast());
        // The stand-in serves the receipt at that path.
        HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "/Receipts/R-1017.pdf").openConnection();
        assertEquals(200, get.getResponseCode());
        // ISO-8859-1 maps every byte to one character, so the PDF bytes can be searched as text.
        assertTrue(new String(get.getInputStream().readAllBytes(), "ISO-8859-1").contains("Fee receipt R-1017"));
    }
}
