/*
 * Lists exam timings from the shared static Global.examtimingList, with the screen title passed
 * through the intent. Callers build the launch intent with getInstance, which stores the title
 * under the same EXAMTITLE key that Initialization reads back. The list is read once when the
 * activity is created and is not refreshed, so it must be filled before this screen starts.
 */
package com.selretra.erp.deendayalian.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.ExamTimingDataListAdapter;
import com.selretra.erp.deendayalian.util.Global;

public class ExamTimingListActivity extends AppCompatActivity {

    private static final String TAG = "RouteListActivity";
    /**
     * Serves as the intent extra key for the title: getInstance writes with it and Initialization
     * reads with it, so both must see the same value.
     */
    public static String EXAMTITLE = "";
    Context mContext;
    RecyclerView routeList;
    ImageView imgLeftHeader, imgRightHeader;
    TextView txtHeader;
    LinearLayout lyl_transaction_detail;
    private TextView txtNoDataFound;

    public static Intent getInstance(Context context, String title) {
        Intent intent = new Intent(context, ExamTimingListActivity.class);
        intent.putExtra(EXAMTITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_list);
        Initialization();
    }

    private void Initialization() {
        mContext = ExamTimingListActivity.this;
        lyl_transaction_detail = findViewById(R.id.lyl_transaction_detail);
        routeList = findViewById(R.id.routelist);
        txtNoDataFound = findViewById(R.id.txt_nodatafound);

        imgLeftHeader = findViewById(R.id.img_home);
        imgLeftHeader.setImageResource(R.drawable.back);
        // The left header icon becomes a back arrow that closes this screen.
        imgLeftHeader.setOnClickListener(v -> ExamTimingListActivity.this.finish());
        imgRightHeader = findViewById(R.id.img_menu);

        txtHeader = findViewById(R.id.header_text);
        // A failure while setting the title is only logged, and the header keeps its layout text.
        try {
            txtHeader.setText(getIntent().getStringExtra(EXAMTITLE));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("Examtiminglist", Global.examtimingList.toString());
        // With items present, the adapter receives the shared list itself, and the list area and
        // detail layout are shown.
        if (Global.examtimingList.size() > 0) {
            ExamTimingDataListAdapter examTimingDataListAdapter = new ExamTimingDataListAdapter(mContext, Global.examtimingList);
            routeList.setAdapter(examTimingDataListAdapter);
            lyl_transaction_detail.setVisibility(View.VISIBLE);
            routeList.setVisibility(View.VISIBLE);
            txtNoDataFound.setVisibility(View.GONE);
        } else {
            lyl_transaction_detail.setVisibility(View.GONE);
            routeList.setAdapter(null);
            txtNoDataFound.setVisibility(View.GONE);
        }
    }
}
