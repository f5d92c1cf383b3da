/*
 * Runs the exchange screen. onCreate checks the network, shows a progress dialog and sends
 * commands 8 and 13 through CPIHttpClient, asks for the coin balance with command 5, then builds
 * the header views. Replies come back through listeners that switch on the command number: 13
 * stores the account, 5 writes the balance text, and 8 parses an item list into ChangemoentyObject
 * entries shown in a ListView. Each entry then downloads its icon, and every finished download
 * calls notifyDataSetChanged so the rows redraw.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.aldatia.niceplaycpi.UI_Images.ImageName;

public class Change extends Activity {
	LinearLayout layout_chnge_base;
	ProgressDialog progressDialog;
	public boolean isInit = false;
	boolean is3g;
	boolean isWifi;
	/**
	 * This field is static, so all instances share it; CMD_13 fills it and also copies it into
	 * Uidata.useraccount.
	 */
	public static String account;
	GetGiftList getgiftlist;
	ChangemoenyAdapter changemoneyadapter;
	CPIHttpClient cpihttpclient;
	MissionObject thismission = null;
	/**
	 * Entries are appended and never removed in this class, so each parse or runtext call adds to
	 * whatever is already here.
	 */
	ArrayList<ChangemoentyObject> changemoneObject = new ArrayList<ChangemoentyObject>();
	ChangemoenyAdapter changeAdapter;
	ArrayList<String> ChangeString;
	ListView changelist;
	String pictureurl = "http://www.iconhost.example/images/icon/SGF.png";
	/**
	 * playcoin and changecoin are paired by index. runtext loops over changecoin.length but also
	 * reads playcoin[i], so the two arrays must stay the same length (four each now).
	 */
	private String[] playcoin = { "10", "50", "150", "300" };
	private String[] changecoin = { "20", "104", "320", "645" };
	public Bitmap logopicture;
	MissionObject missiono = new MissionObject();
	ArrayList<MissionObject> MissionObjectArray = new ArrayList<MissionObject>();
	ChangemoentyObject changemoneclass;
	ChangemoentyObject changemoneyclass = new ChangemoentyObject();
	TextView txt_usercoin;
	/**
	 * The balance shows as "X0" until a command 5 reply overwrites the text.
	 */
	String servercoin = "0";
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The replies handled in CMD_5 and inputdata use txt_usercoin and layout_chnge_base, which
        // ShowChangeView creates on the next lines. So those replies must be delivered after
        // onCreate has finished.
        getaccount();
        getCoin();
        ShowChangeView();
	}  
	@Override
    protected void onRestart() {  
        super.onRestart();  
        // The balance is fetched again whenever the activity returns to the foreground, for
        // example after coming back from Settingspage.
        getCoin();  
        System.out.println("getCoin-----  ----getCoin");
    } 
	/**
	 * Points the shared changemoneyclass entry at pictureurl and starts its background icon
	 * download.
	 */
	public void getpicture()
	{
		changemoneyclass.AppIconUrl = pictureurl;
		 changemoneyclass.GetIconBitmap();
	}
	
	public void getaccount(){
		// 先判斷網路通暢
		ConnectivityManager conn = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null for a network type the device lacks. The catch absorbs the
		// resulting exception and leaves the flag false.
		try {
			is3g = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
					.isConnectedOrConnecting();
		} catch (Exception e) {
		}
		try {
			isWifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
					.isConnectedOrConnecting();
		} catch (Exception e) {
		}
		// With neither network up, the progress dialog is reused to show the error text and no
		// request is sent.
		if (!is3g && !isWifi) {
			ShowNoInternetDialog("目前網路無法連接,請檢查您的連線狀況!");
			 
		} else {
			   ShowProcessDialog("連線中...");
			// A new client is made on each call. getCoin later replaces this field with its own
			// client, so the field ends up pointing at whichever was made last.
			cpihttpclient = new CPIHttpClient(this);
			cpihttpclient
					.setOnCPINetEventListener(new CPIHttpClient.OnCPINetEventListener() {

						@Override
						public void onProcessDoneEvent(int cmd, int code,
								Object data) {
							System.out.println("cmd--- --- --- --- ---" + cmd);
							switch (cmd) {

							case 8:
								CMD_8(code, data);
								break;
							case 13:
								 CMD_13(code,data);
								break;
							default:
								break;
							}
						}
					});
			cpihttpclient
					.setCPINetErrorEventListener(new CPIHttpClient.OnCPINetErrorEventListener() {

						@Override
						public void OnCPINetErrorEvent(int code, String message,
								Boolean showmsg) {
							// Only errors flagged for display open a dialog; ShowNetMsg also
							// dismisses the progress dialog.
							if (showmsg) {
								ShowNetMsg(message);
							}
						}
					});
					cpihttpclient.SendCMD_8(Uidata.pid,Uidata.UID,Uidata.Devuid,Uidata.gamepagename); 
					cpihttpclient.SendCMD_13(Uidata.UID, Uidata.Devuid,1);
		}
		
	}
	public void getCoin(){
		// This client's listener handles only command 5 and ignores all other command numbers.
		cpihttpclient = new CPIHttpClient(this);
		cpihttpclient
		.setOnCPINetEventListener(new CPIHttpClient.OnCPINetEventListener() {

			@Override
			public void onProcessDoneEvent(int cmd, int code,
					Object data) {
				System.out.println("cmd--- --- --- --- ---" + cmd);
				switch (cmd) {
				case 5:
					CMD_5(code,data);
					break;
				default:
					break;
				}
			}
		});
		cpihttpclient.SendCMD_5(Uidata.UID, Uidata.Devuid);
	}    
	private void CMD_13(int code, Object data) {
		System.out.println("code" + code);
		// Code 1 is treated as success, with the account arriving as a String in data. Other codes
		// leave the account unchanged.
		if (code == 1) {
		 
			account = (String) data;
			
			System.out.println("account  ----" + account);
			Uidata.useraccount = account;
			System.out.println("Account  " + Uidata.useraccount);
		} 
	}	
	private void CMD_5(int code, Object data) 
	{
		if(code==1)
		{
			// The balance string gets an "X" prefix, so a reply of "120" displays as "X120".
			txt_usercoin.setText("X"+ (String) data);
		}
		Log.d("cpi", "==========CMD_5==========");
		Log.d("cpi CMD_5-----", (String) data );
	}
	private void ShowNoItem() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// The dialog cannot be cancelled, so the button is the only exit. It closes this activity
		// and opens CPIActivity.
		alertDialogBuilder
				.setMessage("目前尚無兌換功能!!")
				.setCancelable(false)
				.setPositiveButton("確定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								 finish();
			                        Intent intent = new Intent(Change.this, CPIActivity.class);
			                        startActivity(intent);
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create(); // 建立對話方塊
		alertDialog.show(); // 顯示對話方塊

		CloseProcessDailog();
	}
    /**
     * Rebuilds the header from scratch on each call: a top bar with a back button and a settings
     * button, then a balance row.
     */
    public void ShowChangeView(){
    	layout_chnge_base = new LinearLayout(this);
		layout_chnge_base.setOrientation(LinearLayout.VERTICAL);
		layout_chnge_base.setBackgroundColor(Color.BLACK);

		RelativeLayout layout_changetop = new RelativeLayout(this);
		layout_changetop.setLayoutParams(Uidata.GetOfferWallUILayoutParam(
				ImageName._layout_top, this));

		Bitmap topBitmap = UI_Images
				.GetImage(ImageName._layout_top);
		BitmapDrawable topDrawable = new BitmapDrawable(getResources(),
				topBitmap);

		layout_changetop.setBackgroundDrawable(topDrawable);
		layout_changetop.setLayoutParams(Uidata.GetOfferWallUILayoutParam(
				ImageName._layout_top, this));
		layout_chnge_base.addView(layout_changetop);

		// 返回任務牆按鈕
		ImageButton btn_change = new ImageButton(this);

		btn_change.setScaleType(ScaleType.FIT_XY);
		btn_change.setPadding(0, 0, 0, 0);
		Bitmap backBitmap = UI_Images
		.GetImage(ImageName.returnmissionwall);
		BitmapDrawable backDrawable = new BitmapDrawable(getResources(),
				backBitmap);
		btn_change.setBackgroundDrawable(backDrawable);
		RelativeLayout.LayoutParams p_backgame = Uidata.GetOfferWallUILayoutParam(
				ImageName.backgame, this);
		p_backgame.addRule(RelativeLayout.ALIGN_BOTTOM);
		btn_change.setLayoutParams(p_backgame);
		btn_change.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish() returns to the previous activity; it does not start a new one.
				finish();
			}
		});

		layout_changetop.addView(btn_change);

		// 設定按鈕
		final ImageButton btn_returnhistory = new ImageButton(this);

		 Bitmap settingBitmap = UI_Images
					.GetImage(ImageName.setting);
		 BitmapDrawable settingDrawable = new BitmapDrawable(getResources(),
					settingBitmap);
		 btn_returnhistory.setBackgroundDrawable(settingDrawable);

		RelativeLayout.LayoutParams params_btn_history = Uidata
				.GetOfferWallUILayoutParam(
						ImageName.setting,
						this);
		// Anchors the settings button at the right end of the top bar, while the back button sits
		// at the left.
		params_btn_history.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		btn_returnhistory.setLayoutParams(params_btn_history);

		btn_returnhistory.setScaleType(ScaleType.FIT_XY);
		btn_returnhistory.setPadding(0, 0, 0, 0);
		btn_returnhistory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Change.this,Settingspage.class);
				startActivity(intent);
			}
		});
		layout_changetop.addView(btn_returnhistory);

		// 這裡是下面兌換幣顯示的地方
		RelativeLayout layout_changesecond_bar = new RelativeLayout(this);// 回任務底下那一列可以顯示現在兌換幣
		RelativeLayout.LayoutParams params_layout_second_bar = Uidata.GetOfferWallUILayoutParam(ImageName._layout_second,this);

		layout_changesecond_bar.setLayoutParams(params_layout_second_bar);

		layout_chnge_base.addView(layout_changesecond_bar);

		TextView txt_usercoinname = new TextView(this);

		RelativeLayout.LayoutParams params_txt_usercoinname = Uidata
				.GetOfferWallUILayoutParam(
						ImageName._txt_usercoin,
						this);
		params_txt_usercoinname.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		txt_usercoinname.setLayoutParams(params_txt_usercoinname);

		txt_usercoinname.setText("9s");
		txt_usercoinname.setTextColor(Color.YELLOW);
		txt_usercoinname.setTextSize(25);
		// Ids 1 and 2 are RIGHT_OF anchors that chain label, coin image and balance text from left
		// to right. They must stay unique within this RelativeLayout.
		txt_usercoinname.setId(1);
		layout_changesecond_bar.addView(txt_usercoinname);

		ImageView goldcoin = new ImageView(this);
		Bitmap image = UI_Images
				.GetImage(ImageName.goldcoid);

		BitmapDrawable goldcoinimage = new BitmapDrawable(getResources(), image);
		goldcoin.setBackgroundDrawable(goldcoinimage);

		RelativeLayout.LayoutParams params_image = Uidata
				.GetOfferWallUILayoutParam(
						ImageName.goldcoid,
						this);
		params_image.addRule(RelativeLayout.RIGHT_OF, 1);
		goldcoin.setId(2);
		goldcoin.setLayoutParams(params_image);
		layout_changesecond_bar.addView(goldcoin);

		// This view is kept in a field so CMD_5 can update the balance later.
		txt_usercoin = new TextView(this);

		RelativeLayout.LayoutParams params_txt_usercoin = Uidata
				.GetOfferWallUILayoutParam(
						ImageName._txt_usercoin,
						this);
		params_txt_usercoin.addRule(RelativeLayout.RIGHT_OF, 2);
		txt_usercoin.setLayoutParams(params_txt_usercoin);

		txt_usercoin.setText("X" + servercoin);
		txt_usercoin.setTextColor(Color.YELLOW);
		txt_usercoin.setTextSize(25);

		layout_changesecond_bar.addView(txt_usercoin);

		ImageView line = new ImageView(this);
		Bitmap linebitmap = UI_Images
				.GetImage(ImageName.line);
		BitmapDrawable lineimage = new BitmapDrawable(getResources(), linebitmap);
		line.setBackgroundDrawable(lineimage);
		RelativeLayout.LayoutParams params_lineimage = Uidata
				.GetOfferWallUILayoutParam(
						ImageName.line,
						this);
		params_lineimage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		line.setLayoutParams(params_lineimage);
		layout_changesecond_bar.addView(line);
		
		// Makes the header visible right away. inputdata later adds the list to this same base and
		// sets it again.
		setContentView(layout_chnge_base);
    	
    }
    
	private void ShowNetMsg(String msg) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// The dialog's only button just closes it; the activity stays open.
		alertDialogBuilder.setMessage(msg).setCancelable(false)
				.setPositiveButton("確定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create(); // 建立對話方塊
		alertDialog.show(); // 顯示對話方塊

		CloseProcessDailog();
	}
    /**
     * This and ShowProcessDialog share the single progressDialog field, so CloseProcessDailog
     * dismisses whichever one was shown last.
     */
    private void ShowNoInternetDialog(String message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(message);
		progressDialog.getWindow().setGravity(Gravity.CENTER);
		progressDialog.show();
	}

	private void ShowProcessDialog(String message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(message);
		progressDialog.getWindow().setGravity(Gravity.CENTER);
		progressDialog.show();
	}

	private void CloseProcessDailog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	private void CMD_8(int code,Object data){
		// Code 1 with no data means there are no items, which shows ShowNoItem. Other codes are
		// ignored here.
		if(code==1)
		{
			if(data!=null)
			{
				CMD_8_itemdPrase((JSONObject)data);
			}
			else {

				ShowNoItem();
			}
		}
	}
	public void CMD_8_itemdPrase(JSONObject jObj)
	{
		// 將Json格式轉為可使用格式
		try {
			// getString throws when any key is missing. The catch then shows an error, but entries
			// added before the failure stay in the list and inputdata is skipped.
			JSONArray array = jObj.getJSONArray("item_list");

			for (int i = 0; i < array.length(); i++) {
				JSONObject stock_data = array.getJSONObject(i);
				ChangemoentyObject changemoneclass = new ChangemoentyObject();
				changemoneclass.Item_ID = stock_data
						.getString("Item_ID");
				changemoneclass.Item_Name = stock_data
						.getString("Item_Name");
				changemoneclass.Item_Coin = stock_data
						.getString("Item_Coin");
				changemoneclass.Item_Note = stock_data
						.getString("Item_Note");
				changemoneclass.Item_ExCoin = stock_data
						.getString("Item_ExCoin");
				changemoneclass.AppIconUrl = stock_data
						.getString("AppIcon");
				// Each entry gets its own listener, but every one refreshes the same adapter.
				changemoneclass.setIconCustomEventListener(new OnIconEventListener(){
					public void onEvent() {
						UI_ChangeiconRefresh();
					}
				});
				changemoneObject.add(changemoneclass);
			}
		inputdata();
		} catch (Exception e) {
			ShowNetMsg("處理發生錯誤,請稍後再試");
		}
	}
	/**
	 * Fills the list with fixed entries from the paired arrays. Unlike the JSON parse, it sets the
	 * lowercase Coin and item_name fields and reuses one icon URL.
	 */
	public void runtext(){
			for (int i = 0; i < changecoin.length; i++) {
				ChangemoentyObject changemoneclass = new ChangemoentyObject();
				changemoneclass.Coin = playcoin[i];
				changemoneclass.item_name = changecoin[i];
				changemoneclass.AppIconUrl = pictureurl;
				changemoneclass.setIconCustomEventListener(new OnIconEventListener(){
					public void onEvent() {
						UI_ChangeiconRefresh();
					}
				});
				changemoneObject.add(changemoneclass);	
			}
		inputdata();
	}
	public void inputdata(){
		if (changelist == null) {
			changelist = new ListView(this);
		}
		try {
			// The adapter gets both a fresh list of names and the full object list.
			ChangeString = new ArrayList<String>();
			for (int i = 0; i < changemoneObject.size(); i++) {

				ChangeString.add(changemoneObject.get(i).item_name);
			}
			changemoneyadapter = new ChangemoenyAdapter(this, ChangeString, this);
			changemoneyadapter.SetMissionArrar(changemoneObject);
			changelist.setAdapter(changemoneyadapter);
			// If changelist already has a parent from an earlier call, addView throws. The catch
			// only logs it, which skips the icon downloads and leaves the progress dialog open.
			layout_chnge_base.addView(changelist);
			// Downloads start only after the adapter is set, because each finished icon calls
			// notifyDataSetChanged on changemoneyadapter.
			for (int i = 0; i < changemoneObject.size(); i++) {
				changemoneObject.get(i).GetIconBitmap();
			}
			CloseProcessDailog();

		} catch (Exception e) {
			Log.e("cpi",e.getLocalizedMessage());
		}
		setContentView(layout_chnge_base);
	}
	public interface OncReportMissionEventListener
	{
		public void onEvent(String dmessage);
	}
	public interface OnIconEventListener {
		public void onEvent();
	}
	/**
	 * This is called from each entry's resize handler. notifyDataSetChanged must run on the UI
	 * thread, which holds when the entries were created there.
	 */
	public void UI_ChangeiconRefresh() {
		changemoneyadapter.notifyDataSetChanged();
	}
}
