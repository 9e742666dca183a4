package com.selretra.erp.deendayalian.activities;

import android.app.Activity;

/**
 * Posting on a wall (written with the wall's issue).
 */
public class AddPostOnWallActivity extends Activity {
}
