/*
 * Fills the student page of the parent profile from the login saved in preferences, setting each
 * field once when the view is created; the class is shown as the grade and the division joined by
 * a space.
 */
package com.selretra.erp.deendayalian.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

/**
 * The first page of the parent profile: the child the login is for (name, class, student code,
 * mobile number, school).
 */
public class StudentProfileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_profile_fragment, container, false);
        // The login is read afresh each time the view is created, so the page always shows what is
        // stored at that moment; nothing here updates it later.
        LoginModel login = new UserSharedPrefrence(getActivity()).getLoginModel();
        ((TextView) view.findViewById(R.id.txt_name)).setText(Utility.isValidStr(login.getFullName()));
        ((TextView) view.findViewById(R.id.txt_class)).setText(Utility.isValidStr(login.getGradeName()) + " " + Utility.isValidStr(login.getDivisionName()));
        ((TextView) view.findViewById(R.id.txt_code)).setText(Utility.isValidStr(login.getStudentCode()));
        ((TextView) view.findViewById(R.id.txt_mobile)).setText(Utility.isValidStr(login.getMobileNumber()));
        ((TextView) view.findViewById(R.id.txt_school)).setText(Utility.isValidStr(login.getInstituteName()));
        return view;
    }
}
