package com.selretra.erp.deendayalian.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ICancleAsynkTask;

/**
 * A small progress dialog: a spinner and an optional message. When the user cancels it (only
 * possible after setCancelable(true)) the task given to the constructor is told.
 */
public class LoaderProgress extends Dialog {

    private final TextView txtMessage;

    public LoaderProgress(Context context) {
        this(context, null);
    }

    /**
     * The task may be null, and then cancelling only closes the dialog.
     */
    public LoaderProgress(Context context, final ICancleAsynkTask cancleAsynkTask) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // This is 16 dp in pixels; for example, density 2.0 gives 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);

        txtMessage = new TextView(context);
        txtMessage.setPadding(padding, 0, 0, 0);
        layout.addView(txtMessage);

        setContentView(layout);
        // Back presses and outside taps do nothing until the caller calls setCancelable(true).
        setCancelable(false);
        setOnCancelListener(new OnCancelListener() {
            // Runs on cancel only, so a plain dismiss() never tells the task.
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancleAsynkTask != null) {
                    cancleAsynkTask.onCancleTask();
                }
            }
        });
    }

    /**
     * This can be called before or after show.
     */
    public void setMessage(String message) {
        txtMessage.setText(message);
    }

    /**
     * Does nothing once the dialog's window is gone, e.g. after its activity has finished.
     */
    @Override
    public void dismiss() {
        // dismiss throws IllegalArgumentException when the window is no longer attached, such as
        // after the activity has finished.
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
