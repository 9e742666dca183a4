/*
 * Shows one parent's details on a profile page, choosing the father, mother or guardian list from
 * an int argument. Only the list's first entry is shown; when the list is null or empty the
 * details are hidden and a no-data message takes their place. Each field is cleaned with the same
 * helper before it is shown.
 */
package com.selretra.erp.deendayalian.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.ParentsProfileModel;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

/**
 * One parent's page of the parent profile: type 1 the father, 2 the mother, 3 the guardian, from
 * the lists ParentProfileActivity filled (Global.fatherProfile, motherProfile, gardianProfile).
 */
public class FatherProfileFragment extends Fragment {

    private static final String TYPE = "type";

    /**
     * The only way to set the type argument; the fragment must be created through this, because
     * onCreateView reads the argument unchecked.
     */
    public static Fragment newInstance(int type) {
        FatherProfileFragment fragment = new FatherProfileFragment();
        // The bundle is sized for its single entry.
        Bundle bundle = new Bundle(1);
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.father_profile_fragment, container, false);
        // Without newInstance there are no arguments, and this call throws.
        int type = getArguments().getInt(TYPE);
        // Any type other than 1 or 2, including a missing 0, falls through to the guardian list.
        ArrayList<ParentsProfileModel> list = type == 1 ? Global.fatherProfile : type == 2 ? Global.motherProfile : Global.gardianProfile;
        TextView txt_nodatafound = (TextView) view.findViewById(R.id.txt_nodatafound);
        View ll_profile = view.findViewById(R.id.ll_profile);
        // Early return: none of the text fields are filled when there is no data.
        if (list == null || list.isEmpty()) {
            ll_profile.setVisibility(View.GONE);
            txt_nodatafound.setVisibility(View.VISIBLE);
            return view;
        }
        txt_nodatafound.setVisibility(View.GONE);
        // Only the first entry of the list is displayed; any later entries are ignored.
        ParentsProfileModel model = list.get(0);
        set(view, R.id.txt_name, model.getFullName());
        set(view, R.id.txt_relation, model.getRelationTypeTerm());
        set(view, R.id.txt_mobile, model.getMobileNo());
        set(view, R.id.txt_contact, model.getContactNo());
        set(view, R.id.txt_email, model.getEmail());
        set(view, R.id.txt_birthday, model.getTxt_birthday());
        set(view, R.id.txt_anniversary, model.getTxt_anywarsarydate());
        set(view, R.id.txt_study, model.getStudy());
        set(view, R.id.txt_occupation, model.getOccupationTerm());
        set(view, R.id.txt_designation, model.getDesignationOccupationTerm());
        set(view, R.id.txt_office_address, model.getOfficeAddress());
        set(view, R.id.txt_home_address, model.getHomeAddress());
        set(view, R.id.txt_id, Utility.isValidStr(model.getIdType()) + " " + Utility.isValidStr(model.getIdNo()));
        return view;
    }

    /**
     * Trimming drops the space the id line puts between its two parts when one or both parts come
     * back empty.
     */
    private static void set(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(Utility.isValidStr(text).trim());
    }
}
