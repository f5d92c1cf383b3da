/*
 * A login screen built entirely in code. onCreate reads an optional game-logo image from the
 * launching intent, builds a portrait or landscape view tree depending on the current orientation,
 * creates the HTTP auth client and fills the fields from saved credentials. The login button calls
 * presslogin, which hands the typed pair to AuthHttpClient.Auth_UserLogin. The outcome comes back
 * through the listener registered in CreateHttpClient, which on code 1 saves the credentials and
 * uid, returns userid, uid and token to the caller and finishes. The registration,
 * quick-registration and change-password screens are started with request code 1, and
 * onActivityResult refills the fields (found by the ids 10006 and 10009 that both layouts assign)
 * and may log in at once.
 */
package com.aldatia.authclient;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aldatia.niceplaycpi.MissionObject;
import com.aldatia.niceplaycpi.UI_Images;
import com.aldatia.niceplaycpi.Uidata;

public class AuthClientActivity extends Activity {

	/**
	 * Longest account text kept by AccountTextWatcher; anything beyond the first 16 characters is
	 * cut off after each edit.
	 */
	private static final int AccountMax = 16;
	/**
	 * Same 16-character cap for the password field, enforced by PasswordTextWatcher.
	 */
	private static final int AccoiuntPassMax = 16;
	ImageView imageview;
	ImageView imageTop;
	ImageView account;
	Bitmap am;
	Bitmap cm;
	Bitmap bbbbb;
	ImageView oldpassword;
	Bitmap oldpasswordf;
	ImageView ninesdkpicture;
	BitmapDrawable ad;
	Bitmap imageaccoutnfragme;
	/**
	 * Assigned by whichever layout builder runs, so it stays null until CreateLoginUI or
	 * createLandscapeLoginUI has run; presslogin, the watchers and the auth listener all read it.
	 */
	EditText inputaccount;
	EditText inputpassword;
	/**
	 * Created in CreateHttpClient after the layout exists; presslogin and onActivityResult start
	 * logins through it.
	 */
	AuthHttpClient authhttpclient;
	Saveaccountandpassword saveaccountandpassword;
	/**
	 * Set to true when a touch clears the account prompt text from the field.
	 */
	public boolean accounttest = false;
	public boolean passwordtest = false;
	/**
	 * Becomes true the first time Enter is pressed in the account field, so only that first press
	 * clears the password field.
	 */
	public boolean paswwordtesttwo = false;
	public String inputfastaccount = "";
	public String inputfastpassword = "";
	MissionObject missionobject;
	int height;
	/**
	 * Static, so it is shared by all instances of this activity; onCreate replaces it only when
	 * transToBitMap returns without throwing.
	 */
	private static Bitmap img_GameLogo = null;
	protected static final View v = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which both layout builders call, or the platform
		// rejects the window feature.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		// Any exception while reading or decoding the extra is swallowed, leaving img_GameLogo
		// unchanged; the layouts fall back to a bundled image when it is null.
		try {
			byte[] imgbytes = intent.getByteArrayExtra("GameLogo");
			img_GameLogo = UI_Images.transToBitMap(imgbytes);
		} catch (Exception e) {
		}

		// Orientation is checked once here; any value other than portrait, including undefined,
		// gets the landscape layout.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			CreateLoginUI();
		} else {
			createLandscapeLoginUI();
		}
		// SetDefaultText writes into the EditTexts, so it must run after a layout builder has
		// created them.
		CreateHttpClient();
		SetDefaultText();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Refills the fields from saved credentials when the screen comes back into view. When
		// returning from a screen started for a result, the platform calls onActivityResult after
		// this and before onResume, so that handler's values win.
		SetDefaultText();
		Log.d("cpi", "onRestart----- -----");
	}

	@Override
	protected void onResume() {
		// onResume, onPause and onStop only log the lifecycle step under the "cpi" tag.
		super.onResume();
		Log.d("cpi", "onResume--------");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("cpi", "onPause--------");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("cpi", "onStop--------");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is used by every launch button in both layouts. A result that is not OK,
		// or any other request code, restores the saved pair instead.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Any exception here, such as a null data intent or null extras, is swallowed and the
			// fields are left as they were.
			try {
				Bundle bundle = data.getExtras();
				// Bundle.getInt gives 0 for a missing key, and 0 falls to the last branch, which
				// restores the saved credentials.
				int ResultType = bundle.getInt("ResultType");
				// Type 1 fills the fields, saves them and logs in right away. Type 2 fills and
				// saves but waits for the user to press login.
				if (ResultType == 1) {
					String userid = bundle.getString("userid");
					String userpwd = bundle.getString("userpwd");

					// The fields are found by id rather than through the member fields; both
					// layouts give the account field 10006 and the password field 10009.
					EditText inputacc = (EditText) findViewById(10006);
					inputacc.setText(userid);
					EditText inputpwd = (EditText) findViewById(10009);
					inputpwd.setText(userpwd);
					// A null userid or userpwd throws inside saveaccountpassword, and the catch
					// then skips the login call below.
					saveaccountpassword(userid, userpwd);
					// The result arrives later through the listener registered in
					// CreateHttpClient, not as a return value.
					authhttpclient.Auth_UserLogin(userid, userpwd);
				} else if (ResultType == 2) {
					String userid = bundle.getString("userid");
					String userpwd = bundle.getString("userpwd");
					EditText inputacc = (EditText) findViewById(10006);
					inputacc.setText(userid);
					EditText inputpwd = (EditText) findViewById(10009);
					inputpwd.setText(userpwd);
					saveaccountpassword(userid, userpwd);
				} else {
					SetAccountTextFromSave();
				}
			} catch (Exception e) {

			}

		} else {
			SetAccountTextFromSave();
		}

	}

	/**
	 * Packs userid, uid and token into the result extras with RESULT_OK and closes the screen, so
	 * whoever started this activity for a result receives them. It is called only from the success
	 * branch of the auth listener.
	 */
	private void SetFinish(String thisuserid, String thisuid, String token) {
		Intent resultdata = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("userid", thisuserid);
		bundle.putString("uid", thisuid);
		bundle.putString("token", token);
		resultdata.putExtras(bundle);
		setResult(RESULT_OK, resultdata);
		finish();
	}

	public void SetPasswordBlock() {
		// Masks the password as dots; it is reapplied after setSingleLine or setText because those
		// calls can reset the transformation.
		inputpassword.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
	}

	public void SetPasswordShow() {
		// Shows the password characters as typed.
		inputpassword.setTransformationMethod(HideReturnsTransformationMethod
				.getInstance());
	}

	/**
	 * Portrait layout. Every field and button is stacked ABOVE the bottom-anchored login button,
	 * and each element's bottom margin sets its height above that button: 326 for the account box,
	 * 400 for its label, 350 for the input, 150 for the password box, 225 for its label, 180 for
	 * the input, 200 for change-password and 60 for the registration buttons. The values pass
	 * through Uidata's resize helpers.
	 */
	public void CreateLoginUI() {
		RelativeLayout layout_base = new RelativeLayout(this);
		RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		layout_base.setPadding(0, 0, 0, 0);
		layout_base.setLayoutParams(param_base);

		ImageView image_background = new ImageView(this);
		// A full-screen red backdrop with a white panel laid over it. The panel's 200 top margin
		// and 35 side margins leave red bands showing above and beside it.
		image_background.setBackgroundColor(Color.RED);
		image_background.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		image_background.setLayoutParams(param_background);
		image_background.setId(10000);
		layout_base.addView(image_background);

		ImageView Inner_background = new ImageView(this);
		Inner_background.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams param_Innerbackground = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		param_Innerbackground.addRule(RelativeLayout.CENTER_VERTICAL);
		param_Innerbackground.setMargins(Uidata.ResizeWidthByDevice(this, 35),
				Uidata.ResizeHeightByDevice(this, 200),
				Uidata.ResizeWidthByDevice(this, 35),
				Uidata.ResizeHeightByDevice(this, 0));
		Inner_background.setLayoutParams(param_Innerbackground);
		Inner_background.setId(10000);
		layout_base.addView(Inner_background);

		ImageView image_toplogo = new ImageView(this);
		image_toplogo.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.dragonLogo));
		RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams(
				Uidata.ResizeWidthByDevice(this, 300),
				Uidata.ResizeHeightByDevice(this, 300));
		param_toplogo.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_toplogo.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		image_toplogo.setLayoutParams(param_toplogo);
		image_toplogo.setId(10001);
		layout_base.addView(image_toplogo);

		ImageView image_toptitle = new ImageView(this);
		RelativeLayout.LayoutParams param_toptitle = Uidata
				.GetOfferWallUILayoutParam(UI_Images.ImageName.img_imagetop,
						this);
		param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image_toptitle.setLayoutParams(param_toptitle);
		image_toptitle.setId(10002);
		layout_base.addView(image_toptitle);

		ImageView image_gamelogo = new ImageView(this);
		if (img_GameLogo != null) {
			image_gamelogo.setImageBitmap(img_GameLogo);
		} else {
			image_gamelogo.setImageBitmap(UI_Images
					.GetImage(UI_Images.ImageName.Middlechart));
		}
		
		RelativeLayout.LayoutParams param_gamelogo = Uidata
				.GetOfferWallUILayoutParam(
						UI_Images.ImageName.inputaccountnineplaypicture, this);
		// Places the game logo under the title image, so the title must be added and given its id
		// first.
		param_gamelogo.addRule(RelativeLayout.BELOW, image_toptitle.getId());
		param_gamelogo.addRule(RelativeLayout.CENTER_IN_PARENT);
		image_gamelogo.setLayoutParams(param_gamelogo);
		image_gamelogo.setId(10003);
		layout_base.addView(image_gamelogo);

		ImageButton btn_login = new ImageButton(this);
		btn_login.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.login));
		btn_login.setPadding(2, 4, 2, 4);
		RelativeLayout.LayoutParams params_loginbtn = Uidata
				.GetOfferWallUILayoutParam(UI_Images.ImageName.login, this);
		params_loginbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_loginbtn.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params_loginbtn.setMargins(0, 0, 0,
				Uidata.ResizeHeightByDevice(this, 24));
		btn_login.setLayoutParams(params_loginbtn);
		btn_login.setScaleType(ScaleType.FIT_XY);
		// The id is set before the ABOVE rules below read btn_login.getId(); a rule added before
		// this line would point at no view.
		btn_login.setId(16);
		layout_base.addView(btn_login);
		btn_login.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				presslogin();
			}
		});

		ImageView image_accountbox = new ImageView(this);
		image_accountbox.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.img_accountbox));
		RelativeLayout.LayoutParams param_accountbox = Uidata
				.GetOfferWallUILayoutParam(
						UI_Images.ImageName.img_accountbox, this);
		image_accountbox.setPadding(0, 0, 20, 20);
		param_accountbox.addRule(RelativeLayout.ABOVE, btn_login.getId());

		param_accountbox.setMargins(Uidata.ResizeWidthByDevice(this, 60), 0, 0,
				Uidata.ResizeHeightByDevice(this, 326));
		param_accountbox.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		image_accountbox.setScaleType(ScaleType.FIT_XY);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(10004);
		layout_base.addView(image_accountbox);

		ImageView account = new ImageView(this);
		account.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.img_account));
		account.setPadding(0, 0, 0, 0);
		RelativeLayout.LayoutParams imageaccount = Uidata
				.GetOfferWallUILayoutParam(UI_Images.ImageName.img_account,
						this);
		imageaccount.addRule(RelativeLayout.ABOVE, btn_login.getId());
		imageaccount.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageaccount.setMargins(Uidata.ResizeWidthByDevice(this, 90), 0, 0,
				Uidata.ResizeHeightByDevice(this, 400));
		account.setLayoutParams(imageaccount);
		account.setId(10005);
		layout_base.addView(account);

		inputaccount = new EditText(this);
		inputaccount.setTextSize(22);
		inputaccount.setMaxWidth(Uidata.ResizeWidthByDevice(this, 800));
		RelativeLayout.LayoutParams params_inputaccoutn = Uidata
				.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount,
						this);
		params_inputaccoutn.addRule(RelativeLayout.ABOVE, btn_login.getId());
		params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF, account.getId());
		// Aligns the input's text baseline with the account label's baseline.
		params_inputaccoutn.addRule(RelativeLayout.ALIGN_BASELINE, account.getId());

		params_inputaccoutn.setMargins(Uidata.ResizeWidthByDevice(this, 0),
				Uidata.ResizeWidthByDevice(this, 0), 0,
				Uidata.ResizeHeightByDevice(this, 350));
		inputaccount.setLayoutParams(params_inputaccoutn);
		inputaccount.setTextColor(Color.GRAY);
		inputaccount.setSingleLine(true);
		inputaccount.setBackgroundResource(0);
		// On ACTION_DOWN, clears the account field only when it still holds the exact prompt
		// string. Returning false lets the EditText handle the touch as usual, so it still takes
		// focus and places the caret.
		inputaccount.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (inputaccount.getText().toString().equals("請輸入帳號")) {

						inputaccount.setText("");
						inputaccount.setTextColor(Color.BLACK);
						accounttest = true;
					}
				}
				return false;
			}
		});
		// Both the down and up events of Enter reach this listener, and the flag makes the second
		// one a no-op. Returning false keeps normal key handling.
		inputaccount.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					if (!paswwordtesttwo) {
						paswwordtesttwo = true;
						inputpassword.setText("");
						inputpassword.setTextColor(Color.BLACK);
					}
				}
				return false;
			}
		});
		// Added last so that the truncation also covers text set later by SetDefaultText or
		// onActivityResult.
		inputaccount.addTextChangedListener(AccountTextWatcher);
		inputaccount.setId(10006);
		layout_base.addView(inputaccount);

		ImageView passwordfragme = new ImageView(this);
		passwordfragme.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.img_accountbox));
		passwordfragme.setPadding(0, 0, 20, 20);
		RelativeLayout.LayoutParams param_passwordfragme = Uidata
				.GetOfferWallUILayoutParam(
						UI_Images.ImageName.img_passwordtbox, this);
		param_passwordfragme.addRule(RelativeLayout.ABOVE, btn_login.getId());

		param_passwordfragme.setMargins(Uidata.ResizeWidthByDevice(this, 60),
				0, 0, Uidata.ResizeHeightByDevice(this, 150));
		param_passwordfragme.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10007);
		passwordfragme.setScaleType(ScaleType.FIT_XY);
		layout_base.addView(passwordfragme);

		ImageView img_password = new ImageView(this);
		img_password.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.password));
		RelativeLayout.LayoutParams imapassword = Uidata
				.GetOfferWallUILayoutParam(UI_Images.ImageName.password, this);
		imapassword.addRule(RelativeLayout.ABOVE, btn_login.getId());
		imapassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imapassword.setMargins(Uidata.ResizeWidthByDevice(this, 90), 0, 0,
				Uidata.ResizeHeightByDevice(this, 225));
		img_password.setLayoutParams(imapassword);
		img_password.setScaleType(ScaleType.FIT_XY);
		img_password.setId(10008);
		layout_base.addView(img_password);

		inputpassword = new EditText(this);
		inputpassword.setTextColor(Color.GRAY);
		inputpassword.setSingleLine(true);
		// Masking is applied before any text is set, so saved passwords never show in plain text.
		SetPasswordBlock();
		inputpassword.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Same prompt-clearing rule as the account field, and masking is applied again
					// after the text is cleared.
					if (inputpassword.getText().toString().equals("請輸入密碼")) {

						inputpassword.setText("");
						inputpassword.setTextColor(Color.BLACK);
						passwordtest = true;
						SetPasswordBlock();

					}
				}
				return false;
			}
		});
		inputpassword.addTextChangedListener(PasswordTextWatcher);
		// Each key event, including releases, sets the text to black and reapplies masking, and
		// returns false so the key is still typed.
		inputpassword.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				inputpassword.setTextColor(Color.BLACK);
				inputpassword
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				return false;
			}
		});

		inputpassword.setBackgroundResource(0);
		inputpassword.setTextSize(22);
		inputpassword.addTextChangedListener(PasswordTextWatcher);
		RelativeLayout.LayoutParams params_passwrod = Uidata
				.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount,
						this);
		params_passwrod.addRule(RelativeLayout.ABOVE, btn_login.getId());
		params_passwrod.addRule(RelativeLayout.RIGHT_OF, img_password.getId());
		params_passwrod.setMargins(0, 0, 0,
				Uidata.ResizeHeightByDevice(this, 180));
		inputpassword.setLayoutParams(params_passwrod);
		inputpassword.setId(10009);
		layout_base.addView(inputpassword);

		ImageView change_password = new ImageView(this);
		change_password.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.Changepassword));
		account.setPadding(0, 0, 0, 0);
		RelativeLayout.LayoutParams Changepassword = Uidata
				.GetOfferWallUILayoutParam(
						UI_Images.ImageName.Changepassword, this);
		Changepassword.addRule(RelativeLayout.ABOVE, btn_login.getId());
		Changepassword.setMargins(0, 0, 0,
				Uidata.ResizeHeightByDevice(this, 200));
		Changepassword.addRule(RelativeLayout.RIGHT_OF, passwordfragme.getId());
		change_password.setLayoutParams(Changepassword);
		change_password.setId(10010);
		// Starts the change-password screen with request code 1, so its answer goes through the
		// shared branch in onActivityResult.
		change_password.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AuthClientActivity.this,
						com.aldatia.authclient.Changepassword.class);
				startActivityForResult(intent, 1);
			}
		});
		layout_base.addView(change_password);

		ImageView Fastregistration = new ImageView(this);
		Fastregistration.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.Fastregistration));
		RelativeLayout.LayoutParams params_fastregisteration = Uidata
				.GetOfferWallUILayoutParam(
						UI_Images.ImageName.Fastregistration, this);
		params_fastregisteration.addRule(RelativeLayout.ABOVE, btn_login.getId());
		params_fastregisteration.setMargins(
				Uidata.ResizeWidthByDevice(this, 260), 0, 0,
				Uidata.ResizeHeightByDevice(this, 60));
		Fastregistration.setLayoutParams(params_fastregisteration);
		Fastregistration.setId(10012);
		// Fastregistration.class names the activity class, not the local ImageView of the same
		// name, because Java always reads a class literal as a type name.
		Fastregistration.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AuthClientActivity.this, Fastregistration.class);
				startActivityForResult(intent, 1);
			}
		});
		layout_base.addView(Fastregistration);

		ImageView registration = new ImageView(this);
		registration.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.Registration));
		RelativeLayout.LayoutParams params_registeration = Uidata
				.GetOfferWallUILayoutParam(
						UI_Images.ImageName.Registration,
						this);
		params_registeration.addRule(RelativeLayout.ABOVE, btn_login.getId());
		params_registeration.setMargins(Uidata.ResizeWidthByDevice(this, 42),
				0, 0, Uidata.ResizeHeightByDevice(this, 60));
		// Places the registration button to the right of the quick-registration button, offset by
		// a 42 margin.
		params_registeration.addRule(RelativeLayout.RIGHT_OF,
				Fastregistration.getId());
		registration.setLayoutParams(params_registeration);
		registration.setId(10013);
		registration.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AuthClientActivity.this, Registration.class);
				startActivityForResult(intent, 1);
			}
		});
		layout_base.addView(registration);

		// Makes this tree the activity's content, replacing any earlier one.
		setContentView(layout_base);
	}

	/**
	 * Landscape layout. Sizes and margins come from Uidata.getSuitableLayoutParams and
	 * getSuitableMargin, and views are chained by relative rules: the game logo sits at the left,
	 * the account and password rows sit to its right under the title, and the three link buttons
	 * sit under the password box.
	 */
	private void createLandscapeLoginUI() {
		RelativeLayout layout_base = new RelativeLayout(this);
		RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		layout_base.setPadding(0, 0, 0, 0);
		layout_base.setLayoutParams(param_base);

		ImageView image_background = new ImageView(this);
		image_background.setBackgroundColor(Color.RED);
		RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		image_background.setLayoutParams(param_background);
		image_background.setId(10015);
		layout_base.addView(image_background);

		ImageView inner_background = new ImageView(this);
		inner_background.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams param_innerbackground = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		param_innerbackground.setMargins(Uidata.ResizeWidthByDevice(this, 30),
				Uidata.ResizeHeightByDevice(this, 40),
				Uidata.ResizeWidthByDevice(this, 30),
				Uidata.ResizeHeightByDevice(this, 100));
		// The white panel is inset by 30 at the sides, 40 at the top and 100 at the bottom, so the
		// red backdrop frames it and shows the login button below.
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		inner_background.setLayoutParams(param_innerbackground);
		layout_base.addView(inner_background);

		ImageView image_toplogo = new ImageView(this);
		image_toplogo.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.dragonLogo));
		RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams(
				Uidata.ResizeWidthByDevice(this, 300),
				Uidata.ResizeHeightByDevice(this, 300));
		param_toplogo.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		param_toplogo.setMargins(Uidata.ResizeWidthByDevice(this, -20),
				Uidata.ResizeHeightByDevice(this, 90), 0, 0);
		image_toplogo.setLayoutParams(param_toplogo);
		image_toplogo.setId(10001);
		layout_base.addView(image_toplogo);

		ImageButton btn_login = new ImageButton(this);
		btn_login.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.login));
		btn_login.setScaleType(ScaleType.FIT_XY);
		// The id is set before any rule reads btn_login.getId(); several views below align to it.
		btn_login.setId(10016);
		btn_login.setPadding(2, 2, 2, 4);
		RelativeLayout.LayoutParams params_loginbtn = Uidata
				.getSuitableLayoutParams(this, 780, 88);
		params_loginbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_loginbtn.addRule(RelativeLayout.CENTER_VERTICAL);
		params_loginbtn.setMargins(Uidata.getSuitableMargin(this, 23), 0, Uidata
				.getSuitableMargin(this, 23), Uidata.getSuitableMargin(this, 8));
		btn_login.setLayoutParams(params_loginbtn);
		layout_base.addView(btn_login);

		btn_login.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				presslogin();
			}
		});

		ImageView image_gamelogo = new ImageView(this);
		// Uses the landscape title image when no game logo was decoded.
		if (img_GameLogo != null) {
			image_gamelogo.setImageBitmap(img_GameLogo);
		} else {
			image_gamelogo.setImageBitmap(UI_Images
					.GetImage(UI_Images.ImageName.land_title_style));
		}
		RelativeLayout.LayoutParams param_gamelogo = Uidata
				.getSuitableLayoutParams(this, 300, 180);
		// The logo shares the login button's left edge, moved 24 inward, and is centered
		// vertically.
		param_gamelogo.addRule(RelativeLayout.ALIGN_LEFT, btn_login.getId());
		param_gamelogo.addRule(RelativeLayout.CENTER_VERTICAL);
		param_gamelogo.leftMargin = Uidata.getSuitableMargin(this, 24);
		image_gamelogo.setLayoutParams(param_gamelogo);
		image_gamelogo.setId(10003);
		layout_base.addView(image_gamelogo);

		ImageView image_toptitle = new ImageView(this);
		image_toptitle.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_toptitle = Uidata
				.getSuitableLayoutParams(this, 150, 22.5);
		// The title aligns to the login button's right edge and is pulled in by a 150 right margin
		// and down by a 75 top margin.
		param_toptitle.addRule(RelativeLayout.ALIGN_RIGHT, btn_login.getId());
		param_toptitle.topMargin = Uidata.getSuitableMargin(this, 75);
		param_toptitle.rightMargin = Uidata.getSuitableMargin(this, 150);
		image_toptitle.setLayoutParams(param_toptitle);
		image_toptitle.setId(10002);
		layout_base.addView(image_toptitle);

		ImageView image_accountbox = new ImageView(this);
		image_accountbox.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.img_accountbox));
		image_accountbox.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_accountbox = Uidata
				.getSuitableLayoutParams(this, 345, 54);
		// The account box sits right of the game logo and under the title, so those two ids must
		// already be set.
		param_accountbox.addRule(RelativeLayout.RIGHT_OF, image_gamelogo.getId());
		param_accountbox.addRule(RelativeLayout.BELOW, image_toptitle.getId());
		param_accountbox.leftMargin = Uidata.getSuitableMargin(this, 30);
		param_accountbox.topMargin = Uidata.getSuitableMargin(this, 15);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(10004);
		layout_base.addView(image_accountbox);

		ImageView account = new ImageView(this);
		account.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.img_account));
		RelativeLayout.LayoutParams imageaccount = Uidata
				.getSuitableLayoutParams(this, 75, 30);
		// The label is pinned to the box's top-left corner and then moved by 30 and 12 margins to
		// sit inside it.
		imageaccount.addRule(RelativeLayout.ALIGN_LEFT, image_accountbox.getId());
		imageaccount
				.addRule(RelativeLayout.ALIGN_TOP, image_accountbox.getId());
		imageaccount.leftMargin = Uidata.getSuitableMargin(this, 30);
		imageaccount.topMargin = Uidata.getSuitableMargin(this, 12);
		account.setLayoutParams(imageaccount);
		account.setId(10005);
		layout_base.addView(account);

		inputaccount = new EditText(this);
		// IME_FLAG_NO_EXTRACT_UI stops the keyboard from opening its full-screen edit view, which
		// in landscape would cover the whole form.
		inputaccount.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputaccount.setTextSize(18);
		// Lets text longer than the 225-wide field scroll sideways on one line.
		inputaccount.setHorizontallyScrolling(true);
		RelativeLayout.LayoutParams params_inputaccoutn = Uidata
				.getSuitableLayoutParams(this, 225, 80);
		params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF, account.getId());
		params_inputaccoutn.addRule(RelativeLayout.BELOW, image_toptitle.getId());
		params_inputaccoutn.topMargin = Uidata.getSuitableMargin(this, 4);

		inputaccount.setLayoutParams(params_inputaccoutn);
		inputaccount.setTextColor(Color.GRAY);
		inputaccount.setSingleLine(true);
		inputaccount.setBackgroundResource(0);
		inputaccount.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (inputaccount.getText().toString().equals("請輸入帳號")) {
						inputaccount.setText("");
						inputaccount.setTextColor(Color.BLACK);
						accounttest = true;
					}
				}
				return false;
			}
		});
		inputaccount.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					if (!paswwordtesttwo) {
						paswwordtesttwo = true;
						inputpassword.setText("");
						inputpassword.setTextColor(Color.BLACK);
						// Unlike the portrait version, masking is also reapplied here after the
						// field is cleared.
						SetPasswordBlock();
					}
				}
				return false;
			}
		});
		inputaccount.addTextChangedListener(AccountTextWatcher);
		inputaccount.setId(10006);
		layout_base.addView(inputaccount);

		ImageView passwordfragme = new ImageView(this);
		passwordfragme.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.img_accountbox));
		RelativeLayout.LayoutParams param_passwordfragme = Uidata
				.getSuitableLayoutParams(this, 345, 54);
		param_passwordfragme.addRule(RelativeLayout.BELOW, image_accountbox.getId());
		param_passwordfragme.addRule(RelativeLayout.ALIGN_LEFT,
				image_accountbox.getId());
		param_passwordfragme.topMargin = Uidata.getSuitableMargin(this, 15);
		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10007);
		passwordfragme.setScaleType(ScaleType.FIT_XY);
		layout_base.addView(passwordfragme);

		ImageView img_password = new ImageView(this);
		img_password.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.password));
		RelativeLayout.LayoutParams imapassword = Uidata
				.getSuitableLayoutParams(this, 75, 30);
		imapassword.addRule(RelativeLayout.ALIGN_LEFT, account.getId());
		imapassword.addRule(RelativeLayout.ALIGN_TOP, passwordfragme.getId());
		imapassword.topMargin = Uidata.getSuitableMargin(this, 12);
		img_password.setLayoutParams(imapassword);
		img_password.setId(10008);
		layout_base.addView(img_password);

		inputpassword = new EditText(this);
		inputpassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		
		
		inputpassword
				.setTransformationMethod(PasswordTransformationMethod.getInstance()); 
		inputpassword.setEllipsize(TextUtils.TruncateAt.END);
		
		
		inputpassword.setTextColor(Color.GRAY);
		inputpassword.setSingleLine(true);
		SetPasswordBlock();	// setSingleLine replaces the masking set above
		inputpassword.setBackgroundResource(0);
		inputpassword.setTextSize(18);
		inputpassword.addTextChangedListener(PasswordTextWatcher);
		RelativeLayout.LayoutParams params_passwrod = Uidata
				.getSuitableLayoutParams(this, 110, 80);
		// Starts the password input at the same x as the account input, one box lower.
		params_passwrod.addRule(RelativeLayout.ALIGN_LEFT, inputaccount.getId());
		params_passwrod.addRule(RelativeLayout.BELOW, image_accountbox.getId());
		params_passwrod.topMargin = Uidata.getSuitableMargin(this, 4);
		inputpassword.setLayoutParams(params_passwrod);
		inputpassword.setId(10009);
		inputpassword.addTextChangedListener(PasswordTextWatcher);
		layout_base.addView(inputpassword);
		inputpassword.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (inputpassword.getText().toString().equals("請輸入密碼")) {
						inputpassword.setText("");
						inputpassword.setTextColor(Color.BLACK);
						passwordtest = true;
						SetPasswordBlock();
					}
				}
				return false;
			}
		});
		inputpassword.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				inputpassword.setTextColor(Color.BLACK);
				inputpassword
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				return false;
			}
		});

		ImageView Fastregistration = new ImageView(this);
		Fastregistration.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.land_quickregister_style));
		RelativeLayout.LayoutParams params_fastregisteration = Uidata
				.getSuitableLayoutParams(this, 120, 45);
		// Quick registration goes under the password box at its left edge, and registration goes
		// under it at its right edge.
		params_fastregisteration.addRule(RelativeLayout.BELOW, passwordfragme.getId());
		params_fastregisteration.addRule(RelativeLayout.ALIGN_LEFT,
				passwordfragme.getId());

		params_fastregisteration.leftMargin = Uidata.getSuitableMargin(this, 30);
		params_fastregisteration.topMargin = Uidata.getSuitableMargin(this, 20);
		Fastregistration.setLayoutParams(params_fastregisteration);
		Fastregistration.setId(10012);
		layout_base.addView(Fastregistration);
		Fastregistration.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// As in portrait, the class literal refers to the quick-registration activity
				// class, not to this ImageView.
				intent.setClass(AuthClientActivity.this, Fastregistration.class);
				startActivityForResult(intent, 1);
			}
		});

		ImageView registration = new ImageView(this);
		registration.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.Registration));
		RelativeLayout.LayoutParams params_registeration = Uidata
				.getSuitableLayoutParams(
						this,
						120,
						45);
		params_registeration.addRule(RelativeLayout.BELOW, passwordfragme.getId());
		params_registeration.addRule(RelativeLayout.ALIGN_RIGHT,
				passwordfragme.getId());
		params_registeration.rightMargin = Uidata.getSuitableMargin(this, 15);
		params_registeration.topMargin = Uidata.getSuitableMargin(this, 20);
		registration.setLayoutParams(params_registeration);
		registration.setId(10013);
		layout_base.addView(registration);
		registration.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AuthClientActivity.this, Registration.class);
				startActivityForResult(intent, 1);
			}
		});

		ImageView change_password = new ImageView(this);
		change_password.setImageBitmap(UI_Images
				.GetImage(UI_Images.ImageName.Changepassword));
		RelativeLayout.LayoutParams Changepassword = Uidata
				.getSuitableLayoutParams(
						this,
						120,
						45);
		// Change-password shares registration's left edge and the password box's top, so it sits
		// over the right end of the password row. Registration must therefore be added with its id
		// before this rule is set.
		Changepassword.addRule(RelativeLayout.ALIGN_LEFT, registration.getId());
		Changepassword.addRule(RelativeLayout.ALIGN_TOP, passwordfragme.getId());
		Changepassword.topMargin = Uidata.getSuitableMargin(this, 5);
		change_password.setLayoutParams(Changepassword);
		change_password.setId(10010);
		change_password.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AuthClientActivity.this,
						com.aldatia.authclient.Changepassword.class);
				startActivityForResult(intent, 1);
			}
		});
		layout_base.addView(change_password);

		setContentView(layout_base);

	}

	private void CreateHttpClient() {
		// Passes this activity to the client; every reply comes back through the listener below.
		authhttpclient = new AuthHttpClient(this);
		authhttpclient
				.AuthEventListener(new AuthHttpClient.OnAuthEventListener() {

					@Override
					public void onProcessDoneEvent(int Code, String Message,
							Long uid, String Account, String token) {

						// Each known error code shows a fixed long message and leaves the screen
						// open for another try. An unknown code shows the Message text from the
						// reply, briefly.
						switch (Code) {
							case -99:
								Toast.makeText(AuthClientActivity.this, "程式錯誤", Toast.LENGTH_LONG)
										.show();
								break;
							case -98:
								Toast.makeText(AuthClientActivity.this, "系統錯誤", Toast.LENGTH_LONG)
										.show();
								break;
							case -97:
								Toast.makeText(AuthClientActivity.this, "檢查碼錯誤", Toast.LENGTH_LONG)
										.show();
								break;
							case -11:
								Toast.makeText(AuthClientActivity.this, "帳號已經停用", Toast.LENGTH_LONG)
										.show();
								break;
							case -10:
								Toast.makeText(AuthClientActivity.this, "帳號已被停權(違反遊戲規章)", Toast.LENGTH_LONG)
										.show();
								break;
							case -4:
								Toast.makeText(AuthClientActivity.this, "帳號或密碼錯誤", Toast.LENGTH_LONG)
										.show();
								break;
							case -2:
								Toast.makeText(AuthClientActivity.this, "帳號或密碼長度錯誤", Toast.LENGTH_LONG)
										.show();
								break;
							case -1:
								Toast.makeText(AuthClientActivity.this, "appid錯誤", Toast.LENGTH_LONG)
										.show();
								break;
							case 1:
								Toast.makeText(AuthClientActivity.this, "登入成功", Toast.LENGTH_LONG)
										.show();
								// Saves the text currently in the fields, not the values sent with
								// the request; the two match unless the user edited the fields
								// while waiting.
								saveaccountpassword(
										inputaccount.getText().toString(),
										inputpassword.getText().toString());
								// The uid is saved as a decimal string separately from the account
								// and password.
								Saveaccountandpassword.saveUserUid(
										Long.toString(uid), AuthClientActivity.this);
								// Runs last because SetFinish calls finish, which ends the screen.
								SetFinish(inputaccount.getText().toString(),
										uid.toString(), token);
								break;
							default:
								Toast.makeText(AuthClientActivity.this, Message, Toast.LENGTH_SHORT)
										.show();
							break;
						}
					}
				});
	}

	/**
	 * Rejects only the exact prompt strings. An empty field is not caught here and goes to
	 * Auth_UserLogin as it is.
	 */
	public void presslogin() {
		String accid = inputaccount.getText().toString();
		String accpwd = inputpassword.getText().toString();
		if (accid.equals("請輸入帳號")) {
			Toast.makeText(AuthClientActivity.this, "請輸入您的帳號", Toast.LENGTH_LONG).show();
		} else if (accpwd.equals("請輸入密碼")) {
			Toast.makeText(AuthClientActivity.this, "請輸入您的密碼", Toast.LENGTH_LONG).show();
		} else {
			authhttpclient.Auth_UserLogin(accid, accpwd);
		}
	}

	/**
	 * Saves only when both strings are non-empty. For example, ("abc", "") saves nothing and the
	 * earlier saved pair stays.
	 */
	public void saveaccountpassword(String accid, String accpwd) {

		if (accid.length() > 0 && accpwd.length() > 0) {
			Saveaccountandpassword.saveaccountpassword(accid, accpwd, this);
		}

	}

	/**
	 * Writes the given pair into the two fields without checking them; the watchers then cap each
	 * at 16 characters.
	 */
	public void GetaccountandpasswordString(String accid, String accpwd) {
		inputaccount.setText(accid);
		inputpassword.setText(accpwd);
	}

	/**
	 * Refills both fields by view id with whatever is saved, even empty strings, so a missing
	 * saved pair clears the fields. A failed lookup is swallowed.
	 */
	private void SetAccountTextFromSave() {
		String saveacc = Saveaccountandpassword.GetaccountString(this);
		String savepwd = Saveaccountandpassword.GetpasswordString(this);
		try {
			EditText inputacc = (EditText) findViewById(10006);
			inputacc.setText(saveacc);
			EditText inputpwd = (EditText) findViewById(10009);
			inputpwd.setText(savepwd);
		} catch (Exception e) {

		}
	}

	/**
	 * Fills the fields only when both saved values are non-empty; otherwise the fields keep their
	 * current text.
	 */
	private void SetDefaultText() {
		String saveacc = Saveaccountandpassword.GetaccountString(this);
		String savepwd = Saveaccountandpassword.GetpasswordString(this);
		if (saveacc.length() > 0 && savepwd.length() > 0) {
			GetaccountandpasswordString(saveacc, savepwd);
			// Reapplies masking after setText so the loaded password shows as dots.
			SetPasswordBlock();
		}
	}

	/**
	 * After each edit, cuts the account text to AccountMax characters. For example, pasting 20
	 * characters keeps the first 16 and puts the caret at 16.
	 */
	private TextWatcher AccountTextWatcher = new TextWatcher() {
		private int editEnd;

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public void afterTextChanged(Editable s) {
			// The caret is read before any setText, because setText moves the selection.
			editEnd = inputaccount.getSelectionEnd();
			// The watcher unregisters itself so that its own setText does not call
			// afterTextChanged again and recurse; it registers itself again at the end.
			inputaccount.removeTextChangedListener(AccountTextWatcher);
			Editable thistxt = inputaccount.getText();
			if (thistxt.length() > AccountMax) {
				CharSequence thisvalue = thistxt
						.subSequence(0, AccountMax);
				inputaccount.setText(thisvalue);
				inputaccount.setSelection(AccountMax);
			} else {
				// Puts the caret back where the edit left it when no truncation was needed.
				inputaccount.setSelection(editEnd);
			}
			inputaccount.addTextChangedListener(AccountTextWatcher);
		}
	};
	/**
	 * Same truncation as AccountTextWatcher, capped at AccoiuntPassMax for the password field.
	 */
	private TextWatcher PasswordTextWatcher = new TextWatcher() {
		private int editEnd;

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public void afterTextChanged(Editable s) {
			// Reads the caret before setText moves it, so an edit within the limit keeps its
			// position.
			editEnd = inputpassword.getSelectionEnd();
			// Detaches the watcher so its own setText does not fire it again; it is attached again
			// at the end of this method.
			inputpassword.removeTextChangedListener(PasswordTextWatcher);
			Editable thistxt = inputpassword.getText();
			if (thistxt.length() > AccoiuntPassMax) {
				CharSequence thisvalue = thistxt.subSequence(0,
						AccoiuntPassMax);
				inputpassword.setText(thisvalue);
				inputpassword.setSelection(AccoiuntPassMax);
			} else {
				inputpassword.setSelection(editEnd);
			}
			inputpassword.addTextChangedListener(PasswordTextWatcher);
		}
	};
}
