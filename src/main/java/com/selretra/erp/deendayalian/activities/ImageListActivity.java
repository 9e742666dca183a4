package com.selretra.erp.deendayalian.activities;

import android.app.Activity;

/**
 * The photos of a post (written with the photos' issue).
 */
public class ImageListActivity extends Activity {
}
