package com.cymetec.play168sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cymetec.play168sdk.baseLib.SdkManagr;

import java.nio.charset.Charset;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Posts the pairs as a form to the member server off the UI thread. The reply's ErrorCode and
 * MemberSN go to the CheckListener; the AsyncListener, when given, gets "status@@@body".
 * A progress dialog shows only when its text is not null.
 */
public class AsyncDoSync extends AsyncTask<ArrayList<NameValuePair>, Void, String[]>
{
	private Context ct;
	private String url, errorText;
	private ProgressDialog dialog;
	private SdkManagr.AsyncListener asyncListener;
	private SdkManagr.CheckListener checkListener;

	public AsyncDoSync(Context ct, String url, String progressText, String errorText,
			SdkManagr.AsyncListener asyncListener, SdkManagr.CheckListener checkListener)
	{
		this.ct = ct;
		this.url = url;
		this.errorText = errorText;
		this.asyncListener = asyncListener;
		this.checkListener = checkListener;
		if(progressText != null)
		{
			// ProgressDialog needs a Looper thread and a Context that can show windows, so build
			// this on the UI thread with an Activity.
			dialog = new ProgressDialog(ct);
			dialog.setMessage(progressText);
			// Not cancelable, so Back cannot hide it while the post is still running.
			dialog.setCancelable(false);
		}
	}

	@Override
	protected void onPreExecute()
	{
		if(dialog != null) dialog.show();
	}

	@Override
	protected String[] doInBackground(ArrayList<NameValuePair>... params)
	{
		HttpPost post = new HttpPost(url);
		// Only the first list is sent; any further lists are ignored.
		post.setEntity(new UrlEncodedFormEntity(params[0], Charset.forName("UTF-8")));
		return Execute(post);
	}

	/** Sends the request; gives its HTTP status and body, or "-1" and the error when it fails. */
	static String[] Execute(HttpUriRequest request)
	{
		try
		{
			HttpResponse response = new DefaultHttpClient().execute(request);
			return new String[] { String.valueOf(response.getStatusLine().getStatusCode()),
					EntityUtils.toString(response.getEntity(), "UTF-8") };
		}
		catch(Exception ex)
		{
			Log.e(LoginSDK.LOG_TAG, request.getURI().toString(), ex);
			return new String[] { "-1", ex.toString() };
		}
	}

	@Override
	protected void onPostExecute(String[] result)
	{
		if(dialog != null && dialog.isShowing()) dialog.dismiss();
		if(checkListener != null)
		{
			// A non-200 status or a non-JSON body goes to CheckExceptionError with errorText.
			// ErrorCode and MemberSN arrive as "" when the reply lacks them.
			JSONObject reply = Reply(result[0], result[1]);
			if(reply == null)
				checkListener.CheckExceptionError(result[0], errorText);
			else
				checkListener.CheckComplete(reply.optString("ErrorCode"), reply.optString("MemberSN"));
		}
		// The status never holds "@@@", so a reader that splits with limit 2 keeps any "@@@"
		// inside the body.
		if(asyncListener != null) asyncListener.DoSyncResult(result[0] + "@@@" + result[1]);
	}

	/** The member server's JSON reply, or null when the status is not 200 or the body is no JSON. */
	static JSONObject Reply(String status, String body)
	{
		try
		{
			return status.equals("200") ? new JSONObject(body) : null;
		}
		catch(Exception ex)
		{
			return null;
		}
	}
}
