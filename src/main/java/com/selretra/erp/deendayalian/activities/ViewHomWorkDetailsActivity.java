/*
 * Shows one homework or classwork item from intent extras and lets a non-teacher mark it. onCreate
 * fills each field through show, which hides a field that has no value. It loads the image with
 * Glide when the URL passes its checks and wires the check box. Ticking or unticking calls
 * approve, which posts CheckIsApprove; response then raises the static Utility flag for homework
 * or classwork. Nothing is fetched to display the item; every value comes from the extras.
 */
package com.selretra.erp.deendayalian.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

/**
 * One homework or classwork item ("isFrom" "Homework" or "Classwork") as the list rows pass it:
 * "Title", "Subname", "Sub_details", "gradeName", "divisionName", "lastdate", "starttime",
 * "endtime", "referencelink", "imgUrl", "Teacher_name". A parent or student ticks it off here too:
 * the box is labelled "ReadStatus", starts at "isApprove" and sends the mark for item "id".
 */
public class ViewHomWorkDetailsActivity extends AppCompatActivity implements View.OnClickListener, ResponseWebServices {

    private Context mContext;
    /**
     * id is the item sent as AssociationID. isFrom picks homework or classwork for the header,
     * labels and request, and anything other than "Homework" counts as classwork.
     */
    private String id, isFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_homework_details);
        mContext = this;
        id = getIntent().getStringExtra("id");
        isFrom = getIntent().getStringExtra("isFrom");
        boolean isHomework = "Homework".equalsIgnoreCase(isFrom);

        ((TextView) findViewById(R.id.header_text)).setText(getString(isHomework ? R.string.Homework : R.string.Classwork));
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("Title"));
        show(R.id.txt_subject, getIntent().getStringExtra("Subname"));
        show(R.id.txt_grade_division, Utility.isValidStr(getIntent().getStringExtra("gradeName")) + " "
                + Utility.isValidStr(getIntent().getStringExtra("divisionName")));
        ((TextView) findViewById(R.id.txt_details)).setText(getIntent().getStringExtra("Sub_details"));
        String lastDate = getIntent().getStringExtra("lastdate");
        // Homework labels the date as a last date, classwork as a plain date; the date is
        // reformatted with the dd/MM/yyyy and MM/dd/yyyy patterns, and the row hides when there is
        // no date.
        show(R.id.txt_last_date, Utility.hasValue(lastDate) ? getString(isHomework ? R.string.LastDate : R.string.Date) + ": "
                + Utility.dateFormate(lastDate, "dd/MM/yyyy", "MM/dd/yyyy") : null);
        String start = getIntent().getStringExtra("starttime"), end = getIntent().getStringExtra("endtime");
        // Time shows "start - end", e.g. "10:00 - 11:00", or just the start when there is no end;
        // with no start the row hides even if an end exists.
        show(R.id.txt_time, Utility.hasValue(start) ? start + (Utility.hasValue(end) ? " - " + end : "") : null);
        show(R.id.txt_reference_link, getIntent().getStringExtra("referencelink"));
        show(R.id.txt_teacher_name, getIntent().getStringExtra("Teacher_name"));

        String imgUrl = getIntent().getStringExtra("imgUrl");
        // A URL ending in "/" or "null" is treated as having no image, and the view keeps the
        // visibility the layout gave it.
        if (Utility.hasValue(imgUrl) && !imgUrl.endsWith("/") && !imgUrl.endsWith("null")) {
            ImageView img_photo = (ImageView) findViewById(R.id.img_photo);
            img_photo.setVisibility(View.VISIBLE);
            Glide.with(this).load(imgUrl).placeholder(R.drawable.photo).into(img_photo);
        }

        CheckBox chk_approve = (CheckBox) findViewById(R.id.chk_approve);
        // Teachers never see the box, and neither does anyone when the item has no id to send.
        if (!Utility.isTeacher(mContext) && Utility.hasValue(id)) {
            chk_approve.setVisibility(View.VISIBLE);
            chk_approve.setText(getIntent().getStringExtra("ReadStatus"));
            // The initial state is set before the listener is attached, so opening the screen
            // sends no request.
            chk_approve.setChecked(getIntent().getBooleanExtra("isApprove", false));
            chk_approve.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    approve(isChecked);
                }
            });
        }
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    /** Shows the text, or hides the view when there is none. */
    private void show(int viewId, String text) {
        TextView view = (TextView) findViewById(viewId);
        if (Utility.hasValue(text)) {
            // The trimmed text is shown, e.g. "  Maths " appears as "Maths".
            view.setText(text.trim());
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void approve(boolean isApprove) {
        // Offline, nothing is sent and only an alert is shown.
        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.showAlertDialog(mContext, getString(R.string.PleaseCheckyourinternetconnection), "Error");
            return;
        }
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("AssociationID", id));
        // Server type names are capitalised as "HomeWork" and "ClassWork", unlike the "isFrom"
        // values.
        list.add(new PropertyVo("AssociationType", "Homework".equalsIgnoreCase(isFrom) ? "HomeWork" : "ClassWork"));
        list.add(new PropertyVo("IsApprove", isApprove));
        new AsynsTaskClass(mContext, list, true, this).execute("CheckIsApprove", "https://erp.example/Services/apk_notes.asmx");
    }

    @Override
    public void response(String result, String methodName) {
        // The flag is raised for any CheckIsApprove reply; the reply's content is not read.
        if ("CheckIsApprove".equalsIgnoreCase(methodName)) {
            if ("Homework".equalsIgnoreCase(isFrom)) {
                Utility.ISLOADHOMEWORK = true;
            } else {
                Utility.ISLOADCLASSWORK = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
