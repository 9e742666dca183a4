package com.selretra.erp.deendayalian.FragmentActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.fragments.ListselectionFragment;

/**
 * Hosts the teacher's standard/division/subject list. The String extra "isFrom" (homework,
 * classwork, leave, myhappygram, studentInformation, ...) says where a picked row leads; the boolean
 * "iswithoutsubject" lists classes without subjects. The fragment shows its own header.
 */
public class ListSelectionActivity extends FragmentActivity {

    /**
     * On recreation the fragment manager restores the list fragment itself, so it is only added on
     * a fresh start; replacing it again would reset the user's place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_selection_activity);
        // The extras are read only here because the restored fragment keeps its own arguments.
        if (savedInstanceState == null) {
            String from = getIntent().getStringExtra("isFrom");
            boolean withoutSubject = getIntent().getBooleanExtra("iswithoutsubject", false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.list_selection_container, ListselectionFragment.newInstance(false, false, false, false,
                            null, from, 0, true, withoutSubject))
                    .commit();
        }
    }
}
