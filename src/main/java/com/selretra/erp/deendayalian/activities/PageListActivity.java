/*
 * Shows either a blog list or a CMS page list, chosen by the "isFrom" intent extra. Both lists are
 * served from a local database cache and refreshed by a web-service call. onCreate and
 * pull-to-refresh call DisplayBlog or DisplayCMSPages, which show any cached rows and then start
 * Blog or cmsPages. The reply comes back through response(), which dispatches by method name to
 * parseBlog or getCMSPages. Those methods empty the table, insert each parsed row, and rebuild the
 * adapter from the stored rows. pagesModels and cmspagesModels back both the adapter and the tap
 * lookup, and isBlog picks which of the two is used.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.CMSPageAdapter;
import com.selretra.erp.deendayalian.adapter.PageAdapter;
import com.selretra.erp.deendayalian.database.BlogListDataDao;
import com.selretra.erp.deendayalian.database.BlogListModel;
import com.selretra.erp.deendayalian.database.CMSPageListDataDao;
import com.selretra.erp.deendayalian.database.CmsPageListModel;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageListActivity extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener, ResponseWebServices {

	Context mContext;
	int iconlist[] = { R.drawable.pages, R.drawable.homework,
			R.drawable.schoolgroups, R.drawable.myhappygram,
			R.drawable.myhappygram, R.drawable.myhappygram,
			R.drawable.myhappygram, R.drawable.myhappygram, };

	private ImageView img_back;
	TextView header_text;
	private PullAndLoadListView lv_page;
	PageAdapter adpter;
	ReadWriteSettingModel readwritesettingmodel;
	CMSPageAdapter cmsPageAdapter;
	/**
	 * Rows shown by the blog adapter; onItemClick indexes into this same list, so it is replaced
	 * together with the adapter in setBloglistAdapter.
	 */
	ArrayList<BlogListModel> pagesModels = new ArrayList<BlogListModel>();
	/**
	 * Rows shown by the CMS adapter, holding only those whose page type is "Other"; onItemClick
	 * indexes into it when isBlog is false.
	 */
	ArrayList<CmsPageListModel> cmspagesModels = new ArrayList<CmsPageListModel>();


	/**
	 * Replaced in onCreate by the intent extra, which is null when the extra is absent, so every
	 * test on it checks for null first.
	 */
	String from = "NAN";

	EditText edtTeacherName;

	boolean isInformation = false;
	boolean isTimetable = false;
	boolean isPrayer = false;
	boolean isSchoolTiming = false;
	boolean isPages = false;
	/**
	 * Set to true only on the blog path and never cleared in this class; onItemClick uses it to
	 * choose the list and passes it on to the detail screen.
	 */
	boolean isBlog = false;
	TextView txt_nodatafound;

	LinearLayout ll_search;
	boolean isRefresh = false;

	BlogListDataDao blogListDataDao;
	private List<BlogListModel> BlogList = new ArrayList<BlogListModel>();
	BlogListModel blogListModel = new BlogListModel();


	CMSPageListDataDao cmsPageListDataDao;
	private List<CmsPageListModel> cmsPageList = new ArrayList<CmsPageListModel>();
	CmsPageListModel cmsPageListModel = new CmsPageListModel();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_list);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		mContext = this;
		lv_page = (PullAndLoadListView) findViewById(R.id.lv_page);

		txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);
		header_text = (TextView) findViewById(R.id.header_text);

		blogListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).blogListDataDao();
		cmsPageListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).cmsPageListDataDao();

		// A missing extra yields null and overwrites the "NAN" default; null falls through to the
		// pages branch below.
		from = getIntent().getStringExtra("isFrom");

		readwritesettingmodel = Utility.ReadWriteSetting("Blog");

		ll_search = (LinearLayout) findViewById(R.id.searchlayout);
		ll_search.setVisibility(View.VISIBLE);

		try {
			// Only "blogs", in any letter case, selects blogs; any other value, including null,
			// shows CMS pages.
			if (from != null
					&& from.equalsIgnoreCase("blogs")) {
				header_text.setText(getResources().getString(R.string.Blogs) + " (" + Utility.GetFirstName(mContext) + ")");
				header_text.setPadding(0, 0, 10, 0);
				isBlog = true;
                try {
                    DisplayBlog();
                } catch (Exception e) {
					e.printStackTrace();
                }
			} else {
				header_text.setText(getResources().getString(R.string.Pages) + " (" + Utility.GetFirstName(mContext) + ")");
				header_text.setPadding(0, 0, 10, 0);
                try {
                    DisplayCMSPages();
                } catch (Exception e) {
					e.printStackTrace();
                }
			}
		} catch (Exception e) {
		}

		edtTeacherName = (EditText) findViewById(R.id.edtsearchStudent);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		lv_page.setOnItemClickListener(this);
		edtTeacherName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

				try {
					// The query is lower-cased with the device locale and handed to the blog
					// PageAdapter; any exception from the call is caught and printed so typing
					// never crashes the screen.
					String text = edtTeacherName.getText().toString()
							.toLowerCase(Locale.getDefault());
					adpter.filter(text);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Pull-to-refresh repeats the onCreate choice; the spinner is stopped later, by parseBlog
		// or getCMSPages after the reply, or at once in the offline branch.
		lv_page.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				try {
					isRefresh = true;
					if (from != null
							&& from.equalsIgnoreCase("blogs")) {
						header_text.setText(getResources().getString(R.string.Blogs) + " (" + Utility.GetFirstName(mContext) + ")");
						isBlog = true;
                        try {
                            DisplayBlog();
                        } catch (Exception e) {
							e.printStackTrace();
                        }
					} else {
						header_text.setText(getResources().getString(R.string.Pages) + " (" + Utility.GetFirstName(mContext) + ")");
                        try {
                            DisplayCMSPages();
                        } catch (Exception e) {
							e.printStackTrace();
                        }
					}
				} catch (Exception e) {
				}
			}
		});
	}

	private void DisplayCMSPages() {
		// Online with an empty cache, the request runs with a progress indicator (true); with
		// cached rows, those are shown at once and the request runs silently (false).
		if (Utility.isNetworkAvailable(mContext)) {
			cmsPageList = cmsPageListDataDao.getCMSPageList();
			if (cmsPageList.isEmpty() || cmsPageList.size() == 0 || cmsPageList == null) {
				cmsPages(true);
			} else {
				setCMSPagelistAdapter(cmsPageList);
				cmsPages(false);
			}
		} else {
			cmsPageList = cmsPageListDataDao.getCMSPageList();
			if (cmsPageList != null) {
				setCMSPagelistAdapter(cmsPageList);
			}
			// No request is made offline, so the refresh indicator must be stopped here or it
			// would keep spinning.
			lv_page.onRefreshComplete();
			Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
		}
	}

	/**
	 * Keeps only rows whose page type equals "Other", ignoring case. For example, three rows typed
	 * Other, About and other show two entries. If nothing remains, the no-pages text is shown and
	 * the search bar is hidden.
	 */
	private void setCMSPagelistAdapter(List<CmsPageListModel> cmsPageList) {
		if (cmsPageList != null && cmsPageList.size() > 0) {
			// A fresh list is built on each call so the new adapter and onItemClick both see the
			// same current rows.
			cmspagesModels = new ArrayList<CmsPageListModel>();
			for (int i = 0; i < cmsPageList.size(); i++) {
				if (cmsPageList.get(i).getPageType().equalsIgnoreCase("Other")) {
					cmspagesModels.add(cmsPageList.get(i));
				}
			}
			if (cmspagesModels != null && cmspagesModels.size() > 0) {
				cmsPageAdapter = new CMSPageAdapter(mContext, cmspagesModels, true, false);
				cmsPageAdapter.setcolor(true);
				lv_page.setAdapter(cmsPageAdapter);
				txt_nodatafound.setVisibility(View.GONE);
			} else {
				txt_nodatafound.setVisibility(View.VISIBLE);
				txt_nodatafound.setText(getResources().getString(R.string.NoPagesFound));
				ll_search.setVisibility(View.GONE);
			}
		} else {
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(R.string.NoPagesFound));
			ll_search.setVisibility(View.GONE);
		}
	}

	private void DisplayBlog() {
		// Same online and offline flow as DisplayCMSPages, using the blog DAO and the Blog
		// request.
		if (Utility.isNetworkAvailable(mContext)) {
			BlogList = blogListDataDao.getBlogList();
			if (BlogList.isEmpty() || BlogList.size() == 0 || BlogList == null) {
				Blog(true);
			} else {
				setBloglistAdapter(BlogList);
				Blog(false);
			}
		} else {
			BlogList = blogListDataDao.getBlogList();
			if (BlogList != null) {
				setBloglistAdapter(BlogList);
			}
			lv_page.onRefreshComplete();
			Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
		}
	}

	/**
	 * Unlike the CMS version, every blog row is copied with no type filter; an empty or null list
	 * shows the no-blog text and hides the search bar.
	 */
	private void setBloglistAdapter(List<BlogListModel> blogList) {
		if (blogList != null && blogList.size() > 0) {
				pagesModels = new ArrayList<BlogListModel>();
				for (int i = 0; i < blogList.size(); i++) {
					pagesModels.add(blogList.get(i));
				}
				if (pagesModels != null && pagesModels.size() > 0) {
					adpter = new PageAdapter(mContext, pagesModels, true, true);
					adpter.setcolor(true);
					lv_page.setAdapter(adpter);
					txt_nodatafound.setVisibility(View.GONE);
				} else {
					txt_nodatafound.setVisibility(View.VISIBLE);
					txt_nodatafound.setText(getResources().getString(R.string.NoBlogAvailable));
					ll_search.setVisibility(View.GONE);
				}
		} else {
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(R.string.NoBlogAvailable));
			ll_search.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// positions are shifted by one for the list's refresh header row
		if (isBlog) {
			try {
				if (pagesModels.size() > 0) {
					Intent detailIntent = new Intent(mContext, PageDetailActivity.class);
					// The header row shifts positions by one, so pos 0, the header, gives index
					// -1; the resulting exception is caught and printed, and nothing opens.
					detailIntent.putExtra("Page", pagesModels.get(pos - 1));
					detailIntent.putExtra("isBlog", isBlog);
					startActivity(detailIntent);
					overridePendingTransition(0, 0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				if (cmspagesModels.size() > 0) {
					Intent detailIntent = new Intent(mContext, PageDetailActivity.class);
					// The chosen model goes to PageDetailActivity as the "Page" extra, with isBlog
					// telling that screen which model type it received.
					detailIntent.putExtra("Page", cmspagesModels.get(pos - 1));
					detailIntent.putExtra("isBlog", isBlog);
					startActivity(detailIntent);
					overridePendingTransition(0, 0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			Utility.RedirectToDashboard(this);
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The activity is finished first and then the dashboard is opened, as the back icon does.
		super.onBackPressed();
		Utility.RedirectToDashboard(this);
	}

	/**
	 * Builds the request parameters from the stored login model, sending BeachID as null.
	 * isprogress decides whether AsynsTaskClass shows progress, and response() later dispatches on
	 * the same "GetCmsPages" string.
	 */
	public void cmsPages(boolean isprogress) {
		ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
		list.add(new PropertyVo("InstituteID",
				new UserSharedPrefrence(mContext).getLoginModel()
						.getInstituteID()));
		list.add(new PropertyVo("ClientID",
				new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		list.add(new PropertyVo("UserID",
				new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
		list.add(new PropertyVo("BeachID", null));

		AsynsTaskClass asynclassobj = new AsynsTaskClass(mContext, list,
				isprogress, this);
		asynclassobj
				.execute("GetCmsPages", "https://school-portal.example/Services/apk_cmspage.asmx");
	}

	/**
	 * Same parameters as cmsPages; the "GetBlogList" name is what response() matches to route the
	 * reply to parseBlog.
	 */
	public void Blog(boolean isprogress) {
		ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
		list.add(new PropertyVo("InstituteID",
				new UserSharedPrefrence(mContext).getLoginModel()
						.getInstituteID()));
		list.add(new PropertyVo("ClientID",
				new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		list.add(new PropertyVo("UserID",
				new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
		list.add(new PropertyVo("BeachID", null));

		AsynsTaskClass asynclassobj = new AsynsTaskClass(mContext, list,
				isprogress, this);
		asynclassobj
				.execute("GetBlogList", "https://school-portal.example/Services/apk_blogs.asmx");
	}

	@Override
	public void response(String result, String methodName) {
		// Calling equalsIgnoreCase on the literal means a null methodName matches neither branch
		// and the reply is ignored.
		if ("GetCmsPages".equalsIgnoreCase(methodName)) {
			getCMSPages(result);

		} else if ("GetBlogList".equalsIgnoreCase(methodName)) {
			parseBlog(result);
		}

	}

	/**
	 * The cached blogs are deleted before the reply is checked, so a failure reply leaves the
	 * table empty. The adapter is rebuilt only when at least one row was stored; otherwise the
	 * list keeps whatever it showed before.
	 */
	public void parseBlog(String result) {
		blogListDataDao.deleteBlogList();
		try {
			// Failure is detected by a substring match on the raw text; anything else must parse
			// as a JSON array, or the JSONException below skips the insert loop.
			if (!result.contains("\"success\":0")) {
				JSONArray jsonarray = new JSONArray(result);
				for (int i = 0; i < jsonarray.length(); i++) {
					ParseBlogList(jsonarray.getJSONObject(i));
				}
				if (blogListDataDao.getBlogList().size() > 0) {
					setBloglistAdapter(blogListDataDao.getBlogList());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached after success and after a JSON error alike, so the pull-to-refresh spinner is
		// stopped in both cases.
		lv_page.onRefreshComplete();
	}

	/**
	 * Each row gets its own model; a row with a missing key is left out.
	 */
	private void ParseBlogList(JSONObject object) {
		BlogListModel blogListModel = new BlogListModel();
		try {
			blogListModel.setCMSPagesID(object.getString("BlogsID"));
			blogListModel.setPageName(object.getString("BlogTitle"));
			blogListModel.setPageTitle(object.getString("BlogTitle"));
			blogListModel.setImageURl(object.getString("BlogImage"));
			// CreateOn arrives wrapped as "/Date(n)/"; stripping the wrapper leaves the number,
			// for example "/Date(86400000)/" gives "86400000". That number is formatted by
			// Utility.getDate with the pattern dd-MM-yyyy.
			String convertdate = object.getString("CreateOn")
					.replace("/Date(", "").replace(")/", "");

			String curentdate = Utility.getDate(
					Long.parseLong(convertdate), "dd-MM-yyyy");

			blogListModel.setDate((curentdate));

		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// Runs once for each row that parsed fully, so the stored row count equals the number of
		// complete rows.
		blogListDataDao.insertBlog(blogListModel);
	}

	public void getCMSPages(String result) {
		// Mirrors parseBlog: the table is cleared first, rows are inserted one by one, the adapter
		// is rebuilt only if rows were stored, and the spinner is always stopped.
		cmsPageListDataDao.deleteCMSPageList();
		try {
			if (!result.contains("\"success\":0")) {
				JSONArray jsonarray = new JSONArray(result);
				for (int i = 0; i < jsonarray.length(); i++) {
					ParseCMSPageList(jsonarray.getJSONObject(i));
				}
				if (cmsPageListDataDao.getCMSPageList().size() > 0) {
					setCMSPagelistAdapter(cmsPageListDataDao.getCMSPageList());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		lv_page.onRefreshComplete();
	}

	/**
	 * As ParseBlogList: a model per row, and a row with a missing key is left out.
	 */
	private void ParseCMSPageList(JSONObject object) {
		CmsPageListModel cmsPageListModel = new CmsPageListModel();
		try {
			cmsPageListModel.setCMSPagesID(object.getString("CMSPagesID"));
			cmsPageListModel.setPageName(object.getString("PageName"));
			cmsPageListModel.setPageTitle(object.getString("PageTitle"));
			// PageType is stored because setCMSPagelistAdapter keeps only rows of type "Other".
			cmsPageListModel.setPageType(object.getString("PageType"));
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		cmsPageListDataDao.insertCMSPage(cmsPageListModel);
	}
}
