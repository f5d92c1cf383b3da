/*
 * Shows a screen where an account holder changes the password, then hands the account and new
 * password back to the activity that started it. onCreate builds one of two RelativeLayout trees
 * depending on orientation; both create the same four EditText fields. It then fills the account
 * and old-password fields from Saveaccountandpassword. Touch and Enter-key listeners use one-shot
 * boolean flags to clear gray placeholder text the first time a field is used. The OK button runs
 * ComparisonPassword, which sends the request through AuthHttpClient only when the new and
 * confirmation texts match. The result code picks a toast, and on success SetFinish returns the
 * credentials.
 */
package com.aldatia.authclient;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aldatia.authclient.AuthHttpClient.OnAuthEventListener;
import com.aldatia.niceplaycpi.MissionObject;
import com.aldatia.niceplaycpi.UI_Images;
import com.aldatia.niceplaycpi.Uidata;

/**
 * Activity whose layout builders, touch and key listeners and server callback all share the
 * EditText fields and boolean flags declared below.
 */
public class Changepassword extends Activity {
	
	/**
	 * Replaced by a fresh client on every submit in changeaccountpassword, so it only refers to
	 * the most recent request.
	 */
	AuthHttpClient authhttpclient;
	/**
	 * The four input fields are assigned by whichever layout builder ran in onCreate.
	 * ComparisonPassword, changeaccountpassword, the server callback and
	 * GetaccountandpasswordString all read them, so a builder must run before any of those.
	 */
	EditText inputaccount;
	EditText inputpassword;
	EditText inputdeterminepassword;
	EditText inputnewpassword;
	ImageView account;
	ImageView oldpassword;
	MissionObject missionobject;
	ImageView imageTop;
	ImageView ninesdkpicture;
	Bitmap oldpasswordf;
	Bitmap bbbbb;
	Bitmap imageaccoutnfragme;
	Bitmap cm;
	Bitmap am;
	ImageView imageview;
	BitmapDrawable ad;
	RelativeLayout layout_base;
	int height;
	Button button;
	Button button2;

	
	/**
	 * One-shot flags that start false and are only ever set to true in this class, so each
	 * clearing step fires at most once per activity instance. accounttest, passwordtest and
	 * newpasswordtest guard the first touch on their own field. paswwordtesttwo guards Enter in
	 * the account field, which clears the password field. newpasswordtesttwo guards Enter in the
	 * password field, which clears the new-password field. determinepasswrodtwo guards Enter in
	 * the new-password field, which clears the confirm field. determinepasswrod is shared by both
	 * confirm-field listeners.
	 */
	public boolean accounttest=false;
	public boolean passwordtest=false;
	public boolean paswwordtesttwo=false;
	public boolean newpasswordtest=false;
	public boolean newpasswordtesttwo=false;
	public boolean determinepasswrod=false;
	public boolean determinepasswrodtwo=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, which both builders call at
		// their end, so this line has to come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The orientation is checked once, at creation. Portrait gets the portrait builder; every
		// other value, landscape included, falls to the landscape builder.
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
		{
			CreatechangepasswrodUI();
		}
		else
		{
			createLandscapeChangePasswordUI();
		}
		// Must run after the builder: it writes into inputaccount and inputpassword, which are
		// still null until a builder creates them.
		GetaccountandpasswordString();
		
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Reloads the saved account and password when the activity comes back from being stopped.
		// The text colors and one-shot flags are left as they are, so a field the user already
		// touched keeps black text and is not cleared again on the next touch.
		GetaccountandpasswordString();
		Log.d("cpi","onRestart----- -----");
	}
	//會員資料修改頁面
	public void CreatechangepasswrodUI()
	{
		//創建layout
		RelativeLayout layout_base = new RelativeLayout(this);
		// The root RelativeLayout fills the window. Every child below is positioned by rules
		// against it or against the back button.
		RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		layout_base.setPadding(0, 0, 0, 0);
		layout_base.setLayoutParams(param_base);
		
		
		//背景圖片
		ImageView image_background = new ImageView(this);
		// A red view fills the screen, and the white view added next sits on top of it, inset by
		// Uidata-derived margins built from 40 on each side, 100 at the top and 40 at the bottom,
		// so only a red border stays visible.
		image_background.setBackgroundColor(Color.RED); 
		image_background.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		image_background.setLayoutParams(param_background);
		image_background.setId(10000);
		layout_base.addView(image_background);
		//inner background
		ImageView Inner_background = new ImageView(this);
		Inner_background.setBackgroundColor(Color.WHITE); 
		RelativeLayout.LayoutParams param_Innerbackground = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		param_Innerbackground.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_Innerbackground.setMargins(Uidata.ResizeWidthByDevice(this, 40), Uidata.ResizeHeightByDevice(this, 100), Uidata.ResizeWidthByDevice(this, 40), Uidata.ResizeHeightByDevice(this, 40));
		Inner_background.setLayoutParams(param_Innerbackground);
		Inner_background.setId(10000);
		layout_base.addView(Inner_background);
		
		ImageView image_toplogo = new ImageView(this);
		image_toplogo.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.dragonLogo));
		RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this, 300),Uidata.ResizeHeightByDevice(this, 260) );
		param_toplogo.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_toplogo.setMargins(0,Uidata.ResizeHeightByDevice(this, 20) , 0, 0);
		image_toplogo.setLayoutParams(param_toplogo);
		image_toplogo.setId(10001);
		layout_base.addView(image_toplogo);
		
		
		ImageView image_toptitle = new ImageView(this);
		image_toptitle.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.niceplaychangepassword));
		image_toplogo.setScaleType(ScaleType.FIT_XY);
		// The title's size comes from Uidata.GetOfferWallUILayoutParam for the named image; only
		// horizontal centering is added here.
		RelativeLayout.LayoutParams param_toptitle = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.niceplaychangepassword,this);
		param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image_toptitle.setLayoutParams(param_toptitle);
		image_toptitle.setId(10002);
		layout_base.addView(image_toptitle);
		
		//rebutton
		ImageButton rebutton = new ImageButton(this);
		rebutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.rebutton));
		RelativeLayout.LayoutParams params_rebuttonbtn = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.rebutton, this);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params_rebuttonbtn.setMargins(Uidata.ResizeHeightByDevice(this, 40), 0,0, Uidata.ResizeHeightByDevice(this, 35));
		rebutton.setPadding(0, 0, 0, 0);
		rebutton.setLayoutParams(params_rebuttonbtn);
		rebutton.setScaleType(ScaleType.FIT_XY);
		// The id must be set before any rebutton.getId() call below, because every portrait row
		// anchors to this button with an ABOVE rule.
		rebutton.setId(10003);
		rebutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back finishes without calling setResult, so the caller receives the Activity
				// default of RESULT_CANCELED and no data.
				finish();
			}
		});
		layout_base.addView(rebutton);	
		
		
		//okbutton
		ImageButton okbutton = new ImageButton(this);
		okbutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.okbutton));
		RelativeLayout.LayoutParams params_okbtn = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.okbutton, this);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params_okbtn.setMargins(Uidata.ResizeHeightByDevice(this, 80),0 ,Uidata.ResizeHeightByDevice(this, 40), Uidata.ResizeHeightByDevice(this, 35));
		okbutton.setPadding(0, 0, 0, 0);
		okbutton.setLayoutParams(params_okbtn);
		okbutton.setScaleType(ScaleType.FIT_XY);
		okbutton.setId(10004);
		okbutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // OK only starts the match check; the server request is sent only if
				 // ComparisonPassword finds the two new-password texts equal.
				 ComparisonPassword();
			}
		});
		layout_base.addView(okbutton);
		
		
		//account編輯區塊
		ImageView image_accountbox = new ImageView(this);
		image_accountbox.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
		RelativeLayout.LayoutParams param_accountbox = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_accountbox, this);
		// Portrait rows all sit ABOVE the back button and are lifted by their bottom margin, so a
		// larger number places a row higher. The frames use 800, 550, 310 and 50, which stacks the
		// account, old-password, new-password and confirm frames about 240 to 260 units apart
		// before Uidata resizing.
		param_accountbox.addRule(RelativeLayout.ABOVE,rebutton.getId());
		param_accountbox.setMargins(Uidata.ResizeHeightByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 800));
		param_accountbox.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(10005);
		layout_base.addView(image_accountbox);
		
		//account圖片
		ImageView account = new ImageView(this);
		account.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_account));
		account.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams imageaccount = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_account,this);
		imageaccount.addRule(RelativeLayout.ABOVE,rebutton.getId());
		imageaccount.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageaccount.setMargins(Uidata.ResizeHeightByDevice(this, 140), 0, 0, Uidata.ResizeHeightByDevice(this, 870));
		account.setLayoutParams(imageaccount);
		account.setId(10006);
		layout_base.addView(account);
		
		//account輸入區
		inputaccount = new EditText(this);
		inputaccount.setTextColor(Color.GRAY);
		inputaccount.setSingleLine(true);
		inputaccount.setBackgroundResource(0);
		inputaccount.setOnTouchListener(new OnTouchListener()  
	    {  
	         @Override  
	         public boolean onTouch(View v, MotionEvent event)  
	         {  
	             // Only the first ACTION_DOWN clears the field and switches it to black text.
	             // Returning false lets the EditText still handle the touch for focus and cursor
	             // placement.
	             if (event.getAction() == MotionEvent.ACTION_DOWN && accounttest==false)  
	             {  
	            	 	inputaccount.setText("");
	            	 	inputaccount.setTextColor(Color.BLACK);
	            	 	accounttest=true;
	             }  
	             return false;  
	         }  
	     }); 
		inputaccount.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// onKey fires for both the down and up events of a key. The flag makes only the
				// first Enter clear the password field. Returning false leaves the key to the
				// EditText's default handling.
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && paswwordtesttwo==false) {
					paswwordtesttwo=true;
					inputpassword.setText("");
					inputpassword.setTextColor(Color.BLACK);
		           }  
				return false;
			}
		});
		inputaccount.setTextSize(18);
		// The account field is disabled, so it only shows the value loaded by
		// GetaccountandpasswordString and cannot be edited here.
		inputaccount.setEnabled(false);
		RelativeLayout.LayoutParams params_inputaccoutn = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount,this);
		params_inputaccoutn.addRule(RelativeLayout.ABOVE,rebutton.getId());
		params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF,account.getId());
        params_inputaccoutn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,account.getId());
		params_inputaccoutn.setMargins(Uidata.ResizeHeightByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 1060));
		inputaccount.setLayoutParams(params_inputaccoutn);
		inputaccount.setId(10007);
		layout_base.addView(inputaccount);
		
		
		ImageView passwordfragme = new ImageView(this);
		passwordfragme.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
		RelativeLayout.LayoutParams param_passwordfragme = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_accountbox, this);
		param_passwordfragme.addRule(RelativeLayout.ABOVE,rebutton.getId());
		param_passwordfragme.setMargins(Uidata.ResizeHeightByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 550));
		param_passwordfragme.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10008);
		layout_base.addView(passwordfragme);
		
		//密碼
		ImageView password = new ImageView(this);
		password.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.password));
		RelativeLayout.LayoutParams imapassword = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.password,this);
		imapassword.addRule(RelativeLayout.ABOVE,rebutton.getId());
		imapassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imapassword.setMargins(Uidata.ResizeHeightByDevice(this, 140), 0, 0, Uidata.ResizeHeightByDevice(this, 630));
		password.setLayoutParams(imapassword);
		password.setId(10009);
		layout_base.addView(password);
		
		//inputpssword
		inputpassword = new EditText(this);
		inputpassword.setTextColor(Color.GRAY);
		inputpassword.setSingleLine(true);
		// The old-password field is disabled as well, so the old password sent to the server is
		// the saved one loaded into it.
		inputpassword.setEnabled(false);
		inputpassword.setOnTouchListener(new OnTouchListener()  
	     {  
	         @Override  
	         public boolean onTouch(View v, MotionEvent event)  
	         {  
	             if (event.getAction() == MotionEvent.ACTION_DOWN && passwordtest==false)  
	             {  
	            	 inputpassword.setText("");
	            	 inputpassword.setTextColor(Color.BLACK);
	            	 passwordtest=true;
	             }  
	             return false;  
	         }  
	     }); 
		inputpassword.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && newpasswordtesttwo==false) {
					newpasswordtesttwo=true;
					inputnewpassword.setText("");
					inputnewpassword.setTextColor(Color.BLACK);
		           }  
				return false;
			}
		});
		
		inputpassword.setBackgroundResource(0);
		// The saved password is masked from the start because it is real data, not placeholder
		// text.
		inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
		inputpassword.setTextSize(18);
		RelativeLayout.LayoutParams params_passwrod = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount,this);
		params_passwrod.addRule(RelativeLayout.ABOVE,rebutton.getId());
		params_passwrod.addRule(RelativeLayout.RIGHT_OF,password.getId());
		params_passwrod.setMargins(Uidata.ResizeHeightByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 570));
		inputpassword.setLayoutParams(params_passwrod);
		inputpassword.setId(10010);
		layout_base.addView(inputpassword);
		
		//newpssword
				ImageView newpassword = new ImageView(this);
				newpassword.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
				RelativeLayout.LayoutParams param_newpasswordfragme = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_accountbox, this);
				param_newpasswordfragme.addRule(RelativeLayout.ABOVE,rebutton.getId());
				param_newpasswordfragme.setMargins(Uidata.ResizeHeightByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 310));
				param_newpasswordfragme.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				newpassword.setLayoutParams(param_newpasswordfragme);
				newpassword.setId(10011);
				layout_base.addView(newpassword);
				
				
				//新密碼編輯跟圖片
				ImageView newpasswordpicture = new ImageView(this);
				newpasswordpicture.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.newpassword));
				RelativeLayout.LayoutParams imgnewpassword = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.newpassword, this);
				imgnewpassword.addRule(RelativeLayout.ABOVE,rebutton.getId());
				imgnewpassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				imgnewpassword.setMargins(Uidata.ResizeWidthByDevice(this, 130), 0, 0, Uidata.ResizeHeightByDevice(this, 365));
				newpasswordpicture.setLayoutParams(imgnewpassword);
				newpasswordpicture.setId(10012);
				layout_base.addView(newpasswordpicture);
				
				inputnewpassword = new EditText(this);
				// The placeholder is set without a transformation method, so it reads as plain
				// gray text until the first touch or key masks the field.
				inputnewpassword.setText("請輸入新密碼");
				inputnewpassword.setTextColor(Color.GRAY);
				inputnewpassword.setSingleLine(true);
				inputnewpassword.setOnTouchListener(new OnTouchListener()  
			     {  
			         @Override  
			         public boolean onTouch(View v, MotionEvent event)  
			         {  
			             if (event.getAction() == MotionEvent.ACTION_DOWN && newpasswordtest==false)  
			             {  
			            	 inputnewpassword.setText("");
			            	 inputnewpassword.setTextColor(Color.BLACK);
			            	 // Masking is switched on at the same moment the placeholder is
			            	 // cleared, so anything typed after this touch is hidden.
			            	 inputnewpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
			            	 newpasswordtest=true;
	
			             }  
			             return false;  
			         }  
			     }); 
				inputnewpassword.setOnKeyListener(new OnKeyListener() {
					
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && determinepasswrodtwo==false) {
							// Enter in the new-password field clears the confirm field once and
							// turns its text black, which moves the user on without needing a
							// touch there.
							inputnewpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
							determinepasswrodtwo=true;
							inputdeterminepassword.setText("");
							inputdeterminepassword.setTextColor(Color.BLACK);
				           }  
						// Masking is reapplied on every key event, not only the first Enter, so
						// the field is hidden even when the user reached it by keyboard without
						// touching it.
						inputnewpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
						return false;
					}
				});
				inputnewpassword.setBackgroundResource(0);
				inputnewpassword.setTextSize(18);
				RelativeLayout.LayoutParams params_newpasswrod = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount,this);
				params_newpasswrod.addRule(RelativeLayout.ABOVE,rebutton.getId());
				params_newpasswrod.addRule(RelativeLayout.RIGHT_OF,password.getId());
				params_newpasswrod.setMargins(Uidata.ResizeHeightByDevice(this, 30), 0, 0, Uidata.ResizeHeightByDevice(this, 330));
				inputnewpassword.setLayoutParams(params_newpasswrod);
				inputnewpassword.setId(10013);
				layout_base.addView(inputnewpassword);		
				
				
				//再次確認密碼編輯區域
				ImageView determinepasswordf = new ImageView(this);
				determinepasswordf.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
				RelativeLayout.LayoutParams param_determinepasswordf = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_accountbox, this);
				param_determinepasswordf.addRule(RelativeLayout.ABOVE,rebutton.getId());
				param_determinepasswordf.setMargins(Uidata.ResizeWidthByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 50));
				param_determinepasswordf.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				determinepasswordf.setLayoutParams(param_determinepasswordf);
				determinepasswordf.setId(10014);
				layout_base.addView(determinepasswordf);
				//再次確認密碼文字圖片
				ImageView determinepassword = new ImageView(this);
				determinepassword.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.Confirmpassword));
				RelativeLayout.LayoutParams p_determinepassword = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.Confirmpassword, this);
				p_determinepassword.addRule(RelativeLayout.ABOVE,rebutton.getId());
				p_determinepassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				p_determinepassword.setMargins(Uidata.ResizeHeightByDevice(this, 120), 0, 0, Uidata.ResizeHeightByDevice(this, 120));
				determinepassword.setLayoutParams(p_determinepassword);
				determinepassword.setId(10015);
				layout_base.addView(determinepassword);
				//再次輸入密碼
				inputdeterminepassword = new EditText(this);
				// The placeholder text here differs from the one in the new-password field. If
				// neither field is touched, the equality check in ComparisonPassword fails.
				inputdeterminepassword.setText("請再次輸入新密碼");
				inputdeterminepassword.setTextColor(Color.GRAY);
				inputdeterminepassword.setSingleLine(true);
				inputdeterminepassword.setOnTouchListener(new OnTouchListener()  
			     {  
			         @Override  
			         public boolean onTouch(View v, MotionEvent event)  
			         {  
			             if (event.getAction() == MotionEvent.ACTION_DOWN && determinepasswrod==false)  
			             {  
			            	 inputdeterminepassword.setText("");
			            	 inputdeterminepassword.setTextColor(Color.BLACK);
			            	 // The first touch clears the placeholder, turns the text black and
			            	 // masks it. It then sets the flag that the key listener below also
			            	 // checks.
			            	 inputdeterminepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
			            	 determinepasswrod=true;
			             }  
			             return false;  
			         }  
			     }); 
				inputdeterminepassword.setOnKeyListener(new OnKeyListener() {
					
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						// This listener shares determinepasswrod with the touch listener. If Enter
						// arrives first, it masks the field and sets the flag without clearing the
						// text, and a later touch then no longer clears the placeholder.
						if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && determinepasswrod==false) {
							inputdeterminepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
							determinepasswrod=true;
							inputdeterminepassword.setTextColor(Color.BLACK);
				           }  
						inputdeterminepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
						return false;
					}
				});
				inputdeterminepassword.setBackgroundResource(0);
				inputdeterminepassword.setTextSize(18);
				RelativeLayout.LayoutParams p_ninputdeterminepass = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount,this);
				p_ninputdeterminepass.addRule(RelativeLayout.ABOVE,rebutton.getId());
				p_ninputdeterminepass.addRule(RelativeLayout.RIGHT_OF,password.getId());
				p_ninputdeterminepass.setMargins(Uidata.ResizeHeightByDevice(this, 75), 0, 0, Uidata.ResizeHeightByDevice(this, 65));
				inputdeterminepassword.setLayoutParams(p_ninputdeterminepass);
				inputdeterminepassword.setId(10016);
				layout_base.addView(inputdeterminepassword);
		
		// Installs the finished tree; until this call none of the views above are on screen.
		setContentView(layout_base);
		
	}
	
	/**
	 * The landscape builder creates the same four EditText fields and the same button behavior as
	 * the portrait one. Here the rows hang below the title in a chain of BELOW and ALIGN_LEFT
	 * rules, with sizes and margins from Uidata.getSuitableLayoutParams and getSuitableMargin
	 * instead of bottom offsets above the back button.
	 */
	private void createLandscapeChangePasswordUI() {
		RelativeLayout layout_base = new RelativeLayout(this);
		RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		layout_base.setLayoutParams(param_base);
		
		
		//背景圖片
		ImageView image_background = new ImageView(this);
		image_background.setBackgroundColor(Color.RED); 
		RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		image_background.setLayoutParams(param_background);
		image_background.setId(10015);
		layout_base.addView(image_background);
		//inner background
		ImageView inner_background = new ImageView(this);
		inner_background.setBackgroundColor(Color.WHITE); 
		RelativeLayout.LayoutParams param_innerbackground = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		param_innerbackground.setMargins(Uidata.ResizeWidthByDevice(this, 30), Uidata.ResizeHeightByDevice(this, 40), Uidata.ResizeWidthByDevice(this, 30), Uidata.ResizeHeightByDevice(this, 100));
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		inner_background.setLayoutParams(param_innerbackground);
		layout_base.addView(inner_background);
		
		ImageView image_toplogo = new ImageView(this);
		image_toplogo.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.dragonLogo));
		RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this, 300),Uidata.ResizeHeightByDevice(this, 300) );
		param_toplogo.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		param_toplogo.setMargins(Uidata.ResizeWidthByDevice(this, -20),Uidata.ResizeHeightByDevice(this, 90) , 0, 0);
		image_toplogo.setLayoutParams(param_toplogo);
		image_toplogo.setId(10001);
		layout_base.addView(image_toplogo);
		
		
		ImageView image_toptitle = new ImageView(this);
		image_toptitle.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_changepassword_title_style));
		// The title is 120 by 30 units, passed through getSuitableLayoutParams, and centered. Its
		// id, set below, anchors both the first frame and the first input.
		RelativeLayout.LayoutParams param_toptitle = Uidata.getSuitableLayoutParams(this, 120, 30);
		param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_toptitle.topMargin = Uidata.getSuitableMargin(this, 30);

		image_toptitle.setLayoutParams(param_toptitle);
		image_toptitle.setId(10002);
		layout_base.addView(image_toptitle);
		
		//rebutton
		ImageButton rebutton = new ImageButton(this);
		rebutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_btn_back_style));
		RelativeLayout.LayoutParams params_rebuttonbtn = Uidata.getSuitableLayoutParams(this, 390,88);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params_rebuttonbtn.leftMargin = Uidata.getSuitableMargin(this, 22);
		params_rebuttonbtn.bottomMargin = Uidata.getSuitableMargin(this, 10);
		rebutton.setPadding(2, 2, 2, 2);
		rebutton.setLayoutParams(params_rebuttonbtn);
		rebutton.setScaleType(ScaleType.FIT_XY);
		// The button ids must be set before getId() is read for the ABOVE rules further down.
		rebutton.setId(100019);
		layout_base.addView(rebutton);	
		rebutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//okbutton
		ImageButton okbutton = new ImageButton(this);
		okbutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_btn_ok_style));
		RelativeLayout.LayoutParams params_okbtn = Uidata.getSuitableLayoutParams(this, 390,88);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params_okbtn.rightMargin = Uidata.getSuitableMargin(this, 22);
		params_okbtn.bottomMargin =Uidata.getSuitableMargin(this, 10);
		okbutton.setPadding(2, 2, 2, 2);
		okbutton.setLayoutParams(params_okbtn);
		okbutton.setScaleType(ScaleType.FIT_XY);
		okbutton.setId(100020);
		layout_base.addView(okbutton);
		okbutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 ComparisonPassword();
			}
		});
		//account編輯區塊
		ImageView image_accountbox = new ImageView(this);
		image_accountbox.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_changepassword_account_style));
		RelativeLayout.LayoutParams param_accountbox = Uidata.getSuitableLayoutParams(this, 450,45);
		param_accountbox.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The frames form a chain: account below the title, then each following frame BELOW and
		// ALIGN_LEFT of the one before, each 450 by 45 units with a top margin of 15.
		param_accountbox.addRule(RelativeLayout.BELOW,image_toptitle.getId());
		param_accountbox.topMargin = Uidata.getSuitableMargin(this, 15);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(10005);
		layout_base.addView(image_accountbox);
		
		//account圖片
		ImageView account = new ImageView(this);
		account.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_changepassword_account_style));
		account.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams imageaccount = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_account,this);
		imageaccount.addRule(RelativeLayout.ABOVE,rebutton.getId());
		imageaccount.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageaccount.setMargins(Uidata.ResizeHeightByDevice(this, 140), 0, 0, Uidata.ResizeHeightByDevice(this, 870));
		account.setLayoutParams(imageaccount);
		account.setId(10006);
		
		//account輸入區
		inputaccount = new EditText(this);
		// IME_FLAG_NO_EXTRACT_UI stops the soft keyboard from replacing the screen with its
		// full-screen extract editor, which it otherwise tends to do in landscape.
		inputaccount.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputaccount.setTextColor(Color.GRAY);
		inputaccount.setSingleLine(true);
		inputaccount.setBackgroundResource(0);
		inputaccount.setTextSize(14);
		inputaccount.setEnabled(false);
		RelativeLayout.LayoutParams params_inputaccoutn = Uidata.getSuitableLayoutParams(this, 200,60);
		// The inputs form a second chain of their own. The account input sits below the title with
		// left margin 15 and top margin 10, and each later input sits BELOW and ALIGN_LEFT of the
		// previous input, each 200 by 60 units.
		params_inputaccoutn.addRule(RelativeLayout.BELOW,image_toptitle.getId());
        params_inputaccoutn.addRule(RelativeLayout.ALIGN_LEFT,image_toptitle.getId());
		params_inputaccoutn.leftMargin = Uidata.getSuitableMargin(this, 15);
		params_inputaccoutn.topMargin = Uidata.getSuitableMargin(this, 10);
		inputaccount.setLayoutParams(params_inputaccoutn);
		inputaccount.setId(10007);
		layout_base.addView(inputaccount);
		// The listeners are attached after addView here, which works the same as attaching them
		// before; they only matter once the screen receives input.
		inputaccount.setOnTouchListener(new OnTouchListener()  
	    {  
	         @Override  
	         public boolean onTouch(View v, MotionEvent event)  
	         {  
	             if (event.getAction() == MotionEvent.ACTION_DOWN && accounttest==false)  
	             {  
	            	 	inputaccount.setText("");
	            	 	inputaccount.setTextColor(Color.BLACK);
	            	 	accounttest=true;
	             }  
	             return false;  
	         }  
	     }); 
		// Same one-shot Enter behavior as in portrait: the first Enter in the account field clears
		// the password field and turns its text black.
		inputaccount.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && paswwordtesttwo==false) {
					paswwordtesttwo=true;
					inputpassword.setText("");
					inputpassword.setTextColor(Color.BLACK);
		           }  
				return false;
			}
		});
		
		ImageView passwordfragme = new ImageView(this);
		passwordfragme.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_changepassword_oldpw_style));
		RelativeLayout.LayoutParams param_passwordfragme = Uidata.getSuitableLayoutParams(this, 450,45);
        param_passwordfragme.addRule(RelativeLayout.BELOW,image_accountbox.getId());
        param_passwordfragme.addRule(RelativeLayout.ALIGN_LEFT,image_accountbox.getId());
		param_passwordfragme.topMargin = Uidata.getSuitableMargin(this, 15);

		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10008);
		layout_base.addView(passwordfragme);
		
		//密碼
		ImageView password = new ImageView(this);
		password.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.password));
		RelativeLayout.LayoutParams imapassword = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.password,this);
		imapassword.addRule(RelativeLayout.ABOVE,rebutton.getId());
		imapassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imapassword.setMargins(Uidata.ResizeHeightByDevice(this, 140), 0, 0, Uidata.ResizeHeightByDevice(this, 630));
		password.setLayoutParams(imapassword);
		password.setId(10009);
		
		//inputpssword
		inputpassword = new EditText(this);
		inputpassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputpassword.setTextColor(Color.GRAY);
		inputpassword.setSingleLine(true);
		inputpassword.setEnabled(false);
		inputpassword.setBackgroundResource(0);
		inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
		inputpassword.setTextSize(14);
		RelativeLayout.LayoutParams params_passwrod = Uidata.getSuitableLayoutParams(this, 200,60);
		// The password input is anchored to inputaccount's id, which is why inputaccount.setId ran
		// before this rule was built.
		params_passwrod.addRule(RelativeLayout.BELOW,inputaccount.getId());
        params_passwrod.addRule(RelativeLayout.ALIGN_LEFT,inputaccount.getId());
		inputpassword.setLayoutParams(params_passwrod);
		inputpassword.setId(10010);
		layout_base.addView(inputpassword);
		
		inputpassword.setOnTouchListener(new OnTouchListener()  
	     {  
	         @Override  
	         public boolean onTouch(View v, MotionEvent event)  
	         {  
	             if (event.getAction() == MotionEvent.ACTION_DOWN && passwordtest==false)  
	             {  
	            	 inputpassword.setText("");
	            	 inputpassword.setTextColor(Color.BLACK);
	            	 passwordtest=true;
	             }  
	             return false;  
	         }  
	     }); 
		// Enter in the old-password field clears the new-password placeholder once, matching the
		// portrait listener.
		inputpassword.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && newpasswordtesttwo==false) {
					newpasswordtesttwo=true;
					inputnewpassword.setText("");
					inputnewpassword.setTextColor(Color.BLACK);
		           }  
				return false;
			}
		});
		
		//newpssword
		ImageView newpassword = new ImageView(this);
		newpassword.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_changepassword_newpw_style));
		RelativeLayout.LayoutParams param_newpasswordfragme = Uidata.getSuitableLayoutParams(this, 450,45);
		param_newpasswordfragme.topMargin = Uidata.getSuitableMargin(this, 15);
        param_newpasswordfragme.addRule(RelativeLayout.BELOW,passwordfragme.getId());
        param_newpasswordfragme.addRule(RelativeLayout.ALIGN_LEFT, passwordfragme.getId());
		newpassword.setLayoutParams(param_newpasswordfragme);
		newpassword.setId(10011);
		layout_base.addView(newpassword);
		
		
		//新密碼編輯跟圖片
		ImageView newpasswordpicture = new ImageView(this);
		newpasswordpicture.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.newpassword));
		RelativeLayout.LayoutParams imgnewpassword = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.newpassword, this);
		imgnewpassword.addRule(RelativeLayout.ABOVE,rebutton.getId());
		imgnewpassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imgnewpassword.setMargins(Uidata.ResizeWidthByDevice(this, 130), 0, 0, Uidata.ResizeHeightByDevice(this, 365));
		newpasswordpicture.setLayoutParams(imgnewpassword);
		newpasswordpicture.setId(10012);
		
		inputnewpassword = new EditText(this);
		inputnewpassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputnewpassword.setText("請輸入新密碼");
		inputnewpassword.setTextColor(Color.GRAY);
		inputnewpassword.setSingleLine(true);
		inputnewpassword.setBackgroundResource(0);
		inputnewpassword.setTextSize(14);
		RelativeLayout.LayoutParams params_newpasswrod = Uidata.getSuitableLayoutParams(this, 200,60);
		// The new-password input chains below inputpassword, and the confirm input below it, so
		// the order of setId calls matters for the rules that follow.
		params_newpasswrod.addRule(RelativeLayout.BELOW,inputpassword.getId());
        params_newpasswrod.addRule(RelativeLayout.ALIGN_LEFT,inputpassword.getId());
		inputnewpassword.setLayoutParams(params_newpasswrod);
		inputnewpassword.setId(10013);
		layout_base.addView(inputnewpassword);
		
		inputnewpassword.setOnTouchListener(new OnTouchListener()  
	     {  
	         @Override  
	         public boolean onTouch(View v, MotionEvent event)  
	         {  
	             if (event.getAction() == MotionEvent.ACTION_DOWN && newpasswordtest==false)  
	             {  
	            	 inputnewpassword.setText("");
	            	 inputnewpassword.setTextColor(Color.BLACK);
	            	 inputnewpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
	            	 newpasswordtest=true;
	
	             }  
	             return false;  
	         }  
	     }); 
		// Reapplies masking on every key and clears the confirm field once on the first Enter, as
		// in portrait.
		inputnewpassword.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && determinepasswrodtwo==false) {
					inputnewpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
					determinepasswrodtwo=true;
					inputdeterminepassword.setText("");
					inputdeterminepassword.setTextColor(Color.BLACK);
		           }  
				inputnewpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
				return false;
			}
		});
		
		//再次確認密碼編輯區域
		ImageView determinepasswordf = new ImageView(this);
		determinepasswordf.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_changepassword_confirmpw_style));
		RelativeLayout.LayoutParams param_determinepasswordf = Uidata.getSuitableLayoutParams(this, 450,45);
        param_determinepasswordf.addRule(RelativeLayout.BELOW,newpassword.getId());
        param_determinepasswordf.addRule(RelativeLayout.ALIGN_LEFT,newpassword.getId());
		param_determinepasswordf.topMargin = Uidata.getSuitableMargin(this, 15);
		determinepasswordf.setLayoutParams(param_determinepasswordf);
		determinepasswordf.setId(10014);
		layout_base.addView(determinepasswordf);
		//再次確認密碼文字圖片
		ImageView determinepassword = new ImageView(this);
		determinepassword.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.Confirmpassword));
		RelativeLayout.LayoutParams p_determinepassword = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.Confirmpassword, this);
		p_determinepassword.addRule(RelativeLayout.ABOVE,rebutton.getId());
		p_determinepassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		p_determinepassword.setMargins(Uidata.ResizeHeightByDevice(this, 120), 0, 0, Uidata.ResizeHeightByDevice(this, 120));
		determinepassword.setLayoutParams(p_determinepassword);
		determinepassword.setId(10015);
		//再次輸入密碼
		inputdeterminepassword = new EditText(this);
		inputdeterminepassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputdeterminepassword.setText("請再次輸入新密碼");
		inputdeterminepassword.setTextColor(Color.GRAY);
		inputdeterminepassword.setSingleLine(true);
		inputdeterminepassword.setBackgroundResource(0);
		inputdeterminepassword.setTextSize(14);
		RelativeLayout.LayoutParams p_ninputdeterminepass = Uidata.getSuitableLayoutParams(this, 200,60);
		p_ninputdeterminepass.addRule(RelativeLayout.BELOW,inputnewpassword.getId());
        p_ninputdeterminepass.addRule(RelativeLayout.ALIGN_LEFT,inputnewpassword.getId());
		inputdeterminepassword.setLayoutParams(p_ninputdeterminepass);
		inputdeterminepassword.setId(10016);
		layout_base.addView(inputdeterminepassword);
		
		inputdeterminepassword.setOnTouchListener(new OnTouchListener()  
	     {  
	         @Override  
	         public boolean onTouch(View v, MotionEvent event)  
	         {  
	             if (event.getAction() == MotionEvent.ACTION_DOWN && determinepasswrod==false)  
	             {  
	            	 inputdeterminepassword.setText("");
	            	 inputdeterminepassword.setTextColor(Color.BLACK);
	            	 inputdeterminepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
	            	 determinepasswrod=true;
	             }  
	             return false;  
	         }  
	     }); 
		// Shares determinepasswrod with the touch listener above, with the same effect on a later
		// touch as in portrait.
		inputdeterminepassword.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && determinepasswrod==false) {
					inputdeterminepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
					determinepasswrod=true;
					inputdeterminepassword.setTextColor(Color.BLACK);
		           }  
				inputdeterminepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隱藏輸入字串
				return false;
			}
		});
		
		// setContentView is called last, so all of the landscape views and listeners are in place
		// when the tree is shown.
		setContentView(layout_base);
	}
	
	//確認密碼
	public void ComparisonPassword()
	{
			// Compares the two fields with String.equals, so case, spacing and length must all
			// match exactly. With untouched fields the texts "請輸入新密碼" and "請再次輸入新密碼" differ, so
			// the error toast shows. With both fields empty the texts are equal and the request
			// goes out, and whether an empty password is accepted is left to the server's reply
			// code.
			if(inputdeterminepassword.getText().toString().equals(inputnewpassword.getText().toString()))
			{
				changeaccountpassword();
			}
			else 
			{
				Toast.makeText(this, "請確定確認密碼輸入正確", Toast.LENGTH_LONG).show();
			}
	}
	
	public void changeaccountpassword()
	{
		// A new client is created on each OK press and the field is overwritten, so earlier
		// instances are no longer referenced here.
		authhttpclient = new AuthHttpClient(this);
		// The listener is registered before Auth_ChangePassword is called, so it is in place for
		// any callback the client makes for this request.
		authhttpclient.AuthEventListener(new OnAuthEventListener() {
			//Code: AuthenticationErrorCode
			  @Override
			  public void onProcessDoneEvent(int Code, String Message,Long uid,String Account,String Pwd) {
			      // Maps the server's code to a toast. 1 is success. Codes -1 to -8 cover a wrong
			      // app id, bad lengths, wrong account or password, a wrong new-password length, a
			      // rejected password (asking the user to log in successfully once first or
			      // contact support) and illegal characters in the account, password or new
			      // password. -97 is a check-code error and -98 a system error. Any other code
			      // shows the server's own Message briefly.
			      switch (Code){
					 case 1: //success
						Toast.makeText(Changepassword.this,"修改成功", Toast.LENGTH_LONG).show();
						// The account and new password are read from the fields when the callback
						// runs, not captured when the request was sent, so edits made in between
						// would be what is returned.
						SetFinish(inputaccount.getText().toString(),inputnewpassword.getText().toString());
						break;
					 case -1: //failed 
						Toast.makeText(Changepassword.this,"appid錯誤", Toast.LENGTH_LONG).show();
						break;
					 case -2: //failed
						Toast.makeText(Changepassword.this,"帳號或舊密碼或新密碼長度錯誤", Toast.LENGTH_LONG).show();
						break;
					 case -3: //failed
						Toast.makeText(Changepassword.this,"帳號或密碼錯誤", Toast.LENGTH_LONG).show();
						break;
					 case -4: //failed
						Toast.makeText(Changepassword.this,"新密碼長度錯誤", Toast.LENGTH_LONG).show();
						break;
					 case -5: //failed
						Toast.makeText(Changepassword.this,"密碼錯誤,請成功登入一次以後再修改密碼或洽客服專員", Toast.LENGTH_LONG).show();
						break;
					case -6: 
						Toast.makeText(Changepassword.this,"帳號有非法字元", Toast.LENGTH_LONG).show();
						break;
					case -7: 
						Toast.makeText(Changepassword.this,"密碼有非法字元", Toast.LENGTH_LONG).show();
						break;
					case -8: 
						Toast.makeText(Changepassword.this,"新密碼有非法字元", Toast.LENGTH_LONG).show();
						break;
					 case -97: //failed
						Toast.makeText(Changepassword.this,"檢查碼錯誤", Toast.LENGTH_LONG).show();
						break;
					 case -98: //failed
						Toast.makeText(Changepassword.this,"系統錯誤", Toast.LENGTH_LONG).show();
						break;
					 default:
						Toast.makeText(Changepassword.this,Message, Toast.LENGTH_SHORT).show();
						break;
			      }
				 
			  }
		 });
		
		// Sends the three field texts as they stand: the saved account, the saved old password and
		// the typed new password.
		authhttpclient.Auth_ChangePassword(inputaccount.getText().toString(),inputpassword.getText().toString(),inputnewpassword.getText().toString());
	}
	
	  /**
	   * Packs the result into an Intent and closes the activity. Callers read the ResultType,
	   * userid and userpwd keys from its extras.
	   */
	  private void SetFinish(String thisuserid,String thispassword) 
	  {
			Intent resultdata = new Intent();
			Bundle bundle = new Bundle();
			// The ResultType is always 2 from this screen; the caller uses it to tell this result
			// apart from others it may receive.
			bundle.putInt("ResultType", 2);
			bundle.putString("userid", thisuserid);
			bundle.putString("userpwd", thispassword);
			resultdata.putExtras(bundle);
			// getParent() is non-null when this activity is embedded inside another one. The
			// result must then be set on the parent, because that is the activity the caller
			// started and will hear back from.
			if (getParent() == null ) 
			{
				setResult(RESULT_OK, resultdata);
			} 
			else 
			{
				getParent().setResult(RESULT_OK, resultdata);
			}
			// finish() is what delivers the result set above to the waiting caller.
			finish();
		
	  }
	  
		//設定帳號跟密碼編輯區塊
		public void GetaccountandpasswordString()
		{
			inputaccount.setText(Saveaccountandpassword.GetaccountString(this));
			inputpassword.setText(Saveaccountandpassword.GetpasswordString(this));
		}

		

}
