/*
 * Shows the participant's list of polls: the list is requested when the view is created and again
 * on each pull-to-refresh. The request carries the client, institute, member and batch IDs from
 * the stored login model and goes to GetPollsListForParticipantPage through AsynsTaskClass, which
 * reports back to this fragment's response().
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.PollListAdapter;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.PollModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import java.util.ArrayList;
import java.util.Comparator;

public class StudentPollFragment extends Fragment implements ResponseWebServices {

    PullAndLoadListView lv_postfragment;
    View view;
    Context mContext;
    private PollListAdapter adapter;
    TextView txt_nodatafound;
    LinearLayout addbtnlayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.postfragment, null);
        mContext = getActivity();
        txt_nodatafound = (TextView) view.findViewById(R.id.txt_nodatafound);
        addbtnlayout = (LinearLayout) view.findViewById(R.id.addbtnlayout);
        lv_postfragment = (PullAndLoadListView) view.findViewById(R.id.lv_postfragment);
        // The first request is sent before the refresh listener is attached, so the list starts
        // loading as soon as the view exists.
        getPollListStudent();
        lv_postfragment.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener(){
            @Override
            public void onRefresh() {
                getPollListStudent();
            }
        });
        return view;
    }

    /**
     * Each call builds a fresh request from the stored login model, so a refresh always uses the
     * current login.
     */
    public void getPollListStudent() {
        ArrayList<PropertyVo> request = new ArrayList<PropertyVo>();
        PropertyVo vo = new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
        request.add(vo);
        vo = new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
        request.add(vo);
        vo = new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
        request.add(vo);
        // The batch ID is sent under the key "BeachID", the name this request uses for it.
        vo = new PropertyVo("BeachID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID());
        request.add(vo);
        Log.d("pollrequest", request.toString());
        new AsynsTaskClass(mContext, request, true, this)
                .execute("GetPollsListForParticipantPage", "https://erpservice.example/Services/apk_poll.asmx");
    }

    @Override
    public void response(String resultobj, String requestType) {
    }

    /**
     * Orders polls by comparing their start-date strings character by character, for example
     * "2024-03-05" before "2024-11-01"; a null start date on the first poll throws
     * NullPointerException.
     */
    public class SortedDate implements Comparator<PollModel> {

        @Override
        public int compare(PollModel p1, PollModel p2) {
            String date1= p1.getStartDate();
            String date2= p2.getStartDate();
            return date1.compareTo(date2);
        }
    }
}
