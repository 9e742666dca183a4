/*
 * Shows the saved login accounts that the user can switch between, inside the host activity's
 * frame. onCreateView inflates the layout, sets the header text on the static txt_header of
 * HomeWorkFragmentActivity and hides the add-new row. It then calls AddUserData, which reads the
 * stored account list from PreferenceData and binds it to the ListView through
 * SwitchStudentAdapter.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.adapter.SwitchStudentAdapter;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.LoginUserModel;
import com.selretra.erp.deendayalian.model.SwitchStudentModel;
import com.selretra.erp.deendayalian.model.UserModel;

import java.util.ArrayList;

public class SwitchStudentFragment extends Fragment {
    private ArrayList<SwitchStudentModel> switchStudentModels;
    private SwitchStudentModel switchStudentModel;
    private SwitchStudentAdapter switchStudentAdapter;
    private LoginModel model;
    private Context mContext;
    private LoginUserModel usermodel;
    private String result = "";
    private boolean isSave = false;
    private ListView switchListView;
    private LinearLayout ll_add_new;
    private FrameLayout fl_main;
    private ArrayList<LoginUserModel> NewLoginUserList = new ArrayList<>();
    private ArrayList<UserModel> LoginUserList;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.switch_list_fragment, container, false);
        mContext = getActivity();
        // txt_header is a static view shared with the host activity; the null check skips the
        // header update when that view has not been set.
        if (HomeWorkFragmentActivity.txt_header != null) {
            HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.SwitchAccount));
            HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 60, 0);
        }
        fl_main = rootView.findViewById(R.id.fl_main);
        fl_main.setVisibility(View.VISIBLE);
        switchListView = rootView.findViewById(R.id.homeworklist);
        ll_add_new = rootView.findViewById(R.id.ll_add_new);
        // The add-new row is hidden, so this screen only lists accounts that are already saved.
        ll_add_new.setVisibility(View.GONE);
        // Any failure while loading is printed and the view is still returned, so the screen shows
        // an empty list instead of crashing.
        try {
            AddUserData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Replaces NewLoginUserList with the stored list and binds it. It relies on mContext and
     * switchListView being assigned first, as onCreateView does. With zero entries no adapter is
     * set, so the ListView stays empty.
     */
    public void AddUserData() {
        try {
            NewLoginUserList = PreferenceData.getSwitchLoginUserData();
            if (NewLoginUserList.size() > 0) {
                switchStudentAdapter = new SwitchStudentAdapter(mContext, NewLoginUserList);
                switchListView.setAdapter(switchStudentAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
