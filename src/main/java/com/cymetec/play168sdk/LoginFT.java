package com.cymetec.play168sdk;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cymetec.play168sdk.baseLib.ColorString;
import com.cymetec.play168sdk.baseLib.SQLite;
import com.cymetec.play168sdk.baseLib.SdkManagr;
import com.cymetec.play168sdk.baseLib.Util;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * The member login form that MainFTA shows in its container. Its arguments are MainFTA's launch
 * extras. A login is signed as LoginSDK signs and posted to the member server; E000 hands the
 * LoginResult to MainFTA and finishes it.
 */
public class LoginFT extends Fragment implements SdkManagr.AsyncListener
{
	private LoginInfo loginInfo;
	private int languageType;
	private Multilingual language;
	private EditText accountText, passwordText;
	private CheckBox keepLogin;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Bundle args = getArguments();
		loginInfo = (LoginInfo) args.getSerializable(LoginSDK.EXTRA_KEY_LoginInfo);
		languageType = args.getInt(LoginSDK.EXTRA_KEY_LocalizationType, 1);
		language = new Multilingual(languageType);

		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		int margin = Util.convertDpToPixel(getActivity(), 20);
		layout.setPadding(margin, Util.convertDpToPixel(getActivity(), 10), margin, 0);

		accountText = newField(layout, language.getACCOUNT_HINT(), InputType.TYPE_CLASS_TEXT);
		passwordText = newField(layout, language.getPASSWORD_HINT(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		keepLogin = new CheckBox(getActivity());
		keepLogin.setText(language.getCHECKBOX_TITLE());
		keepLogin.setTextColor(Color.parseColor(ColorString.Cymetec_Hint_Color));
		layout.addView(keepLogin);

		Button login = new Button(getActivity());
		login.setText(language.getLOGIN());
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Login();
			}
		});
		layout.addView(login, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return layout;
	}

	private EditText newField(LinearLayout layout, String hint, int inputType)
	{
		EditText field = new EditText(getActivity());
		field.setHint(hint);
		field.setHintTextColor(Color.parseColor(ColorString.Cymetec_Hint_Color));
		field.setSingleLine(true);
		field.setInputType(inputType);
		layout.addView(field, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return field;
	}

	private void Login()
	{
		String account = accountText.getText().toString().trim();
		String password = passwordText.getText().toString().trim();
		if(account.equals("") && password.equals(""))
			ShowMessage(language.getACCOUNT_AND_PASSWORD_BLANK());
		else if(account.equals(""))
			ShowMessage(language.getACCOUNT_BLANK());
		else if(password.equals(""))
			ShowMessage(language.getPASSWORD_BLANK());
		else
			Send("LOGIN", account, password, language.getLOGGING_IN());
	}

	private void Send(String action, String account, String password, String progressText)
	{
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
		paramsArgs.add(new BasicNameValuePair("sig", Util.md5(loginInfo.getGAME() + loginInfo.getTIME() + loginInfo.getAccount() + "SIG_SECRET_PLACEHOLDER")));
		paramsArgs.add(new BasicNameValuePair("AppID", getActivity().getPackageName()));
		new AsyncDoSync(getActivity(), MainFTA.DNS + "/SDK/Member.aspx", progressText, language.getInternet_ERROR(), this, null).execute(paramsArgs);
	}

	@Override
	public void DoSyncResult(String result)
	{
		String data[] = result.split("@@@", 2);
		JSONObject reply = null;
		try
		{
			if(data[0].equals("200")) reply = new JSONObject(data[1]);
		}
		catch(Exception e)
		{
			reply = null;
		}
		if(reply == null)
		{
			ShowMessage(language.getSTR_NETWORK_ERROR_MESSAGE() + data[0]);
			return;
		}
		String errorCode = reply.optString("ErrorCode");
		if(!errorCode.equals("E000"))
		{
			ShowMessage(language.getERROR_MESSAGE() + ErrorText(errorCode));
			return;
		}
		MainFTA.IsPassCellPhone = reply.optString("IsPassCellPhone", "0");
		MainFTA.IsPassEMail = reply.optString("IsPassEMail", "0");
		String token = reply.optString("TokenID");
		if(keepLogin.isChecked())
			new SQLite(getActivity()).InsertKeepLoginStatus(token, MainFTA.IsPassCellPhone, MainFTA.IsPassEMail, loginInfo.getAccount());
		MainFTA.setLoginResultData(new LoginResult(200, "E000", token, loginInfo.getAction(), MainFTA.IsPassCellPhone, MainFTA.IsPassEMail));
		MainFTA.getListener().SdkFinish();
	}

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
