package com.selretra.erp.deendayalian.FragmentActivity;

import android.app.Activity;

/**
 * The member's photos (written with the photos' issue).
 */
public class PhotosListActivity extends Activity {
}
