/*
 * Builds signed form posts for the account server's four endpoints and sends each one on its own
 * new thread. The HTTP status and body travel back in a Message to HttpPostHandler, which turns
 * them into one listener callback. That handler is created with this object, so it runs on the
 * thread that constructed the client, which must have a Looper. Replies that fail locally get
 * their own codes: -98 for a transport failure or a non-200 status, and -99 for a body that is not
 * JSON or has no "code".
 */
package com.aldatia.authclient;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cymetec.play168sdk.baseLib.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account server's client. Each call posts a form (with the app id and an MD5 check code) off
 * the UI thread; the reply's code, message, uid, account and password or token come back to the
 * listener on the UI thread. The server's address is the manifest setting AuthServerUrl.
 */
public class AuthHttpClient {

	public interface OnAuthEventListener {
		/**
		 * Code is the server's "code", or -98 or -99 from the handler. Pwd carries the reply's
		 * token when it has one, and otherwise its password.
		 */
		public void onProcessDoneEvent(int Code, String Message, Long uid, String Account, String Pwd);
	}

	/**
	 * Used only as the last part of the MD5 check code, and never sent as its own form field.
	 */
	private static final String AuthKey = "AUTH_KEY_PLACEHOLDER";

	Activity MainActivity;
	/**
	 * Read when each reply is handled, not when the request is sent, so a reply that arrives while
	 * this is null is dropped.
	 */
	OnAuthEventListener AuthListener;

	public AuthHttpClient(Activity act) {
		MainActivity = act;
	}

	public void AuthEventListener(OnAuthEventListener listener) {
		AuthListener = listener;
	}

	public void Auth_UserLogin(String account, String password) {
		PostData("/UserLogin", account, "password", password);
	}

	public void Auth_QuickAccount() {
		// The account is empty and there are no extra pairs, so the check code is the MD5 of appid
		// + time + AuthKey.
		PostData("/QuickAccount", "");
	}

	public void Auth_RegisterAccount(String account, String password) {
		PostData("/RegisterAccount", account, "password", password);
	}

	public void Auth_ChangePassword(String account, String oldPassword, String newPassword) {
		PostData("/ChangePassword", account, "password", oldPassword, "newpassword", newPassword);
	}

	/**
	 * namesAndValues must alternate name and value. An odd count throws
	 * ArrayIndexOutOfBoundsException on the caller's thread before any thread starts;
	 * ChangePassword, for example, passes password, old, newpassword, new.
	 */
	private void PostData(String path, String account, String... namesAndValues) {
		String appid = MainActivity.getPackageName();
		// The same millisecond string goes into both the "time" field and the check code, so the
		// server can compute the code again.
		String time = Long.toString(System.currentTimeMillis());
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("appid", appid));
		params.add(new BasicNameValuePair("time", time));
		params.add(new BasicNameValuePair("account", account));
		for (int i = 0; i < namesAndValues.length; i += 2) {
			params.add(new BasicNameValuePair(namesAndValues[i], namesAndValues[i + 1]));
		}
		// The strings are joined with no separators, and the passwords are not part of the signed
		// text.
		params.add(new BasicNameValuePair("checkcode", Util.md5(appid + time + account + AuthKey)));
		// The manifest value is joined directly to a path such as "/UserLogin", so it must not end
		// with a slash.
		final String postURL = Util.getStringMetaData(MainActivity, "AuthServerUrl") + path;
		// Each call gets its own thread, with no queue and no way to cancel it. Two quick calls
		// may therefore report back in either order.
		new Thread(new Runnable() {
			@Override
			public void run() {
				httpPOST(postURL, params);
			}
		}).start();
	}

	private void httpPOST(String postURL, List<NameValuePair> nameValuePairs) {
		// arg1 stays 0 when execute throws, so the handler takes the non-200 branch and reports
		// -98 with "HttpPostError".
		Message msg = new Message();
		try {
			HttpPost httpPost = new HttpPost(postURL);
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse response = new DefaultHttpClient().execute(httpPost);
			msg.arg1 = response.getStatusLine().getStatusCode();
			// A non-200 body is thrown away, and only the status is kept, for example
			// "ServerHttpStatusError404".
			msg.obj = msg.arg1 == 200 ? EntityUtils.toString(response.getEntity(), "UTF-8")
					: "ServerHttpStatusError" + msg.arg1;
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = "HttpPostError";
		}
		HttpPostHandler.sendMessage(msg);
	}

	/**
	 * A Handler built without a Looper argument is bound to the constructing thread's Looper, so
	 * callbacks arrive on that thread.
	 */
	Handler HttpPostHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (AuthListener == null) {
				return;
			}
			if (msg.arg1 != 200) {
				AuthListener.onProcessDoneEvent(-98, (String) msg.obj, null, null, null);
				return;
			}
			JSONObject reply;
			int code;
			try {
				reply = new JSONObject((String) msg.obj);
				// A missing or non-integer "code" also throws JSONException here, and ends as -99.
				code = reply.getInt("code");
			} catch (JSONException e) {
				AuthListener.onProcessDoneEvent(-99, "DataFormatError", null, null, null);
				return;
			}
			// uid is boxed and stays null when the key is absent. A reply that has "token" passes
			// the token in the Pwd slot and ignores any "password".
			AuthListener.onProcessDoneEvent(code, reply.optString("message"),
					reply.has("uid") ? reply.optLong("uid") : null, reply.optString("account", null),
					reply.has("token") ? reply.optString("token") : reply.optString("password", null));
		}
	};
}
