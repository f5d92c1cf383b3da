package com.cymetec.play168sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cymetec.play168sdk.baseLib.SdkManagr;
import com.cymetec.play168sdk.baseLib.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;

/**
 * Checks the member server's status at its base address (the manifest setting
 * "Play168ServerUrl") and stores that address as "DNS". When the server answers and the listener
 * also takes DoSyncResult, the area code list is fetched for it; otherwise CheckDNSComplete is
 * called. Either way the listener shows the form once.
 */
public class CheckDNSAsync extends AsyncTask<Void, Void, String[]>
{
	private Activity ct;
	private String dns, path, progressText, errorText;
	private ProgressDialog dialog;
	private SdkManagr.CheckDNSListener listener;
	private AsyncDoSync areaCodeTask;

	public CheckDNSAsync(Activity ct, String path, String progressText, String errorText, SdkManagr.CheckDNSListener listener)
	{
		this.ct = ct;
		this.path = path;
		this.progressText = progressText;
		this.errorText = errorText;
		this.listener = listener;
		dns = Util.getStringMetaData(ct, "Play168ServerUrl");
		if(progressText != null)
		{
			dialog = new ProgressDialog(ct);
			dialog.setMessage(progressText);
		}
	}

	/** Cancels the status check and the area code fetch that it goes on to. */
	public void cancelAll()
	{
		// areaCodeTask exists only after a successful status check, so before that only this task
		// is cancelled.
		cancel(true);
		if(areaCodeTask != null) areaCodeTask.cancel(true);
	}

	@Override
	protected void onPreExecute()
	{
		if(dialog != null) dialog.show();
	}

	@Override
	protected String[] doInBackground(Void... params)
	{
		// dns and path are joined as they are, so path needs its leading "/" unless dns ends with
		// one.
		return AsyncDoSync.Execute(new HttpGet(dns + path));
	}

	@Override
	protected void onPostExecute(String[] result)
	{
		if(dialog != null && dialog.isShowing()) dialog.dismiss();
		// The address is stored even when the check failed.
		ct.getSharedPreferences("Cymetec_Data", Context.MODE_PRIVATE).edit().putString("DNS", dns).commit();
		// Any other status, including "-1" for a failed request, goes to CheckDNSComplete.
		if(result[0].equals("200") && listener instanceof SdkManagr.AsyncListener)
		{
			// LoginFT posts to MainFTA.DNS, so it is set only once the server has answered 200.
			MainFTA.DNS = dns;
			// With no CheckListener the fetch reports only through DoSyncResult. The same progress
			// text shows a second dialog for it.
			areaCodeTask = new AsyncDoSync(ct, dns + "/SDK/AreaCode.aspx", progressText, errorText,
					(SdkManagr.AsyncListener) listener, null);
			areaCodeTask.execute(new ArrayList<NameValuePair>());
		}
		else
			listener.CheckDNSComplete(result[0], result[1], dns);
	}
}
