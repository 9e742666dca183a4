/*
 * Shows one exam result or one fee transaction on a single screen, chosen by the FromString intent
 * extra. Initialization binds every view first, then picks a card. The value Exam shows card_view
 * filled from an ExamModel in the exadetailmodel extra; any other value shows card_view2 filled
 * from a FeeTransactionDetailModel in the feetransactiondetailmodel extra. FillDetail and
 * FillReceiptTransactionDetail only copy model values into views that are already bound, so they
 * must run after the lookups. The static ServiceResource.CURRENTEXAM, set outside this activity,
 * decides which exam statistic rows are visible.
 */
package com.selretra.erp.deendayalian.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.ExamModel;
import com.selretra.erp.deendayalian.model.FeeTransactionDetailModel;
import com.selretra.erp.deendayalian.services.ServiceResource;

public class ExamDetailActivity extends AppCompatActivity implements View.OnClickListener {

    CardView card_view, card_view2;
    ImageView imgLeftHeader, imgRightHeader;
    TextView header_text;
    LinearLayout lyl_std_highest, lyl_std_lowest, lyl_result_type;
    TextView txt_subjectname, txt_exam_date, txt_exam_type,
            txt_total_marks, txt_obtained_mark, txt_percentage;
    TextView txt_status, txt_receipt_no, txt_fees_name,
            txt_date, txt_amount, txt_payment_id, txt_paid_by, txt_from;
    TextView txt_std_highest, txt_std_lowest,
            txt_section_highest, txt_section_lowest, txt_result_type;
    /**
     * Holds the FromString extra, which is compared without case, so exam or EXAM also selects the
     * exam card.
     */
    String FROMSTRING = "";
    /**
     * Assigned only in the exam branch. FillDetail reads the exam name and result type term from
     * this field directly, so it must be set before FillDetail runs.
     */
    ExamModel examModel;
    FeeTransactionDetailModel feeTransactionDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_detail_activity);
        Initialization();
    }

    /**
     * Every view in exam_detail_activity is looked up before any is used. The back arrow is routed
     * to onClick, and the right icon is made INVISIBLE, so it still keeps its space in the header.
     */
    private void Initialization() {
        header_text = findViewById(R.id.header_text);
        imgLeftHeader = findViewById(R.id.img_back);
        imgRightHeader = findViewById(R.id.img_menu);
        imgLeftHeader.setImageResource(R.drawable.back);
        imgRightHeader.setVisibility(View.INVISIBLE);
        imgLeftHeader.setOnClickListener(this);

        card_view = findViewById(R.id.card_view);
        card_view2 = findViewById(R.id.card_view2);
        txt_status = findViewById(R.id.txt_status);
        txt_receipt_no = findViewById(R.id.txt_receipt_no);
        txt_fees_name = findViewById(R.id.txt_fees_name);
        txt_date = findViewById(R.id.txt_date);
        txt_amount = findViewById(R.id.txt_amount);
        txt_payment_id = findViewById(R.id.txt_payment_id);
        txt_paid_by = findViewById(R.id.txt_paid_by);
        txt_from = findViewById(R.id.txt_from);

        lyl_std_highest = findViewById(R.id.lyl_std_highest);
        lyl_std_lowest = findViewById(R.id.lyl_std_lowest);
        lyl_result_type = findViewById(R.id.lyl_result_type);

        txt_exam_date = findViewById(R.id.txt_exam_date);
        txt_subjectname = findViewById(R.id.txt_subjectname);
        txt_exam_type = findViewById(R.id.txt_exam_type);
        txt_total_marks = findViewById(R.id.txt_total_marks);
        txt_obtained_mark = findViewById(R.id.txt_obtained_mark);
        txt_percentage = findViewById(R.id.txt_percentage);

        txt_std_highest = findViewById(R.id.txt_std_highest);
        txt_std_lowest = findViewById(R.id.txt_std_lowest);
        txt_section_highest = findViewById(R.id.txt_section_highest);
        txt_section_lowest = findViewById(R.id.txt_section_lowest);
        txt_result_type = findViewById(R.id.txt_result_type);

        FROMSTRING = getIntent().getStringExtra("FromString");

        if (getIntent() != null) {
            // Only the word Exam, in any case, selects the exam card; every other value falls
            // through to the fee card.
            if (FROMSTRING.equalsIgnoreCase("Exam")) {
                card_view2.setVisibility(View.GONE);
                card_view.setVisibility(View.VISIBLE);
                examModel = (ExamModel) getIntent().getSerializableExtra("exadetailmodel");
                // For exam types 1-3 the standard highest/lowest rows are replaced by the result type
                if (ServiceResource.CURRENTEXAM == 1 || ServiceResource.CURRENTEXAM == 2 || ServiceResource.CURRENTEXAM == 3) {
                    // Only the standard rows are swapped for the result type row; the section
                    // highest and lowest rows stay as they are. For any other CURRENTEXAM value,
                    // nothing here changes their visibility.
                    lyl_std_highest.setVisibility(View.GONE);
                    lyl_std_lowest.setVisibility(View.GONE);
                    lyl_result_type.setVisibility(View.VISIBLE);
                }
                // Any exception while reading the model or filling views is only logged. The card
                // may then show some fields filled and the rest as the layout left them.
                try {
                    FillDetail(examModel.getStr_DateOfExam(), examModel.getSubjectName()
                            , examModel.getExamTypeName(), examModel.getTotalMarks(),
                            examModel.getObtainedMarks(), examModel.getPercentage(),
                            examModel.getDivisionHighest(), examModel.getDivisionLowest(),
                            examModel.getClassHighest(), examModel.getClassLowest());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Only the fee branch sets the header here; the exam branch sets its header inside
                // FillDetail.
                header_text.setText(getResources().getString(R.string.fee_transaction_detail));
                card_view.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                feeTransactionDetailModel = (FeeTransactionDetailModel) getIntent().getSerializableExtra("feetransactiondetailmodel");
                try {
                    FillReceiptTransactionDetail(feeTransactionDetailModel.getTransactionStatus(),
                            feeTransactionDetailModel.getReceiptNo(), feeTransactionDetailModel.getStructureDisplayName(),
                            feeTransactionDetailModel.getStrTransactionDate(), feeTransactionDetailModel.getAmount(),
                            feeTransactionDetailModel.getPaymentGetWayTranID(), feeTransactionDetailModel.getUserName(),
                            feeTransactionDetailModel.getTransactionFrom());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void FillReceiptTransactionDetail(String status, String recipt_no, String fees_name, String date, double amount, String paystr, String username, String from) {

        txt_status.setText(status);
        // A receipt number that is null, or the literal text null in any case, shows as blank. For
        // example, NULL gives an empty field while R-12 is shown as is.
        if (recipt_no != null && !recipt_no.equalsIgnoreCase("null")) {
            txt_receipt_no.setText(recipt_no);
        } else {
            txt_receipt_no.setText("");
        }
        // The payment gateway id follows the same rule as the receipt number: null or the text
        // null shows as blank.
        if (paystr != null && !paystr.equalsIgnoreCase("null")) {
            txt_payment_id.setText(paystr);
        } else {
            txt_payment_id.setText("");
        }
        txt_fees_name.setText(fees_name);
        txt_date.setText(date);
        // String.valueOf on a double always adds a decimal part, so an amount of 250 shows as
        // 250.0.
        txt_amount.setText(String.valueOf(amount));
        txt_paid_by.setText(username);
        txt_from.setText(from);

    }

    /**
     * The boxed Double marks are shown through String.valueOf. For example, 45 obtained out of 50
     * appears as 45.0 and 50.0.
     */
    private void FillDetail(String examdate, String subjectname, String examtype, Double totalmarks, Double obtainmarks,
                            Double percentage, Double divHighest, Double divLowest, Double classHighest, Double classLowest) {
        // The header is the subject followed by the exam name in brackets, with no space. For
        // example, Maths and Unit Test give Maths(Unit Test).
        header_text.setText(subjectname + "(" + examModel.getExamName() + ")");
        txt_exam_date.setText(examdate);
        txt_subjectname.setText(subjectname);
        txt_exam_type.setText(examtype);
        txt_total_marks.setText(String.valueOf(totalmarks));
        txt_obtained_mark.setText(String.valueOf(obtainmarks));
        txt_percentage.setText(String.valueOf(percentage));

        // The standard rows are filled even when CURRENTEXAM has hidden them.
        txt_std_highest.setText(String.valueOf(divHighest));
        txt_std_lowest.setText(String.valueOf(divLowest));
        txt_section_highest.setText(String.valueOf(classHighest));
        txt_section_lowest.setText(String.valueOf(classLowest));
        // The result type comes from the examModel field, not from a parameter.
        txt_result_type.setText(examModel.getResultTypeTerm());
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; it closes this activity.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
