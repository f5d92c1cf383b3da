/*
 * Runs the SDK login screen: it reads the login info and language from the launching intent,
 * builds a tablet or phone layout in code, and then takes one of three paths. If the local
 * database holds a kept login, the stored token is checked with the server and CheckComplete
 * either finishes or falls back to the form. Otherwise LoginFT is shown at once when area codes
 * are already stored, or after CheckDNSAsync completes when they are not. The static fields are
 * the state shared with other classes (title view, container, result, listeners). myFinish hands
 * back RESULT_OK with the LoginResult only when its HTTP status is 200.
 */
package com.cymetec.play168sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cymetec.play168sdk.baseLib.AreaData;
import com.cymetec.play168sdk.baseLib.ColorString;
import com.cymetec.play168sdk.baseLib.SQLite;
import com.cymetec.play168sdk.baseLib.SdkManagr;
import com.cymetec.play168sdk.baseLib.Util;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainFTA extends FragmentActivity implements SdkManagr.SdkListener,SdkManagr.AsyncListener,SdkManagr.CheckDNSListener,SdkManagr.CheckListener
{
	private LoginInfo loginInfo=null;							//入力登入資訊
	private SQLite sqlite=null;
    private Fragment details;
    private ScrollView scrollview;
    private static LinearLayout ChangeLayout;
    private ImageView lineImg;
    private static TextView headerTitle;
    private TextView footerTitle;
    
	private FragmentManager fm;
	private FragmentTransaction ft;
	private static LoginResult loginResult=null;				//回傳登入資訊
	private int languageType=1;									//語系
	private Multilingual language;								//多國語系	
	private CheckDNSAsync DNSTask=null;
	/**
	 * Loaded from the database in onCreate; CheckComplete copies its Code and verification flags
	 * into the LoginResult when the kept token is accepted.
	 */
	public static SQLite.SQLResult KeepLoginResult;
	
	public static SQLite.PlayNowResult playnowData=null; 
	public static String DNS=null;
	public static boolean hasLoaded_DNS=false;
	public static boolean isTablet=false;
	/**
	 * Set to this activity in onCreate, so other classes reach SdkFinish through getListener.
	 */
	private static SdkManagr.SdkListener listener;						//SDK的結束功能回呼
	/**
	 * When set, it takes over the back key once the fragment back stack is empty, instead of
	 * myFinish.
	 */
	private static SdkManagr.OnBackPressedListener backpresseslistener;	//到SDK的結束功能回呼時的例外處理
	public static String IsPassCellPhone="0";			//是否通過手機認證
	public static String IsPassEMail="0";			//是否通過Email認證
	
	private SharedPreferences prefs=null;
	
	private DisplayMetrics dm;
	private int ScreenWidth;
	private int ScreenHeight;
	public String Country="";
	private boolean isportrait=true;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Static fields outlive the activity instance, so they are cleared here to keep a previous
        // session's result or data from leaking into this one.
        loginResult=null;
        playnowData=null;
        hasLoaded_DNS=false;
        
        dm=getResources().getDisplayMetrics();
        ScreenWidth=dm.widthPixels;
        ScreenHeight=dm.heightPixels;
        // A square screen (height equal to width) counts as landscape here; isportrait only picks
        // margins in the initView methods.
        if(ScreenHeight>ScreenWidth)
        isportrait=true;
		else
		isportrait=false;
        Util.SetInitPolicy();
	    listener=this;
        fm=getSupportFragmentManager();

	    loginInfo=(LoginInfo) getIntent().getSerializableExtra(LoginSDK.EXTRA_KEY_LoginInfo);
	    languageType=getIntent().getIntExtra(LoginSDK.EXTRA_KEY_LocalizationType, 1);
	    language=new Multilingual(languageType);
	    
	    // The action is forced to "LOGIN" whatever the caller put in the LoginInfo, so the intent
	    // must carry a LoginInfo or this line throws.
	    loginInfo.setAction("LOGIN");
	    
		hasLoaded_DNS=false;
	    //init with tablet mode
        //init with phone mode
	    if(Util.isTablet(this)&&Util.getScreenPhysicalSize(this)>=6.5)
	    {
	    	isTablet=true;
	    	initView_Tablet();
	    }
	    else
	    {
	    	initView_PHONE();
	    }
        
	    //database management
        if(sqlite==null)
        sqlite=new SQLite(this);
        // The database must exist before these reads; all three branches below depend on
        // KeepLoginResult and the stored area codes.
        playnowData=sqlite.CheckGameAccount();
        KeepLoginResult=sqlite.KeepLoginStatus();
        prefs=getSharedPreferences("Cymetec_Data", Context.MODE_PRIVATE);
        // The saved DNS value is only a starting value; CheckDNSComplete replaces it if the status
        // check runs.
        DNS=prefs.getString("DNS", "");
		// Kept login skips the form: the stored token goes to CheckMemberSNByLoginFT with this
		// activity as listener, and the scroll view stays hidden until CheckComplete decides.
		if(KeepLoginResult.KeepLoginStatus)
		{
			String tokenID=KeepLoginResult.Code;
	    	LoginSDK.CheckMemberSNByLoginFT(true, this, loginInfo.getGAME(), tokenID, this, languageType);
		}
		else
		{	
			if(sqlite.CheckAreaCodeEXISTS())
			{
				showLoginFT();
		    	scrollview.setVisibility(View.VISIBLE);
			}
			else
			{
				// Runs only when no area codes are stored; this activity is the listener, and
				// CheckDNSComplete then shows the form.
				DNSTask=new CheckDNSAsync(this, "/SDK/CheckServerStatus.html", null, language.getInternet_ERROR(), this);
				DNSTask.execute();
			}
		}
    }
    

	@Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops a status check still in progress and closes the database unless myFinish already
        // closed and nulled it.
        if(DNSTask!=null)
        	DNSTask.cancelAll();
        if(sqlite!=null)
        {
        	sqlite.close();
        	sqlite=null;
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
    	super.onConfigurationChanged(newConfig);
    	// Reattaches the existing view tree; the orientation-dependent margins chosen when the
    	// layout was built are not recomputed.
    	setContentView(scrollview);
    }
    @Override
    public void onBackPressed()
    {
    	// Back first unwinds fragments pushed on the back stack; only an empty stack leads to the
    	// listener or to finishing.
    	if(fm.getBackStackEntryCount()>0)
    	fm.popBackStack();
    	else
    	{
        	if(backpresseslistener!=null)
        	backpresseslistener.doBack();
        	else
    		myFinish();
    	}
    }
  
    private void showLoginFT()
    {
        details=getSupportFragmentManager().findFragmentById(ChangeLayout.getId());
        // A fresh LoginFT each call, given this activity's intent extras (login info and
        // language), replaces whatever sits in ChangeLayout; the replacement is not put on the
        // back stack, so back from here leaves the activity.
        details=new LoginFT();
		details.setArguments(this.getIntent().getExtras());
        fm=this.getSupportFragmentManager();
        ft = fm.beginTransaction(); 
        ft.replace(ChangeLayout.getId(), details);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }
    
	private void myFinish()
	{
        // No result, or a result whose HTTP status is not 200, both end as RESULT_CANCELED with no
        // data; only status 200 returns the LoginResult under EXTRA_KEY_LoginResult.
        if(loginResult==null)
        {
        	setResult(Activity.RESULT_CANCELED,null);	
        }
        else
        {
    		if(loginResult.getHttpStatus()!=200)
    		{
    			setResult(Activity.RESULT_CANCELED,null);
    		}
    		else
    		{
    			Intent i =new Intent();
    			i.putExtra(LoginSDK.EXTRA_KEY_LoginResult,loginResult);
    	        setResult(Activity.RESULT_OK,i);
    		}
        }
        // Closing and nulling here makes the null check in onDestroy skip a second close.
        if(sqlite!=null)
        {
        	sqlite.close();
        	sqlite=null;
        }
        this.finish();
	}
	private void initView_Tablet()
	{
		scrollview=new ScrollView(this);
		scrollview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		scrollview.setBackgroundDrawable(Util.getDeawable(this, "cymetec_bg.png"));
		// Hidden until one of the paths in onCreate reaches the login form, so the kept-login
		// check runs without a visible form.
		scrollview.setVisibility(View.GONE);
		
		LinearLayout mainlayout= new LinearLayout(this);
		mainlayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams paramsSubLayout1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsSubLayout1.gravity=Gravity.CENTER_HORIZONTAL;
		mainlayout.setLayoutParams(paramsSubLayout1);
		
		scrollview.addView(mainlayout);
		
		// Tablet sizes are larger throughout: a 270x135 dp logo and a 30 sp title, against 180x90
		// dp and 20 sp in the phone layout.
		LinearLayout.LayoutParams paramsLogo = new LinearLayout.LayoutParams(Util.convertDpToPixel(this, 270),Util.convertDpToPixel(this, 135));
		paramsLogo.gravity=Gravity.CENTER;
		ImageView Logo=new ImageView(this);
		Logo.setLayoutParams(paramsLogo);
		Logo.setImageDrawable(Util.getDeawable(this, "cymetec_logo.png"));
		Logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mainlayout.addView(Logo);

		headerTitle=new TextView(this);
		headerTitle.setText(language.getMEMBER_LOGIN());
		headerTitle.setTextSize(30);
		headerTitle.setTextColor(Color.parseColor(ColorString.Cymetec_header_title_Color));
		headerTitle.setGravity(Gravity.CENTER);		
		headerTitle.setPadding(0, 0, 0, Util.convertDpToPixel(this, 15));
		headerTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		mainlayout.addView(headerTitle);
		
		
		LinearLayout.LayoutParams paramsImg=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Util.convertDpToPixel(this, 1));
		// In landscape the divider is inset 280 dp from each side, in portrait 80 dp.
		if(!isportrait)
		paramsImg.setMargins(Util.convertDpToPixel(this, 280), Util.convertDpToPixel(this, 20), Util.convertDpToPixel(this, 280),0);
		else
		paramsImg.setMargins(Util.convertDpToPixel(this, 80), Util.convertDpToPixel(this, 15), Util.convertDpToPixel(this, 80), 0);
		
		lineImg=new ImageView(this);
		// Wrapping paramsImg as MarginLayoutParams copies its margins into the new params.
		lineImg.setLayoutParams(new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) paramsImg));
		lineImg.setBackgroundColor(Color.parseColor(ColorString.Cymetec_lineImg_Color));
		mainlayout.addView(lineImg);
		
		LinearLayout.LayoutParams paramsChangeLayout;
		if(!isportrait)
		{
			paramsChangeLayout=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);	
			paramsChangeLayout.setMargins(Util.convertDpToPixel(this, 200),0, Util.convertDpToPixel(this, 200), 0);
		}
		else
		paramsChangeLayout=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		ChangeLayout=new LinearLayout(this);
		ChangeLayout.setLayoutParams(paramsChangeLayout);
		ChangeLayout.setOrientation(LinearLayout.VERTICAL);
		// Both layouts give the container id 123; showLoginFT finds and replaces fragments by this
		// id, so it must not clash with another view in the tree.
		ChangeLayout.setId(123);
		mainlayout.addView(ChangeLayout);
		

		LinearLayout.LayoutParams paramsImg2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Util.convertDpToPixel(this, 1));
		if(!isportrait)
		paramsImg2.setMargins(Util.convertDpToPixel(this, 280), Util.convertDpToPixel(this, 40), Util.convertDpToPixel(this, 280),0);
		else
		paramsImg2.setMargins(Util.convertDpToPixel(this, 80), Util.convertDpToPixel(this, 15), Util.convertDpToPixel(this, 80), 0);
		lineImg=new ImageView(this);
		lineImg.setLayoutParams(paramsImg2);
		lineImg.setBackgroundColor(Color.parseColor(ColorString.Cymetec_lineImg_Color));
		mainlayout.addView(lineImg);
		
		LinearLayout.LayoutParams paramsFooter=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		paramsFooter.setMargins(Util.convertDpToPixel(this, 80), Util.convertDpToPixel(this, 20), Util.convertDpToPixel(this, 80),  Util.convertDpToPixel(this, 20));
		footerTitle=new TextView(this);
		footerTitle.setLayoutParams(paramsFooter);		
		footerTitle.setGravity(Gravity.CENTER);		
		footerTitle.setTextSize(20);
		footerTitle.setText(language.getFOOTER_TITLE()+" v2.0.1");
		footerTitle.setTextColor(Color.parseColor(ColorString.Cymetec_Hint_Color));
		mainlayout.addView(footerTitle); 
		setContentView(scrollview);
	}
	private void initView_PHONE()
	{
		scrollview=new ScrollView(this);
		scrollview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		scrollview.setBackgroundDrawable(Util.getDeawable(this, "cymetec_bg.png"));
		scrollview.setVisibility(View.GONE);
		
		LinearLayout mainlayout= new LinearLayout(this);
		mainlayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams paramsSubLayout1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsSubLayout1.gravity=Gravity.CENTER_HORIZONTAL;
		mainlayout.setLayoutParams(paramsSubLayout1);
		
		scrollview.addView(mainlayout);
		
		LinearLayout.LayoutParams paramsLogo = new LinearLayout.LayoutParams(Util.convertDpToPixel(this, 180),Util.convertDpToPixel(this, 90));
		paramsLogo.gravity=Gravity.CENTER;
		ImageView Logo=new ImageView(this);
		Logo.setLayoutParams(paramsLogo);
		Logo.setImageDrawable(Util.getDeawable(this, "cymetec_logo.png"));
		Logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mainlayout.addView(Logo);

		headerTitle=new TextView(this);
		headerTitle.setText(language.getMEMBER_LOGIN());
		headerTitle.setTextSize(20);
		headerTitle.setTextColor(Color.parseColor(ColorString.Cymetec_header_title_Color));
		headerTitle.setGravity(Gravity.CENTER);		
		headerTitle.setPadding(0, 0, 0, Util.convertDpToPixel(this, 10));
		headerTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		mainlayout.addView(headerTitle);
		
		
		LinearLayout.LayoutParams paramsImg=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Util.convertDpToPixel(this, 1));
		// Phone margins follow the tablet pattern with smaller insets: 120 dp in landscape, 20 dp
		// in portrait.
		if(!isportrait)
		paramsImg.setMargins(Util.convertDpToPixel(this, 120), Util.convertDpToPixel(this, 10), Util.convertDpToPixel(this, 120),0);
		else
		paramsImg.setMargins(Util.convertDpToPixel(this, 20), Util.convertDpToPixel(this, 10), Util.convertDpToPixel(this, 20), 0);
		
		lineImg=new ImageView(this);
		lineImg.setLayoutParams(new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) paramsImg));
		lineImg.setBackgroundColor(Color.parseColor(ColorString.Cymetec_lineImg_Color));
		mainlayout.addView(lineImg);
		
		LinearLayout.LayoutParams paramsChangeLayout;
		if(!isportrait)
		{
			paramsChangeLayout=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);	
			paramsChangeLayout.setMargins(Util.convertDpToPixel(this, 100),0, Util.convertDpToPixel(this, 100), 0);
		}
		else
		paramsChangeLayout=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		ChangeLayout=new LinearLayout(this);
		ChangeLayout.setLayoutParams(paramsChangeLayout);
		ChangeLayout.setOrientation(LinearLayout.VERTICAL);
		ChangeLayout.setId(123);
		mainlayout.addView(ChangeLayout);
		

		LinearLayout.LayoutParams paramsImg2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Util.convertDpToPixel(this, 1));
		if(!isportrait)
		paramsImg2.setMargins(Util.convertDpToPixel(this, 120), Util.convertDpToPixel(this, 20), Util.convertDpToPixel(this, 120),0);
		else
		paramsImg2.setMargins(Util.convertDpToPixel(this, 20), Util.convertDpToPixel(this, 20), Util.convertDpToPixel(this, 20), 0);
		lineImg=new ImageView(this);
		lineImg.setLayoutParams(paramsImg2);
		lineImg.setBackgroundColor(Color.parseColor(ColorString.Cymetec_lineImg_Color));
		mainlayout.addView(lineImg);
		
		LinearLayout.LayoutParams paramsFooter=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		paramsFooter.setMargins(Util.convertDpToPixel(this, 20), Util.convertDpToPixel(this, 15), Util.convertDpToPixel(this, 20),  Util.convertDpToPixel(this, 15));
		footerTitle=new TextView(this);
		footerTitle.setLayoutParams(paramsFooter);		
		footerTitle.setGravity(Gravity.CENTER);		
		footerTitle.setText(language.getFOOTER_TITLE()+" v2.0.1");
		footerTitle.setTextColor(Color.parseColor(ColorString.Cymetec_Hint_Color));
		mainlayout.addView(footerTitle); 
		setContentView(scrollview);
	}
    public void ResetFM()
    {
    	// popBackStack only queues work, so indices read in the loop still refer to the stack as
    	// it stood on entry; popping the bottom entry inclusively already removes every entry
    	// above it.
    	int backStackCount = fm.getBackStackEntryCount();
    	for (int i = 0; i < backStackCount; i++) { 
           int backStackId = fm.getBackStackEntryAt(i).getId(); 
           fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE); 
         } 
    }
    /**
     * Static, so it writes to the title view of the most recently built layout; onCreate must have
     * run first or headerTitle is null.
     */
    public static void SetChangeTitle(String str)
    {
    	headerTitle.setText(str);
    }
    public void SetCountryCode(String code)
    {
    	Country=code;
    }
    public static SdkManagr.SdkListener getListener()
	{
		return listener;
	}
    public static void SetBackPressedListener(SdkManagr.OnBackPressedListener BackPressedListener)
	{
		backpresseslistener=BackPressedListener;
	}
    /**
     * The stored result is read by myFinish; a result with HTTP status other than 200 still leads
     * to RESULT_CANCELED.
     */
    public static void setLoginResultData(LoginResult data)
	{
		loginResult=data;
	}
	@Override
	public void SdkFinish() {
		myFinish();
	}
	@Override
	public void DoSyncResult(String result) {
		Log.e("httpResponse", result);
		try {
			String data[]=result.split("@@@");
			if(data[0].equals("200"))
			{
				
				JSONArray ary=new JSONArray(data[1]);
				AreaData[] list=new AreaData[ary.length()];
				for(int d=0;d<ary.length();d++)
				{
					// Each array item is read as a string and reparsed; optString yields "" for a
					// missing key, so an item never holds null names or codes.
					JSONObject jsobj=new JSONObject(ary.getString(d));
					AreaData item=new AreaData();
					item.setChineseName(jsobj.optString("ChineseName"));
					item.setEnglishName(jsobj.optString("EnglishName"));
					item.setCountryCode(jsobj.optString("CountryCode"));
					item.setAlphaCode(jsobj.optString("AlphaCode"));
					list[d]=item;
				}
				sqlite.InsertAreaCode(list);
			}
		} catch (Exception e) {
			Log.e("DoSyncResult", e.toString());
		}
		
		scrollview.setVisibility(View.VISIBLE);
		showLoginFT();
	}
	@Override
	public void CheckDNSComplete(String httpstatus, String result,String DNS_URL)
	{
		// Replaces the DNS value read from the "Cymetec_Data" preferences with the URL the status
		// check resolved. The callback's status and result are ignored.
		DNS=DNS_URL;
		showLoginFT();
    	scrollview.setVisibility(View.VISIBLE);
	}


	@Override
	public void CheckComplete(String status, String MemSN) {
		// Only "E000" means the kept token was accepted: a LoginResult with status 200 is built
		// from the kept code and flags, so myFinish returns RESULT_OK without showing the form.
		if(status.equals("E000"))
		{
			loginResult=new LoginResult(200,"E000",KeepLoginResult.Code,"LOGIN",KeepLoginResult.IsPassCellPhone,KeepLoginResult.IsPassEMail);
			myFinish();
		}
		else
		{
			// Any other status clears the kept login through LoginSDK.Logout before the form
			// appears, so the next launch does not retry the same token.
			LoginSDK.Logout(getBaseContext());
			showLoginFT();
	    	scrollview.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void CheckExceptionError(String HttpStatus, String ErrorMsg) {
		Log.e("CheckExceptionError", HttpStatus);
		LoginSDK.Logout(getBaseContext());
		showLoginFT();
    	scrollview.setVisibility(View.VISIBLE);
	}
}
