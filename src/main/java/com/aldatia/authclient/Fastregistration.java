/*
 * Builds a quick-registration screen in code, with a portrait or landscape layout. It then asks an
 * AuthHttpClient for a generated account and password and shows them in two read-only fields. The
 * user can replace the password. The OK button sends both fields to a second AuthHttpClient for
 * registration. On success, that client's listener stores the returned uid through
 * Saveaccountandpassword, hands the account and password back to the caller as an OK result, and
 * finishes. The layout must exist before either client reports, because both listeners read or
 * write the inputaccount and inputpassword fields that the layout methods assign.
 */
package com.aldatia.authclient;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.aldatia.authclient.AuthHttpClient.OnAuthEventListener;
import com.aldatia.niceplaycpi.MissionObject;
import com.aldatia.niceplaycpi.UI_Images;
import com.aldatia.niceplaycpi.Uidata;

public class Fastregistration extends FragmentActivity{

    ImageView ninesdkpicture;
    RelativeLayout layout_base; //base
    /**
     * Assigned by whichever layout method runs. The quick-account listener writes the generated
     * values into them, and AccountConfirm and the registration listener read them back, so they
     * must exist before any response arrives.
     */
    EditText inputaccount,inputpassword;
    Button button,button2;
    String inputfastaccount,inputfastpassword;
	Bitmap imageaccoutnfragme,cmBitmap,amBitmap,bitmapB,oldpasswordf;
    ImageView account,imageTop,oldpassword,imageview;
    BitmapDrawable adDrawable;
    /**
     * Client for the quick-account request, created once in onCreate by createhttpclient and used
     * right away by fastregistration.
     */
    AuthHttpClient authhttpclient;
    /**
     * Client for the registration request. AccountConfirm replaces it with a new instance on every
     * OK tap, so each tap sends its own request with its own listener.
     */
    AuthHttpClient authhttpclient_confirm;
    int height;
    MissionObject missionobject;
    /**
     * accounttest is read by the account field's touch listener: while it is false, a touch-down
     * makes that field unfocusable for that event.
     */
    public boolean accounttest = false , passwordtest = false , paswwordtesttwo = false , newpasswordtest = false , 
    newpasswordtesttwo = false, determinepasswrod = false,determinepasswrodtwo = false,determinepasswordtwo = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, which both layout methods call, because window features
		// cannot be requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Orientation is checked once at creation, and AcceptCheckBox repeats the same check to
		// pick a matching checkbox placement.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			/*create Protrait Registation*/
			createregistrationUI();
		}else{
			/*create Landscape Registation*/
			createLandscapeFasterRegistationUI();
		}
		// Order matters: createhttpclient sets authhttpclient and its listener, which
		// fastregistration uses immediately. Swapping these two calls would call a method on a
		// null client.
		createhttpclient();
		fastregistration();
	}
	
    /**Create registration UI*/ 
	public void createregistrationUI(){
		// This local layout_base shadows the field of the same name, and only this local tree is
		// handed to setContentView.
		RelativeLayout layout_base= new RelativeLayout(this);
		LayoutParams param_base = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		layout_base.setPadding(0, 0, 0, 0);
		layout_base.setLayoutParams(param_base);
	
		//set background color
		ImageView image_background=new ImageView(this);
		image_background.setBackgroundColor(Color.RED);
		image_background.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		image_background.setLayoutParams(param_background);
		// Views get fixed integer ids so later RelativeLayout rules can point at siblings through
		// getId(). A rule can only resolve a view in the same RelativeLayout.
		image_background.setId(10000);
		layout_base.addView(image_background);
		
		//內層區
		ImageView Inner_background=new ImageView(this);
		Inner_background.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams param_Innerbackground = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		param_Innerbackground.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The inset margins (40 on each side, 100 at the top, 40 at the bottom, each passed
		// through Uidata's resize helpers) leave the red background showing around this white
		// panel, which is added after it and drawn on top.
		param_Innerbackground.setMargins(Uidata.ResizeWidthByDevice(this, 40), Uidata.ResizeHeightByDevice(this, 100), Uidata.ResizeWidthByDevice(this, 40), Uidata.ResizeHeightByDevice(this, 40));
		Inner_background.setLayoutParams(param_Innerbackground);
		Inner_background.setId(10000);
		layout_base.addView(Inner_background);
		
		//set logo
		ImageView  image_toplogo= new ImageView(this);
		image_toplogo.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.dragonLogo));
		RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams(
				Uidata.ResizeWidthByDevice(this, 300), Uidata.ResizeHeightByDevice(this, 260)
				);
		param_toplogo.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_toplogo.setMargins(0, Uidata.ResizeHeightByDevice(this, 20), 0, 0);
		image_toplogo.setLayoutParams(param_toplogo);
		image_toplogo.setId(10001);
		layout_base.addView(image_toplogo);

		//set title
		ImageView  image_toptitle= new ImageView(this);
		image_toptitle.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.quickregistration));
		image_toplogo.setScaleType(ImageView.ScaleType.FIT_XY);
		// Takes its size from the accountregistration image's layout parameters while showing the
		// quickregistration bitmap.
		RelativeLayout.LayoutParams param_toptitle =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.accountregistration, this);
		param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image_toptitle.setLayoutParams(param_toptitle);
		image_toptitle.setId(10002);
		layout_base.addView(image_toptitle);
		
		//放棄按鈕
		ImageButton rebutton = new ImageButton(this);
		rebutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.rebutton));

		RelativeLayout.LayoutParams params_rebuttonbtn = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.rebutton, this);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params_rebuttonbtn.setMargins(Uidata.ResizeWidthByDevice(this, 40), 0, 0, Uidata.ResizeHeightByDevice(this, 35));
		rebutton.setPadding(0, 0, 0, 0);
		rebutton.setLayoutParams(params_rebuttonbtn);
		rebutton.setScaleType(ImageView.ScaleType.FIT_XY);
		rebutton.setId(10003);
		// Closes the screen without calling setResult, so the caller receives the default canceled
		// result rather than the bundle that SetFinish builds.
		rebutton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Fastregistration.this.finish();
			}
		});
		layout_base.addView(rebutton);
		
		ImageButton okbutton = new ImageButton(this);
		okbutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.okbutton));
		RelativeLayout.LayoutParams params_okbtn = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.okbutton, this);
		
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		params_okbtn.setMargins(Uidata.ResizeWidthByDevice(this, 80), 0, Uidata.ResizeHeightByDevice(this, 40), Uidata.ResizeHeightByDevice(this, 35));
		okbutton.setPadding(0, 0, 0, 0);
		okbutton.setLayoutParams(params_okbtn);
		okbutton.setScaleType(ImageView.ScaleType.FIT_XY);
		okbutton.setId(10004);
		okbutton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AccountConfirm();// 開始進行確認
			}
		});
		layout_base.addView(okbutton);
		
		//The account fragment
		ImageView image_accountbox = new ImageView(this);
		image_accountbox.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
		
		RelativeLayout.LayoutParams param_accountbox = 
				Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_accountbox, this);
		// In portrait, the form views are anchored ABOVE the back button and lifted by their
		// bottom margins, so a larger margin places a view higher. For example, the account box's
		// bottom edge sits 700 above the button, the label's 760, and the input's 940.
		param_accountbox.addRule(RelativeLayout.ABOVE,rebutton.getId());
		param_accountbox.setMargins(Uidata.ResizeWidthByDevice(this, 40), 0, 0, Uidata.ResizeHeightByDevice(this, 700));
		param_accountbox.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		image_accountbox.setScaleType(ImageView.ScaleType.FIT_XY);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(10005);
		layout_base.addView(image_accountbox);
		
		ImageView account=new ImageView(this);
		account.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_account));
		account.setScaleType(ImageView.ScaleType.FIT_XY);
		
		RelativeLayout.LayoutParams imageaccount =
				Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_account, this);
		imageaccount.addRule(RelativeLayout.ABOVE,rebutton.getId());
		imageaccount.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageaccount.setMargins(Uidata.ResizeWidthByDevice(this, 140), 
				0, 0, Uidata.ResizeHeightByDevice(this, 760));
		account.setLayoutParams(imageaccount);
		account.setId(10006);
		layout_base.addView(account);
		
		//The account edit
		inputaccount = new EditText(this);
		inputaccount.setText(inputfastaccount);
		inputaccount.setTextColor(Color.GRAY);
		inputaccount.setSingleLine(true);
		inputaccount.setCursorVisible(false); 
		inputaccount.setBackgroundResource(0);
		// Disabled so the generated account is display-only. The field shows whatever the
		// quick-account response writes into it.
		inputaccount.setEnabled(false); 
		inputaccount.setOnTouchListener(new OnTouchListener()  
        {  
				@Override  
				public boolean onTouch(View v, MotionEvent event) {
					// On a touch-down while accounttest is false, the field is made unfocusable
					// and its cursor hidden for that event. Focusability is then restored for
					// every event, and returning false lets the EditText's own touch handling
					// continue.
					if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
						if(accounttest == false){
							inputaccount.setFocusable(false);
							inputaccount.setCursorVisible(false);
							
						}
					}  
					inputaccount.setFocusable(true);
					return false;
				}  
          });  
		inputaccount.setTextSize(18);
		RelativeLayout.LayoutParams params_inputaccoutn =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount, this);
		params_inputaccoutn.addRule(RelativeLayout.ABOVE,rebutton.getId());
		params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF,account.getId());
		params_inputaccoutn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,account.getId());
		params_inputaccoutn.setMargins(Uidata.ResizeWidthByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 940));
		inputaccount.setLayoutParams(params_inputaccoutn);
		inputaccount.setId(10007);
		layout_base.addView(inputaccount);
		
		ImageView passwordfragme = new ImageView(this);
		// Reuses the account box bitmap but takes its size from the img_passwordtbox parameters.
		passwordfragme.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
		
		RelativeLayout.LayoutParams param_passwordfragme = 
				Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.img_passwordtbox, this);
		param_passwordfragme.addRule(RelativeLayout.ABOVE,rebutton.getId());
		param_passwordfragme.setMargins(Uidata.ResizeHeightByDevice(this, 40), 0, 0, Uidata.ResizeHeightByDevice(this, 500));
		param_passwordfragme.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10008);
		
		passwordfragme.setScaleType(ImageView.ScaleType.FIT_XY);
		
		layout_base.addView(passwordfragme);
		
		ImageView password=new ImageView(this);
		password.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.password));
		
		RelativeLayout.LayoutParams imapassword =
				Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.password, this);
		imapassword.addRule(RelativeLayout.ABOVE,rebutton.getId());
		imapassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imapassword.setMargins(Uidata.ResizeHeightByDevice(this, 140), 0, 0, Uidata.ResizeHeightByDevice(this, 560));
		password.setLayoutParams(imapassword);
		password.setId(10009);
		
		password.setScaleType(ImageView.ScaleType.FIT_XY);
		
		layout_base.addView(password);
		
		inputpassword = new EditText(this);
		inputpassword.setTextColor(Color.GRAY);
		inputpassword.setSingleLine(true);
		inputpassword.setBackgroundResource(0);
		// Disabled until the change-password image is tapped, so the generated password is shown
		// read-only at first.
		inputpassword.setEnabled(false);
		
		inputpassword.setOnFocusChangeListener(new OnFocusChangeListener() { 
             public void onFocusChange(View v, boolean hasFocus) { 
                 // Each time the field gains focus, the soft keyboard is forced open with
                 // toggleSoftInput and then requested for this field with showSoftInput.
                 if (hasFocus) { 
               	  ((InputMethodManager)Fastregistration.this.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
                  ((InputMethodManager)Fastregistration.this.getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(inputpassword, InputMethodManager.SHOW_IMPLICIT); 
                 }  
             }
		});

		inputpassword.setTextSize(18);
		RelativeLayout.LayoutParams params_passwrod =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount, this);
		params_passwrod.addRule(RelativeLayout.ABOVE,rebutton.getId());
		params_passwrod.addRule(RelativeLayout.RIGHT_OF,password.getId());
		params_passwrod.setMargins(Uidata.ResizeHeightByDevice(this, 0), 0, 0,Uidata.ResizeHeightByDevice(this, 520));
		inputpassword.setLayoutParams(params_passwrod);
		inputpassword.setId(10010);
		layout_base.addView(inputpassword);
	
		ImageView change_password =new ImageView(this); 
		change_password.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.Changepassword));
		RelativeLayout.LayoutParams Changepassword = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.Changepassword, this);
		Changepassword.addRule(RelativeLayout.ABOVE,rebutton.getId());
		Changepassword.setMargins(Uidata.ResizeWidthByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 546));
		Changepassword.addRule(RelativeLayout.RIGHT_OF,passwordfragme.getId());
		change_password.setLayoutParams(Changepassword);
		change_password.setId(10011);
		change_password.setScaleType(ImageView.ScaleType.FIT_XY);
		change_password.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				// The field is enabled first because a disabled EditText does not take focus. The
				// generated password is then cleared, and requestFocus fires the focus listener
				// that opens the keyboard.
				inputpassword.setEnabled(true);
				inputpassword.setText("");
				inputpassword.requestFocus();
			}
		});
		layout_base.addView(change_password);
		
        // Passes the back button as the anchor, so in portrait AcceptCheckBox places the checkbox
        // above it with a bottom margin of 300.
        CheckBox checkBox = (CheckBox) AcceptCheckBox(rebutton);
        layout_base.addView(checkBox);
        // Content is set only after every child has been added, and it replaces any earlier view
        // tree.
        setContentView(layout_base);
	    }
	
	/** Create LandScape Register UI*/
    private void createLandscapeFasterRegistationUI() {
        RelativeLayout layout_base = new RelativeLayout(Fastregistration.this);
        RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layout_base.setLayoutParams(param_base);
        
        //The Main Background FrameLayout
        ImageView image_background = new ImageView(Fastregistration.this);
        image_background.setBackgroundColor(Color.RED);
        RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        param_background.addRule(RelativeLayout.CENTER_VERTICAL);
        image_background.setLayoutParams(param_background);
        image_background.setId(10015);
        layout_base.addView(image_background);
        
        ImageView inner_background = new ImageView(Fastregistration.this);
        inner_background.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams param_innerbackground = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        param_innerbackground.setMargins(Uidata.ResizeWidthByDevice(Fastregistration.this, 30), Uidata.ResizeHeightByDevice(Fastregistration.this, 40), Uidata.ResizeWidthByDevice(Fastregistration.this, 30), Uidata.ResizeHeightByDevice(Fastregistration.this, 100));
        param_background.addRule(RelativeLayout.CENTER_VERTICAL);
        inner_background.setLayoutParams(param_innerbackground);
        layout_base.addView(inner_background);
        
        //The TopLogo
        ImageView  image_toplogo= new ImageView(Fastregistration.this);
        image_toplogo.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.dragonLogo));
        RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams(
                Uidata.ResizeWidthByDevice(Fastregistration.this, 300), Uidata.ResizeHeightByDevice(Fastregistration.this, 300)
                );
        param_toplogo.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        param_toplogo.setMargins(Uidata.ResizeWidthByDevice(Fastregistration.this, -20), Uidata.ResizeHeightByDevice(Fastregistration.this, 90), 0, 0);
        image_toplogo.setLayoutParams(param_toplogo);
        image_toplogo.setId(10001);
        layout_base.addView(image_toplogo);
        
        //The TopTitle
        ImageView  image_toptitle= new ImageView(Fastregistration.this);
        image_toptitle.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_quickly_register_title_style));

        // In landscape, sizes come from Uidata.getSuitableLayoutParams with width and height
        // arguments (120 by 30 here) and margins from getSuitableMargin, instead of the
        // image-based parameters used in portrait.
        RelativeLayout.LayoutParams param_toptitle = Uidata.getSuitableLayoutParams(this, 120, 30);
        param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param_toptitle.topMargin = Uidata.getSuitableMargin(this, 30);
        image_toptitle.setLayoutParams(param_toptitle);
        image_toptitle.setId(10002);
        layout_base.addView(image_toptitle);
        
        //The Main Button group         
        //Reply
        ImageButton rebutton = new ImageButton(Fastregistration.this);
        rebutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_btn_back_style));

        RelativeLayout.LayoutParams params_rebuttonbtn = Uidata.getSuitableLayoutParams(this, 390, 88);
        params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params_rebuttonbtn.leftMargin = Uidata.getSuitableMargin(this, 22);
        params_rebuttonbtn.bottomMargin = Uidata.getSuitableMargin(this, 10);
        rebutton.setPadding(2, 2, 2, 2);
        rebutton.setLayoutParams(params_rebuttonbtn);
        rebutton.setScaleType(ImageView.ScaleType.FIT_XY);
        // The landscape buttons use ids 100019 and 100020. Most other ids repeat the portrait
        // values, and only one of the two layouts is ever built per activity instance.
        rebutton.setId(100019);
        layout_base.addView(rebutton);
        rebutton.setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View v) {
                Fastregistration.this.finish();
            }
        });
        
        //The Second Button
        ImageButton okbutton = new ImageButton(Fastregistration.this);
        okbutton.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.land_btn_ok_style));
        RelativeLayout.LayoutParams params_okbtn = Uidata.getSuitableLayoutParams(this, 390, 88);
        params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params_okbtn.rightMargin = Uidata.getSuitableMargin(this, 22);
        params_okbtn.bottomMargin = Uidata.getSuitableMargin(this, 10);
        
        okbutton.setPadding(2, 2, 2, 2);
        okbutton.setLayoutParams(params_okbtn);
        okbutton.setScaleType(ImageView.ScaleType.FIT_XY);
        okbutton.setId(100020);
        layout_base.addView(okbutton);
        okbutton.setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View v) {
                AccountConfirm();// 開始進行確認
            }
        });
        
        //The account fragment
        ImageView image_accountbox = new ImageView(Fastregistration.this);
        image_accountbox.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
        image_accountbox.setScaleType(ImageView.ScaleType.FIT_XY);
            
        // Landscape views chain downward from the title: the box sits BELOW the title, the label
        // is aligned to the box's top-left corner, and the input sits RIGHT_OF the label.
        RelativeLayout.LayoutParams param_accountbox = Uidata.getSuitableLayoutParams(this, 345, 54);
        param_accountbox.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param_accountbox.addRule(RelativeLayout.BELOW,image_toptitle.getId());
        param_accountbox.topMargin = Uidata.getSuitableMargin(this, 20);
        
        image_accountbox.setLayoutParams(param_accountbox);
        image_accountbox.setId(10005);
        layout_base.addView(image_accountbox);
        
        ImageView account=new ImageView(Fastregistration.this);
        account.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_account));
        RelativeLayout.LayoutParams imageaccount = Uidata.getSuitableLayoutParams(this, 75, 30);
        imageaccount.addRule(RelativeLayout.ALIGN_LEFT,image_accountbox.getId());
        imageaccount.addRule(RelativeLayout.ALIGN_TOP,image_accountbox.getId());
        imageaccount.leftMargin = Uidata.getSuitableMargin(this, 30);
        imageaccount.topMargin = Uidata.getSuitableMargin(this, 12);
        account.setLayoutParams(imageaccount);
        account.setId(10006);
        layout_base.addView(account);
        
        inputaccount = new EditText(Fastregistration.this);
        inputaccount.setText(inputfastaccount);
        inputaccount.setTextColor(Color.GRAY);
        inputaccount.setSingleLine(true);
        inputaccount.setCursorVisible(false); 
        // A long generated account scrolls sideways in this single-line field instead of wrapping.
        inputaccount.setHorizontallyScrolling(true);
        inputaccount.setBackgroundResource(0);
        inputaccount.setEnabled(false);
        inputaccount.setTextSize(18);
        RelativeLayout.LayoutParams params_inputaccoutn = Uidata.getSuitableLayoutParams(this, 225, 80);
        params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF,account.getId());
        params_inputaccoutn.addRule(RelativeLayout.BELOW,image_toptitle.getId());
        params_inputaccoutn.topMargin = Uidata.getSuitableMargin(this, 8);
        inputaccount.setLayoutParams(params_inputaccoutn);
        inputaccount.setId(10007);
        layout_base.addView(inputaccount);

        inputaccount.setOnTouchListener(new OnTouchListener()  
        {  
                @Override  
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
                        if(accounttest == false){
                            inputaccount.setFocusable(false);
                            inputaccount.setCursorVisible(false);
                            
                        }
                    }  
                    inputaccount.setFocusable(true);
                    return false;
                }  
          });  

        ImageView passwordfragme = new ImageView(Fastregistration.this);
        passwordfragme.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.img_accountbox));
        RelativeLayout.LayoutParams param_passwordfragme = Uidata.getSuitableLayoutParams(this, 345, 54);
        param_passwordfragme.addRule(RelativeLayout.BELOW,image_accountbox.getId());
        param_passwordfragme.addRule(RelativeLayout.ALIGN_LEFT,image_accountbox.getId());
        param_passwordfragme.topMargin = Uidata.getSuitableMargin(this, 15);
        passwordfragme.setLayoutParams(param_passwordfragme);
        passwordfragme.setId(10008);
        
        passwordfragme.setScaleType(ImageView.ScaleType.FIT_XY);
        
        layout_base.addView(passwordfragme);
        
        ImageView password=new ImageView(Fastregistration.this);
        password.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.password));
        
        RelativeLayout.LayoutParams imapassword = Uidata.getSuitableLayoutParams(this, 75, 30);
        imapassword.addRule(RelativeLayout.ALIGN_LEFT,account.getId());
        imapassword.addRule(RelativeLayout.ALIGN_TOP,passwordfragme.getId());
        imapassword.topMargin = Uidata.getSuitableMargin(this, 12);
        password.setLayoutParams(imapassword);
        password.setId(10009);
        layout_base.addView(password);
        
        inputpassword = new EditText(Fastregistration.this);
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from replacing the screen with a full-screen
        // edit box, which keyboards commonly do in landscape.
        inputpassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        inputpassword.setTextColor(Color.GRAY);
        inputpassword.setSingleLine(true);
        inputpassword.setBackgroundResource(0);
        inputpassword.setEnabled(false);
        inputpassword.setTextSize(18);

        RelativeLayout.LayoutParams params_passwrod = Uidata.getSuitableLayoutParams(this, 225, 80);
        // Aligned left with the account input, so both inputs start at the same x position
        // whatever the widths of the label images.
        params_passwrod.addRule(RelativeLayout.ALIGN_LEFT,inputaccount.getId());
        params_passwrod.addRule(RelativeLayout.BELOW,image_accountbox.getId());
        params_passwrod.topMargin = Uidata.getSuitableMargin(this, 4);
        inputpassword.setLayoutParams(params_passwrod);
        inputpassword.setId(10010);
        layout_base.addView(inputpassword);
        inputpassword.setOnFocusChangeListener(new OnFocusChangeListener() { 
             public void onFocusChange(View v, boolean hasFocus) { 
                 if (hasFocus) { 
                  ((InputMethodManager)Fastregistration.this.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
                  ((InputMethodManager)Fastregistration.this.getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(inputpassword, InputMethodManager.SHOW_IMPLICIT); 
                 }  
             }
        });
        
        ImageView change_password =new ImageView(Fastregistration.this); 
        change_password.setImageBitmap(UI_Images.GetImage(UI_Images.ImageName.Changepassword));
        RelativeLayout.LayoutParams Changepassword = Uidata.getSuitableLayoutParams(this, 150, 40);
        Changepassword.addRule(RelativeLayout.RIGHT_OF,passwordfragme.getId());
        Changepassword.addRule(RelativeLayout.ALIGN_TOP,passwordfragme.getId());
        Changepassword.topMargin = Uidata.getSuitableMargin(this, 4);
        change_password.setLayoutParams(Changepassword);
        change_password.setId(10011);
        layout_base.addView(change_password);
        change_password.setOnClickListener(new OnClickListener() 
        {
            @Override
            public void onClick(View v) {
                inputpassword.setEnabled(true);
                inputpassword.setText("");
                inputpassword.requestFocus();
            }
        });
        
        // Here the password label is the anchor, so the landscape branch of AcceptCheckBox puts
        // the checkbox BELOW that label, sharing its left edge.
        CheckBox checkBox = (CheckBox) AcceptCheckBox(password);
        layout_base.addView(checkBox);
        setContentView(layout_base);
}

	/**
	 * Builds a fresh confirm client with its listener, then sends the current field text. That
	 * text is the generated pair unless the user replaced the password after tapping the
	 * change-password image. No local check on empty text happens before sending.
	 */
	public void AccountConfirm(){
		createhttpclient_confirm();
		authhttpclient_confirm.Auth_RegisterAccount(inputaccount.getText().toString(), inputpassword.getText().toString());
	}

	/**
	 * Returns ResultType 1 with the account and password to the caller. getParent() is non-null
	 * only when this activity is embedded in another one, in which case the result is set on that
	 * parent instead. finish() then closes the screen.
	 */
	private void SetFinish(String thisuserid,String thispassword) {
		Intent resultdata = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("ResultType", 1);
		bundle.putString("userid", thisuserid);
		bundle.putString("userpwd", thispassword);
		resultdata.putExtras(bundle);
		if (this.getParent() == null)
			setResult(Activity.RESULT_OK, resultdata);
		else
			this.getParent().setResult(Activity.RESULT_OK, resultdata);
		this.finish();
	}
	
	
	/**
	 * The listener maps the known negative codes to fixed toast messages, fills both fields on
	 * code 1, and shows the server's Message for any other code.
	 */
	private void createhttpclient() {
		authhttpclient = new AuthHttpClient(this);
		authhttpclient.AuthEventListener(new OnAuthEventListener() {

			@Override
			public void onProcessDoneEvent(int Code, String Message,Long uid
					,String Account, String Pwd) {
				switch (Code) {
				case -1:
					Toast.makeText(Fastregistration.this, "appid錯誤", Toast.LENGTH_LONG).show();
					break;
				case -2:
					Toast.makeText(Fastregistration.this, "系統錯誤，DB寫入失敗", Toast.LENGTH_LONG).show();
					break;
				case -97:
					Toast.makeText(Fastregistration.this, "檢查碼錯誤", Toast.LENGTH_LONG).show();
					break;
				case -98:
					Toast.makeText(Fastregistration.this, "系統錯誤", Toast.LENGTH_LONG).show();
					break;
				case -99:
					Toast.makeText(Fastregistration.this, "程式錯誤",Toast.LENGTH_LONG).show();
					break;
				
				case 1:	
					// Code 1 carries the generated credentials. Writing them into the disabled
					// fields is how the user sees them, and how AccountConfirm later picks them
					// up.
					inputaccount.setText(Account);
					inputpassword.setText(Pwd);
					break;
				default:
					Toast.makeText(Fastregistration.this,Message, Toast.LENGTH_SHORT).show(); 
					break;
				}
				// Runs after the switch for every response, error codes included, and prints the
				// code, message, uid and account.
				System.out.println("Code "+Code+"  message   "+Message +"  uid "+uid+"  Account " +Account);
			}
		});

	}
	
	private void createhttpclient_confirm() {
		authhttpclient_confirm = new AuthHttpClient(this);
		authhttpclient_confirm.AuthEventListener(new OnAuthEventListener() {

			@Override
			public void onProcessDoneEvent(int Code, String Message,
					Long uid, String Account, String Pwd) {
				// Uses the same code table as the quick-account listener, except that -2 shows a
				// different message here and code 1 completes the registration.
				switch (Code) {
				case -1:
					Toast.makeText(Fastregistration.this, "appid錯誤", Toast.LENGTH_LONG).show();
					break;
				case -2:
					Toast.makeText(Fastregistration.this, "密碼長度錯誤,請設定6位數以上英文數字", Toast.LENGTH_LONG).show();
					break;
				case -97:
					Toast.makeText(Fastregistration.this, "檢查碼錯誤", Toast.LENGTH_LONG).show();
					break;
				case -98:
					Toast.makeText(Fastregistration.this, "系統錯誤", Toast.LENGTH_LONG).show();
					break;
				case -99:
					Toast.makeText(Fastregistration.this, "程式錯誤",Toast.LENGTH_LONG).show();
					break;
				
				case 1:
					Toast.makeText(Fastregistration.this, "快速註冊成功", Toast.LENGTH_LONG).show();
					// uid is a boxed Long, and Long.toString unboxes it, so a code 1 response with
					// a null uid throws NullPointerException here before SetFinish runs.
					Saveaccountandpassword.saveUserUid(Long.toString(uid),
							Fastregistration.this);
					// Reads the field text rather than the Account and Pwd arguments, so the
					// caller receives what the fields hold when the response arrives.
					SetFinish(inputaccount.getText().toString(),inputpassword.getText().toString());
					break;
				default:
					Toast.makeText(Fastregistration.this,Message, Toast.LENGTH_SHORT).show(); 
					break;
				}
				
			}
		});

	}
	
	/**
	 * Requires createhttpclient to have run first. The result comes back only through that
	 * client's listener, which fills the two fields on code 1.
	 */
	public void fastregistration(){
		authhttpclient.Auth_QuickAccount();
	}
	
	/**
	 * Stores the flag under the key isRead in a preferences file also named isRead. commit writes
	 * synchronously before the confirmation toast is shown, and its boolean result is not checked.
	 */
	public void SavePreferences(boolean isRead) {
		SharedPreferences load_Preferences = getSharedPreferences("isRead",
				MODE_WORLD_READABLE);
		SharedPreferences.Editor load_editor = load_Preferences.edit();
		load_editor.putBoolean("isRead", isRead);
		load_editor.commit();
		Toast.makeText(Fastregistration.this, "保存成功", Toast.LENGTH_LONG).show();
	}

	public boolean loadSavedPreferences() {
		SharedPreferences settings = getSharedPreferences("isRead",
				MODE_WORLD_READABLE);
		// Returns false when the key has never been saved.
		return settings.getBoolean("isRead", false);
	}
	
    /** Opens the member terms page in a browser */
    public View.OnClickListener onClick = new View.OnClickListener() {
        public void onClick(View v) {
            // This is an exact class comparison, so a CheckBox subclass would skip it. A CheckBox
            // toggles itself before its click listener runs, so forcing true here means a tap
            // never leaves the box unchecked, while every tap still opens the terms page.
            if (v.getClass() == CheckBox.class) {
                ((CheckBox) v).setChecked(true);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://www.game-portal.example/terms/clause2"));
            startActivity(intent);
        }

    };
    /**
     * Suppresses the deprecation warning for the single-argument Html.fromHtml used below.
     */
    @SuppressWarnings("deprecation")
    private View AcceptCheckBox(View v) {
        CheckBox checkBox = new CheckBox(this);
        // The underlined, colored part of the label is HTML markup, which Html.fromHtml turns into
        // styled text for the checkbox.
        String source = "我同意並已詳閱<u><font color='red'>會員條款</font></u>";
        checkBox.setText(Html.fromHtml(source));
        checkBox.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams params_checkBox;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            // Portrait uses a fixed 800 by 100 size given straight to LayoutParams, not passed
            // through the Uidata helpers like the other views.
            params_checkBox = new RelativeLayout.LayoutParams(800, 100);
            // The rules use v.getId(), so v must already have an id. Both callers set one before
            // passing the view: the back button in portrait and the password label in landscape.
            params_checkBox.addRule(RelativeLayout.ABOVE, v.getId());
            params_checkBox.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params_checkBox.setMargins(Uidata.ResizeHeightByDevice(this, 140), 0, 0, Uidata.ResizeHeightByDevice(this, 300));
        }else{
            params_checkBox = Uidata.getSuitableLayoutParams(this, 500, 50);
            checkBox.setTextColor(Color.BLACK);
            params_checkBox.addRule(RelativeLayout.BELOW, v.getId());
            params_checkBox.addRule(RelativeLayout.ALIGN_LEFT, v.getId());
            params_checkBox.topMargin = Uidata.getSuitableMargin(this, 30);
        }
        checkBox.setLayoutParams(params_checkBox);
        checkBox.setId(10099);
        // Starts checked, and the shared onClick listener keeps it checked on every tap.
        checkBox.setChecked(true);
        checkBox.setOnClickListener(onClick);
        return checkBox;
    }
     
}
