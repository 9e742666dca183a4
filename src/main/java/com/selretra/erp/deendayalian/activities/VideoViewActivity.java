/*
 * Plays one posted video in a VideoView with a MediaController and lets the user download it.
 * onCreate resolves the address once into videoUrl. Playback and the download button both pass it
 * through WebserviceCall.serverUrl, so they use the same final address. Download starts
 * DownloadVideoService with that address under its URL extra and shows a starting toast.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.services.DownloadVideoService;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.Utility;

/**
 * Plays a posted video (extra "img": its address, or its file name on the server; "name": who
 * posted it) and downloads it to the device with DownloadVideoService.
 */
public class VideoViewActivity extends Activity implements View.OnClickListener {

    private static final String FILES_URL = "http://wall-data.example/DataFiles/";
    /**
     * Set in onCreate, before any click can arrive, and read by both playback and download.
     */
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        String video = getIntent().getStringExtra("img");
        // Values starting with "http" (which includes "https") are used as given. Anything else is
        // appended to the base address, so a missing extra gives the base followed by "null".
        videoUrl = video != null && video.startsWith("http") ? video : FILES_URL + video;
        ((TextView) findViewById(R.id.header_text)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.ll_download).setOnClickListener(this);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(WebserviceCall.serverUrl(videoUrl)));
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.ll_download) {
            // Download runs as a started service rather than inside this activity, so it is not
            // bound to this screen's lifetime.
            Intent intent = new Intent(this, DownloadVideoService.class);
            intent.putExtra(DownloadVideoService.URL, WebserviceCall.serverUrl(videoUrl));
            startService(intent);
            Utility.toast(this, getString(R.string.downloadstarting));
        }
    }
}
