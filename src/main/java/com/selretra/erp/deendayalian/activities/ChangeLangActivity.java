/*
 * A language-selection screen. Five buttons each save a language code through UUIDSharedPrefrance
 * and apply it through Utility.setLanguage, then open the next screen and close this one. The
 * isFrom intent extra is read once in onCreate into isFromDashboard, which every button listener
 * reads to choose between DashBoardActivity and RegisterActivity. The header's back image always
 * leads to DashBoardActivity.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.util.UUIDSharedPrefrance;
import com.selretra.erp.deendayalian.util.Utility;

public class ChangeLangActivity  extends Activity {
	
	private ImageView imgLeftheader,imgRightheader;
	private TextView txtHeader;
	
	private Context mContext;
	
	private Button btnHindi,btnEnglish,btnMarathi,btnGujarati,btnFrench;
	
	/**
	 * Set only in onCreate. True only when the launching intent carried isFrom equal to
	 * "fromDashboard", ignoring case.
	 */
	private boolean isFromDashboard;
	
	private String isFrom="";
	
	/**
	 * Made visible only on the dashboard path; otherwise it keeps whatever visibility the
	 * changelang layout gives it.
	 */
	private View langHeader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changelang);
		mContext	= this;
		
		langHeader		=	findViewById(R.id.langHeader);
		
		imgLeftheader	=	(ImageView) findViewById(R.id.img_home);
		imgRightheader	=	(ImageView) findViewById(R.id.img_menu);
		txtHeader		=	(TextView) findViewById(R.id.header_text);
		
		btnEnglish		=	(Button) findViewById(R.id.btnEnglish);
		btnMarathi		=	(Button) findViewById(R.id.btnMarathi);
		btnGujarati		=	(Button) findViewById(R.id.btnGujarati);
		btnFrench		=	(Button) findViewById(R.id.btnFrench);
		btnHindi		=	(Button) findViewById(R.id.btnHindi);
		

		imgLeftheader.setImageResource(R.drawable.back);
		// INVISIBLE rather than GONE keeps the menu icon's space in the header, so the title does
		// not shift.
		imgRightheader.setVisibility(View.INVISIBLE);
		txtHeader.setText(getResources().getString(R.string.changelang));
		
		// getStringExtra returns null when the extra is absent, so the null check is needed before
		// equalsIgnoreCase. Both null and "" fall through to false, the same as any other value
		// such as "fromSplash".
		isFrom		=	getIntent().getStringExtra("isFrom");
		if (isFrom!=null && !isFrom.equalsIgnoreCase("")) {
			if (isFrom.equalsIgnoreCase("fromDashboard")) {
				isFromDashboard	=	true;
				langHeader.setVisibility(View.VISIBLE);
			}else {
				isFromDashboard	=	false;
			}
		}else {
			isFromDashboard	=	false;
		}
		
		btnHindi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The code is saved and applied before startActivity, so the activity started next
				// is created after the change.
				new UUIDSharedPrefrance(mContext).setLang("hi");
				Utility.setLanguage(mContext, "hi");
				
				if (isFromDashboard) {
					Intent intent 	= new Intent(ChangeLangActivity.this, DashBoardActivity.class);
					startActivity(intent);
					finish();
					// Passing 0, 0 right after finish turns off the enter and exit animations, so
					// the screen swap shows no transition.
					overridePendingTransition(0, 0);
				}else {
					// Only the non-dashboard path sets the first-time flag before sending the user
					// to RegisterActivity.
					new UUIDSharedPrefrance(mContext).setIsFirstTime(true);
					Intent intent 	= new Intent(ChangeLangActivity.this, RegisterActivity.class);
					startActivity(intent);
					finish();
					overridePendingTransition(0, 0);
				}
			}
		});
		
		btnEnglish.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				new UUIDSharedPrefrance(mContext).setLang("en_US");
				Utility.setLanguage(mContext, "en_US");
				
				if (isFromDashboard) {
					Intent intent 	= new Intent(ChangeLangActivity.this, DashBoardActivity.class);
					startActivity(intent);
					finish();
					overridePendingTransition(0, 0);
				}else {
					new UUIDSharedPrefrance(mContext).setIsFirstTime(true);
					new UUIDSharedPrefrance(mContext).setLang("en_US");
					Intent intent 	= new Intent(ChangeLangActivity.this, RegisterActivity.class);
					startActivity(intent);
					finish();
					overridePendingTransition(0, 0);
				}
			}
		});
		
		btnMarathi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				new UUIDSharedPrefrance(mContext).setLang("mr");
				Utility.setLanguage(mContext, "mr");
				
				if (isFromDashboard) {
					Intent intent 	= new Intent(ChangeLangActivity.this, DashBoardActivity.class);
					startActivity(intent);
					finish();
					overridePendingTransition(0, 0);
				}else {
					new UUIDSharedPrefrance(mContext).setIsFirstTime(true);
					new UUIDSharedPrefrance(mContext).setLang("mr");
					Intent intent 	= new Intent(ChangeLangActivity.this, RegisterActivity.class);
					startActivity(intent);
					finish();
					overridePendingTransition(0, 0);
				}
			}
		});
		
		btnGujarati.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Gujarati and French use upper-case codes ("GU", "FR") while the other buttons
				// use lower-case or region forms ("hi", "mr", "en_US"). Each string is passed
				// unchanged to both the stored value and Utility.setLanguage.
				new UUIDSharedPrefrance(mContext).setLang("GU");
				Utility.setLanguage(mContext, "GU");
				
				if (isFromDashboard) {
					Intent intent 	= new Intent(ChangeLangActivity.this, DashBoardActivity.class);
					startActivity(intent);
					finish();
					overridePendingTransition(0, 0);
				}else {
					new UUIDSharedPrefrance(mContext).setIsFirstTime(true);
					Intent intent 	= new Intent(ChangeLangActivity.this, RegisterActivity.class);
					startActivity(intent);
					finish();
					overridePendingTransition(0, 0);
				}
			}
		});
		
		btnFrench.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				new UUIDSharedPrefrance(mContext).setLang("FR");
				Utility.setLanguage(mContext, "FR");
				if (isFromDashboard) {
					Intent intent 	= new Intent(ChangeLangActivity.this, DashBoardActivity.class);
					startActivity(intent);
					finish();
					overridePendingTransition(0, 0);
				}else {
					new UUIDSharedPrefrance(mContext).setIsFirstTime(true);
					Intent intent 	= new Intent(ChangeLangActivity.this, RegisterActivity.class);
					startActivity(intent);
					finish();
					overridePendingTransition(0, 0);
				}
			}
		});
		
		// Unlike the language buttons, the back image ignores isFromDashboard and always opens
		// DashBoardActivity, with no language change and no first-time flag.
		imgLeftheader.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent intent 	=	new Intent(ChangeLangActivity.this,DashBoardActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
			}
		});
		

	}

}
