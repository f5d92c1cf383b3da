/*
 * Builds a phone-number SMS verification screen in code and drives its two-step server exchange.
 * CreateLayOut adds a back button and title to the inherited top bars, then fills a new
 * RelativeLayout with a note, country-code and phone fields, a send button, an example line, a
 * verification-code field and a confirm button. Pressing send checks the inputs, stores them in
 * Uidata's static fields and calls getVerification, which sends command 10. Pressing confirm
 * stores the typed code in Uidata.verifycode and calls getConfirmation, which sends command 11.
 * Results reach CMD_10 or CMD_11, and network errors meant for the user appear in a modal dialog.
 */
package com.aldatia.niceplaycpi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.aldatia.niceplaycpi.CPIHttpClient.OnCPINetErrorEventListener;
import com.aldatia.niceplaycpi.CPIHttpClient.OnCPINetEventListener;
import com.aldatia.niceplaycpi.UI_Images.ImageName;

public class PhoneVerifyActivity extends CPIBaseAciivity{
	
	Button btn_doverify;
	Button btn_sendphone;
	TextView txt_verifynote;
	TextView txt_phonexample;
	EditText input_phonenumber;
	EditText input_verifycode;
	EditText in_phonecount;
	/**
	 * Replaced by a new client on every send or confirm press, so it always refers to the latest
	 * request.
	 */
	CPIHttpClient cpihttpclient;
	String str_note = "為了保障您的帳號安全與權益，請您輸入您的電話號碼進行簡訊驗證。\n\n此驗證只需要進行一次，驗證通過以後無法再使用在其它9s帳號。\n\n";
	String phonenumber = "";
	String phonecount = "";

	
	/**
	 * No saved state is restored; every widget is built fresh by CreateLayOut.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CreateLayOut();
	}
	/**
	 * Call order matters here: each Add method reads the id of a widget stored in a field by an
	 * earlier one. For example, AddEditTextPhoneTo reads in_phonecount, and
	 * AddEditTextVerifyCodeTo reads txt_phonexample. Calling them out of order hits a null field
	 * and throws a NullPointerException.
	 */
	private void CreateLayOut(){
		
		ImageButton btn_backgame = new ImageButton(this);
		Bitmap bm = UI_Images.GetImage(ImageName.returnmissionwall);
		BitmapDrawable bd = new BitmapDrawable(this.getResources(),bm);
		btn_backgame.setBackgroundDrawable(bd);
		btn_backgame.setScaleType(ScaleType.FIT_XY);
		btn_backgame.setPadding(0, 0, 0, 0);
		// p_backgame gets the ALIGN_PARENT_LEFT rule but is never applied; the button receives a fresh
		// params object, so that rule has no effect.
		RelativeLayout.LayoutParams p_backgame = Uidata.GetOfferWallUILayoutParam(ImageName.backgame,this);
		p_backgame.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		btn_backgame.setLayoutParams(Uidata.GetOfferWallUILayoutParam(ImageName.backgame,this));
		btn_backgame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		layout_top.addView(btn_backgame);
		
		TextView txt_usercoinname = new TextView(this);
	    LayoutParams params_txt_usercoinname = Uidata.GetOfferWallUILayoutParam(ImageName._txt_usercoin,this);
    	params_txt_usercoinname.addRule(RelativeLayout.CENTER_IN_PARENT);
    	txt_usercoinname.setLayoutParams(params_txt_usercoinname);
    	txt_usercoinname.setSingleLine(true);
    	txt_usercoinname.setText("電話號碼驗證");
    	txt_usercoinname.setTextColor(Color.WHITE);
    	txt_usercoinname.setTextSize(25);
    	// Gives the title an id so RelativeLayout rules can refer to it.
    	txt_usercoinname.setId(3);
		layout_second_bar.addView(txt_usercoinname);	

		
		// Fills the space left in layout_base and holds every verification widget added below.
		RelativeLayout layout_third_bar = new RelativeLayout(this); 
		LayoutParams params_layout_third_bar = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
        layout_third_bar.setLayoutParams(params_layout_third_bar);
        layout_base.addView(layout_third_bar);
        
		txt_verifynote = new TextView(this);
	    LayoutParams params_txt_verifynote = new LayoutParams(
	    		LayoutParams.WRAP_CONTENT,
	    		LayoutParams.WRAP_CONTENT);
	    params_txt_verifynote.setMargins(20, 20, 0, 0);
	    params_txt_verifynote.addRule(RelativeLayout.ALIGN_TOP);
	    params_txt_verifynote.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    txt_verifynote.setLayoutParams(params_txt_verifynote);
	    txt_verifynote.setMaxLines(5);
	    txt_verifynote.setSingleLine(true);
	    txt_verifynote.setText(str_note);
	    // Turning single-line off again leaves the note multi-line, so the blank lines in str_note
	    // show as separate paragraphs.
	    txt_verifynote.setSingleLine(false);
	    // The count field, the phone field and the send button are all placed BELOW this id.
	    txt_verifynote.setId(19001);
	    txt_verifynote.setTextColor(Color.WHITE);
	    txt_verifynote.setTextSize(16);
	    layout_third_bar.addView(txt_verifynote);
	    // Both fields go below the note; the phone field is also put RIGHT_OF the count field, so
	    // the count field must exist first.
	    AddEditTextCountTo(layout_third_bar,RelativeLayout.BELOW,txt_verifynote);
	    AddEditTextPhoneTo(layout_third_bar,RelativeLayout.BELOW,txt_verifynote);
	    AddButtonSendPhoneTo(layout_third_bar);
	    AddTextPhoneExampleTo(layout_third_bar);
	    AddEditTextVerifyCodeTo(layout_third_bar);
	    AddButtonSendVerifyCodeTo(layout_third_bar);
	}
	
	/**
	 * Reuses an existing TextView if one is set, and places it below the phone field, so
	 * input_phonenumber must already be built.
	 */
	public void AddTextPhoneExampleTo(RelativeLayout addTarget){
		
		if(txt_phonexample == null)
			txt_phonexample = new TextView(this);
		LayoutParams params_txt_phonexample = Uidata.GetOfferWallUILayoutParam(ImageName._txt_usercoin,this);
		params_txt_phonexample.addRule(RelativeLayout.BELOW,input_phonenumber.getId());
		params_txt_phonexample.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txt_phonexample.setLayoutParams(params_txt_phonexample);
		txt_phonexample.setSingleLine(true);
		txt_phonexample.setText("範例:0912456789,台灣地區以外請輸入國碼+號碼,例如:85298763123");
		txt_phonexample.setTextColor(Color.WHITE);
		txt_phonexample.setTextSize(10);
		// The verification-code field and the confirm button are both placed BELOW this id.
		txt_phonexample.setId(29873);
		addTarget.addView(txt_phonexample);
	}
	
	/**
	 * With a null RelativeView the field is only aligned to the parent's left edge. Otherwise it
	 * also gets the RelativeID rule against that view's id.
	 */
	public void AddEditTextCountTo(RelativeLayout addTarget,int RelativeID,View RelativeView){
		
		if(in_phonecount == null)
			in_phonecount = new EditText(this);
		
		in_phonecount.setTextSize(24);
		in_phonecount.setBackgroundColor(Color.WHITE);
		LayoutParams params_in_phonecount = Uidata.GetOfferWallUILayoutParam(ImageName._txt_freecoin,this);
		params_in_phonecount.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		if(RelativeView!=null)
			params_in_phonecount.addRule(RelativeID,RelativeView.getId());
		in_phonecount.setLayoutParams(params_in_phonecount);
		// The gray "886" acts as a default. If the field is never touched, the send button reads
		// "886" as the country code.
		in_phonecount.setText("886");
		in_phonecount.setTextColor(Color.GRAY);
		in_phonecount.setSingleLine(true);
		in_phonecount.setPadding(0, 8, 0, 0);
		// A numeric keyboard lets only digits be typed, so a country code goes in without a plus
		// sign.
		in_phonecount.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Returning false lets every key reach the EditText; the key code is read but not used.
		in_phonecount.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				event.getKeyCode();
				return false;
			}
		});
		in_phonecount.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				 // clear the default country code on first touch
				 if(event.getAction() == MotionEvent.ACTION_DOWN && in_phonecount.getCurrentTextColor() == Color.GRAY) 
				 {
					 // Clears only while the gray placeholder shows. Returning false lets the
					 // EditText still take focus and place the cursor.
					 in_phonecount.setText("");
					 in_phonecount.setTextColor(Color.BLACK);
				 }
				 return false;
			}
		});
		in_phonecount.setId(20010);
		addTarget.addView(in_phonecount);
	}
	
	/**
	 * Same pattern as the count field, except that the touch listener clears the text on every
	 * press, not only while the gray placeholder shows.
	 */
	public void AddEditTextPhoneTo(RelativeLayout addTarget,int RelativeID,View RelativeView){
		
		if(input_phonenumber == null)
			input_phonenumber = new EditText(this);
		
		input_phonenumber.setTextSize(24);
		input_phonenumber.setBackgroundColor(Color.WHITE);
		LayoutParams params_input_phonenumber = Uidata.GetOfferWallUILayoutParam(ImageName.textbox_phone,this);
		// Needs in_phonecount's id, so AddEditTextCountTo must run first.
		params_input_phonenumber.addRule(RelativeLayout.RIGHT_OF,in_phonecount.getId());
		if(RelativeView!=null)
			params_input_phonenumber.addRule(RelativeID,RelativeView.getId());
		input_phonenumber.setLayoutParams(params_input_phonenumber);
		// If the field is never touched, this placeholder text is what the send button validates.
		input_phonenumber.setText("按此輸入號碼");
		input_phonenumber.setTextColor(Color.GRAY);
		input_phonenumber.setSingleLine(true);
		input_phonenumber.setPadding(0, 8, 0, 0);
		input_phonenumber.setInputType(InputType.TYPE_CLASS_NUMBER);
		input_phonenumber.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				event.getKeyCode();
				return false;
			}
		});
		input_phonenumber.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				 if(event.getAction() == MotionEvent.ACTION_DOWN) 
				 {
					 input_phonenumber.setText("");
					 input_phonenumber.setTextColor(Color.BLACK);
				 }
				 return false;
			}
		});
		input_phonenumber.setId(20006);
		addTarget.addView(input_phonenumber);
	}
	
	/**
	 * Always builds a new Button, unlike the other Add methods, which reuse an existing widget. It
	 * sits right of the phone field, below the note, with a 100-pixel bottom margin.
	 */
	public void AddButtonSendPhoneTo(RelativeLayout addTarget){
		
		btn_sendphone = new Button(this);
		btn_sendphone.setText("進行驗證");
		btn_sendphone.setTextSize(18);
		LayoutParams params_btn_sendphone = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params_btn_sendphone.addRule(RelativeLayout.RIGHT_OF,input_phonenumber.getId());
		params_btn_sendphone.addRule(RelativeLayout.BELOW,txt_verifynote.getId());
		params_btn_sendphone.setMargins(0,0,0,100);
		btn_sendphone.setLayoutParams(params_btn_sendphone);
		btn_sendphone.setId(29021);
		btn_sendphone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				String savenumber = input_phonenumber.getText().toString();
				String savecountnumber = in_phonecount.getText().toString();
				// Prints the phone number stored by the previous press, before this press
				// overwrites it.
				System.out.println("phone --- --- --- "+Uidata.phone);
				// Taiwanese mobile numbers (09xxxxxxxx) with country code 886 or none
				if(savecountnumber.equals("886")&&(savenumber.length()==10&&savenumber.startsWith("09"))||savecountnumber.equals("")&&(savenumber.length()==10&&savenumber.startsWith("09"))){
					Uidata.phonecountry = "886";
					Uidata.phone = savenumber;
				}
				else if(PhoneNumberUtils.isGlobalPhoneNumber(savenumber)==true){
					Uidata.phonecountry = savecountnumber;
					Uidata.phone = savenumber;
				}
				else{
					Toast.makeText(getApplicationContext(),"請輸入電話號碼",Toast.LENGTH_LONG).show();
					return;
				}
				// Runs only after Uidata.phone and Uidata.phonecountry have been set by one of the
				// branches above.
				getVerification();
				
			}
		});
		addTarget.addView(btn_sendphone);
		
	}
	
	/**
	 * Sits below the example text, with an 80-unit top margin scaled by
	 * Uidata.ResizeHeightByDevice. Its touch listener clears the field on every press.
	 */
	public void AddEditTextVerifyCodeTo(RelativeLayout addTarget){
		
		if(input_verifycode == null)
			input_verifycode = new EditText(this);
		input_verifycode.setTextSize(20);
		input_verifycode.setBackgroundColor(Color.WHITE);
		LayoutParams params_input_verifycode = Uidata.GetOfferWallUILayoutParam(ImageName.textbox_phone,this);
		params_input_verifycode.addRule(RelativeLayout.BELOW,txt_phonexample.getId());
		params_input_verifycode.topMargin = Uidata.ResizeHeightByDevice(this,80);
		input_verifycode.setLayoutParams(params_input_verifycode);
		input_verifycode.setText("按此輸入驗證碼");
		input_verifycode.setPadding(0, 8, 0, 0);
		input_verifycode.setTextColor(Color.GRAY);
		input_verifycode.setSingleLine(true);
		input_verifycode.setInputType(InputType.TYPE_CLASS_NUMBER);
		input_verifycode.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				event.getKeyCode();
				return false;
			}
		});
		input_verifycode.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				 if(event.getAction() == MotionEvent.ACTION_DOWN) 
				 {
					 input_verifycode.setText("");
					 input_verifycode.setTextColor(Color.BLACK);
				 }
				 return false;
			}
		});
		input_verifycode.setId(20009);
		addTarget.addView(input_verifycode);
	}
	
	public void AddButtonSendVerifyCodeTo(RelativeLayout addTarget){
		
		if(btn_doverify == null)
			btn_doverify = new Button(this);
		btn_doverify.setText("進行確認");
		btn_doverify.setTextSize(18);
		btn_doverify.setId(19003);
		LayoutParams params_btn_doverify = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params_btn_doverify.addRule(RelativeLayout.RIGHT_OF,input_verifycode.getId());
		params_btn_doverify.addRule(RelativeLayout.BELOW,txt_phonexample.getId());
		// Scaled with 78, while the code field beside it uses 80.
		params_btn_doverify.topMargin = Uidata.ResizeHeightByDevice(this,78);
		btn_doverify.setLayoutParams(params_btn_doverify);
		btn_doverify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The raw text is stored without any check; if the field was never touched, that
				// is the gray placeholder text.
				Uidata.verifycode = input_verifycode.getText().toString();
				getConfirmation();
			}
		});
		addTarget.addView(btn_doverify);
	}
	
	/**
	 * Both listeners are attached before SendCMD_10, so the response is delivered to them.
	 * Responses with any command other than 10 are ignored.
	 */
	public void getVerification(){
		cpihttpclient = new CPIHttpClient(this);
		cpihttpclient.setOnCPINetEventListener( new OnCPINetEventListener() {
			@Override
			public void onProcessDoneEvent( int cmd, int code, Object data) {
				System.out.println("cmd--- --- --- --- ---"+cmd);
				switch(cmd){
				case 10:
					CMD_10(code,data);
					break;
				}
			}
		});
		cpihttpclient.setCPINetErrorEventListener(new OnCPINetErrorEventListener() {
			@Override
			public void OnCPINetErrorEvent(int msgId,String msg, Boolean byUserAlertMsg){
            	// Errors not flagged for the user are dropped without any message.
            	if(byUserAlertMsg){
            		ShowNetMsg(msg);
            	}
			}		
        });
		cpihttpclient.SendCMD_10(Uidata.UID,Uidata.Devuid,Uidata.phone,Uidata.phonecountry);
	}
	
	/**
	 * A toast appears only when code is 1 and data is "1". Every other result is only logged, and
	 * data is cast to String for the log.
	 */
	private void CMD_10(int code , Object data){
		System.out.println("code"+code);
		if(code == 1){
			if(((String) data).equals("1")){
				Toast.makeText(this, "手機簡訊已發送", Toast.LENGTH_LONG).show();
			}
		}
		Log.d("cpi", "==========CMD_10==========");
		Log.d("cpi CMD_10",(String) data);
	}
	
	/**
	 * Same flow as getVerification, but for command 11 with the stored verification code.
	 */
	public void getConfirmation(){
		cpihttpclient = new CPIHttpClient(this);
		cpihttpclient.setOnCPINetEventListener( new OnCPINetEventListener() {
			@Override
			public void onProcessDoneEvent( int cmd, int code, Object data) {
				System.out.println("cmd--- --- --- --- ---"+cmd);
				switch(cmd){
				case 11:
					CMD_11(code,data);
					break;
				}
			}
		});
		cpihttpclient.setCPINetErrorEventListener(new OnCPINetErrorEventListener() {
			
			@Override
			public void OnCPINetErrorEvent(int msgId,String msg, Boolean byUserAlertMsg) {
            	if(byUserAlertMsg){
            		ShowNetMsg(msg);
            	}
			}
		});
		cpihttpclient.SendCMD_11(Uidata.UID,Uidata.Devuid,Uidata.verifycode);
	}
	
	/**
	 * Success needs code 1 and data "1". It then opens Ingotexchangepage without finishing this
	 * activity, so this screen stays on the back stack. Any other result shows the failure toast.
	 */
	private void CMD_11(int code , Object data){
		System.out.println("code"+code);
		if(code == 1){
			if(((String) data).equals("1")){
				Toast.makeText(this, "驗證成功", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(this, Ingotexchangepage.class);
				startActivity(intent);
			}
			else{
				Toast.makeText(this, "驗證失敗", Toast.LENGTH_LONG).show();
			}
		}
		else{
			Toast.makeText(this, "驗證失敗", Toast.LENGTH_LONG).show();
		}
		Log.d("cpi", "==========CMD_11==========");
		Log.d("cpi CMD_11",(String) data);
	}
	
	/**
	 * Builds a dialog that cannot be cancelled, so only the OK button closes it; that button's
	 * listener does nothing beyond the dialog's own dismissal.
	 */
	private void ShowNetMsg(String msg){
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);
 
		// set dialog message
		alertDialogBuilder.setMessage(msg)
			.setCancelable(false)
			.setPositiveButton("確定",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
				}
			});
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
 
			// show it
			alertDialog.show();
	}
	
	/**
	 * Creates layout_base only if it is null, then builds local top and second bars: a back
	 * button, a setting button, the "9s" label, a coin icon and a bottom line. It finishes by
	 * making layout_base the content view.
	 */
	private void SetBaseViewObject() {
		if (layout_base == null) {
			layout_base = new LinearLayout(this);
		}

		layout_base.setOrientation(LinearLayout.VERTICAL);
		layout_base.setBackgroundColor(Color.BLACK);

		RelativeLayout layout_top = new RelativeLayout(this);
		Bitmap layoutTopBitmap = UI_Images
				.GetImage(ImageName._layout_top);
		BitmapDrawable layoutTopDrawable = new BitmapDrawable(
				this.getResources(), layoutTopBitmap);
		layout_top.setBackgroundDrawable(layoutTopDrawable);
		layout_top.setLayoutParams(Uidata.GetOfferWallUILayoutParam(
				ImageName._layout_top, this));
		layout_base.addView(layout_top);

		// up bar
		ImageButton btn_backgame = new ImageButton(this);
		Bitmap bm = UI_Images.GetImage(ImageName.backgame);
		BitmapDrawable bd = new BitmapDrawable(this.getResources(), bm);
		btn_backgame.setBackgroundDrawable(bd);
		btn_backgame.setScaleType(ScaleType.FIT_XY);
		btn_backgame.setPadding(0, 0, 0, 0);
		RelativeLayout.LayoutParams p_backgame = Uidata
				.GetOfferWallUILayoutParam(ImageName.backgame,
						this);
		p_backgame.addRule(RelativeLayout.ALIGN_BOTTOM);
		btn_backgame.setLayoutParams(Uidata.GetOfferWallUILayoutParam(ImageName.backgame,
							          this));
		btn_backgame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any NullPointerException from finish is swallowed, so the click then does
				// nothing.
				try {
					finish();
				} catch (NullPointerException e) {
				}
			}
		});
		layout_top.addView(btn_backgame);

		// history image button
		ImageButton btn_history = new ImageButton(this);
		Bitmap settingBitmap = UI_Images
				.GetImage(ImageName.setting);
		BitmapDrawable settingDrawable = new BitmapDrawable(
				this.getResources(), settingBitmap);
		btn_history.setBackgroundDrawable(settingDrawable);
		RelativeLayout.LayoutParams params_btn_history = Uidata
				.GetOfferWallUILayoutParam(ImageName.setting,
						this);
		params_btn_history.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		btn_history.setLayoutParams(params_btn_history);
		btn_history.setScaleType(ScaleType.FIT_XY);
		btn_history.setPadding(0, 0, 0, 0);
		btn_history.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		btn_history.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so no click follows it.
				return true;
			}
		});
		layout_top.addView(btn_history);

		RelativeLayout layout_second_bar = new RelativeLayout(this);
		LayoutParams params_layout_second_bar = Uidata.GetOfferWallUILayoutParam(
				ImageName._layout_second, this);
		layout_second_bar.setLayoutParams(params_layout_second_bar);
		layout_base.addView(layout_second_bar);

		TextView txt_usercoinname = new TextView(this);
		LayoutParams params_txt_usercoinname = Uidata.GetOfferWallUILayoutParam(
				ImageName._txt_usercoin, this);
		params_txt_usercoinname.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		txt_usercoinname.setLayoutParams(params_txt_usercoinname);
		txt_usercoinname.setSingleLine(true);
		txt_usercoinname.setText("9s");
		txt_usercoinname.setTextColor(Color.YELLOW);
		txt_usercoinname.setTextSize(25);
		txt_usercoinname.setId(3);
		layout_second_bar.addView(txt_usercoinname);

		ImageView goldcoin = new ImageView(this);
		Bitmap image = UI_Images.GetImage(ImageName.goldcoid);
		BitmapDrawable goldcoinimage = new BitmapDrawable(
				this.getResources(), image);
		goldcoin.setBackgroundDrawable(goldcoinimage);
		RelativeLayout.LayoutParams params_image = Uidata
				.GetOfferWallUILayoutParam(ImageName.goldcoid,
						this);
		// Anchors the coin icon to the "9s" label through the id 3 given to it above.
		params_image.addRule(RelativeLayout.RIGHT_OF,3);
		goldcoin.setId(4);
		goldcoin.setLayoutParams(params_image);
		layout_second_bar.addView(goldcoin);

		ImageView line = new ImageView(this);
		Bitmap linebitmap = UI_Images.GetImage(ImageName.line);
		BitmapDrawable lineimage = new BitmapDrawable(this.getResources(),
				linebitmap);
		line.setBackgroundDrawable(lineimage);
		RelativeLayout.LayoutParams params_lineimage = Uidata
				.GetOfferWallUILayoutParam(ImageName.line,
						this);
		params_lineimage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		line.setLayoutParams(params_lineimage);
		layout_second_bar.addView(line);

		// Shows layout_base, including everything added to it above, as the whole screen.
		setContentView(layout_base);
	}
	
}
