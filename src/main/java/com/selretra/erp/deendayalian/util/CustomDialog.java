package com.selretra.erp.deendayalian.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a title-less dialog with the given layout.
 */
public class CustomDialog {

    /**
     * Builds and shows the dialog and returns it, so the caller can look up its views. With
     * Constants.ForDialogStyle "Logout" the window spans the screen width and shows the layout's
     * own background.
     */
    public static Dialog ShowDialog(Context context, int layoutId, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        // The window can be null. The style is read at show time, so Constants.ForDialogStyle must
        // be set before this call.
        if (window != null && "Logout".equalsIgnoreCase(Constants.ForDialogStyle)) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width matches the screen and height fits the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }
}
