/*
 * Runs a mission wall. It reads the player's ids from the launching intent and builds a portrait
 * screen with a coin bar, exchange and settings buttons and a mission list. It then drives a chain
 * of server commands through CPIHttpClient, whose replies reach one listener that dispatches by
 * command number: 99 leads to 0, whose device id triggers 1 (the mission list) and 5 (the coin
 * count). Missions whose app is already installed and not yet logged as in progress are sent as
 * command 2 instead of being listed; the rest are listed and logged. A listed mission reports
 * completion through its listener, which sends command 3 and drops it from the list, and on
 * restart the coin count and install states are refreshed.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CPIActivity extends Activity{
	
	/**
	 * Shown when finishing from the back button throws a NullPointerException; the message tells
	 * the user to close the app with the Home key.
	 */
	public void showpleaseinstallgame()
	{
		showpAlertMessage("發生錯誤,無法返回遊戲,請直接按Home鍵關閉程式","OK");
	}
	
	/**
	 * Shows a non-cancelable alert whose single button, labeled with ok, only dismisses it; used
	 * for server messages and mission results.
	 */
	public void showpAlertMessage(String msg,String ok)
	{
		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CPIActivity.this);			 
			// 設定Alert Dialog的訊息
		    alertDialogBuilder
		    	.setMessage(msg)
		    	.setCancelable(false)
		    	.setPositiveButton(ok,new DialogInterface.OnClickListener() {
		    							public void onClick(DialogInterface dialog,int id) {		    								
		    								dialog.dismiss();
		    							}
		    						});
		    			 
			// 建立Alert Dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// 顯示Alert Dialog
			alertDialog.show();
	}
	
	
	SdkinitData sdkinitdata;
	GetGiftList getgiftlist;
	DoExchange doexchange;
	GiveupMission giveupmission;
	ReportMission reportmission;
	GetMissionHistory getmissionhistory;
	GetCoin getcoin;
	GetMission getmission;
	
	
	/**
	 * Scratch reference reused by CMD_1_MissionPrase for the mission being parsed; after parsing
	 * it points at the last one.
	 */
	MissionObject thismission = null;
	/**
	 * Missions shown in the list, in server order; entries are appended by CMD_1_MissionPrase and
	 * removed only in MissionObjReportDone.
	 */
	ArrayList<MissionObject> MissionObjectArray = new ArrayList<MissionObject>();
	public static String PACKAGE_NAME;
	String devuid;
	public static String wifi;
	int runnumber;
	NetworkInfo mNetworkInfo;
	boolean is3g;
	boolean isWifi;
	ProgressDialog progressDialog;
	public String gamepagename;
	ListView mission_list;
	MissionAdapter miAdapter;
	ArrayList<String> MissionIDArray;
	ArrayList postData;
	
	/**
	 * Device id returned in the CMD_0 reply; empty until then, and passed to commands 1, 2, 3 and
	 * 5.
	 */
	public String serverdevid = "";
	/**
	 * Only feeds the coin text's initial value, so the bar reads "X0" until a CMD_5 reply arrives.
	 */
	public int coin = 0;
	public int fromservercoin = 0;
	public boolean money = false;
	
	
	LinearLayout layout_base;	
	TextView txt_usercoin;
	/**
	 * Id of the last mission sent for reporting; the report listener skips a repeat of the same
	 * id, so one completion is not sent twice in a row.
	 */
	String nowporcessmission = "";
	
	ImageButton btn_exchange;
	
	 CPIHttpClient cpihttpclient;
	
	Activity GameActivity;
	
	MissionDataLog missiondatalog;
	
	GetCoinLog getcoinlog;
	
	String  Identifier;
	


@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Orientation and title are set before any content exists, because requestWindowFeature only
    // works before setContentView, which CreateUIprocess calls later.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
    ///取消表題
    requestWindowFeature(Window.FEATURE_NO_TITLE); 
    
    Uidata.SetDeviceWH(this);
	Intent intent = this.getIntent();

    // These extras fill static Uidata fields that the commands read later; getStringExtra gives
    // null for a missing extra.
    Uidata.UID =   intent.getStringExtra("userUID");
    
    Uidata.UserServerID =   intent.getStringExtra("userServer");
    Uidata.UserRoleID =   intent.getStringExtra("userRole");
    Uidata.gamepagename =   intent.getStringExtra("GamePagename");
    
    CreateUIprocess();
}

@Override
protected void onRestart() {
    super.onRestart();    
    
    // Uses the device id saved by CMD_0. Before that reply arrives it still holds whatever value
    // it had before. Opened with no network, the wall has no client and nothing to refresh.
    if(cpihttpclient == null) return;
    cpihttpclient.SendCMD_5(Uidata.UID, Uidata.Devuid);
    // Missions whose app was installed while the user was away are marked done in the list.
    CheckListMissionInstall();
}

@Override
protected void onStart() {
    super.onStart();
    
}
 
@Override
protected void onResume() {
    super.onResume(); 
}
 
@Override
protected void onPause() {
    super.onPause();
}
 
@Override
protected void onStop() {
    super.onStop();
}
 
@Override
protected void onDestroy() {
    super.onDestroy();
}


/**
 * Set when the first CMD_99 is sent, so a second call to CreateUIprocess, as the test page makes,
 * builds a new client and screen but does not start the command chain again.
 */
boolean isInit = false;


/**
 * Debug page where the user types a UID and chooses 1 or 2 for a game package, then runs
 * CreateUIprocess.
 */
public void test()
{
	RelativeLayout relativelayout_test = new RelativeLayout(this);	
	RelativeLayout.LayoutParams relative_top =  Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.test, this);
	relative_top.addRule(RelativeLayout.CENTER_IN_PARENT);
	relativelayout_test.setLayoutParams(relative_top);
	
	
	    
	TextView testone = new TextView(this);
	
	RelativeLayout.LayoutParams params_testone  = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin, this);
	params_testone.addRule(RelativeLayout.ABOVE,10);  
	params_testone.addRule(RelativeLayout.CENTER_IN_PARENT);
	testone.setLayoutParams(params_testone); 
	testone.setId(10); 
	testone.setText("TEST頁面");
	testone.setTextSize(20);
	relativelayout_test.addView(testone);
	
	
	TextView test = new TextView(this);
	
	RelativeLayout.LayoutParams params_test  = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin, this);
	params_test.addRule(RelativeLayout.CENTER_IN_PARENT);
	test.setLayoutParams(params_test); 
	test.setId(10); 
	test.setText("請輸入帳號 1~100  ");
	relativelayout_test.addView(test);
	
	
	 final EditText inputaccoutn = new EditText(this);
	
	 inputaccoutn.setSingleLine(true);
	 
	System.out.println("><><><><<<<>>>><><><   " +Uidata.UID); 
	 
	inputaccoutn.setTextColor(Color.BLACK);
	inputaccoutn.setTextSize(12);
	RelativeLayout.LayoutParams params_inputaccoutn = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_freecoin, this);
	params_inputaccoutn.addRule(RelativeLayout.BELOW,10);  
	params_inputaccoutn.addRule(RelativeLayout.CENTER_IN_PARENT);
	inputaccoutn.setLayoutParams(params_inputaccoutn);
	
	inputaccoutn.setId(30);  
	inputaccoutn.setText("4006802"); 
	relativelayout_test.addView(inputaccoutn); 
	
	
	
	TextView testtest = new TextView(this);
	
	RelativeLayout.LayoutParams params_testtest  = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin, this);
	params_testtest.addRule(RelativeLayout.CENTER_IN_PARENT);
	params_testtest.addRule(RelativeLayout.BELOW,30);
	testtest.setLayoutParams(params_testtest); 
	testtest.setId(40); 
	testtest.setText("請輸入帳號 1~2  ");
	relativelayout_test.addView(testtest);
	
	
	 final EditText input = new EditText(this);
	 
	 input.setSingleLine(true);
	input.setTextColor(Color.BLACK);
	input.setTextSize(12);
	RelativeLayout.LayoutParams params_input = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_freecoin, this);
	params_input.addRule(RelativeLayout.CENTER_IN_PARENT);
	params_input.addRule(RelativeLayout.BELOW,40);  
	input.setLayoutParams(params_input);
	
	input.setId(50);
	input.setText("1",BufferType.EDITABLE); 
	relativelayout_test.addView(input); 
	
	
	
	Button button = new Button(this);
	button.setText("確定");
	
	RelativeLayout.LayoutParams params_button = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_freecoin, this);
	params_button.addRule(RelativeLayout.CENTER_IN_PARENT);
	params_button.addRule(RelativeLayout.BELOW,50);
	button.setLayoutParams(params_button);
	 
	button.setOnClickListener(new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Uidata.UID = inputaccoutn.getText().toString();
			System.out.println("UID---- " + Uidata.UID);
			
			gamepagename = input.getText().toString();
			
			// "1" and "2" map to fixed package names; any other input leaves Uidata.gamepagename
			// as it was.
			if(gamepagename.equals("1"))
			{
			Uidata.gamepagename = "com.lmj.bombTWBP.phantom";
		    } 
			
			if(gamepagename.equals("2"))
			{
			Uidata.gamepagename = "com.nplay.NPTWBB";
		    } 
			
			
			CreateUIprocess();
			
			
		}
	});
	
	relativelayout_test.addView(button);
	
	setContentView(relativelayout_test); 
}


/**
 * The screen is built before the network check, so the layout exists even offline. Each
 * getNetworkInfo call is wrapped because it can return null for a network type the device lacks;
 * the exception then leaves that flag false.
 */
public void CreateUIprocess()
{
	GetSDKInit();
	
	SetBaseViewObject();
	
	
	
	ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	try {
		is3g = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
				.isConnectedOrConnecting();
	} catch (Exception e) {
	}
	try {
		isWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.isConnectedOrConnecting();
	} catch (Exception e) {
	}
	// With neither network up, the progress dialog shows the error text and no client is created,
	// so cpihttpclient stays null.
	if (!is3g && !isWifi) {
		ShowNoInternetDialog("目前網路無法連接,請檢查您的連線狀況!");	
		
		
	} else {

		ShowProcessDialog("連線中...");	
		cpihttpclient = new CPIHttpClient(this);
		
		cpihttpclient.setOnCPINetEventListener(new CPIHttpClient.OnCPINetEventListener() {

			@Override
			public void onProcessDoneEvent(int cmd,int code, Object data) {
				
				// Replies are routed by command number; any other number is ignored.
				switch(cmd)
				{
					case 0:
						CMD_0(code,data);
					break;
					case 1:
						CMD_1(code,data);
					break;
					case 3:
						CMD_3(code, data);
					break;
					case 5:
						CMD_5(code, data);
					break;
					case 99:
						CMD_99(code,data);
					break;
				}
				
			}
		});
		
		cpihttpclient.setCPINetErrorEventListener(new CPIHttpClient.OnCPINetErrorEventListener() {

			@Override
			public void OnCPINetErrorEvent(int code,String errormsg, Boolean showmsg) {
				// The client decides through showmsg whether the error is shown; ShowNetMsg also
				// closes the progress dialog.
				if(showmsg)ShowNetMsg(errormsg);
			}
		});
		
		if(!isInit)
		{
			isInit = true;
			cpihttpclient.SendCMD_99();
		}
		
	}
	
}



/**
 * The alert's button only closes the alert; the progress dialog is closed right after the alert is
 * shown, before the user reads it.
 */
private void ShowNetMsg(String msg)
{
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CPIActivity.this);
	// 設定Alert Dialog的訊息
	alertDialogBuilder
			.setMessage(msg)
			.setCancelable(false)
			.setPositiveButton("確定",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int id) {
					
						}
					});
	// 建立Alert Dialog
	AlertDialog alertDialog = alertDialogBuilder.create();

	// 顯示Alert Dialog
	alertDialog.show();
	CloseProcessDailog();
}


/**
 * Only code 1 is handled. Its data is the server's device id, stored both here and in Uidata so
 * onRestart can reuse it; then the missions and the coin count are requested together.
 */
private void CMD_0(int code,Object data)
{
	if(code == 1)
	{
		serverdevid = (String)data;
		Uidata.Devuid = serverdevid;
		cpihttpclient.SendCMD_1(Uidata.UID, serverdevid);
		
		cpihttpclient.SendCMD_5(Uidata.UID, serverdevid);
	}
}

/**
 * code is not checked and data is cast to JSONObject. The "no missions" alert appears whenever the
 * array is empty after parsing, including when parsing stopped at the first mission.
 */
private void CMD_1(int code,Object data)
{
	CMD_1_MissionPrase((JSONObject)data);	
	CloseProcessDailog();
	
	if(MissionObjectArray.size() == 0)
	{
		ShowNetMsg("目前沒有任務");
	}
}

/**
 * A negative code means data carries the server's error text; any other code shows the fixed
 * success message.
 */
private void CMD_3(int code,Object data)
{
	if(code < 0)showpAlertMessage((String)data, "確認");
	else
	showpAlertMessage("任務完成!恭喜您獲得9S幣!", "確認");
}

/**
 * data is the coin count as a string; with "150" the bar reads "X150".
 */
private void CMD_5(int code,Object data)
{
	txt_usercoin.setText("X"+(String)data);
}

/**
 * The three checks act independently. For example, code 1 only sends CMD_0; code 0 sends CMD_0 and
 * shows data; code -2 shows data, unhooks the exchange button and closes the progress dialog. The
 * cast sits in a try, so data that is not a String shows nothing.
 */
private void CMD_99(int code,Object data) 
{	
	if(code >= 0)
	{
		cpihttpclient.SendCMD_0(Uidata.UID);			
	}
	if(code <= 0 ) try{ showpAlertMessage((String)data,"確認");}catch (Exception ec){}
	
	if(code < 0)
	{
		btn_exchange.setOnClickListener(null);	
		CloseProcessDailog();
	}
}

//有可能需要重構
private void CMD_1_MissionPrase(JSONObject jObj)
{
	// A missing key or wrong type throws, ends the loop and is swallowed, so inputdata is skipped
	// and only the missions added so far stay in the array.
	try{
		JSONArray array = jObj.getJSONArray("mission");		
		for (int i = 0; i < array.length(); i++) {
			JSONObject mission_data = array.getJSONObject(i);
			thismission = new MissionObject();
			thismission.MissionType = mission_data.getString("MissionType");
			thismission.MissionID = mission_data.getString("MissionID");
			thismission.AppPackageName = mission_data.getString("AppPackageName");
			thismission.AppName = mission_data.getString("AppName");
			thismission.AppTitle = mission_data.getString("AppTitle");
			thismission.Coin = mission_data.getString("Coin");
			thismission.AppIconUrl = mission_data.getString("AppIcon");
			thismission.isMissiondone = false;
			
			// These two checks split missions three ways. Installed and not yet logged goes to
			// command 2 and is not listed. Any other case is listed and logged as processing, and
			// a mission that is installed and already logged is also marked done.
			boolean isInstalled = Comparedtothedata(thismission.AppPackageName);
			boolean isProcessingMission = MissionDataLog.isProcessingMission(thismission.AppPackageName, this);
			
			
			if(isInstalled && !isProcessingMission)
			{
				cpihttpclient.SendCMD_2(Uidata.UID, serverdevid, thismission.MissionID);
			}
			else
			{				
				// Lets the listed mission trigger a redraw of the list.
				thismission.setCustomEventListener(new OnCustomEventListener() {

					@Override
					public void onEvent() 
					{						
						UI_MissionRefresh();
						
					}
				});
				
				thismission.setReportlEventListener(new OnReportMissionEventListener() {

					@Override
					public void onEvent(String Missionid) 
					{
						// Skips a report whose id equals the last one sent, so a mission firing
						// twice sends only one CMD_3.
						if(!Missionid.equals(nowporcessmission))
				    	{
				    		nowporcessmission = Missionid;
				    		MissionObjReportDone(Missionid);
				    	}
					}
				});
				
				MissionObjectArray.add(thismission);

				// This log entry is what later makes the same installed app count as done instead
				// of being sent by command 2.
				MissionDataLog.SaveProcessingMission(thismission.AppPackageName, this);	
				
			}
			
			// Such a mission was just listed by the else branch above, so this flag marks that
			// list entry.
			if(isInstalled && isProcessingMission)
			{
				thismission.isMissiondone = true;
			}
		}
		
		inputdata();
	}
	catch(Exception e)
	{
	}
}


/**
 * Sends command 3, then removes the first entry with that id after detaching its listeners so it
 * can no longer report, and rebuilds the adapter. The result alert comes later from the CMD_3
 * reply.
 */
private void MissionObjReportDone(String Missionid)
{
	cpihttpclient.SendCMD_3(Uidata.UID, serverdevid, Missionid);
	
	for(int i=0;i<MissionObjectArray.size();i++)
	{
		if(MissionObjectArray.get(i).MissionID.equals(Missionid))
		{
			MissionObjectArray.get(i).setCustomEventListener(null);
			MissionObjectArray.get(i).setReportlEventListener(null);
			MissionObjectArray.remove(i);
			break;
		}
	}
	
	inputdata();
}

/**
 * Null-safe, although SetBaseViewObject sets an adapter before the client is even created.
 */
public void UI_MissionRefresh()
{		    
			if(miAdapter != null) miAdapter.notifyDataSetChanged();
}

/**
 * Reads the Android ID into devuid and the wifi MAC address into the static wifi field and Uidata;
 * only the MAC and package name go to Uidata here.
 */
private void GetSDKInit()
{
	
	devuid = Secure.getString(getContentResolver(), Secure.ANDROID_ID);
	System.out.println("--****--****--- 取得ID ---- --" + devuid);
	
	WifiManager wm = (WifiManager)getSystemService(WIFI_SERVICE);
	wifi=wm.getConnectionInfo().getMacAddress();
	Uidata.wid = wifi;
	System.out.println("---****----wifi--------  " + wifi);
	PACKAGE_NAME = getApplicationContext().getPackageName();
	Uidata.pid = PACKAGE_NAME;
	
	// Replaces the GamePagename extra read in onCreate and any test-page choice, so afterwards
	// Uidata.gamepagename is this app's own package name.
	Uidata.gamepagename =PACKAGE_NAME;
	
	System.out.println("package_name________ " +PACKAGE_NAME);
}

public void shownomission()
{
	CloseProcessDailog();
	showpAlertMessage("       目前沒有任務", "確定");		
}



/**
 * Linear search over installed package names. Each call queries the package manager again, so
 * parsing n missions makes n full queries.
 */
public boolean Comparedtothedata(String TargetAppID)
{	
	boolean hastargetid = false;
	ArrayList<String> installs = GetDeviceInstallList();
	for(int i=0;i<installs.size();i++)
	{
		if(installs.get(i).equals(TargetAppID))
		{
			hastargetid = true;
			break;
		}
	}
	return hastargetid;
}

//抓出裝置所有app
private ArrayList<String> GetDeviceInstallList()
{
	// Flag 0 returns basic PackageInfo, which is enough to read the package name.
	ArrayList<String> InstallPackageArray = new ArrayList<String>();
	List<PackageInfo> packageInfoList = getPackageManager()
			.getInstalledPackages(0);

	for (PackageInfo packageInfo : packageInfoList) 
	{
		InstallPackageArray.add(packageInfo.applicationInfo.packageName);
	}
	return InstallPackageArray;
}


/**
 * Replaces the adapter with one built from the current missions instead of notifying the old one,
 * then starts each icon load and closes the progress dialog. The null check covers a call made
 * before SetBaseViewObject.
 */
public void inputdata() 
{
    
	if (mission_list == null) {
        mission_list = new ListView(CPIActivity.this);
}
	
	try 
	{		
		MissionIDArray = new ArrayList<String>();
		for(int i=0; i<MissionObjectArray.size();i++)
		{
			MissionIDArray.add(MissionObjectArray.get(i).MissionID);
			
		}
		miAdapter = new MissionAdapter(this, MissionIDArray, this);		
		miAdapter.SetMissionArrar(MissionObjectArray);
		mission_list.setAdapter(miAdapter);
		
		for(int i=0;i<MissionObjectArray.size();i++)
		{					
			MissionObjectArray.get(i).GetIconBitmap();			
		}
		
		
		CloseProcessDailog();
	    } 
		
	    catch (Exception e) 
	    {
	    	Log.e("cpi",e.getLocalizedMessage());
	    }
	
}	

/**
 * Only sets done flags and never clears them, so a mission stays done even if its app is removed
 * later.
 */
public void CheckListMissionInstall()
{
	for(int i=0;i<MissionObjectArray.size();i++)
	{
		if(Comparedtothedata(MissionObjectArray.get(i).AppPackageName))
		{
			MissionObjectArray.get(i).isMissiondone = true;				
		}
	}
	
	UI_MissionRefresh();
}


/**
 * Implemented in CMD_1_MissionPrase; the mission passes its own id so the activity can send
 * command 3 for it.
 */
public interface OnReportMissionEventListener  {

	public void onEvent(String Missionid);
}




/**
 * Lets a MissionObject ask the activity to redraw the list.
 */
public interface OnCustomEventListener  {

	public void onEvent();
	
}


/**
 * Uses the same ProgressDialog instance as ShowProcessDialog, so whichever message was set last is
 * the one shown.
 */
private void ShowNoInternetDialog(String message)
{
	if(progressDialog == null) progressDialog = new ProgressDialog(this);
	progressDialog.setIndeterminate(true);
	progressDialog.setMessage(message);
	progressDialog.getWindow().setGravity(Gravity.CENTER);
	
	progressDialog.show();
	 
}

private void ShowProcessDialog(String message)
{
	if(progressDialog == null) progressDialog = new ProgressDialog(this);
	progressDialog.setIndeterminate(true);
	progressDialog.setMessage(message);
	progressDialog.getWindow().setGravity(Gravity.CENTER);
	
	progressDialog.show();
	 
}

/**
 * The dialog is dismissed, and ShowProcessDialog can show the same instance again.
 */
private void CloseProcessDailog()
{
	if(progressDialog != null)
	progressDialog.dismiss();
	
}

/**
 * Builds a vertical column and makes it the content view: a top bar with back and settings
 * buttons, a second bar with coin name, coin icon, count and exchange button, then the mission
 * list.
 */
private void SetBaseViewObject()
{
	    layout_base = new LinearLayout(this);
	    layout_base.setOrientation(LinearLayout.VERTICAL);
	    layout_base.setBackgroundColor(Color.BLACK);
	    	    
	    RelativeLayout layout_top = new RelativeLayout(this);
	    	    
	    Bitmap am = UI_Images.GetImage(UI_Images.ImageName._layout_top);  
	    BitmapDrawable ad = new BitmapDrawable(this.getResources(), am); 
	    layout_top.setBackgroundDrawable(ad);    
	    layout_top.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_top , this));
	    layout_base.addView(layout_top);   
	    
	    //btn_back
	    
	    ImageButton btn_backgame = new ImageButton(this);    
	    Bitmap bm = UI_Images.GetImage(UI_Images.ImageName.backgame);
	    BitmapDrawable bd = new BitmapDrawable(this.getResources(), bm);
	    btn_backgame.setBackgroundDrawable(bd);
	    
	    btn_backgame.setScaleType(ScaleType.FIT_XY);
	    btn_backgame.setPadding(0, 0, 0, 0);
	    
	    RelativeLayout.LayoutParams p_backgame = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.backgame, this);  
	    p_backgame.addRule(RelativeLayout.ALIGN_BOTTOM);
	    btn_backgame.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.backgame, this));
	    
	    
	    // finish is wrapped so that a NullPointerException shows the "cannot return to game" alert
	    // instead of crashing.
	    btn_backgame.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				try
		    	{	
					finish();
		    	}
		    	catch(NullPointerException ex)
		    	{
		    		showpleaseinstallgame();
		    	}
			}
		});	   
	    layout_top.addView(btn_backgame);
	    
	    
	    ImageButton btn_history = new ImageButton(this);    
	    Bitmap em = UI_Images.GetImage(UI_Images.ImageName.setting);
	    BitmapDrawable dd = new BitmapDrawable(this.getResources(), em);
	    btn_history.setBackgroundDrawable(dd);
	    
	    RelativeLayout.LayoutParams params_btn_history = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.setting, this);  
	    params_btn_history.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    btn_history.setLayoutParams(params_btn_history);
	    btn_history.setScaleType(ScaleType.FIT_XY);
	    btn_history.setPadding(0, 0, 0, 0);
	    btn_history.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{				
				Intent intent = new Intent(CPIActivity.this, Settingspage.class);
				startActivity(intent);
				// startActivity does not wait, so this refresh runs at once rather than after the
				// settings page closes.
				miAdapter.notifyDataSetChanged();				
			}
		});	
	    
	    
	    // A long press shows Uidata.Devuid, which only a CMD_0 reply sets; returning true consumes
	    // the press so the click listener does not also fire.
	    btn_history.setOnLongClickListener(new OnLongClickListener() 
		{
			public boolean onLongClick(View v)
			{
				
				try
				{
					showpAlertMessage("識別碼\n" + Uidata.Devuid, "確定");					
				}
				catch(Exception ex){}
				
				return true;
			}
		});	
	    
	    layout_top.addView(btn_history);
	    
	    //end btn
	    //second	    
	    RelativeLayout layout_second_bar = new RelativeLayout(this);
	    RelativeLayout.LayoutParams params_layout_second_bar = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_second, this);
	    layout_second_bar.setLayoutParams(params_layout_second_bar);	    
	    layout_base.addView(layout_second_bar);

		 //txt_coinname
		TextView txt_usercoinname = new TextView(this);
					    
		RelativeLayout.LayoutParams params_txt_usercoinname  = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin, this);
		
		params_txt_usercoinname.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		txt_usercoinname.setLayoutParams(params_txt_usercoinname);
		txt_usercoinname.setSingleLine(true);
		txt_usercoinname.setText("9s");
		txt_usercoinname.setTextColor(Color.YELLOW);
		txt_usercoinname.setTextSize(25);
		// Ids 3 and 4 are the anchors for RIGHT_OF, chaining coin name, coin icon and count from
		// left to right.
		txt_usercoinname.setId(3);
		
		layout_second_bar.addView(txt_usercoinname);			
		 
		ImageView goldcoin = new ImageView(this);
		Bitmap image = UI_Images.GetImage(UI_Images.ImageName.goldcoid);
		BitmapDrawable goldcoinimage = new BitmapDrawable(this.getResources(), image);
		goldcoin.setBackgroundDrawable(goldcoinimage);
	    RelativeLayout.LayoutParams params_image = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.goldcoid, this);
	    params_image.addRule(RelativeLayout.RIGHT_OF,3);
	    goldcoin.setId(4);
		goldcoin.setLayoutParams(params_image);				
		layout_second_bar.addView(goldcoin);		 	 
		
		txt_usercoin = new TextView(this);				    
		RelativeLayout.LayoutParams params_txt_usercoina  = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin, this);
		params_txt_usercoina.addRule(RelativeLayout.RIGHT_OF,4);
		txt_usercoin.setLayoutParams(params_txt_usercoina);
		
		txt_usercoin.setText("X" + coin);
		txt_usercoin.setTextColor(Color.YELLOW);
		txt_usercoin.setTextSize(25);
		txt_usercoin.setSingleLine(true);
		layout_second_bar.addView(txt_usercoin);
		
		
		ImageView line = new ImageView(this);
		Bitmap linebitmap = UI_Images.GetImage(UI_Images.ImageName.line);
		BitmapDrawable lineimage = new BitmapDrawable(this.getResources(), linebitmap);
		line.setBackgroundDrawable(lineimage);
	    RelativeLayout.LayoutParams params_lineimage = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.line, this);
	    params_lineimage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    line.setLayoutParams(params_lineimage);				
		layout_second_bar.addView(line);
		
	    
	    // Kept in a field so that CMD_99 can remove its listener on a negative code.
	    btn_exchange = new ImageButton(this);    
	    Bitmap cm = UI_Images.GetImage(UI_Images.ImageName.exchangepress);
	    BitmapDrawable cd = new BitmapDrawable(this.getResources(), cm);
	    btn_exchange.setBackgroundDrawable(cd);
	    
	    RelativeLayout.LayoutParams params_btn_exchange = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.exchange, this);  
	    params_btn_exchange.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    btn_exchange.setLayoutParams(params_btn_exchange);
	    btn_exchange.setScaleType(ScaleType.FIT_XY);
	    btn_exchange.setPadding(0, 0, 0, 0);

	   btn_exchange.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{
				 Intent intent = new Intent(CPIActivity.this, Change.class);		
		    	 startActivity(intent);
			}
		});	   
	   
	    
	    layout_second_bar.addView(btn_exchange); 	    
	    //end btn_exchange    
	    //end second

    mission_list = new ListView(this);
    
    
    // The list starts with an empty adapter; inputdata swaps in a filled one when missions arrive.
    MissionIDArray = new ArrayList<String>();            
    miAdapter = new MissionAdapter(this, MissionIDArray, this);
    
    mission_list.setAdapter(miAdapter);
    
    layout_base.addView(mission_list);
	     
    setContentView(layout_base);
	
}

private void ProcessMissionData()
{
}

}
