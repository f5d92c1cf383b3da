package com.cymetec.play168sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.cymetec.play168sdk.baseLib.SQLite;
import com.cymetec.play168sdk.baseLib.SdkManagr;
import com.cymetec.play168sdk.baseLib.Util;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Static entry points: build the Intent for MainFTA, clear kept login status, and check a member
 * serial code.
 */
public class LoginSDK {
	/**
	 * ログのタグ名。
	 */
	public static final String LOG_TAG = "LoginSDK";
	/**
	 * called in sub Activity - com.cymetec.LoginSDK.MainFTA , it return if login result. Please check the PassData Object.
	 */
	public static final int LOGIN_REQUEST_CODE = 9999;
	
	/**
	 * sub Activity - com.cymetec.LoginSDK.MainFTA 's Intent Key. String type. Must assign one Object type "LoginInfo" while Intent putExtra().
	 */
	public static final String EXTRA_KEY_LoginInfo = "com.cymetec.LoginSDK.LoginInfo";
	/**
	 * sub Activity - com.cymetec.LoginSDK.MainFTA 's Intent Key. Boolean type. if set TRUE, It will automatic login to game.
	 */
	public static final String EXTRA_KEY_DirectPlay = "com.cymetec.LoginSDK.DirectPlay";
	/**
	 * sub Activity - com.cymetec.LoginSDK.MainFTA 's Intent Key. Int type. set language.
	 */
	public static final String EXTRA_KEY_LocalizationType = "com.cymetec.LoginSDK.LocalizationType";
	/**
	 * sub Activity - PassData Object. 
	 */
	public static final String EXTRA_KEY_PassData = "com.cymetec.LoginSDK.PassData";
	/**
	 * sub Activity - com.cymetec.LoginSDK.MainFTA 's Intent Key. Boolean type. set User need binding device.
	 */
	public static final String EXTRA_KEY_ForceBind = "com.cymetec.LoginSDK.ForceBind";
	/**
	 * sub Activity - com.cymetec.LoginSDK.MainFTA 's Intent Key. Boolean type. set User need login membership when direct play. if set true when direct play, create new member automatically if fail.
	 */
	public static final String EXTRA_KEY_EnableMemIdForDirectPlay = "com.cymetec.LoginSDK.EnableMemIdForDirectPlay";
	public static final String EXTRA_KEY_LoginResult = "com.cymetec.LoginSDK.LoginResult";
	
	private static Multilingual language;

	/**
	 * rtn Intent, open directly from Activity by startActivityForResult.
	 * @param ct - Context.
	 * @param Info - Object of LoginInfo. 
	 * @param localizationType - int type. set the language type.
	 * @param DirectPlay - boolean type. if set TRUE, It will automatic login to game.
	 * @param ForceBind - boolean type. set User need binding device.
	 * @param EnableMemIdForDirectPlay - boolean type. set User need register membership when direct play. if set true when direct play, create new member automatically if fail.
	 * @return Intent - A Intent. Base of sub Activity - com.cymetec.LoginSDK.MainFTA. open directly from Activity by startActivityForResult.
	 * */
	public static Intent LoginFTA(Context ct, LoginInfo Info, int localizationType, boolean DirectPlay, boolean ForceBind, 
			boolean EnableMemIdForDirectPlay){
		// The instance holds no state; it exists only to call the private builder.
		return new LoginSDK().InitLoginFTA(ct, Info, localizationType, DirectPlay, ForceBind, EnableMemIdForDirectPlay);
	}
	
	/**
	 * Rtn Intent, open directly from Activity by startActivityForResult.
	 * @param ct - Context.
	 * @param Info - Object of LoginInfo. 
	 * @param localizationType - int type. set the language type.
	 * @param DirectPlay - boolean type. if set TRUE, It will automatic login to game.
	 * @param ForceBind - boolean type. set User need binding device.
	 * @return Intent - A Intent. Base of sub Activity - com.cymetec.LoginSDK.MainFTA. open directly from Activity by startActivityForResult.
	 * */	
	public static Intent LoginFTA(Context ct, LoginInfo Info, int localizationType, boolean DirectPlay, boolean ForceBind){
		// Same as the six-argument form with EnableMemIdForDirectPlay fixed to true.
		return new LoginSDK().InitLoginFTA(ct, Info, localizationType, DirectPlay, ForceBind, true);
	}

	/**
	 * Logout.
	 * @param ct - Context
	 * @return result - boolean, return TRUE if success, or return FALSE. 
	 * */
	public static boolean Logout(Context ct){
		// Logout only deletes the locally kept login status; the return value is whatever
		// DeleteKeepLoginStatus reports.
		SQLite sqlite = new SQLite(ct);
		return sqlite.DeleteKeepLoginStatus();
	}
	
	private Intent InitLoginFTA(Context ct, LoginInfo Info, int localizationType, boolean DirectPlay, boolean ForceBind, boolean EnableMemIdForDirectPlay){
		Intent intent = new Intent(ct.getApplicationContext(), MainFTA.class);
		intent.putExtra(EXTRA_KEY_LoginInfo, Info);
		intent.putExtra(EXTRA_KEY_DirectPlay, DirectPlay);
		intent.putExtra(EXTRA_KEY_LocalizationType, localizationType);
		intent.putExtra(EXTRA_KEY_ForceBind, ForceBind);
		intent.putExtra(EXTRA_KEY_EnableMemIdForDirectPlay, EnableMemIdForDirectPlay);
		// The language type is also saved to "Cymetec_Data". commit() writes synchronously, so
		// later reads of the preference see this value.
		SharedPreferences settings = ct.getSharedPreferences("Cymetec_Data", Context.MODE_PRIVATE); 
		settings.edit().putInt("localizationType", localizationType).commit();
		return intent;
	}
	
	/**
	 * Check memberSN. 檢查登入序號是 , 不要開Login FT.
	 * @param ct - Context
	 * @param gameID
	 * @param code - Check code
	 * @param listener - inner class, return data.
	 * */
	public static void CheckMemberSN(Context ct, String gameID, String code, SdkManagr.CheckListener listener){
		CheckMemberSNByLoginFT(false, ct, gameID, code, listener);
	}
	
	/**
	 * Check memberSN. 檢查登入序號是 , 會開login FT.
	 * @param show - show Login FT
	 * @param ct - Context
	 * @param gameID
	 * @param code - Check code
	 * @param listener - inner class, return data.
	 * */
	public static void CheckMemberSNByLoginFT(boolean show, Context ct, String gameID, String code, SdkManagr.CheckListener listener){
		CheckMemberSNByLoginFT(show, ct, gameID, code, listener, 1);
	}
	
	/**
	 * Check memberSN. 檢查登入序號是 , 會開login FT.
	 * @param show - show Login FT
	 * @param ct - Context
	 * @param gameID
	 * @param code - Check code
	 * @param listener - inner class, return data.
	 * @param languageType - Display langauge type.
	 * */
	public static void CheckMemberSNByLoginFT(boolean show, Context ct, String gameID, String code, SdkManagr.CheckListener listener, int languageType){
		// code must not be null, because indexOf below would throw.
		ArrayList<NameValuePair> paramsArgs;
		
		// codes containing "UNA" are answered from the locally stored game account
		if(code.indexOf("UNA") > -1){
			SQLite sqlite = new SQLite(ct);
			// Answered at once on the calling thread with "E000" and no network request.
			listener.CheckComplete("E000", sqlite.CheckGameAccount().GameAccount);
		}
		else{
			// The code is decoded before it is both sent and signed, so the server checks the
			// signature against the decoded form.
			String d_code = URLDecoder.decode(code);
			// The same time string goes into the "time" parameter and the signature; both must use
			// this one value.
			String time = Util.ConvertDateTime2StringFormat(new Date());			
			
			paramsArgs = new ArrayList<NameValuePair>();
			paramsArgs.add(new BasicNameValuePair("game", gameID));
			paramsArgs.add(new BasicNameValuePair("time", time));
			paramsArgs.add(new BasicNameValuePair("code", d_code));
			// Always sent as "2"; languageType only selects the texts shown to the user.
			paramsArgs.add(new BasicNameValuePair("LocalizationType", "2"));
			// The signature is an MD5 over game, time, decoded code and a constant, concatenated
			// in that order. Changing the order or any of these values breaks the server check.
			paramsArgs.add(new BasicNameValuePair("sig", Util.md5(gameID + time  + d_code + "SIG_SECRET_PLACEHOLDER")));
			paramsArgs.add(new BasicNameValuePair("AppID", ct.getPackageName()));
			// "DNS" must already be stored in these prefs; otherwise the URL is only the path.
			SharedPreferences prefs = ct.getSharedPreferences("Cymetec_Data" , Context.MODE_PRIVATE);
			
			// language is static, so each call replaces the instance shared by every caller.
			language = new Multilingual(languageType);
			AsyncDoSync mAsyncDoSync = null;
			// With show set, a logging-in message is passed and the AsyncListener does nothing;
			// results reach the caller only through listener.
			if(show) mAsyncDoSync = new AsyncDoSync(ct, prefs.getString("DNS", "") + "/SDK/MemberData.aspx", 
					language.getLOGGING_IN(), 
					language.getInternet_ERROR(), 
					new SdkManagr.AsyncListener() {
						@Override
						public void DoSyncResult(String result) {
						}
				},listener);
			else{
Log.e("show", "2");
				// Without show, no progress message and no AsyncListener are passed; only the
				// error text and listener.
				mAsyncDoSync = new AsyncDoSync(ct, prefs.getString("DNS", "") + "/SDK/MemberData.aspx", 
						null, 
						language.getInternet_ERROR(), 
						null,
						listener);
			}
			if(mAsyncDoSync != null) mAsyncDoSync.execute(paramsArgs);
		}
	}
}
