package com.selretra.erp.deendayalian.util;

import android.graphics.Color;

/**
 * Shared constants of the "continue reading" span that list rows put after a shortened text, and
 * the style flag read by CustomDialog.
 */
public class Constants {

    /**
     * A text longer than this many characters is cut here and CONTINUEREADINGSTR is appended.
     */
    public static final int CONTINUEREADINGSIZE = 150;

    /**
     * This is 19 characters long, so a shortened text ends at 150 + 19 = 169.
     */
    public static final String CONTINUEREADINGSTR = "...Continue Reading";

    /**
     * The end of the appended part, so substring(CONTINUEREADINGSIZE, this) of the shortened text
     * is exactly CONTINUEREADINGSTR.
     */
    public static final int CONTINUEREADINGSIZEWITHCONTUNUEREADING = CONTINUEREADINGSIZE + CONTINUEREADINGSTR.length();

    /**
     * ForDialogStyle below is static and nothing here resets it, so a value stays for every later
     * dialog until a caller changes it.
     */
    public static final int CONTINUEREADINGTEXTCOLOR = Color.BLUE;

    /**
     * Set by a caller right before CustomDialog.ShowDialog; "Logout" gives the full-width style
     * with the layout's own background.
     */
    public static String ForDialogStyle = "";
}
