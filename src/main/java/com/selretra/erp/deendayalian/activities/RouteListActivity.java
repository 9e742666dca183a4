/*
 * Shows the logged-in student's bus pickup and drop routes for today as a tappable list. Each time
 * the screen resumes with the network available, it builds a request from stored login IDs and
 * today's date. It hands that request to AsynsTaskClass, passing this activity as the
 * ResponseWebServices callback. response either shows a failure state or wraps the returned array
 * so Gson can map it for the adapter. Tapping a route opens RouteMapActivity, and both the home
 * icon and back go to the dashboard.
 */
package com.selretra.erp.deendayalian.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.Interface.OnRouteItemClickListener;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.RouteListAdapter;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.RouteListResModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RouteListActivity extends AppCompatActivity implements ResponseWebServices {
    private static final String TAG = "RouteListActivity";
    RecyclerView routeList;
    Context mContext;
    ImageView imgLeftHeader, imgRightHeader;
    TextView txtHeader;
    private TextView txtNoDataFound;
    /**
     * Given to every adapter built in response; it logs the tapped route's name and starts the
     * screen that RouteMapActivity.getInstance builds for that route.
     */
    private OnRouteItemClickListener onRouteItemClickListener = data -> {
        Log.d(TAG, "onItemClick: " + data.getRouteName());
        startActivity(RouteMapActivity.getInstance(RouteListActivity.this, data));
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_list);

        // Views are looked up only after setContentView, because findViewById searches the
        // inflated layout.
        Initialization();
    }

    private void Initialization() {
        mContext = RouteListActivity.this;
        routeList = findViewById(R.id.routelist);
        txtNoDataFound = findViewById(R.id.txt_nodatafound);
        imgLeftHeader = (ImageView) findViewById(R.id.img_home);
        imgRightHeader = (ImageView) findViewById(R.id.img_menu);
        txtHeader = (TextView) findViewById(R.id.header_text);
        try {
            txtHeader.setText(getResources().getString(R.string.routelist));
        } catch (Exception e) {
            e.printStackTrace();
        }
        imgLeftHeader.setOnClickListener(view -> Utility.RedirectToDashboard(RouteListActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the foreground; offline, nothing is sent and the current list stays.
        if (Utility.isNetworkAvailable(mContext)) {
            getRouteList(true);
        }
    }

    private void getRouteList(boolean isloding) {
        String date = Utility.getCurrentDate("yyyy-MM-dd");
        ArrayList<PropertyVo> propertyarraylist = new ArrayList<>();
        // getLoginModel() is used without a null check, so a stored login is required; each ID
        // read builds a fresh UserSharedPrefrence.
        propertyarraylist.add(new PropertyVo("StudentBusRegMasterID", new UserSharedPrefrence(mContext).getLoginModel().getStudentBusRegID()));
        propertyarraylist.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        propertyarraylist.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyarraylist.add(new PropertyVo("Date", date));
        Log.d("routeListRequest", propertyarraylist.toString());
        // The first argument names the service operation and the second is the endpoint; isloding
        // is passed through unchanged.
        new AsynsTaskClass(mContext, propertyarraylist, isloding, RouteListActivity.this).execute("GetStudentWiseBusPickupAndDropInformation", "https://erp.school-services.example/Services/GetAllData.asmx");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utility.RedirectToDashboard(RouteListActivity.this);
    }

    @Override
    public void response(String result, String RequestType) {
        Log.d("getResulttransport", result);
        // Failures are found by exact substring match on the raw text, so a payload with other
        // spacing or key order falls through to parsing.
        if (result.contains("[{\"message\":\"No Data Found\",\"success\":0}]")) {
            routeList.setAdapter(null);
            routeList.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        } else if (result.contains("[{\"message\":\"Server is not responding, Please Try after some time.\",\"success\":0}]")) {
            routeList.setAdapter(null);
            routeList.setVisibility(View.GONE);
            Utility.showToast("Server is not responding, Please Try after some time", mContext);
        } else {
            // Gson needs an object, so a result like [{...},{...}] becomes {"data":[{...},{...}]},
            // read back through getData().
            JSONObject jsonObj = new JSONObject();
            try {
                JSONArray jsonarray = new JSONArray(result);
                jsonObj.put("data", jsonarray);
                RouteListResModel res = new Gson().fromJson(jsonObj.toString(), RouteListResModel.class);
                RouteListAdapter adapter = new RouteListAdapter(res.getData(), onRouteItemClickListener);
                routeList.setAdapter(adapter);
                routeList.setVisibility(View.VISIBLE);
                txtNoDataFound.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                routeList.setVisibility(View.GONE);
                txtNoDataFound.setVisibility(View.VISIBLE);
            }
        }
    }
}
