/*
 * Fills a list with one row per exchangeable item and starts a verification round trip when a
 * row's exchange button is tapped. Rows are drawn from the list passed to SetMissionArrar, but the
 * row count comes from the string list given to the constructor, so both must be set and kept in
 * step. A tap copies the item's details into static Uidata fields. getVerification then sends
 * command 9 through a new CPIHttpClient, and CMD_9 reads the reply and opens either
 * Ingotexchangepage or PhoneVerifyActivity. Network errors may be shown in a dialog.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ChangemoenyAdapter extends ArrayAdapter{
	/**
	 * Every row's icon, name and coin values are read from here by position, both in getView and
	 * in the click handler. It stays null until SetMissionArrar is called, and it must hold at
	 * least as many entries as the adapter's string list, or get(position) throws.
	 */
	ArrayList<ChangemoentyObject> Changemonetyarray;
	public static String  ConversionProject = "";
	
	ArrayList<MissionObject> MissionObjectArray = new ArrayList<MissionObject>();
	MissionObject missionobject =new MissionObject();
	
	public ChangemoenyAdapter(
			Context context, ArrayList<String> objects,Activity mtargetactivity){
			// The -1 resource ids are never used, because getView is overridden and never calls
			// the superclass version; the objects list only decides how many rows the list shows.
			super(context,-1,-1, objects);
			TargetActivity = mtargetactivity;
	}
	/**
	 * Replaced on each getVerification call, so it holds only the client created for the latest
	 * tap.
	 */
	CPIHttpClient cpihttpclient;
	Activity TargetActivity;
	
	public void SetMissionArrar(ArrayList<ChangemoentyObject> data)
	{
		this.Changemonetyarray = data;
	}
	/*在Adapter中，必須設定ArrayList<MissionObject>
	 * */
	public void SetMissionArrarobject(ArrayList<MissionObject> data)
	{
		MissionObjectArray = data;
	}

	/**
	 * Builds a new row on every call rather than recycling convertView. Children are placed with
	 * RelativeLayout rules that point at numeric ids set here: the icon is 1, the coin image 3
	 * sits right of 1, the coin count 4 sits right of 3, and the item name 5 sits right of 1 and
	 * below 3. The ids only need to be unique within one row, because each row is its own
	 * RelativeLayout.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		RelativeLayout thismission = new RelativeLayout(TargetActivity);
		// Row height comes from Uidata.ListBox(), and the width fills the list.
		thismission.setLayoutParams(new AbsListView.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, 
			Uidata.ListBox()
			));
		thismission.setBackgroundColor(Color.BLACK);
		
		
		//Layout_Backgroundleft
		ImageView imageview = new ImageView(TargetActivity);
		 imageview.setImageBitmap(Changemonetyarray.get(position).appIcon);
		 System.out.println(" LISTVIEW mageview.setImageBitmap---   --"+Changemonetyarray.get(position).appIcon);
		 imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		 imageview.setPadding(10,10, 0, 0);
		 RelativeLayout.LayoutParams params_imageview =
			Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_missionicon,TargetActivity);
			 params_imageview.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			 imageview.setLayoutParams(params_imageview);
			 imageview.setId(1);
			 
			 
			 
		//freecoinname	 
		 TextView changetit = new TextView(TargetActivity);
		 
		 RelativeLayout.LayoutParams params_changetit_freecoin =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		 changetit.setLayoutParams(params_changetit_freecoin);
		 params_changetit_freecoin =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		 params_changetit_freecoin.addRule(
	        		RelativeLayout.RIGHT_OF,1
	        		);
	    
		 changetit.setLayoutParams(params_changetit_freecoin);
		 changetit.setText("9s");
		 changetit.setTextColor(Color.YELLOW);
		 changetit.setSingleLine(true);
		 changetit.setTextSize(18);
		 changetit.setId(2);
		 
		 
		 //freegoldcoin
		 ImageView goldcoin = new ImageView(TargetActivity);
		 Bitmap image= UI_Images.GetImage(UI_Images.ImageName.goldcoid);
		 Drawable chanegoldcoinimage= new BitmapDrawable(image);
		 goldcoin.setBackgroundDrawable(chanegoldcoinimage);
		 RelativeLayout.LayoutParams params_goldcoinimage =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.goldcoid,TargetActivity);
		 params_goldcoinimage.addRule(
	        		RelativeLayout.RIGHT_OF,1
	        		);
		 goldcoin.setId(3);
		 goldcoin.setLayoutParams(params_goldcoinimage);
		 
		 
		 
		 //9coinchange
		 TextView ninemoneychange = new TextView(TargetActivity);
		 RelativeLayout.LayoutParams params_ninemoneychange_freecoin =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		 ninemoneychange.setLayoutParams(params_ninemoneychange_freecoin);
		 params_ninemoneychange_freecoin =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		 params_ninemoneychange_freecoin.addRule(
	        		RelativeLayout.RIGHT_OF,3
	        		);
		 ninemoneychange.setLayoutParams(params_ninemoneychange_freecoin);
		 // The "X" prefix is joined to the coin value, so a value of 50 reads "X50".
		 ninemoneychange.setText("X"+Changemonetyarray.get(position).Item_Coin);
		 ninemoneychange.setTextColor(Color.YELLOW);
		 ninemoneychange.setPadding(0, 0, 40, 0);
		 ninemoneychange.setSingleLine(true);
		 ninemoneychange.setTextSize(18);
		 ninemoneychange.setId(4);
		 
		 
		 
		 
		 
		 
		 
		 //changetitone
		 TextView changetitone = new TextView(TargetActivity);
		 RelativeLayout.LayoutParams params_changetitone_freecoin =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		 changetitone.setLayoutParams(params_changetitone_freecoin);
		 params_changetitone_freecoin =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		 params_changetitone_freecoin.addRule(
	        		RelativeLayout.RIGHT_OF,1
	        		);
		 // BELOW 3 drops the name to a second line under the coin image, and RIGHT_OF 1 keeps it
		 // beside the icon.
		 params_changetitone_freecoin.addRule(
	        		RelativeLayout.BELOW,3
	        		);
		 
		 changetitone.setLayoutParams(params_changetitone_freecoin);
		 changetitone.setText(Changemonetyarray.get(position).Item_Name);
		 
		 
		 changetitone.setTextColor(Color.WHITE);
		 changetitone.setPadding(0, 0, 0, 0);
		 changetitone.setSingleLine(true);
		 changetitone.setTextSize(18);
		 changetitone.setId(5);
		 
		 
		 

		 //gold
		 TextView mallmoney = new TextView(TargetActivity);
		 RelativeLayout.LayoutParams params_mallmoney_freecoin =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		 mallmoney.setLayoutParams(params_mallmoney_freecoin);
		 params_mallmoney_freecoin =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		 params_mallmoney_freecoin.addRule(
	        		RelativeLayout.RIGHT_OF,5
	        		);
		 params_mallmoney_freecoin.addRule(
	        		RelativeLayout.BELOW,3
	        		);
		 
		 mallmoney.setLayoutParams(params_mallmoney_freecoin);
		 mallmoney.setText(Changemonetyarray.get(position).Item_Coin);
		 mallmoney.setTextColor(Color.YELLOW);
		 mallmoney.setPadding(0, 0, 0, 0);
		 mallmoney.setSingleLine(true);
		 mallmoney.setTextSize(18);
		 mallmoney.setId(6);
		 

		 // The row id is offset from the position: position 2 gives 5002 and the tag text
		 // "btn_mission:5002".
		 int thisid = position+5000;
		
		 //layout_playgame
		 thismission.setPadding(0, 0, 0, 0); 
		 thismission.setId(thisid);
		 final String btnMissionTag = "btn_mission:"+String.valueOf(thisid); 
		 
		 
		 ImageButton changebtn = new ImageButton(TargetActivity);
		 final Bitmap exchangeImage = UI_Images.GetImage(UI_Images.ImageName.exchange);
		 Drawable changebtnimage= new BitmapDrawable(exchangeImage);
		 changebtn.setBackgroundDrawable(changebtnimage);
		 RelativeLayout.LayoutParams params_btn_change =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.exchange,TargetActivity);
		 params_btn_change.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		 params_btn_change.addRule(RelativeLayout.CENTER_IN_PARENT);
		 changebtn.setLayoutParams(params_btn_change);
		 changebtn.setScaleType(ImageView.ScaleType.FIT_XY);
		 changebtn.setPadding(0, 0, 0, 0);
		 
		 changebtn.setOnClickListener(
				new View.OnClickListener(){
			@Override
			public void onClick(View v) {
			   // position is final, so the listener reads the same item that built this row. The
			   // values go into static Uidata fields, and each tap overwrites the values left by
			   // the previous one.
			   Uidata.itemchangemoeny =  Changemonetyarray.get(position).Item_ExCoin;
			   Uidata.itemid =  Changemonetyarray.get(position).Item_ID;
			   Uidata.itemChangedNote = Changemonetyarray.get(position).Item_Note;
			   String tTempItemName = Changemonetyarray.get(position).Item_Name;
			   // With "ABCD" the start index is 2, giving "CD"; with "A" it is max(0,-1) = 0,
			   // giving "A". An empty name skips the assignment and leaves changetitle as an
			   // earlier tap set it.
			   if(tTempItemName.length() != 0)
			   {
				   // last two characters of the item name
				   Uidata.changetitle = tTempItemName.substring(Math.max(0, tTempItemName.length()-2), tTempItemName.length());
			   }
			   System.out.println("ConversionProject---- "+ConversionProject);
				 getVerification();
			}
		});
		 
		 
		 // Placement comes from the layout rules, not from add order. The order only decides which
		 // view is drawn on top where views overlap.
		 thismission.addView(imageview);
		 thismission.addView(goldcoin);
		 thismission.addView(ninemoneychange);
		 thismission.addView(changetitone);
		 thismission.addView(changebtn);
		
		 return thismission;           
	}
	
	
	/**
	 * Both listeners are attached before SendCMD_9, so they are in place when the reply arrives.
	 * Only command 9 replies are handled, and any other cmd falls through the switch and is
	 * ignored. Errors open a dialog only when the client passes showMsg as true.
	 */
	public void getVerification()
	{
			

		cpihttpclient = new CPIHttpClient(TargetActivity);
		cpihttpclient.setOnCPINetEventListener(new CPIHttpClient.OnCPINetEventListener(){
			@Override
		     public void onProcessDoneEvent(int cmd, int code, Object data){

			System.out.println("cmd--- --- --- --- ---"+cmd );
			switch(cmd)
			{
			case 9:
			CMD_9(code,data);
			break;
			}
		     }});	
		cpihttpclient.setCPINetErrorEventListener(new CPIHttpClient.OnCPINetErrorEventListener(){
			@Override
			public void OnCPINetErrorEvent(int code, String errorMsg, Boolean showMsg) {			
				if (showMsg==true)
				ShowNetMsg(errorMsg);
			}
		});

		//send command
		cpihttpclient.SendCMD_9(
				Uidata.UID,
				Uidata.Devuid
				);
		
		
		
		
		
	}
	
	
	
	
	
	
	/**
	 * Routes on the reply. Code 1 with data "1" opens Ingotexchangepage. Code 1 with any other
	 * data, or any code other than 1, opens PhoneVerifyActivity. data must be a String, because it
	 * is cast both for the check and for the final log.
	 */
	private void CMD_9(int code,Object data)
	{		
		System.out.println("code"+code);
		
		if(code == 1)
		{
			if(((String)data).equals("1"))
			{
				Intent intent = new Intent();
				intent.setClass(TargetActivity, Ingotexchangepage.class);
				TargetActivity.startActivity(intent);
				 
			}else{
				Intent intent = new Intent();
				intent.setClass(TargetActivity, PhoneVerifyActivity.class);
				 TargetActivity.startActivity(intent);
			}
		}else
		{
			Intent intent = new Intent();
			intent.setClass(TargetActivity, PhoneVerifyActivity.class);
			 TargetActivity.startActivity(intent);
		}
		
		Log.d("cpi", "==========CMD_9==========");
		Log.d("cpi CMD_9", (String)data);
	}
	
	/**
	 * Shows errorMsg in a dialog that the back key cannot cancel. Its one button has an empty
	 * handler, so pressing it only closes the dialog.
	 */
	private void ShowNetMsg(String errorMsg)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TargetActivity);
 
		alertDialogBuilder.setMessage(errorMsg)
		.setCancelable(false)
		.setPositiveButton("確定",
		  new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog,int id) {
		    }
		  });
	    
		AlertDialog alertDialog = alertDialogBuilder.create();
 
		
		alertDialog.show();		
	}
	
	

	
}
