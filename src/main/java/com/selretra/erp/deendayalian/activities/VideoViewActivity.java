package com.selretra.erp.deendayalian.activities;

import android.app.Activity;

/**
 * Playing a video (written with the photos' issue).
 */
public class VideoViewActivity extends Activity {
}
