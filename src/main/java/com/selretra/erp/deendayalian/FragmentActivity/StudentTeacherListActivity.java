/*
 * Shows a student or teacher list for the class data passed in the "model" extra, inside the
 * shared homework layout. onCreate turns the left header icon into a back button, hides the right
 * one and titles the screen by the user's role. It then places a StudentTeacherListFragment built
 * from the model, and onClick ends the activity when the back icon is tapped.
 */
package com.selretra.erp.deendayalian.FragmentActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.fragments.StudentTeacherListFragment;
import com.selretra.erp.deendayalian.util.Utility;

public class StudentTeacherListActivity extends FragmentActivity implements View.OnClickListener {
    ListView homeworklist;
    LinearLayout addLayout;
    ImageView imgLeftheader, imgRightheader;
    TextView txtHeader;
    StdDivSubModel model;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        mContext = this;
        // Cast from a serializable extra, this is null if the intent has no "model", and that null
        // goes straight into the fragment.
        model = (StdDivSubModel) getIntent().getSerializableExtra("model");
        imgLeftheader = (ImageView) findViewById(R.id.img_home);
        imgRightheader = (ImageView) findViewById(R.id.img_menu);
        txtHeader = (TextView) findViewById(R.id.header_text);

        imgLeftheader.setImageResource(R.drawable.back);
        imgRightheader.setVisibility(View.INVISIBLE);

        // Teachers see the student list title, and everyone else sees the teacher list title.
        if (Utility.isTeacher(mContext)) {
            txtHeader.setText(getResources().getString(R.string.StudentList));
        } else {
            txtHeader.setText(getResources().getString(R.string.TeacherList));
        }

        // The activity handles its own clicks, so onClick must check the view id.
        imgLeftheader.setOnClickListener(StudentTeacherListActivity.this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.homeworkActivity_containair, StudentTeacherListFragment.newInstance(model, ""));

        ft.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_home) {
            finish();
        }
    }

}
