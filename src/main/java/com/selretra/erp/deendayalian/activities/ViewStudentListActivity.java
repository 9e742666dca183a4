/*
 * Shows a list of students and narrows it as the user types in the search box, with a back button
 * that closes the screen. onCreate binds the views, attaches a StudentListGroupAdapter only when
 * studentList holds entries, and then registers a text watcher. On each change the watcher passes
 * the lowercased search text to that adapter's filter.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.StudentListGroupAdapter;
import com.selretra.erp.deendayalian.model.StudentModel;

import java.util.ArrayList;
import java.util.Locale;

public class ViewStudentListActivity extends Activity implements View.OnClickListener {

    private Context mContext;
    private ArrayList<StudentModel> studentList;
    private ListView lst_students;
    private EditText edtTeacherName;
    private ImageView img_back;
    private StudentListGroupAdapter studentListGroupAdapter, adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        mContext = this;
        img_back = findViewById(R.id.img_back);
        edtTeacherName = findViewById(R.id.edtsearchStudent);
        lst_students = findViewById(R.id.lst_students);
        // With a null or empty studentList no adapter is attached, so adapter stays null and later
        // typing in the search box changes nothing.
        if (studentList != null && studentList.size() > 0) {
            adapter = new StudentListGroupAdapter(mContext, studentList);
            lst_students.setAdapter(adapter);
        }
        img_back.setOnClickListener(this);
        edtTeacherName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box's whole current text rather than using s, and lowercases it with
                // the device locale, so typing "RaJ" hands "raj" to the filter.
                String text = edtTeacherName.getText().toString().toLowerCase(Locale.getDefault());
                // the adapter only exists when there are students to show
                if (adapter != null) {
                    adapter.filter(text);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, so clicks from any other view id
        // are ignored.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
