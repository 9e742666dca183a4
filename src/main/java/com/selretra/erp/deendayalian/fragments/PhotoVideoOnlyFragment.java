/*
 * Shows the signed-in member's posted media of one type, given as the newInstance argument.
 * onCreateView builds a GetOnlyPhotoVideo request from the stored login and the upper-cased type,
 * passing the fragment itself as listener, and response then fills the grid. Images appear three
 * to a row through PhotoAdapter. Any other type lists file names one per row, and a tap opens a
 * video in VideoViewActivity or hands any other file to an app that can view it. Without a network
 * only an error dialog shows.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.VideoViewActivity;
import com.selretra.erp.deendayalian.adapter.PhotoAdapter;
import com.selretra.erp.deendayalian.databasepojo.OnlyPhotoVideoParse;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.PhotoListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

/**
 * What the member has posted of one kind (newInstance "IMAGE", "video" or "File"): photos in a
 * grid that open zoomed, videos and files by name; a video opens in VideoViewActivity, a file in
 * the app that views it.
 */
public class PhotoVideoOnlyFragment extends Fragment implements ResponseWebServices {

    /**
     * Argument key under which newInstance stores the media type.
     */
    private static final String TYPE = "type";
    private static final String FILES_URL = "http://photos.schoolportal.example/DataFiles/";

    private GridView gv_photo_video;
    private TextView txt_nodatafound;
    /**
     * Upper-cased copy of the argument, so "video" becomes "VIDEO" and matches the comparisons in
     * response and the click handler.
     */
    private String type;

    public static PhotoVideoOnlyFragment newInstance(String type) {
        PhotoVideoOnlyFragment fragment = new PhotoVideoOnlyFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_video_only, container, false);
        // The fragment must be created through newInstance, since the type is read from its
        // arguments here.
        type = getArguments().getString(TYPE).toUpperCase();
        gv_photo_video = (GridView) view.findViewById(R.id.gv_photo_video);
        txt_nodatafound = (TextView) view.findViewById(R.id.txt_nodatafound);
        if (Utility.isNetworkAvailable(getActivity())) {
            LoginModel login = new UserSharedPrefrence(getActivity()).getLoginModel();
            ArrayList<PropertyVo> request = new ArrayList<PropertyVo>();
            request.add(new PropertyVo("ClientID", login.getClientID()));
            request.add(new PropertyVo("InstituteID", login.getInstituteID()));
            request.add(new PropertyVo("MemberID", login.getMemberID()));
            request.add(new PropertyVo("FileType", type));
            new AsynsTaskClass(getActivity(), request, true, this).execute("GetOnlyPhotoVideo", "https://photos.schoolportal.example/Services/apk_Photos.asmx");
        } else {
            Utility.showAlertDialog(getActivity(), getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
        return view;
    }

    @Override
    public void response(String result, String methodName) {
        // Ignores replies to other calls, and replies that arrive after the fragment has left its
        // activity, because the steps below need the activity for getString and the adapters.
        if (!"GetOnlyPhotoVideo".equalsIgnoreCase(methodName) || getActivity() == null) {
            return;
        }
        final ArrayList<OnlyPhotoVideoParse> rows = new ArrayList<OnlyPhotoVideoParse>();
        // A reply that is not a JSON array falls into the catch and empties the list, and so does
        // a null reply, for which Gson gives null. Rows with no file path are skipped, so either
        // case ends in the "no media" text.
        try {
            for (OnlyPhotoVideoParse row : new Gson().fromJson(result, OnlyPhotoVideoParse[].class)) {
                if (row.getPhoto() != null && !row.getPhoto().isEmpty()) {
                    rows.add(row);
                }
            }
        } catch (RuntimeException e) {
            rows.clear();
        }
        if (rows.isEmpty()) {
            gv_photo_video.setVisibility(View.GONE);
            txt_nodatafound.setVisibility(View.VISIBLE);
            txt_nodatafound.setText(getString(R.string.no_media_file_available));
            return;
        }
        txt_nodatafound.setVisibility(View.GONE);
        gv_photo_video.setVisibility(View.VISIBLE);
        // Each image gets the files folder prepended, e.g. "a.jpg" becomes FILES_URL + "a.jpg".
        if ("IMAGE".equals(type)) {
            ArrayList<PhotoListModel> photos = new ArrayList<PhotoListModel>();
            for (OnlyPhotoVideoParse row : rows) {
                PhotoListModel photo = new PhotoListModel();
                photo.setPhoto(FILES_URL + row.getPhoto());
                photos.add(photo);
            }
            gv_photo_video.setNumColumns(3);
            gv_photo_video.setAdapter(new PhotoAdapter(getActivity(), photos, 1));
            return;
        }
        ArrayList<String> names = new ArrayList<String>();
        for (OnlyPhotoVideoParse row : rows) {
            // Only the last path segment is shown, e.g. "docs/report.pdf" shows as "report.pdf".
            names.add(Uri.parse(row.getPhoto()).getLastPathSegment());
        }
        gv_photo_video.setNumColumns(1);
        gv_photo_video.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        gv_photo_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes rows and names alike, because both lists were filled from rows
                // in the same order.
                String url = FILES_URL + rows.get(position).getPhoto();
                if ("VIDEO".equals(type)) {
                    Intent intent = new Intent(getActivity(), VideoViewActivity.class);
                    intent.putExtra("img", url);
                    intent.putExtra("name", names.get(position));
                    startActivity(intent);
                } else {
                    // Every type other than VIDEO, such as FILE, is opened with ACTION_VIEW by
                    // whatever installed app handles the link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WebserviceCall.serverUrl(url))));
                }
            }
        });
    }
}
