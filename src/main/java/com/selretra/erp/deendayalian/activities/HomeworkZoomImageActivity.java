/*
 * Shows one homework image full-screen with pan and zoom. The image address comes from the "img"
 * intent extra, and Glide loads it into iv_fb with a placeholder while loading and caching on
 * disk. The pager and save bar from the shared layout are hidden, and a PanAndZoomListener on the
 * ll_fb container handles touches on the image. The back icon closes the screen.
 */
package com.selretra.erp.deendayalian.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.customeview.PanAndZoomListener;
import com.selretra.erp.deendayalian.model.WallPostModel;

public class HomeworkZoomImageActivity extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    ImageView img_back, iv_fb, iv_save;
    LinearLayout ll_save, ll_fb;
    ViewPager vpPager;
    TextView txtHeader;
    WallPostModel wallPostModel;
    public String img;
    public Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_img);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mContext = this;
        vpPager = findViewById(R.id.vpPager);
        vpPager.setVisibility(View.GONE);
        img_back = findViewById(R.id.img_back);
        ll_save = findViewById(R.id.ll_save);
        ll_save.setVisibility(View.GONE);
        ll_fb = findViewById(R.id.ll_fb);
        iv_fb = findViewById(R.id.iv_fb_zoom);
        ll_fb.setVisibility(View.VISIBLE);
        txtHeader = findViewById(R.id.header_text);
        txtHeader.setText("Homework Images");
        String getimages = getIntent().getStringExtra("img");
        Log.d("getimagess",getimages);

        try {
            // dontTransform comes after centerCrop and clears it, so Glide applies no crop to the
            // image.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .dontTransform();
            Glide.with(mContext).load(getimages).apply(requestOptions).into(iv_fb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ll_fb.setOnTouchListener(new PanAndZoomListener(ll_fb, iv_fb, 1));
        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

        }

    }
}
