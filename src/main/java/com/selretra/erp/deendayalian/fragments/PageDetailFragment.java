/*
 * Displays one CMS page, chosen by the page ID passed to newInstance, as HTML in a WebView, and
 * picks the header and the no-data message by a type string. onCreateView reads both arguments and
 * sets the host header, then requests the page if the network is available. The reply comes back
 * through response, which hands it to parsePageDetail. That method either wraps the returned HTML
 * with a stylesheet link and absolute file paths and loads it, or hides the WebView and shows a
 * message for the type.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PageDetailFragment extends Fragment implements ResponseWebServices {

    private Context mContext;

    private WebView Wv_page;
    private TextView txt_nodatafound;
    private LinearLayout headerLayout;
    private String type;
    private static final String TYPE = "type";
    private String pageId;
    private static final String PAGEID = "pageid";

    /**
     * The arguments are kept in the fragment's Bundle so onCreateView can read them back; type
     * must be non-null because showTextView calls equalsIgnoreCase on it outside any try block.
     */
    public static final PageDetailFragment newInstance(String type, String pageId) {
        PageDetailFragment f = new PageDetailFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString(TYPE, type);
        bundle.putString(PAGEID, pageId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.activity_page_detail_, null);
        mContext = getActivity();

        type = getArguments().getString(TYPE);
        pageId = getArguments().getString(PAGEID);
        headerLayout = (LinearLayout) contentView.findViewById(R.id.headerLayout);
        // The layout's own header row is hidden; the title goes in the host activity's header
        // instead.
        headerLayout.setVisibility(View.GONE);

        ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Wv_page = (WebView) contentView.findViewById(R.id.Wv_page);
        // Zoom plus the wide-viewport and overview settings let a page wider than the screen be
        // shown scaled to fit and then zoomed in.
        Wv_page.getSettings().setBuiltInZoomControls(true);
        Wv_page.getSettings().setSupportZoom(true);
        Wv_page.getSettings().setUseWideViewPort(true);
        Wv_page.getSettings().setLoadWithOverviewMode(true);

        txt_nodatafound = (TextView) contentView.findViewById(R.id.txt_nodatafound);


        try {
            if (HomeWorkFragmentActivity.txt_header != null) {
                // Only Information, Prayer and SchoolTiming set a header, and SchoolTiming uses
                // the ExamTiming string; any other type leaves the host header as it was.
                if (type.equalsIgnoreCase("Information")) {
                    HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.Information) + " (" + Utility.GetFirstName(mContext) + ")");
                    HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
                } else if (type.equalsIgnoreCase("Prayer")) {
                    HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.SchoolPrayer) + " (" + Utility.GetFirstName(mContext) + ")");
                    HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
                } else if (type.equalsIgnoreCase("SchoolTiming")) {
                    HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.ExamTiming) + " (" + Utility.GetFirstName(mContext) + ")");
                    HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utility.isNetworkAvailable(mContext)) {
            pageDetail(true);
        } else {
            Utility.showAlertDialog(getActivity(), mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }

        return contentView;
    }


    /**
     * Sends only the page ID, as CMSPageID; whether a progress dialog shows is up to the caller.
     */
    public void pageDetail(boolean isShowPDialog) {
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("CMSPageID", pageId));
        Log.d("getpagerequest", list.toString());
        AsynsTaskClass obj = new AsynsTaskClass(mContext, list, isShowPDialog, this);
        obj.execute("GetCmsPageDetail", "https://erp.school.example/Services/apk_cmspage.asmx");
    }

    @Override
    public void response(String response, String method) {
        if ("GetCmsPageDetail".equalsIgnoreCase(method)) {
            // Caches the raw reply in a file named after the page ID.
            Utility.writeToFile(response, pageId, mContext);
            Log.d("examresult", response);
            parsePageDetail(response);
        }
    }


    /**
     * TimeTable gets a message here even though no header is set for it; any other unmatched type
     * keeps the text view's current text.
     */
    public void showTextView() {
        txt_nodatafound.setVisibility(View.VISIBLE);
        if (type.equalsIgnoreCase("Information")) {
            txt_nodatafound.setText(mContext.getResources().getString(R.string.NoInformationAvailble));
        } else if (type.equalsIgnoreCase("Prayer")) {
            txt_nodatafound.setText(mContext.getResources().getString(R.string.NoPrayerListAvailble));
        } else if (type.equalsIgnoreCase("TimeTable")) {
            txt_nodatafound.setText(mContext.getResources().getString(R.string.NoTimeTableListAvailble));
        } else if (type.equalsIgnoreCase("SchoolTiming")) {
            txt_nodatafound.setText(mContext.getResources().getString(R.string.NoSchoolTimingAvailble));
        }
    }


    public void parsePageDetail(String response) {

        JSONArray jsonArray;
        String html = null;
        try {

            // Any reply containing "success":0 is treated as no data and is not parsed; otherwise
            // only the first array element's PageDetails is used.
            if (!response.contains("\"success\":0")) {
                jsonArray = new JSONArray(response);

                html = jsonArray.getJSONObject(0).getString("PageDetails");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A missing value can arrive as the text "null", so it is handled the same as an empty or
        // absent page.
        if (html == null || html.equals("") || html.equals("null")) {
            Wv_page.setVisibility(View.GONE);
            txt_nodatafound.setVisibility(View.VISIBLE);
            showTextView();
        } else {
            Wv_page.setVisibility(View.VISIBLE);
            txt_nodatafound.setVisibility(View.GONE);
            // JavaScript is turned off before the server HTML is loaded.
            Wv_page.getSettings().setJavaScriptEnabled(false);

            // Links the server's stylesheet and turns server-relative "/DataFiles" paths into
            // absolute ones on the same host, so src="/DataFiles/a.png" points at the server copy;
            // replaceAll takes a regex, but this pattern has no special characters.
            html = "<HTML><HEAD><LINK href=\"http://erp.school.example/Content/bootstrap.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + html.toString().replaceAll("/DataFiles", "http://erp.school.example/DataFiles") + "</body></HTML>";
            Log.v("html", html);
            // The page is loaded as inline UTF-8 data with an empty base URL and history URL.
            Wv_page.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            Wv_page.getSettings().setBuiltInZoomControls(true);
        }
    }

}
