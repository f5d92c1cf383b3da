/*
 * Builds every member form in code inside one vertical LinearLayout, clearing and rebuilding it on
 * each switch between login, sign-up and bind modes. The fields, the checkbox and the sign-up
 * spinner are kept in members that the click handlers read later, so they always point at the
 * widgets built last. Login and Register check their input locally, then Send fills loginInfo and
 * posts the form with this fragment as the AsyncListener. DoSyncResult reads the reply and either
 * shows an error toast, leaving the form in place, or stores the result in MainFTA and finishes. A
 * bind is a login or registration that also sends the stored guest code, and a successful one
 * clears that guest.
 */
package com.cymetec.play168sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cymetec.play168sdk.baseLib.AreaData;
import com.cymetec.play168sdk.baseLib.ColorString;
import com.cymetec.play168sdk.baseLib.SQLite;
import com.cymetec.play168sdk.baseLib.SdkManagr;
import com.cymetec.play168sdk.baseLib.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * The member login form that MainFTA shows in its container, with its sign-up, guest play and
 * bind forms. Its arguments are MainFTA's launch extras. A login or registration is signed as
 * LoginSDK signs and posted to the member server; E000 hands the LoginResult to MainFTA and
 * finishes it. A guest plays with a locally stored "UNA" game account.
 */
public class LoginFT extends Fragment implements SdkManagr.AsyncListener
{
	/**
	 * Comes from the arguments and is changed in Send; DoSyncResult later reads its account and
	 * action to build the result.
	 */
	private LoginInfo loginInfo;
	/**
	 * A value of 1 selects the Chinese area names on the phone tab, and any other value selects
	 * the English names. The value is also sent as LocalizationType.
	 */
	private int languageType;
	private Multilingual language;
	private boolean forceBind;
	private String bindCode;					// the guest code that a bind sends, null otherwise
	private LinearLayout layout, tabLayout;
	private EditText accountText, passwordText, confirmText;
	private CheckBox keepLogin;
	private Spinner areaSpinner;
	private List<AreaData> areas;
	/**
	 * Set by ShowTab and read by Register and Send. It keeps its last value after leaving the
	 * sign-up form, but Send only uses it when the action is REGISTER.
	 */
	private boolean phoneTab;

	/**
	 * Installed on the bind login form and the sign-up form, so the back key rebuilds the plain
	 * login form instead of leaving.
	 */
	private final SdkManagr.OnBackPressedListener backToLogin = new SdkManagr.OnBackPressedListener() {
		@Override
		public void doBack() {
			ShowLoginForm(false);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The arguments must be present, since they are read without a null check; the language
		// type defaults to 1 and forceBind to false.
		Bundle args = getArguments();
		loginInfo = (LoginInfo) args.getSerializable(LoginSDK.EXTRA_KEY_LoginInfo);
		languageType = args.getInt(LoginSDK.EXTRA_KEY_LocalizationType, 1);
		language = new Multilingual(languageType);
		forceBind = args.getBoolean(LoginSDK.EXTRA_KEY_ForceBind, false);

		layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		int margin = Util.convertDpToPixel(getActivity(), 20);
		layout.setPadding(margin, Util.convertDpToPixel(getActivity(), 10), margin, 0);

		// Direct play skips the form when a guest is stored, or when one may be made for it.
		if(args.getBoolean(LoginSDK.EXTRA_KEY_DirectPlay, false)
				&& (MainFTA.playnowData.isExist || args.getBoolean(LoginSDK.EXTRA_KEY_EnableMemIdForDirectPlay, true)))
			PlayNow();
		else
			ShowLoginForm(false);
		return layout;
	}

	/**
	 * Rebuilds the form from scratch, so accountText, passwordText and keepLogin are replaced by
	 * fresh, empty widgets each time.
	 */
	private void ShowLoginForm(final boolean bind)
	{
		layout.removeAllViews();
		MainFTA.SetChangeTitle(bind ? language.getBIND_LOGIN() : language.getMEMBER_LOGIN());
		// The plain form clears the back listener, which leaves the back key to MainFTA.
		MainFTA.SetBackPressedListener(bind ? backToLogin : null);

		accountText = newField(layout, language.getACCOUNT_HINT(), InputType.TYPE_CLASS_TEXT);
		passwordText = newField(layout, language.getPASSWORD_HINT(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		keepLogin = new CheckBox(getActivity());
		keepLogin.setText(language.getCHECKBOX_TITLE());
		keepLogin.setTextColor(Color.parseColor(ColorString.Cymetec_Hint_Color));
		layout.addView(keepLogin);

		newButton(bind ? language.getBIND_LOGIN_BTN() : language.getLOGIN(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bind check only runs on the plain form. The bind form passes true and goes
				// straight to Login.
				if(!bind && NeedBind()) AskBind(true);
				else Login(bind);
			}
		});
		// The bind form offers only its own login button, with no sign-up or play buttons.
		if(bind) return;
		newButton(language.getSIGN_UP_MEMBER(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(NeedBind()) AskBind(false);
				else ShowSignUpForm(false);
			}
		});
		newButton(MainFTA.playnowData.isExist ? language.getPLAY_NOW() : language.getPLAY(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AskPlay();
			}
		});
	}

	/**
	 * Both the phone and email tabs share tabLayout, which ShowTab refills. Switching tabs
	 * therefore replaces accountText and loses any account already typed, while the password
	 * fields below stay.
	 */
	private void ShowSignUpForm(final boolean bind)
	{
		layout.removeAllViews();
		MainFTA.SetChangeTitle(bind ? language.getBIND_REGISTER() : language.getSIGN_UP());
		MainFTA.SetBackPressedListener(backToLogin);

		LinearLayout tabs = new LinearLayout(getActivity());
		layout.addView(tabs);
		for(final boolean phone : new boolean[] { true, false })
		{
			Button tab = new Button(getActivity());
			tab.setText(phone ? language.getPHONE_TEXT() : language.getEMAIL_TEXT());
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShowTab(phone);
				}
			});
			// A zero width with a weight of 1 gives the two tabs equal halves of the row.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		tabLayout = new LinearLayout(getActivity());
		tabLayout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(tabLayout);
		// The phone tab is shown first, which sets phoneTab to true.
		ShowTab(true);

		passwordText = newField(layout, language.getREGIS_PASSWROD_HINT(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		confirmText = newField(layout, language.getCONFIRM_PASSWORD(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		newText(layout, language.getCONTRACT_TITLE());
		CheckBox contract = new CheckBox(getActivity());
		contract.setText(Html.fromHtml(language.getCONTRACT()));
		layout.addView(contract);

		newButton(bind ? language.getBIND_REGISTER_BTN() : language.getCONFIRM_REGISTER(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Register(bind);
			}
		});
	}

	/** The phone tab picks an area code from the stored list, the SIM's country first. */
	private void ShowTab(boolean phone)
	{
		phoneTab = phone;
		tabLayout.removeAllViews();
		if(phone)
		{
			// The list is read from SQLite each time the phone tab opens, so an empty table gives
			// a spinner with no items.
			areas = new SQLite(getActivity()).getAreaCodeList();
			String country = Util.getContryCodeBySIM(getActivity());
			String[] names = new String[areas.size()];
			int selected = 0;
			for(int i = 0; i < names.length; i++)
			{
				AreaData area = areas.get(i);
				// A label is built as "+" + dialling code + " " + name, for example "+81 "
				// followed by the name in the chosen language.
				names[i] = "+" + area.getCountryCode() + " " + (languageType == 1 ? area.getChineseName() : area.getEnglishName());
				// The match ignores case, so a SIM code "jp" selects the entry with AlphaCode
				// "JP". With no match the first entry stays selected, and if several entries
				// match, the last one wins.
				if(country.equalsIgnoreCase(area.getAlphaCode())) selected = i;
			}
			areaSpinner = new Spinner(getActivity());
			areaSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, names));
			areaSpinner.setSelection(selected);
			tabLayout.addView(areaSpinner);
		}
		accountText = newField(tabLayout, phone ? language.getTAB1_ACCOUNT_HINT() : language.getTAB2_ACCOUNT_HINT(),
				phone ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		newText(tabLayout, phone ? language.getREGIS_HINT_PHONE() : language.getREGIS_HINT_EMAIL());
	}

	/**
	 * Adds a full-width, single-line field to the given parent and returns it, so the caller can
	 * keep the reference that the handlers read.
	 */
	private EditText newField(LinearLayout parent, String hint, int inputType)
	{
		EditText field = new EditText(getActivity());
		field.setHint(hint);
		field.setHintTextColor(Color.parseColor(ColorString.Cymetec_Hint_Color));
		field.setSingleLine(true);
		field.setInputType(inputType);
		parent.addView(field, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return field;
	}

	private void newText(LinearLayout parent, String text)
	{
		TextView view = new TextView(getActivity());
		view.setText(text);
		view.setTextColor(Color.parseColor(ColorString.Cymetec_Hint_Color));
		parent.addView(view);
	}

	/**
	 * Always adds to layout, never to tabLayout, so buttons come after everything built before
	 * them.
	 */
	private void newButton(String text, View.OnClickListener click)
	{
		Button button = new Button(getActivity());
		button.setText(text);
		button.setOnClickListener(click);
		layout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/** A stored guest that is not yet bound must be bound first when the game forces it. */
	private boolean NeedBind()
	{
		// All three must hold: the game forces binding, a guest is stored, and SQLite has no
		// binding recorded yet.
		return forceBind && MainFTA.playnowData.isExist && !new SQLite(getActivity()).isBinding();
	}

	/**
	 * Yes opens the bind login form when login is true, and the bind sign-up form otherwise. No
	 * only closes the dialog.
	 */
	private void AskBind(final boolean login)
	{
		new AlertDialog.Builder(getActivity()).setMessage(language.getBIND_ACCOUNT_HINT())
			.setPositiveButton(language.getDIALOG_YES(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(login) ShowLoginForm(true);
					else ShowSignUpForm(true);
				}
			})
			.setNegativeButton(language.getDIALOG_NO(), null).show();
	}

	private void AskPlay()
	{
		new AlertDialog.Builder(getActivity()).setMessage(language.getALERT_DIALOG_HINT())
			.setPositiveButton(MainFTA.playnowData.isExist ? language.getPLAY_NOW() : language.getPLAY(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					PlayNow();
				}
			})
			.setNegativeButton(language.getBACK(), null).show();
	}

	/** Plays as the stored guest, or as a new one whose "UNA" game account is also its token. */
	private void PlayNow()
	{
		// Makes no network call. A new guest's UUID is stored as both of InsertPlayNow's arguments
		// and returned as the token, with action "PLAYNOW".
		String code = MainFTA.playnowData.GameAccount;
		if(!MainFTA.playnowData.isExist)
		{
			code = Util.getUUID();
			new SQLite(getActivity()).InsertPlayNow(code, code);
		}
		MainFTA.setLoginResultData(new LoginResult(200, "E000", code, "PLAYNOW"));
		MainFTA.getListener().SdkFinish();
	}

	private void Login(boolean bind)
	{
		String account = accountText.getText().toString().trim();
		String password = passwordText.getText().toString().trim();
		// The combined message comes first, so when both fields are empty only one toast shows.
		if(account.equals("") && password.equals(""))
			ShowMessage(language.getACCOUNT_AND_PASSWORD_BLANK());
		else if(account.equals(""))
			ShowMessage(language.getACCOUNT_BLANK());
		else if(password.equals(""))
			ShowMessage(language.getPASSWORD_BLANK());
		else
		{
			// Set just before sending so that DoSyncResult knows whether this reply completes a
			// bind.
			bindCode = bind ? MainFTA.playnowData.GameAccount : null;
			Send("LOGIN", account, password, language.getLOGGING_IN());
		}
	}

	private void Register(boolean bind)
	{
		String account = accountText.getText().toString().trim();
		String password = passwordText.getText().toString().trim();
		String confirm = confirmText.getText().toString().trim();
		// These checks run in order and stop at the first failure, none of them reaching the
		// server. On the phone tab, for example, "12ab" fails the digits-only check and shows the
		// E003 text.
		if(account.equals(""))
			ShowMessage(language.getACCOUNT_BLANK());
		else if(password.equals(""))
			ShowMessage(language.getPASSWORD_BLANK());
		else if(confirm.equals(""))
			ShowMessage(language.getCONFIRM_PASSWORD_BLANK());
		else if(!password.equals(confirm))
			ShowMessage(language.getPASSWORD_NOT_SAME());
		else if(phoneTab && !Util.isNumOnly(account))
			ShowMessage(language.getERROR_MESSAGE() + language.getERROR_MESSAGE_E003());
		else
		{
			bindCode = bind ? MainFTA.playnowData.GameAccount : null;
			Send("REGISTER", account, password, language.getSIGNING());
		}
	}

	private void Send(String action, String account, String password, String progressText)
	{
		// The trimmed values are written into the shared loginInfo before building the form,
		// because the params below are read back from it.
		loginInfo.setAccount(account);
		loginInfo.setPassword(password);
		loginInfo.setTIME(Util.ConvertDateTime2StringFormat(new Date()));
		loginInfo.setAction(action);

		ArrayList<NameValuePair> paramsArgs = new ArrayList<NameValuePair>();
		paramsArgs.add(new BasicNameValuePair("game", loginInfo.getGAME()));
		paramsArgs.add(new BasicNameValuePair("time", loginInfo.getTIME()));
		paramsArgs.add(new BasicNameValuePair("account", loginInfo.getAccount()));
		paramsArgs.add(new BasicNameValuePair("password", loginInfo.getPassword()));
		paramsArgs.add(new BasicNameValuePair("action", loginInfo.getAction()));
		paramsArgs.add(new BasicNameValuePair("imei", loginInfo.getIMEI()));
		paramsArgs.add(new BasicNameValuePair("macid", loginInfo.getMacID()));
		paramsArgs.add(new BasicNameValuePair("ip", loginInfo.getIP()));
		paramsArgs.add(new BasicNameValuePair("regid", loginInfo.getRegID()));
		paramsArgs.add(new BasicNameValuePair("LocalizationType", String.valueOf(languageType)));
		// The signature covers game, time and account joined without separators, and leaves out
		// the password.
		paramsArgs.add(new BasicNameValuePair("sig", Util.md5(loginInfo.getGAME() + loginInfo.getTIME() + loginInfo.getAccount() + "SIG_SECRET_PLACEHOLDER")));
		paramsArgs.add(new BasicNameValuePair("AppID", getActivity().getPackageName()));
		// CountryCode is sent only for a registration from the phone tab. The position check skips
		// it when the spinner has nothing selected, which gives -1.
		if(action.equals("REGISTER") && phoneTab && areaSpinner.getSelectedItemPosition() >= 0)
			paramsArgs.add(new BasicNameValuePair("CountryCode", areas.get(areaSpinner.getSelectedItemPosition()).getCountryCode()));
		if(bindCode != null) paramsArgs.add(new BasicNameValuePair("bindcode", bindCode));
		// The check listener is null, so only DoSyncResult receives the reply. The URL uses
		// MainFTA.DNS, which must already be set.
		new AsyncDoSync(getActivity(), MainFTA.DNS + "/SDK/Member.aspx", progressText, language.getInternet_ERROR(), this, null).execute(paramsArgs);
	}

	@Override
	public void DoSyncResult(String result)
	{
		// A limit of 2 keeps any "@@@" inside the body, for example "200@@@{...}". A failed
		// request arrives as "-1@@@..." and ends the toast with -1.
		String data[] = result.split("@@@", 2);
		JSONObject reply = AsyncDoSync.Reply(data[0], data[1]);
		if(reply == null)
		{
			ShowMessage(language.getSTR_NETWORK_ERROR_MESSAGE() + data[0]);
			return;
		}
		String errorCode = reply.optString("ErrorCode");
		// Any code other than E000 leaves the form open for another try, with known codes
		// translated by ErrorText.
		if(!errorCode.equals("E000"))
		{
			ShowMessage(language.getERROR_MESSAGE() + ErrorText(errorCode));
			return;
		}
		// The defaults of "0" apply when the reply has no such key.
		MainFTA.IsPassCellPhone = reply.optString("IsPassCellPhone", "0");
		MainFTA.IsPassEMail = reply.optString("IsPassEMail", "0");
		String token = reply.optString("TokenID");
		// A successful bind records the binding and removes the guest, so NeedBind turns false and
		// a later PlayNow creates a new guest.
		if(bindCode != null)
		{
			SQLite sqlite = new SQLite(getActivity());
			sqlite.InsertBinding();
			sqlite.DeletePlayNow();
		}
		MainFTA.SetBackPressedListener(null);
		// keepLogin is the checkbox from the last login form built. A registration, reached only
		// through that form, therefore uses that checkbox's state.
		if(keepLogin.isChecked())
			new SQLite(getActivity()).InsertKeepLoginStatus(token, MainFTA.IsPassCellPhone, MainFTA.IsPassEMail, loginInfo.getAccount());
		MainFTA.setLoginResultData(new LoginResult(200, "E000", token, loginInfo.getAction(), MainFTA.IsPassCellPhone, MainFTA.IsPassEMail));
		MainFTA.getListener().SdkFinish();
	}

	/**
	 * Codes outside E001 to E011 are shown as they are, for example "E012".
	 */
	private String ErrorText(String errorCode)
	{
		switch(errorCode)
		{
			case "E001": return language.getERROR_MESSAGE_E001();
			case "E002": return language.getERROR_MESSAGE_E002();
			case "E003": return language.getERROR_MESSAGE_E003();
			case "E004": return language.getERROR_MESSAGE_E004();
			case "E005": return language.getERROR_MESSAGE_E005();
			case "E006": return language.getERROR_MESSAGE_E006();
			case "E007": return language.getERROR_MESSAGE_E007();
			case "E008": return language.getERROR_MESSAGE_E008();
			case "E009": return language.getERROR_MESSAGE_E009();
			case "E010": return language.getERROR_MESSAGE_E010();
			case "E011": return language.getERROR_MESSAGE_E011();
			default: return errorCode;
		}
	}

	private void ShowMessage(String message)
	{
		Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
	}
}
