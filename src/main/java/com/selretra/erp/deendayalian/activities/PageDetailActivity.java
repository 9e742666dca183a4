/*
 * Shows the full content of one CMS page or one blog post, passed in through the intent and chosen
 * by the "isBlog" extra. onCreate reads the selected model, sets the header, and requests the
 * detail from the matching web service. response passes the reply to parseDetail, which wraps the
 * returned HTML in a page with a stylesheet and loads it into the WebView. When no usable detail
 * comes back, showTextView shows a message chosen by the "pageTypeStr" extra.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.PageAdapter;
import com.selretra.erp.deendayalian.database.BlogListModel;
import com.selretra.erp.deendayalian.database.CmsPageListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PageDetailActivity extends Activity implements View.OnClickListener, ResponseWebServices {
    private ImageView img_back;
    private WebView Wv_page;
    private Context mContext;
    private PageAdapter adpter;
    private EditText edtTeacherName;
    private LinearLayout ll_search;
    private CmsPageListModel cmsPageListModel;
    private TextView header_text, txt_nodatafound;
    private BlogListModel blogListModel;
    /**
     * Decides which model, which service and which JSON key are used for the whole screen; it
     * defaults to false, meaning a CMS page, when the extra is absent.
     */
    private boolean isBlog;
    private String pageTypeStr;

    private int[] iconlist = {

            R.drawable.pages, R.drawable.homework,
            R.drawable.schoolgroups, R.drawable.myhappygram,
            R.drawable.myhappygram, R.drawable.myhappygram, R.drawable.myhappygram, R.drawable.myhappygram

    };
    private ArrayList<CmsPageListModel> pagesModels = new ArrayList<CmsPageListModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_detail_);
        mContext = this;

        Wv_page = (WebView) findViewById(R.id.Wv_page);
        img_back = (ImageView) findViewById(R.id.img_back);
        // The page type is used only to pick the empty-state message in showTextView.
        pageTypeStr = getIntent().getStringExtra("pageTypeStr");
        isBlog = getIntent().getBooleanExtra("isBlog", false);
        header_text = (TextView) findViewById(R.id.header_text);
        txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);
        // Both kinds arrive under the same "Page" extra key; only the isBlog flag tells which
        // class to cast to.
        if (isBlog) {
            blogListModel = (BlogListModel) getIntent().getSerializableExtra("Page");
        } else {
            cmsPageListModel = (CmsPageListModel) getIntent().getSerializableExtra("Page");
        }
        // If the model or the user's name cannot be read, the error is only logged and the header
        // keeps its layout text.
        try {
            if (isBlog) {
                header_text.setText(blogListModel.getPageName() + " (" + Utility.GetFirstName(mContext) + ")");
            } else {
                header_text.setText(cmsPageListModel.getPageName() + " (" + Utility.GetFirstName(mContext) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isBlog) {
            blogDetail();
        } else {
            pageDetail();
        }


        img_back.setOnClickListener(this);

    }

    /**
     * Known types get a specific message, for example "Prayer" shows the no-prayer-list string. A
     * null or unrecognized type leaves whatever text the layout already holds.
     */
    public void showTextView() {
        txt_nodatafound.setVisibility(View.VISIBLE);
        if (pageTypeStr != null) {
            if (pageTypeStr.equalsIgnoreCase("Information")) {
                txt_nodatafound.setText(getResources().getString(R.string.NoInformationAvailble));
            } else if (pageTypeStr.equalsIgnoreCase("Prayer")) {
                txt_nodatafound.setText(getResources().getString(R.string.NoPrayerListAvailble));
            } else if (pageTypeStr.equalsIgnoreCase("TimeTable")) {
                txt_nodatafound.setText(getResources().getString(R.string.NoTimeTableListAvailble));
            } else if (pageTypeStr.equalsIgnoreCase("SchoolTiming")) {
                txt_nodatafound.setText(getResources().getString(R.string.NoSchoolTimingAvailble));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }


    /**
     * Looks up the page by the model's CMS page ID; the reply arrives in response as
     * "GetCmsPageDetail".
     */
    public void pageDetail() {
        ArrayList<PropertyVo> getSyllabus = new ArrayList<>();
        getSyllabus.add(new PropertyVo("CMSPageID", cmsPageListModel.getCMSPagesID()));
        new AsynsTaskClass(mContext, getSyllabus, false, this).execute("GetCmsPageDetail", "https://app.school.example/Services/apk_cmspage.asmx");
    }

    /**
     * Sends the blog model's ID as "BlogID"; the reply arrives in response as "GetBlogDetail".
     */
    public void blogDetail() {
        ArrayList<PropertyVo> getSyllabus = new ArrayList<>();
        getSyllabus.add(new PropertyVo("BlogID", blogListModel.getCMSPagesID()));
        new AsynsTaskClass(mContext, getSyllabus, false, this).execute("GetBlogDetail", "https://app.school.example/Services/apk_blogs.asmx");
    }

    /**
     * Only the first object of the reply array is read, and detail stays null on any parse error.
     */
    public void parseDetail(String result) {
        Log.d("getResult", result);
        String detail = null;
        try {
            // This is a plain text check: a reply containing "success":0 with no whitespace skips
            // parsing and goes straight to the empty state.
            if (!result.contains("\"success\":0")) {
                JSONArray jsonArray = null;
                jsonArray = new JSONArray(result);
                if (isBlog) {
                    detail = jsonArray.getJSONObject(0).getString("BlogDetails");
                } else {
                    detail = jsonArray.getJSONObject(0).getString("PageDetails");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The text "null" is rejected as well, because a JSON null value reads as that string
        // through getString.
        if (detail != null && !detail.equals("") && !detail.equals("null")) {
            Wv_page.setVisibility(View.VISIBLE);
            txt_nodatafound.setVisibility(View.GONE);

            Wv_page.getSettings().setJavaScriptEnabled(false);
            Wv_page.getSettings().setLoadWithOverviewMode(true);
            Wv_page.getSettings().setUseWideViewPort(true);
            StringBuilder html = new StringBuilder();
            html.append("<HTML>");
            html.append("<HEAD>");
            html.append("<LINK href=\"http://app.school.example/Content/bootstrap.css\" type=\"text/css\" rel=\"stylesheet\"/>");
            html.append("</HEAD>");
            html.append("<body>");
            // relative file links in the page body point to the server's data folder
            html.append(detail.toString().replaceAll("/DataFiles", "http://app.school.example/DataFiles"));
            html.append("</body>");
            html.append("</HTML>");
            Log.v("html", html.toString());
            // The base URL is empty, so relative paths in the body would not resolve; this is why
            // the /DataFiles prefixes are rewritten to absolute server URLs above. For example,
            // src="/DataFiles/a.jpg" becomes the server's full DataFiles address.
            Wv_page.loadDataWithBaseURL("", html.toString(), "text/html", "UTF-8", "");
            Wv_page.getSettings().setBuiltInZoomControls(true);
            txt_nodatafound.setVisibility(View.GONE);
        } else {
            // Hides the web view and shows the fallback message; showTextView then replaces that
            // message's text for known page types.
            Wv_page.setVisibility(View.GONE);
            txt_nodatafound.setVisibility(View.VISIBLE);
            showTextView();
        }
    }

    @Override
    public void response(String result, String name) {
        // Both detail kinds share one parser, which uses isBlog to pick the JSON key.
        if ("GetCmsPageDetail".equalsIgnoreCase(name) || "GetBlogDetail".equalsIgnoreCase(name)) {
            parseDetail(result);
        }
    }
}
