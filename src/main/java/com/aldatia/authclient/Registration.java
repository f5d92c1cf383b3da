/*
 * Runs a sign-up screen that collects an account, a password and a repeated password, and sends
 * them to an AuthHttpClient for registration. onCreate builds the whole view tree in code,
 * choosing a portrait or landscape layout, then creates the client and registers its result
 * listener. Pressing OK compares the two password fields, and only equal text reaches
 * registration(); the outcome arrives later in onProcessDoneEvent, which shows a message for the
 * result code. On success it stores the credentials and uid through Saveaccountandpassword and
 * returns them to the caller through SetFinish. Five boolean fields are shared by the touch and
 * key listeners, so each placeholder is cleared at most once per screen instance.
 */
package com.aldatia.authclient;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aldatia.niceplaycpi.MissionObject;
import com.aldatia.niceplaycpi.UI_Images;
import com.aldatia.niceplaycpi.Uidata;

public class Registration extends FragmentActivity {
	/**
	 * Created in setHttpClient and used by registration(); onCreate creates it before any click
	 * can reach the OK button.
	 */
	AuthHttpClient authhttpclient;
	RelativeLayout layout_base;
	Button button;
	Button button2;
	/**
	 * These three fields are assigned by whichever layout method runs. The listeners,
	 * ComparisonPassword, registration and the result callback all read the text through these
	 * fields, so they see the views of the layout that was actually built.
	 */
	EditText inputaccount;
	EditText inputpassword;
	EditText inputdeterminepassword;
	ImageView oldpassword;
	Bitmap oldpasswordf;
	Bitmap backgroundBitmap;
	ImageView ninesdkpicture;
	ImageView imageTop;
	Bitmap imageaccoutnfragme;
	Bitmap accountBitmap;
	ImageView imageview;
	ImageView account;
	MissionObject missionobject;
	Bitmap confirmBitmap;
	int height;
	BitmapDrawable adDrawable;
	
	
	/**
	 * One-way flags: the code sets each to true at most once and never sets any back to false.
	 * accounttest marks the first touch in the account field, passwordtest the first touch in the
	 * password field, paswwordtesttwo an Enter in the account field, determinepasswordtwo an Enter
	 * in the password field, and determinepasswrod the first touch or Enter in the confirmation
	 * field.
	 */
	public boolean accounttest = false;
	public boolean passwordtest = false;
	public boolean paswwordtesttwo = false;
	public boolean determinepasswordtwo = false;
	public boolean determinepasswrod = false;
	/**
	 * The window title must be removed before any content is set. Both layout builders end with
	 * setContentView, so requestWindowFeature has to come first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Orientation is read once, when the activity is created. Each branch builds its own views
		// but assigns the same three EditText fields.
		if (getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_PORTRAIT) {
	    	createregistrationUI();
	    } else {
	    	createLandscapeRegistationUI();
	    }
	    
	    // Runs after the UI is built, and the client only talks back through the listener
	    // registered here.
	    setHttpClient();
	}
	
	 /**
	  * Returns the entered account and password to the caller and closes the screen. The password
	  * is saved under "userpwd".
	  */
	 private void SetFinish(String thisuserid, String thispassword){
	    	Intent resultdata=new Intent();
	    	Bundle bundledata=new Bundle();
	    	// ResultType 1 is the only value this screen writes. Leaving through the back button
	    	// never calls setResult, so the caller then gets Activity's default RESULT_CANCELED
	    	// with no data.
	    	bundledata.putInt("ResultType", 1);
	    	bundledata.putString("userid", thisuserid);
	    	bundledata.putString("userpwd", thispassword);
	    	resultdata.putExtras(bundledata);
	    	// When the activity is embedded in a parent activity, the result has to be set on the
	    	// parent, because the parent is the one whose result reaches the caller.
	    	if(getParent()==null){
	    	setResult(Activity.RESULT_OK,resultdata);
	    	}else{
	    		getParent().setResult(Activity.RESULT_OK,resultdata);
	    	}
	    	this.finish();
	}
	
	/**
	 * Portrait layout: a full-screen red view with a white inset panel, then the logo and title at
	 * the top. Back and OK sit at the bottom corners, and the three input rows are placed ABOVE
	 * the back button. Each row's height is set by a device-scaled bottom margin, for example 760
	 * for the account frame, 520 for the password frame and 270 for the confirmation frame, so the
	 * rows stack from the bottom up.
	 */
	public void createregistrationUI(){
		RelativeLayout layout_base = new RelativeLayout(this);
		RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layout_base.setPadding(0, 0, 0, 0);
		layout_base.setLayoutParams(param_base);
		
		ImageView image_background = new ImageView(this);
		image_background.setBackgroundColor(Color.RED);
		image_background.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		image_background.setLayoutParams(param_background);
		image_background.setId(10000);
		
		layout_base.addView(image_background);
		
		ImageView Inner_background = new ImageView(this);
		Inner_background.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams param_Innerbackground = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		param_Innerbackground.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		
		// The white panel is inset 40 on the sides, 100 at the top and 40 at the bottom. The
		// values are passed through Uidata's width and height resize helpers, so the inset follows
		// the device size.
		param_Innerbackground.setMargins(Uidata.ResizeWidthByDevice(this, 40), Uidata.ResizeHeightByDevice(this, 100), Uidata.ResizeWidthByDevice(this, 40),
				  Uidata.ResizeHeightByDevice(this, 40));
		
		Inner_background.setLayoutParams(param_Innerbackground);
		Inner_background.setId(10000);
		
		layout_base.addView(Inner_background);
		
		
		
		ImageView image_toplogo = new ImageView(this);
		image_toplogo.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.dragonLogo));
		RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams( Uidata.ResizeWidthByDevice(this, 300) ,
				 Uidata.ResizeHeightByDevice(this, 260));
		param_toplogo.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_toplogo.setMargins(0, Uidata.ResizeHeightByDevice(this, 20), 0, 0);
		image_toplogo.setLayoutParams(param_toplogo);
		image_toplogo.setId(10001);
		
		
		layout_base.addView(image_toplogo);
		
		ImageView image_toptitle = new ImageView(this);
		image_toptitle.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.accountregistration));
		image_toplogo.setScaleType(ScaleType.FIT_XY);
		// The title's size comes from Uidata for the named image, so only centering has to be
		// added here.
		RelativeLayout.LayoutParams param_toptitle = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.accountregistration, this);
		
		
		
		param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image_toptitle.setLayoutParams(param_toptitle);
		image_toptitle.setId(10002);
		layout_base.addView(image_toptitle);
		
		ImageButton rebutton = new ImageButton(this);
		rebutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.rebutton));
		RelativeLayout.LayoutParams params_rebuttonbtn = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.rebutton, this);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// Back sits at the bottom-left. Its id must be set before the rows below use
		// rebutton.getId() in their ABOVE rules, because addRule stores the id value at the moment
		// it is called.
		params_rebuttonbtn.setMargins(Uidata.ResizeHeightByDevice(this, 40), 0, 0,Uidata.ResizeHeightByDevice(this, 35));
		rebutton.setPadding(0, 0, 0, 0);
		rebutton.setLayoutParams(params_rebuttonbtn);
		rebutton.setScaleType(ScaleType.FIT_XY);
		rebutton.setId(10003);
		// Closes the screen without setting a result, so nothing is sent for registration.
		rebutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
				
			}
		});
		
		layout_base.addView(rebutton);
		
		ImageButton okbutton = new ImageButton(this);
		okbutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.okbutton));
		RelativeLayout.LayoutParams params_okbtn = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.okbutton, this);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params_okbtn.setMargins(Uidata.ResizeHeightByDevice(this, 80), 0,
				Uidata.ResizeHeightByDevice(this, 40), Uidata.ResizeHeightByDevice(this, 35));
		okbutton.setPadding(0, 0, 0, 0);
		okbutton.setLayoutParams(params_okbtn);
		okbutton.setScaleType(ScaleType.FIT_XY);
		okbutton.setId(10004);
		// Starts the flow: compare the passwords, then register if they match.
		okbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ComparisonPassword();
				
			}
		});
		
		layout_base.addView(okbutton);	
		
		ImageView image_accountbox = new ImageView(this);
		image_accountbox.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
		RelativeLayout.LayoutParams param_accountbox = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_accountbox, this);
		// Aligning ABOVE the back button with a large bottom margin sets this frame's vertical
		// position. Changing the back button's height moves every row anchored this way.
		param_accountbox.addRule(RelativeLayout.ABOVE, rebutton.getId());
		param_accountbox.setMargins(Uidata.ResizeHeightByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 760));
		param_accountbox.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(10005);
		
		layout_base.addView(image_accountbox);
		
		ImageView account = new ImageView(this);
		account.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_account));
		account.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams imageaccount = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_account, this);
		imageaccount.addRule(RelativeLayout.ABOVE, rebutton.getId());
		imageaccount.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageaccount.setMargins(Uidata.ResizeHeightByDevice(this, 140), 0, 0, Uidata.ResizeHeightByDevice(this, 820));
		account.setLayoutParams(imageaccount);
		account.setId(10006);
		
		layout_base.addView(account);
		
		inputaccount = new EditText(this);
		// The hint is real text in gray, not an Android hint. It stays in the field until a
		// listener clears it, so any code that reads getText() may see it.
		inputaccount.setText("請輸入帳號");
		inputaccount.setTextColor(Color.GRAY);
		inputaccount.setSingleLine(true);
		// Clearing the background removes the EditText's default underline, so the field draws
		// only over the frame image behind it.
		inputaccount.setBackgroundResource(0);
		inputaccount.setOnTouchListener(new View.OnTouchListener() {
			
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Clears the placeholder on the first ACTION_DOWN only. Later touches leave the
				// user's text alone because accounttest is then true.
				if(event.getAction()==android.view.MotionEvent.ACTION_DOWN && accounttest==false){
					inputaccount.setText("");
					inputaccount.setTextColor(Color.BLACK);
					accounttest = true;
					
				} 
				
				// Returning false lets the EditText still handle the touch, so it takes focus and
				// the keyboard opens as usual.
				return false;
			}
		});
		
		inputaccount.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				
				
				 // onKey fires for both key-down and key-up and checks only the key code. The flag
				 // makes sure the password field is cleared just once, by whichever of the two
				 // events comes first. Pressing Enter here empties the password field, whether it
				 // shows the placeholder or text the user typed.
				 if((event.getKeyCode()==KeyEvent.KEYCODE_ENTER) && paswwordtesttwo==false){
					 paswwordtesttwo = true;
					 inputpassword.setText("");
					 inputpassword.setTextColor(Color.BLACK);
				 }
				return false;
			}
		});
		inputaccount.setTextSize(18);
		// The size comes from the image named _uiaccount. The password and confirmation inputs
		// reuse the same size.
		RelativeLayout.LayoutParams params_inputaccoutn = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount, this);
		params_inputaccoutn.addRule(RelativeLayout.ABOVE, rebutton.getId());
		params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF, account.getId());
		params_inputaccoutn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, account.getId());
		params_inputaccoutn.setMargins(Uidata.ResizeWidthByDevice(this, 10), 0, 0,Uidata.ResizeHeightByDevice(this, 1000));
		inputaccount.setLayoutParams(params_inputaccoutn);
		inputaccount.setId(10007);
		layout_base.addView(inputaccount);
		
		ImageView passwordfragme = new ImageView(this);
		passwordfragme.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
		RelativeLayout.LayoutParams param_passwordfragme = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_accountbox, this);
		param_passwordfragme.addRule(RelativeLayout.ABOVE, rebutton.getId());
		param_passwordfragme.setMargins(Uidata.ResizeWidthByDevice(this, 10), 0, 0,
				Uidata.ResizeHeightByDevice(this, 520));
		param_passwordfragme.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10008);
		layout_base.addView(passwordfragme);
		
		ImageView password = new ImageView(this);
		password.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.password));
		RelativeLayout.LayoutParams imapassword = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.password, this);
		imapassword.addRule(RelativeLayout.ABOVE, rebutton.getId());
		imapassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imapassword.setMargins(Uidata.ResizeWidthByDevice(this, 140), 0, 0,
				Uidata.ResizeHeightByDevice(this, 580));
		password.setLayoutParams(imapassword);
		password.setId(10009);
		layout_base.addView(password);
		
		
		inputpassword = new EditText(this);
		inputpassword.setText("請輸入密碼");
		inputpassword.setTextColor(Color.GRAY);
		inputpassword.setSingleLine(true);
		inputpassword.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The first touch clears the placeholder and switches to masked display, so typed
				// characters are never shown plainly after that point.
				if(event.getAction()==android.view.MotionEvent.ACTION_DOWN && passwordtest==false){
					inputpassword.setText("");
					inputpassword.setTextColor(Color.BLACK);
					inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					passwordtest = true;
					
				}
				return false;
			}
		});
		inputpassword.setOnKeyListener(new View.OnKeyListener() {
			
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter in the password field prepares the confirmation field by clearing it and
				// turning its text black. It does not mask the confirmation field; that happens in
				// the confirmation field's own listeners.
				if((event.getKeyCode()==KeyEvent.KEYCODE_ENTER) && determinepasswordtwo==false){
					determinepasswordtwo = true;
					inputdeterminepassword.setText("");
					inputdeterminepassword.setTextColor(Color.BLACK);
				} 
				// Masking starts at the first touch or key event in this field. Until then the
				// placeholder is shown in plain form.
				inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			
				return false;
				
			}
		});
		inputpassword.setBackgroundResource(0);
		inputpassword.setTextSize(18);
		RelativeLayout.LayoutParams params_passwrod = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount, this);
		params_passwrod.addRule(RelativeLayout.ABOVE, rebutton.getId());
		params_passwrod.addRule(RelativeLayout.RIGHT_OF, password.getId());
		// A bottom margin of 540 above the back button places this input against the password
		// frame drawn at 520.
		params_passwrod.setMargins(Uidata.ResizeHeightByDevice(this, 10), 0, 0,Uidata.ResizeHeightByDevice(this, 540));
		inputpassword.setLayoutParams(params_passwrod);
		inputpassword.setId(10010);
		layout_base.addView(inputpassword);
		
		ImageView determinepasswordf = new ImageView(this);
		determinepasswordf.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
		RelativeLayout.LayoutParams param_determinepasswordf = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_accountbox, this);
		param_determinepasswordf.addRule(RelativeLayout.ABOVE, rebutton.getId());
		param_determinepasswordf.setMargins(Uidata.ResizeHeightByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 270));
		param_determinepasswordf.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		determinepasswordf.setLayoutParams(param_determinepasswordf);
		determinepasswordf.setId(10014);
		layout_base.addView(determinepasswordf);
		
		ImageView determinepassword = new ImageView(this);
		determinepassword.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.Confirmpassword));
		RelativeLayout.LayoutParams p_determinepassword = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.Confirmpassword, this);
		p_determinepassword.addRule(RelativeLayout.ABOVE, rebutton.getId());
		p_determinepassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		p_determinepassword.setMargins(Uidata.ResizeHeightByDevice(this, 120), 0, 0, Uidata.ResizeHeightByDevice(this, 325));
		determinepassword.setLayoutParams(p_determinepassword);
		determinepassword.setId(10015);
		layout_base.addView(determinepassword);
		
		inputdeterminepassword = new EditText(this);
		// The confirmation placeholder is different text from the password placeholder. If neither
		// field is edited, ComparisonPassword therefore sees two different strings.
		inputdeterminepassword.setText("請再次輸入密碼");
		inputdeterminepassword.setTextColor(Color.GRAY);
		inputdeterminepassword.setSingleLine(true);

		inputdeterminepassword.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Both this handler and the Enter handler below set determinepasswrod. Whichever
				// runs first masks the field, and the other then does nothing. Only the touch path
				// clears the text.
				if(event.getAction()==android.view.MotionEvent.ACTION_DOWN && determinepasswrod==false){
					inputdeterminepassword.setText("");
					inputdeterminepassword.setTextColor(Color.BLACK);
					inputdeterminepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					determinepasswrod = true;
					
				}
				return false;
			}
		});
	
		inputdeterminepassword.setOnKeyListener(new View.OnKeyListener() {
			
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter masks the confirmation field only while determinepasswrod is false. The
				// touch handler sets the same flag and masks the field itself.
				if((event.getKeyCode()==KeyEvent.KEYCODE_ENTER) && determinepasswrod==false){
					inputdeterminepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					determinepasswrod = true;
					inputdeterminepassword.setTextColor(Color.BLACK);
				} 
				
				
			
				return false;
				
			}
		});
		
		
		inputdeterminepassword.setBackgroundResource(0);
		inputdeterminepassword.setTextSize(18);
		RelativeLayout.LayoutParams p_ninputdeterminepass = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount, this);
		p_ninputdeterminepass.addRule(RelativeLayout.ABOVE, rebutton.getId());
		// Placed to the right of the password label image, not the confirmation label. Its left
		// margin of 80 shifts it past the wider confirmation label.
		p_ninputdeterminepass.addRule(RelativeLayout.RIGHT_OF, password.getId());
		p_ninputdeterminepass.setMargins(Uidata.ResizeWidthByDevice(this, 80), 0, 0, Uidata.ResizeHeightByDevice(this, 280));
		inputdeterminepassword.setLayoutParams(p_ninputdeterminepass);
		inputdeterminepassword.setId(10016);
		
		
		
		layout_base.addView(inputdeterminepassword);
		// In portrait the checkbox is anchored to the back button, and AcceptCheckBox positions it
		// with its own bottom margin.
		CheckBox checkBox = (CheckBox) AcceptCheckBox(rebutton);
		layout_base.addView(checkBox);
		
		setContentView(layout_base);
	}
	
	/**
	 * Landscape layout: the rows are chained top-down with BELOW rules. The title sits at the top,
	 * each frame goes below the previous frame, and each input goes below the previous input,
	 * aligned left. This keeps the order correct as the screen size changes, and the back and OK
	 * buttons stay pinned to the bottom corners.
	 */
	private void createLandscapeRegistationUI(){
		RelativeLayout layout_base = new RelativeLayout(this);
		RelativeLayout.LayoutParams param_base = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layout_base.setLayoutParams(param_base);
		
		ImageView image_background = new ImageView(this);
		image_background.setBackgroundColor(Color.RED);
		RelativeLayout.LayoutParams param_background = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		image_background.setLayoutParams(param_background);
		image_background.setId(10015);
		layout_base.addView(image_background);
		
		ImageView inner_background = new ImageView(this);
		inner_background.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams param_innerbackground = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The white panel leaves 100 at the bottom, which gives the buttons room to sit below it.
		param_innerbackground.setMargins(Uidata.ResizeWidthByDevice(this, 30), Uidata.ResizeHeightByDevice(this, 40), 
				Uidata.ResizeWidthByDevice(this, 30), Uidata.ResizeHeightByDevice(this, 100));
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		inner_background.setLayoutParams(param_innerbackground);
		layout_base.addView(inner_background);
		
		ImageView image_toplogo = new ImageView(this);
		image_toplogo.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.dragonLogo));
		RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams(
				Uidata.ResizeWidthByDevice(this, 300) , Uidata.ResizeHeightByDevice(this, 300));
		param_toplogo.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The logo is pinned to the top with a scaled left margin of -20, which pulls it slightly
		// past the left edge.
		param_toplogo.setMargins(Uidata.ResizeWidthByDevice(this, -20), Uidata.ResizeHeightByDevice(this, 90), 0, 0);
		image_toplogo.setLayoutParams(param_toplogo);
		image_toplogo.setId(10001);
		
		layout_base.addView(image_toplogo);
		
		ImageView image_toptitle = new ImageView(this);
		image_toptitle.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_register_title_style));
		// getSuitableLayoutParams and getSuitableMargin take design-unit sizes, here 120 by 30
		// with a top margin of 30. Uidata scales them to the device.
		RelativeLayout.LayoutParams param_toptitle = Uidata.getSuitableLayoutParams(
				this, 120, 30);
		param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_toptitle.topMargin = Uidata.getSuitableMargin(this, 30);
		
		image_toptitle.setLayoutParams(param_toptitle);
		image_toptitle.setId(100018);
		layout_base.addView(image_toptitle);
		
		ImageButton rebutton = new ImageButton(this);
		rebutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_btn_back_style));
		RelativeLayout.LayoutParams params_rebuttonbtn = Uidata.getSuitableLayoutParams(
				this, 390, 88);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params_rebuttonbtn.leftMargin = Uidata.getSuitableMargin(this, 22);
		params_rebuttonbtn.bottomMargin = Uidata.getSuitableMargin(this, 10);
		
		// The padding of 2 keeps the scaled image just inside the button's bounds.
		rebutton.setPadding(2, 2, 2, 2);
		rebutton.setLayoutParams(params_rebuttonbtn);
		rebutton.setScaleType(ScaleType.FIT_XY);
		rebutton.setId(100019);
		
		layout_base.addView(rebutton);
		// Same as in portrait: the screen closes with no result set.
		rebutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
////////////////////////////////////////////////////////////
////////////////確認///////////////////////////////////////
////////////////////////////////////////////////////////////////
		ImageButton okbutton = new ImageButton(this);
		okbutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_btn_ok_style));
		RelativeLayout.LayoutParams params_okbtn = Uidata.getSuitableLayoutParams(
				this, 390, 88);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params_okbtn.rightMargin = Uidata.getSuitableMargin(this, 22);
		params_okbtn.bottomMargin = Uidata.getSuitableMargin(this, 10);
		okbutton.setPadding(2, 2, 2, 2);
		okbutton.setLayoutParams(params_okbtn);
		okbutton.setScaleType(ScaleType.FIT_XY);
		okbutton.setId(100020);
		
		layout_base.addView(okbutton);	
		// Same behavior as the portrait OK button.
		okbutton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				ComparisonPassword();
				
			}
			
		});
		
		ImageView image_accountbox = new ImageView(this);
		image_accountbox.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_changepassword_account_style));
		RelativeLayout.LayoutParams param_accountbox = Uidata.getSuitableLayoutParams(
				this,450,45);
		param_accountbox.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_accountbox.addRule(RelativeLayout.BELOW, image_toptitle.getId());
		param_accountbox.topMargin = Uidata.getSuitableMargin(this, 15);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(100021);
		
		layout_base.addView(image_accountbox);
		
		ImageView account = new ImageView(this);
		account.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_account));
		account.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams imageaccount = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_account, this);
		imageaccount.addRule(RelativeLayout.ABOVE, rebutton.getId());
		imageaccount.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageaccount.setMargins(Uidata.ResizeHeightByDevice(this, 140), 0, 0, Uidata.ResizeHeightByDevice(this, 820));
		account.setLayoutParams(imageaccount);
		account.setId(10022);
		
		inputaccount = new EditText(this);
		// Stops the keyboard from switching to its full-screen extract editor in landscape, so the
		// form stays visible while the user types.
		inputaccount.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	    inputaccount.setText("請輸入帳號");
	    inputaccount.setTextColor(Color.GRAY);
	    inputaccount.setSingleLine(true);
	    inputaccount.setBackgroundResource(0);
	    inputaccount.setTextSize(14);
	    RelativeLayout.LayoutParams params_inputaccoutn = Uidata.getSuitableLayoutParams(
				this, 200, 60);
	    // The account input is placed below the title and aligned with its left edge, so it lies
	    // on top of the account frame, which sits below the title.
	    params_inputaccoutn.addRule(RelativeLayout.BELOW, image_toptitle.getId());
	    params_inputaccoutn.addRule(RelativeLayout.ALIGN_LEFT, image_toptitle.getId());
	    params_inputaccoutn.leftMargin = Uidata.getSuitableMargin(this, 15);
	    params_inputaccoutn.topMargin = Uidata.getSuitableMargin(this, 10);
	    inputaccount.setLayoutParams(params_inputaccoutn);
	    inputaccount.setId(10023);
	    
	    layout_base.addView(inputaccount);
	    inputaccount.setOnTouchListener(new View.OnTouchListener() {
			
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==android.view.MotionEvent.ACTION_DOWN && accounttest==false){
					inputaccount.setText("");
					inputaccount.setTextColor(Color.BLACK);
					accounttest = true;
					
				} 
				
				return false;
			}
		});
	    
	    inputaccount.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				
				
				 // Same one-time Enter behavior as in portrait: the first Enter here empties the
				 // password field.
				 if((event.getKeyCode()==KeyEvent.KEYCODE_ENTER) && paswwordtesttwo==false){
					 paswwordtesttwo = true;
					 inputpassword.setText("");
					 inputpassword.setTextColor(Color.BLACK);
				 }
				return false;
			}
		});
		
		ImageView passwordfragme = new ImageView(this);
		passwordfragme.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_password_style));
		RelativeLayout.LayoutParams param_passwordfragme = Uidata.getSuitableLayoutParams(
				this,450, 45);
		// The password frame follows the account frame, 15 scaled units below it.
		param_passwordfragme.addRule(RelativeLayout.BELOW, image_accountbox.getId());
		param_passwordfragme.addRule(RelativeLayout.ALIGN_LEFT, image_accountbox.getId());
		param_passwordfragme.topMargin = Uidata.getSuitableMargin(this, 15);
		
		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10024);
		
		layout_base.addView(passwordfragme);
		
		
		
		inputpassword = new EditText(this);
		inputpassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	    inputpassword.setText("請輸入密碼");
	    inputpassword.setTextColor(Color.GRAY);
	    inputpassword.setSingleLine(true);
	    inputpassword.setBackgroundResource(0);
	    inputpassword.setTextSize(14);
	    RelativeLayout.LayoutParams params_passwrod = Uidata.getSuitableLayoutParams(
				this, 200, 60);
	    // The password input is chained below the account input rather than to a frame. Its
	    // vertical position therefore depends on the account input's height of 60 units.
	    params_passwrod.addRule(RelativeLayout.BELOW, inputaccount.getId());
	    params_passwrod.addRule(RelativeLayout.ALIGN_LEFT, inputaccount.getId());
	    inputpassword.setLayoutParams(params_passwrod);
	    inputpassword.setId(10025);
	    layout_base.addView(inputpassword);
	    inputpassword.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==android.view.MotionEvent.ACTION_DOWN && passwordtest==false){
					inputpassword.setText("");
					inputpassword.setTextColor(Color.BLACK);
					inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					passwordtest = true;
					
				}
				return false;
			}
		});
	    inputpassword.setOnKeyListener(new View.OnKeyListener() {
			
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The same logic as the portrait handler, repeated for the landscape views.
				if((event.getKeyCode()==KeyEvent.KEYCODE_ENTER) && determinepasswordtwo==false){
					determinepasswordtwo = true;
					inputdeterminepassword.setText("");
					inputdeterminepassword.setTextColor(Color.BLACK);
				} 
				inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			
				return false;
				
			}
		});
	    
	    ImageView determinepasswordf = new ImageView(this);
		determinepasswordf.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_changepassword_confirmpw_style));
		RelativeLayout.LayoutParams param_determinepasswordf = Uidata.getSuitableLayoutParams(
				this,450, 45);
		// The 20-unit gap is larger than the 15 used between the earlier frames.
		param_determinepasswordf.addRule(RelativeLayout.BELOW, passwordfragme.getId());
		param_determinepasswordf.addRule(RelativeLayout.ALIGN_LEFT, passwordfragme.getId());
		param_determinepasswordf.topMargin = Uidata.getSuitableMargin(this, 20);
		
		determinepasswordf.setLayoutParams(param_determinepasswordf);
		determinepasswordf.setId(10026);
		layout_base.addView(determinepasswordf);
		
		
		
		inputdeterminepassword = new EditText(this);
		inputdeterminepassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	    inputdeterminepassword.setText("請再次輸入密碼");
	    inputdeterminepassword.setTextColor(Color.GRAY);
	    inputdeterminepassword.setSingleLine(true);
	    inputdeterminepassword.setBackgroundResource(0);
	    inputdeterminepassword.setTextSize(14);
	    // The confirmation input is wider (300 units) than the other two (200), and sits 5 units
	    // below the password input.
	    RelativeLayout.LayoutParams p_ninputdeterminepass = Uidata.getSuitableLayoutParams(
				this, 300, 60);
	    p_ninputdeterminepass.topMargin = Uidata.getSuitableMargin(this, 5);
	    p_ninputdeterminepass.addRule(RelativeLayout.BELOW, inputpassword.getId());
	    p_ninputdeterminepass.addRule(RelativeLayout.ALIGN_LEFT, inputpassword.getId());
	    inputdeterminepassword.setLayoutParams(p_ninputdeterminepass);
	    inputdeterminepassword.setId(10027);
	    layout_base.addView(inputdeterminepassword);
		
	    inputdeterminepassword.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==android.view.MotionEvent.ACTION_DOWN && determinepasswrod==false){
					inputdeterminepassword.setText("");
					inputdeterminepassword.setTextColor(Color.BLACK);
					inputdeterminepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					determinepasswrod = true;
					
				}
				return false;
			}
		});
	    inputdeterminepassword.setOnKeyListener(new View.OnKeyListener() {
			
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if((event.getKeyCode()==KeyEvent.KEYCODE_ENTER) && determinepasswrod==false){
					inputdeterminepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					determinepasswrod = true;
					inputdeterminepassword.setTextColor(Color.BLACK);
				} 
				
				
			
				return false;
				
			}
		});
	    // In landscape the checkbox is anchored to the confirmation frame, so it appears below the
	    // last row.
	    CheckBox checkBox = (CheckBox) AcceptCheckBox(determinepasswordf);
		layout_base.addView(checkBox);
		
		setContentView(layout_base);
		
	}
	
/**
 * Compares the raw text of the two password fields exactly, placeholders included. For example, if
 * neither field was touched, "請輸入密碼" and "請再次輸入密碼" differ and the mismatch toast is shown. If both
 * are empty they are equal, and registration goes ahead.
 */
public void ComparisonPassword(){
		
	
		// The check is case-sensitive and does not trim, so "abc" and "abc " count as different.
		if(inputpassword.getText().toString().equals(inputdeterminepassword.getText().toString())){
			
			registration();
			
		}else{
			
			Toast.makeText(this, "密碼與確認密碼不相同", Toast.LENGTH_LONG).show();
		}
	}

/**
 * Builds the client with this activity as its context and registers a single listener. Every
 * registration result, success or failure, comes back through onProcessDoneEvent.
 */
private void setHttpClient(){
	authhttpclient = new AuthHttpClient(this);
	authhttpclient.AuthEventListener(new AuthHttpClient.OnAuthEventListener() {
		
		@Override
		public void onProcessDoneEvent(int Code, String Message, Long uid,
				String Account, String Pwd) {
			// Code 1 is the only success path. The named negative codes each show a fixed message,
			// and any other code falls to the default branch.
			switch (Code) {
			case 1:
				Toast.makeText(Registration.this, "註冊成功", Toast.LENGTH_LONG).show();
				// The credentials are saved before SetFinish, because finish() closes the screen
				// right after.
				saveaccountpassword();
				// Long.toString unboxes uid, so on code 1 the callback must pass a non-null uid.
				// Unboxing null throws a NullPointerException before SetFinish is reached.
				Saveaccountandpassword.saveUserUid(Long.toString(uid), Registration.this);
				// The values returned to the caller are re-read from the fields, not taken from
				// the Account and Pwd the callback received.
				SetFinish(inputaccount.getText().toString(),inputpassword.getText().toString());
			
				break;
			case -1:
				Toast.makeText(Registration.this, "appid錯誤", Toast.LENGTH_LONG).show();
				break;
			case -99:
				Toast.makeText(Registration.this, "程式錯誤", Toast.LENGTH_LONG).show();
				break;
			case -98:
				Toast.makeText(Registration.this, "系統錯誤", Toast.LENGTH_LONG).show();
				break;
			case -97:
				Toast.makeText(Registration.this, "檢查碼錯誤", Toast.LENGTH_LONG).show();
				break;
			case -2:
				Toast.makeText(Registration.this, "帳號長度錯誤或密碼長度錯誤", Toast.LENGTH_LONG).show();
				break;
			case -3:
				Toast.makeText(Registration.this, "密碼長度錯誤", Toast.LENGTH_LONG).show();
				break;
			case -102:
				Toast.makeText(Registration.this, "資料分析錯誤", Toast.LENGTH_LONG).show();
				break;
			case -4:
				Toast.makeText(Registration.this, "帳號已經使用過", Toast.LENGTH_LONG).show();
				break;
			
			
			case -6:
				Toast.makeText(Registration.this, "帳號有非法字元", Toast.LENGTH_LONG).show();
				break;
			case -7:
				Toast.makeText(Registration.this, "密碼有非法字元", Toast.LENGTH_LONG).show();
				break;

			// For codes not listed above, the server's own Message is shown, as a short toast
			// rather than the long toast used by the listed codes.
			default:
				Toast.makeText(Registration.this, Message, Toast.LENGTH_SHORT).show();
				break;
			}
			
			// The log line includes the account and uid but not the password.
			System.out.println("---Code "+Code+"  message   "+Message+"  uid "+uid+"  Account "+Account);
			
		}
	});
}

/**
 * Sends the current field text as-is. If the account field was never touched or edited, its
 * placeholder text is what gets sent.
 */
public void registration(){
	
	authhttpclient.Auth_RegisterAccount(inputaccount.getText().toString(), inputpassword.getText().toString());

}

/**
 * Stores the password as it appears in the field, through Saveaccountandpassword.
 */
public void saveaccountpassword(){
	
	Saveaccountandpassword.saveaccountpassword(inputaccount.getText().toString(),inputpassword.getText().toString(), this);
	
	
}

/**
 * Builds the terms checkbox and positions it relative to anchor v, which is the back button in
 * portrait and the confirmation frame in landscape. The caller adds it to the layout.
 */
private View AcceptCheckBox(View v) {
	CheckBox checkBox = new CheckBox(this);
	// Html.fromHtml renders the second part underlined and in red, while the rest of the label
	// uses the black text color set below.
	String source = "我同意並已詳閱<u><font color='red'>會員條款</font></u>";
	checkBox.setText(Html.fromHtml(source));
	RelativeLayout.LayoutParams params_checkBox;
	
	// The portrait branch uses fixed 800 by 100 pixels, while the landscape branch scales its size.
	if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
		params_checkBox = new RelativeLayout.LayoutParams( 800 , 100);
		// In portrait the box is pinned toward the bottom of the parent, and a scaled bottom
		// margin of 300 lifts it into place above the buttons.
		params_checkBox.addRule(RelativeLayout.ALIGN_BOTTOM, v.getId());
		params_checkBox.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, v.getId());
		params_checkBox.setMargins(Uidata.ResizeHeightByDevice(this, 140), 0, 0, Uidata.ResizeHeightByDevice(this, 300));
	}else{
		params_checkBox = Uidata.getSuitableLayoutParams(this, 600, 50);
		params_checkBox.addRule(RelativeLayout.BELOW, v.getId());
		params_checkBox.addRule(RelativeLayout.ALIGN_LEFT, v.getId());
		params_checkBox.topMargin = Uidata.getSuitableMargin(this, 10);
		params_checkBox.leftMargin = Uidata.getSuitableMargin(this, 80);
	}
	checkBox.setLayoutParams(params_checkBox);
	checkBox.setTextColor(Color.BLACK);
	checkBox.setId(10099);
	// The box starts out checked, and the shared listener keeps it that way.
	checkBox.setChecked(true);
	checkBox.setOnClickListener(onClick);
	return checkBox;
}


// Keeps the terms checkbox ticked and opens the member terms page
public View.OnClickListener onClick = new View.OnClickListener() {
	// For a CheckBox, a click has already toggled its state before this listener runs, so setting
	// it back to true leaves the box ticked. Every click on the box therefore also opens the
	// terms.
	public void onClick(View v) {
        // This is an exact class comparison, so a subclass of CheckBox would not be re-ticked.
        if (v.getClass() == CheckBox.class) {
            ((CheckBox) v).setChecked(true);
        }
        
        // Opens the terms page with an ACTION_VIEW intent, which Android hands to whatever app can
        // view the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.gameportal.example/terms/clause2"));
        startActivity(intent);
    }
};

}
