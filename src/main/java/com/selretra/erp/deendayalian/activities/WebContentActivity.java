package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.selretra.erp.deendayalian.services.HTTPURLConnection;
import com.selretra.erp.deendayalian.util.LoaderProgress;

import java.util.HashMap;

/**
 * Runs the payment gateway's transaction page named by the "Atom2Request" extra and hands the
 * gateway's answer (its JSON result: f_code, mmp_txn, bank_name, …) back to the caller as the
 * "Result" extra. With no answer it returns cancelled, without data.
 */
public class WebContentActivity extends Activity {

    private LoaderProgress loaderProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String request = getIntent().getStringExtra(PaymentSelectionActivity.KEY_ATOM2REQUEST);
        loaderProgress = new LoaderProgress(this);
        loaderProgress.show();
        // The request runs off the main thread, where Android forbids network calls.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // No request means no call, and the null result then returns cancelled. The call
                // is sent with no extra parameters.
                return request == null ? null : new HTTPURLConnection().ServerData(request, new HashMap<String, String>());
            }

            @Override
            protected void onPostExecute(String result) {
                // Dismissed before finish so the dialog is not left on a closing window.
                loaderProgress.dismiss();
                // A blank or whitespace-only answer counts as no answer.
                if (result != null && !result.trim().isEmpty()) {
                    setResult(RESULT_OK, new Intent().putExtra("Result", result));
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        }.execute();
    }
}
