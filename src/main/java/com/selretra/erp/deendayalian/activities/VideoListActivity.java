package com.selretra.erp.deendayalian.activities;

import android.app.Activity;

/**
 * The member's videos (written with the photos' issue).
 */
public class VideoListActivity extends Activity {
}
