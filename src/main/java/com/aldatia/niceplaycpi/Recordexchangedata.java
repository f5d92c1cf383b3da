/*
 * Shows the user's coin log on a screen built entirely in code. onCreate builds the header rows,
 * wires the HTTP client's listeners, shows a progress dialog and sends command 6 with the user and
 * device ids. The reply comes through the success listener to CMD_6 and then getDataFromJSON,
 * which fills recordObject from the "coinlog" array. inputdata then wraps those records in a
 * Recordexchange adapter and appends a ListView under the header. Errors from the client or from
 * parsing appear in a modal dialog, which also closes the progress dialog.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recordexchangedata extends Activity
{
		
  	LinearLayout layout_record_base;
 	
	ListView recordlist; 
	
	ProgressDialog progressDialog;
	
 	CPIHttpClient cpihttpclient;
	GetCoinLog getcoinlog;
  	
	/**
	 * Parsed log entries, in the order the server sent them; Recordexchange reads rows from this
	 * list by position.
	 */
	ArrayList<Recorddata> recordObject = new ArrayList<Recorddata>();
	/**
	 * Holds the date of each recordObject entry, one per entry, so the adapter's row count matches
	 * the records.
	 */
	ArrayList<String> recordString;
	
	Recordexchange recordexchange;
		
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The window feature request has to come before setContentView, which ShowChangeView
		// calls, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        ShowChangeView();
        // The listeners are attached before the request is sent, so its result has a handler.
        sethttpclient();
		ShowProcessDialog("連線中");
		cpihttpclient.SendCMD_6(Uidata.UID, Uidata.Devuid);
	}
	private void sethttpclient() 
	{
		cpihttpclient = new CPIHttpClient(this);
		cpihttpclient.setOnCPINetEventListener(new CPIHttpClient.OnCPINetEventListener() {
			
			@Override
			public void onProcessDoneEvent(int cmd,int code, Object data) {
				// Only command 6 is routed, and results for other commands are ignored.
				switch(cmd){
				case 6:
					CMD_6(code,data);
				break;

				}
			}
		});
		
		cpihttpclient.setCPINetErrorEventListener(new CPIHttpClient.OnCPINetErrorEventListener() {
			
			@Override
			public void OnCPINetErrorEvent(int code, String msg,Boolean showmsg) {
				// When showmsg is false, nothing is shown and the progress dialog stays open.
				if(showmsg)
				ShowNetMsg(msg);
			}
		});
	}
	private void CMD_6(int code,Object data) 
	{
		// Code 1 is treated as success; other codes are not handled here.
		if(code==1)
		{
			 try {	
			    		
			    	    getDataFromJSON(data);
			    	    
			 } catch (JSONException e1) {
			    	    e1.printStackTrace();
			 }
			 
			
		}
		
		
	}
	private void ShowNetMsg(String msg) {
		// The dialog cannot be dismissed with the back key, and the positive button's default
		// behaviour closes it.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set dialog message
		alertDialogBuilder
			.setMessage(msg)
			.setCancelable(false)
			.setPositiveButton("確定",new DialogInterface.OnClickListener() 
			{
			public void onClick(DialogInterface dialog,int id) {
				
				}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
		// Closing the progress dialog here ends the loading state on every reported error, from
		// the network or from parsing.
		CloseProcessDailog();
	}
	public void ShowChangeView()
	{
		
		// layout_record_base is kept as a field so that inputdata can later append the list under
		// these header rows.
		layout_record_base = new LinearLayout(this);
		layout_record_base.setOrientation(LinearLayout.VERTICAL);
		layout_record_base.setBackgroundColor(Color.BLACK);
		layout_record_base.setBackgroundColor(Color.BLACK);
		
		//第一排背景
		RelativeLayout recordlayout_top = new RelativeLayout(this);
		Bitmap am = UI_Images.GetImage(UI_Images.ImageName._layout_top);
		BitmapDrawable ad = new BitmapDrawable(getResources(),am);
		recordlayout_top.setBackgroundDrawable(ad);	
		recordlayout_top.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_top,this));
		layout_record_base.addView(recordlayout_top);
		
		//返回鈕
		ImageButton btn_backgame = new ImageButton(this);
		Bitmap bm = UI_Images.GetImage(UI_Images.ImageName.returnmissionwall);
		BitmapDrawable bd = new BitmapDrawable(getResources(),bm);
		btn_backgame.setBackgroundDrawable(bd);
		btn_backgame.setScaleType(ImageView.ScaleType.FIT_XY);
		btn_backgame.setPadding(0, 0, 0, 0);
		RelativeLayout.LayoutParams p_backgame = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.backgame,this);
		p_backgame.addRule(RelativeLayout.ALIGN_BOTTOM);
		btn_backgame.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// The back button only finishes this activity, returning to whichever screen
				// started it.
				finish();
				
			}
		});
		btn_backgame.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.backgame,this));
		recordlayout_top.addView(btn_backgame);	
		
		//第二排
		RelativeLayout layout_second_bar = new RelativeLayout(this);
		RelativeLayout.LayoutParams params_layout_second_bar = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_second,this);
		layout_second_bar.setLayoutParams(params_layout_second_bar);
		layout_record_base.addView(layout_second_bar);

		//點數記錄文字
		TextView txt_usercoinname = new TextView(this);
		RelativeLayout.LayoutParams params_txt_usercoinname =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,this);
		params_txt_usercoinname.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txt_usercoinname.setLayoutParams(params_txt_usercoinname);
		txt_usercoinname.setText("點數記錄");
		txt_usercoinname.setTextColor(Color.WHITE);
		txt_usercoinname.setTextSize(20);
		txt_usercoinname.setId(91);
		layout_second_bar.addView(txt_usercoinname);
		
		//第二排底線
        ImageView line = new ImageView(this);
		Bitmap linebitmap = UI_Images.GetImage(UI_Images.ImageName.line);
		BitmapDrawable lineimage = new BitmapDrawable(this.getResources(),linebitmap);
		line.setBackgroundDrawable(lineimage);
		RelativeLayout.LayoutParams params_lineimage = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.line,this);
		params_lineimage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);		
		line.setLayoutParams(params_lineimage);
		layout_second_bar.addView(line);
		
		//第三排
		RelativeLayout layout_three_bar = new RelativeLayout(this);
		RelativeLayout.LayoutParams params_layout_three_bar = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_second,this);
		layout_three_bar.setLayoutParams(params_layout_three_bar);
		layout_three_bar.setBackgroundColor(Color.BLACK);
		layout_record_base.addView(layout_three_bar);
		
		TextView data = new TextView(this);
		RelativeLayout.LayoutParams dataparams =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,this);
		dataparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		data.setLayoutParams(dataparams);
		data.setText("時間");
		data.setTextColor(Color.WHITE);
		data.setTextSize(16);
		layout_three_bar.addView(data);
		
		TextView recordtxt_usercoinname = new TextView(this);
		RelativeLayout.LayoutParams params_recordtxt_usercoinname =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,this);
		params_recordtxt_usercoinname.addRule(RelativeLayout.CENTER_HORIZONTAL);
		recordtxt_usercoinname.setLayoutParams(params_recordtxt_usercoinname);
		recordtxt_usercoinname.setText("內容");
		recordtxt_usercoinname.setTextColor(Color.WHITE);
		recordtxt_usercoinname.setTextSize(16);
		recordtxt_usercoinname.setId(91);
		layout_three_bar.addView(recordtxt_usercoinname);
		
		ImageView goldcoin = new ImageView(this);
		Bitmap image = UI_Images.GetImage(UI_Images.ImageName.goldcoid);
		BitmapDrawable goldcoinimage = new BitmapDrawable(this.getResources(),image);
		goldcoin.setBackgroundDrawable(goldcoinimage);
		RelativeLayout.LayoutParams params_record = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.goldcoid,this);
		params_record.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// goldcoin gets id 4 before ninecoin's LEFT_OF rule refers to it, and both are children of
		// layout_three_bar, where the rule resolves.
		goldcoin.setId(4);
		goldcoin.setLayoutParams(params_record);
		layout_three_bar.addView(goldcoin);
		
		TextView ninecoin = new TextView(this);
		RelativeLayout.LayoutParams params_txt_exchange =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,this);
		params_txt_exchange.addRule(RelativeLayout.LEFT_OF,4);
		ninecoin.setLayoutParams(params_txt_exchange);
		ninecoin.setText("9s");
		ninecoin.setTextColor(Color.WHITE);
		ninecoin.setTextSize(16);
		layout_three_bar.addView(ninecoin);

		// The view is set now so the header shows while the request is pending; inputdata sets it
		// again after adding the list.
		setContentView(layout_record_base);
	}
	private void ShowProcessDialog(String msg){
		// One dialog is created lazily and reused, so repeated calls update its message instead of
		// stacking dialogs.
		if(progressDialog==null){
			progressDialog = new  ProgressDialog(this);
			
		}
		// Indeterminate mode shows a spinner without a progress value.
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(msg);
		progressDialog.getWindow().setGravity(Gravity.CENTER);
		progressDialog.show();
	}
	private void CloseProcessDailog(){
		// dismiss keeps the dialog object, so ShowProcessDialog can show it again.
		if(progressDialog!=null)
			progressDialog.dismiss();
	}
	
    /**
     * Expects a JSONObject with a "coinlog" array whose entries each have the string keys
     * log_date, log_name, log_coin and log_note. A missing key or wrong type is caught below.
     * Entries added before that point stay in recordObject, and the error is shown.
     */
    public void getDataFromJSON(Object data) throws JSONException 
     {
    	 try
    	 {
    	 // A reply that is not a JSONObject throws ClassCastException, which the catch-all below
    	 // turns into the error dialog.
    	 JSONObject jObj =  (JSONObject) data;
    	 JSONArray array = jObj.getJSONArray("coinlog");
    	 
    	 // Example: a coinlog array of two entries appends two Recorddata objects, and inputdata
    	 // then builds a list with two rows.
    	 for(int i=0; i <array.length(); i++)
    	 {
    	 JSONObject stock_data = array.getJSONObject(i);
    	 Recorddata recorddataobject = new Recorddata();
    	 recorddataobject.log_date = stock_data.getString("log_date");
    	 recorddataobject.log_name = stock_data.getString("log_name");
    	 recorddataobject.log_coin = stock_data.getString("log_coin");
    	 recorddataobject.log_note = stock_data.getString("log_note");
    	 // recordObject is not cleared first, so entries from an earlier call stay ahead of these.
    	 recordObject.add(recorddataobject);
    	 }
    	 // The list is built only after every entry has parsed; a failure part way through skips
    	 // inputdata entirely.
    	 inputdata();
    	 CloseProcessDailog();
    	 }catch(Exception e) 
    	 {
    		 ShowNetMsg("處理發生錯誤,請稍後再試");
    	 }
     }
    
    public void inputdata()
    {
    	// A new ListView is created on each call and added after the three header rows.
    	ListView record_list = new ListView(this);
    	recordString = new ArrayList<String>();
    	for(int i=0; i < recordObject.size(); i++)
    	{
    		// Only dates go into the string list; the adapter takes its row count from it and its
    		// row content from recordObject.
    		recordString.add(recordObject.get(i).log_date);
    	}
    	 Recordexchange recordexchange = new Recordexchange(this,recordString,this);
    	 // The record list must be set before the ListView draws any row, since getView reads it.
    	 recordexchange.SetMissionArrar(recordObject);
    	 record_list.setAdapter(recordexchange);
    	 // Appending to the vertical root places the list below the header rows.
    	 layout_record_base.addView(record_list);
    	 setContentView(layout_record_base);
 		// Ends the loading state once the list is in place.
 		CloseProcessDailog();
    }
    
}
