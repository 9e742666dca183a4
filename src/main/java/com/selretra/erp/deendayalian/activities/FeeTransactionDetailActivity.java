/*
 * Shows the fee transaction details held in FeeReciptFragment's static FeesTransactionDetailList,
 * reusing the checked_student_list_activity layout. Initialization sets the header, reveals the
 * fee detail section and attaches a vertical list. The static list is read only once in onCreate,
 * so it must already be filled when this activity starts.
 */
package com.selretra.erp.deendayalian.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.FeesReceiptTransactionDetailListAdapter;
import com.selretra.erp.deendayalian.fragments.FeeReciptFragment;
import com.selretra.erp.deendayalian.util.Utility;

public class FeeTransactionDetailActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayoutManager linearLayoutManager;
    RecyclerView student_list;
    LinearLayout lyl_feestransdetailview;
    public TextView header_text;
    private ImageView imgLeftheader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checked_student_list_activity);
        Initialization();
    }

    private void Initialization() {

        imgLeftheader = findViewById(R.id.img_back);
        imgLeftheader.setOnClickListener(this);

        header_text = findViewById(R.id.header_text);
        header_text.setText(getResources().getString(R.string.fee_transaction_detail));

        lyl_feestransdetailview = findViewById(R.id.lyl_feestransdetailview);
        lyl_feestransdetailview.setVisibility(View.VISIBLE);

        student_list = findViewById(R.id.student_list);
        // A LinearLayoutManager built from just a context lays items out vertically.
        linearLayoutManager = new LinearLayoutManager(FeeTransactionDetailActivity.this);
        student_list.setLayoutManager(linearLayoutManager);

        // A non-empty list is handed straight to the adapter. An empty one leaves the list without
        // an adapter and shows a No Data Found toast instead.
        if (FeeReciptFragment.FeesTransactionDetailList.size() > 0) {
            FeesReceiptTransactionDetailListAdapter feesReceiptTransactionDetailListAdapter = new FeesReceiptTransactionDetailListAdapter(FeeTransactionDetailActivity.this, FeeReciptFragment.FeesTransactionDetailList);
            student_list.setAdapter(feesReceiptTransactionDetailListAdapter);
        } else {
            student_list.setAdapter(null);
            Utility.showToast("No Data Found", FeeTransactionDetailActivity.this);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; it closes this activity.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
