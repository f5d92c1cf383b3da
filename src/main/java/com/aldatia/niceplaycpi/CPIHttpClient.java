/*
 * Sends numbered commands to a remote server and hands the parsed replies to registered listeners.
 * Each public SendCMD_n method first calls isInternetAvailable. Most then build a JSON object, and
 * all but SendCMD_0 enrich it through BaseRequestData. PostData encrypts the JSON and starts a new
 * thread that runs httpPOST. An HTTP 200 body is posted to HttpPostHandler, which decrypts it and
 * routes it by command number through DataProcess to the matching ReceiveCMD_n, which ends in
 * OnHttpEvent or OnHttpErrorEvent. Both listeners should be set before any command is sent,
 * because events that find no listener are dropped and leave isRunning unchanged.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.cymetec.play168sdk.baseLib.Util;

/**
 * An instance is bound to one Activity, which supplies the system services, the content resolver
 * and the package name used in requests. Its handler field is created during construction, so the
 * constructing thread must have a Looper, as the main thread does.
 */
public class CPIHttpClient {

    /**
     * Receives successful replies. cmd is the command number that was sent. code is 1 for ordinary
     * success, or the server's own code for commands 3 and 99. data is a String or the whole reply
     * JSONObject, depending on the command.
     */
    public interface OnCPINetEventListener {
        public void onProcessDoneEvent(int cmd, int code, Object data);
    }

    /**
     * Receives failures. The shown code uses -1 for connectivity, encryption, parse and
     * server-reported failures, -100 for exceptions during the POST and -101 for non-200 HTTP
     * statuses. isNeedAlert is true where the message is meant to be shown to the user.
     */
    public interface OnCPINetErrorEventListener {
        public void OnCPINetErrorEvent(int Code, String Message, Boolean isNeedAlert);
    }

    private static final String CpiServerChkUrl = "https://api2.cpi.example/CMD";
    /**
     * Default endpoint for every command. The command number travels inside the encrypted payload
     * and in the handler message, not in the URL.
     */
    private static final String CpiServerUrl = "https://api2.cpi.example/CMD";
    /**
     * Sent as the CPIVersion field by BaseRequestData when the request does not already have one.
     */
    private static final String CPIVersion="20140909";

    /**
     * Used for getSystemService, getContentResolver and the application context, so it must stay
     * valid while requests are in flight.
     */
    Activity MainActivity;
    /**
     * Set to false in the constructor and again after each callback that reaches a listener.
     */
    public Boolean isRunning;
    // The manifest's CpiServerUrl setting, or CpiServerUrl when the manifest has none
    String ServerUrl;

    /**
     * Null until setOnCPINetEventListener is called; while null, success results are silently
     * discarded.
     */
    OnCPINetEventListener HttpEventListener;
    /**
     * Receives every error path, including the offline check; while null, errors are silently
     * discarded.
     */
    OnCPINetErrorEventListener NoInternetEventListener;

    public CPIHttpClient(Activity act) {
        MainActivity = act;
        isRunning = false;
        // If the metadata lookup returns null, the next line falls back to the built-in URL.
        ServerUrl = Util.getStringMetaData(act, "CpiServerUrl");
        if (ServerUrl == null) ServerUrl = CpiServerUrl;
    }


    /**
     * Called from the ReceiveCMD_n methods, so it runs on the handler's thread. isRunning is
     * cleared only when a listener actually received the event.
     */
    private void OnHttpEvent(int cmd, int code, Object data) {
        if (HttpEventListener != null) {
            HttpEventListener.onProcessDoneEvent(cmd, code, data);
            isRunning = false;
        }
    }

    /**
     * Can be called on different threads. Calls from httpPOST arrive on the worker thread started
     * by PostData. Calls from the handler path arrive on the handler's Looper thread. Calls from
     * SendCMD_n and isInternetAvailable arrive on the caller's thread. Listeners that touch UI
     * must account for this.
     */
    private void OnHttpErrorEvent(int code, String message, Boolean showmsg) {
        if (NoInternetEventListener != null) {
            NoInternetEventListener.OnCPINetErrorEvent(code, message, showmsg);
            isRunning = false;
        }
    }

    public void setOnCPINetEventListener(OnCPINetEventListener listener) {
        HttpEventListener = listener;
    }

    public void setCPINetErrorEventListener(OnCPINetErrorEventListener listener) {
        NoInternetEventListener = listener;
    }

    /**
     * Checks Wi-Fi first and mobile data second. Each lookup is in its own try so that a device
     * lacking that network type, where getNetworkInfo can return null, falls through to the next
     * check instead of failing. When neither network is connected or connecting, it reports the
     * offline error itself and returns false, so SendCMD callers just skip the request.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager conn_mgr = (ConnectivityManager) MainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (conn_mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting())
                return true;
        } catch (Exception e) {

        }
        try {
            if (conn_mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting())
                return true;
        } catch (Exception g) {

        }
        // Code -1 with the alert flag set, so the listener shows this text to the user.
        OnHttpErrorEvent(-1, "目前網路無法連線",true);
        return false;
    }

    /**
     * Runs on the worker thread created by PostData and blocks until the server answers. Results
     * reach the handler only through sendMessage; errors are reported directly from this thread.
     */
    private void httpPOST(final int cmd, final String postURL, final List<NameValuePair> nameValuePairs) {
        HttpPost httpPost = new HttpPost(postURL);
        try {
            DefaultHttpClient client;
            // True only when the URL begins with "https", as the default endpoint does; any other
            // URL uses a plain default client.
            if (postURL.indexOf("https") == 0) { // is ssl
                SchemeRegistry registry = new SchemeRegistry();
                // The same verifier is applied to this client's https scheme and, a few lines
                // below, as the process-wide default for HttpsURLConnection.
                X509HostnameVerifier verifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
                client = new DefaultHttpClient();
                SSLSocketFactory ssf = SSLSocketFactory.getSocketFactory();
                ssf.setHostnameVerifier(verifier);
                // Only https on port 443 is registered here, so this client cannot serve plain
                // http URLs.
                registry.register(new Scheme("https", ssf, 443));
                // The first client exists only to supply default params. The second client reuses
                // those params with a single-connection manager built on the https-only registry.
                SingleClientConnManager mgr = new SingleClientConnManager(client.getParams(),
                        registry);
                client = new DefaultHttpClient(mgr, client.getParams());
                // Set verifier
                HttpsURLConnection.setDefaultHostnameVerifier(verifier);

            } else
                client = new DefaultHttpClient();


            // The body is form-encoded in UTF-8. PostData puts a single "data" field into it.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

            HttpResponse response = client.execute(httpPost);
            // Only status 200 is treated as a reply. Any other status becomes -101 with the status
            // appended, for example "ServerHttpStatusError500", without an alert.
            if (response.getStatusLine().getStatusCode() == 200) {
                String strResult = EntityUtils.toString(response.getEntity());
                // The raw body and the command number travel in the Bundle, because the handler
                // needs both to decrypt the reply and pick the ReceiveCMD_n method.
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("CPIValue", strResult);
                data.putInt("CMD", cmd);
                msg.setData(data);
                HttpPostHandler.sendMessage(msg);
            } else {
                OnHttpErrorEvent(-101, "ServerHttpStatusError" + response.getStatusLine().getStatusCode(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            OnHttpErrorEvent(-100, "HttpPostError", false);
        }
    }

    /**
     * Returns the lowercase 32-character hex MD5 of the string, or "" if the MD5 algorithm is
     * unavailable. Each char is cast to one byte, so characters above 255 contribute only their
     * low 8 bits.
     */
    public static String MD5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        char[] charArray = str.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++)
            byteArray[i] = (byte) charArray[i];

        byte[] md5Bytes = md5.digest(byteArray);

        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // The mask turns the signed byte into 0..255 before formatting. For example, byte -1
            // becomes 255, which prints as "ff".
            int val = ((int) md5Bytes[i]) & 0xff;
            // Pads single-digit values so that each byte yields exactly two hex characters. For
            // example, 10 gives "0a", not "a".
            if (val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * Avoids repeating the maker when the model already starts with it, case-sensitively. For
     * example, maker "abc" with model "abc 5" gives "Abc 5", while maker "abc" with model "Q7"
     * gives "Abc Q7".
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases only the first character and leaves the rest unchanged; null or empty input gives
     * "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    private String getPackgetName() {
        // Sent as pid by SendCMD_0 and as PackageID by BaseRequestData.
        return MainActivity.getApplicationContext().getPackageName();
    }

    private String getDeviceID() {
        // The Settings.Secure ANDROID_ID value, sent as aid by SendCMD_0 and as DeviceID by
        // BaseRequestData.
        return Settings.Secure.getString(MainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    private String getWIFIMac() {
        WifiManager wm = (WifiManager) MainActivity.getSystemService(Context.WIFI_SERVICE);
        // The MAC address from the current Wi-Fi connection info, sent as wid or WID.
        return wm.getConnectionInfo().getMacAddress();
    }


    /**
     * Created when the instance is constructed, so it handles messages on the constructing
     * thread's Looper; every ReceiveCMD_n and its listener callback run there. Each message
     * carries one encrypted reply body and its command number.
     */
    Handler HttpPostHandler = new Handler() {
        public void handleMessage(Message msg) {
            String strResult = msg.getData().getString("CPIValue");
            String decrypted=null;

            // A reply that cannot be decrypted produces an alert error, and the early return
            // ensures that no ReceiveCMD_n runs for it.
            try {
                 decrypted=CPIHttpData.decrypt(strResult, "YOUR_DECRYPT_KEY");
            }catch (Exception e){
                OnHttpErrorEvent(-1, "處理發生錯誤,請稍後再試",true);
                return;
            }

            int cmd = msg.getData().getInt("CMD");
            Log.d("cpi", "HttpPostHandler get data----- " + decrypted);
            // Exceptions escaping the ReceiveCMD_n methods or a listener callback are turned into
            // a generic alert error rather than reaching the Looper.
            try {

                DataProcess(cmd, decrypted);
                System.out.println("getDtaFromJSON--------");


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("cpi", "HttpPostHandler get data----- " + e.getLocalizedMessage());
                OnHttpErrorEvent(-1, "處理發生錯誤,請稍後再試",true);
            }

        }
    };

    /**
     * Maps a command number to its reply parser. Numbers with no case, such as anything other than
     * 0 to 13 and 99, fall through silently with no callback.
     */
    private void DataProcess(int cmd, String data) {
        switch (cmd) {
            case 0:
                ReceiveCMD_0(data);
                break;
            case 1:
                ReceiveCMD_1(data);
                break;
            case 2:
                ReceiveCMD_2(data);
                break;
            case 3:
                ReceiveCMD_3(data);
                break;
            case 4:
                ReceiveCMD_4(data);
                break;
            case 5:
                ReceiveCMD_5(data);
                break;
            case 6:
                ReceiveCMD_6(data);
                break;
            case 7:
                ReceiveCMD_7(data);
                break;
            case 8:
                ReceiveCMD_8(data);
                break;
            case 9:
                ReceiveCMD_9(data);
                break;
            case 10:
                ReceiveCMD_10(data);
                break;
            case 11:
                ReceiveCMD_11(data);
                break;
            case 12:
                ReceiveCMD_12(data);
                break;
            case 13:
                ReceiveCMD_13(data);
                break;

            case 99:
                ReceiveCMD_99(data);
                break;


        }
    }

    /**
     * Encryption runs on the calling thread; only the network call moves to a new thread. Every
     * call starts its own thread, so several commands can be in flight at once and their replies
     * can reach the handler in any order.
     */
    private void PostData(final int cmd, final String str_json) {
        try {


            final List<NameValuePair> params;
            params = new ArrayList<NameValuePair>();

            // After encryption the text is HTML-escaped, so characters such as &, <, > and quotes
            // become entities, and only then form-encoded by httpPOST; the server receives it in
            // that double-encoded form.
            String enc_str_json = TextUtils.htmlEncode(CPIHttpData.encrypt(str_json, "YOUR_ENCRYPT_KEY"));

            params.add(new BasicNameValuePair("data", enc_str_json));
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    httpPOST(cmd, ServerUrl, params);
                }
            };

            Thread mythread = new Thread(runnable);
            mythread.start();
        }catch (Exception e1){
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
        }
    }

    /**
     * Mutates the object it is given and returns that same object; callers ignore the return value
     * and rely on the mutation. A null or empty object is returned untouched. If an exception
     * occurs partway, an error is reported, but the caller still serializes and sends whatever
     * fields were added.
     */
    private JSONObject BaseRequestData(JSONObject gBeforePostData) {
        if ( gBeforePostData != null && gBeforePostData.length() > 0) {

            try {
                // The has check matters because accumulate on an existing key turns the value into
                // an array. For example, a second WID would give ["old","new"] instead of a single
                // string. Keys are case-sensitive, so DeviceID and WID are added even when a
                // request already carries devid or wid.
                if ( gBeforePostData != null && !gBeforePostData.has("DeviceID") )// JSON內沒有這個物件時再加入
                {
                    gBeforePostData.accumulate("DeviceID", getDeviceID());
                }
                if ( gBeforePostData != null && !gBeforePostData.has("WID"))// JSON內沒有這個物件時再加入
                {
                    gBeforePostData.accumulate("WID", getWIFIMac());
                }
                if ( gBeforePostData != null && !gBeforePostData.has("PackageID"))// JSON內沒有這個物件時再加入
                {
                    gBeforePostData.accumulate("PackageID", getPackgetName());
                }

                if ( gBeforePostData != null && !gBeforePostData.has("CPIVersion"))//CPI版本號
                {
                    gBeforePostData.accumulate("CPIVersion", CPIVersion);
                }
                if ( gBeforePostData != null && !gBeforePostData.has("OSType")){
                    // OSType is sent as the string "1", not a number.
                    gBeforePostData.accumulate("OSType", "1");  //1 for android
                }

            } catch (JSONException e) {
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            }
        }

        return gBeforePostData;
    }

    /**
     * Unlike the other commands, the device fields are written directly as aid, wid and pid, and
     * BaseRequestData is not applied. On success the listener receives the server's devid as a
     * String.
     */
    public void SendCMD_0(String UID) {
        if (isInternetAvailable()) {
            final int thiscmd = 0;
            final SdkinitData sdkinitdata = new SdkinitData();
            sdkinitdata.cmd = thiscmd;
            sdkinitdata.aid = getDeviceID();
            sdkinitdata.wid = getWIFIMac();
            sdkinitdata.uid = UID;
            sdkinitdata.pid = getPackgetName();
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", sdkinitdata.getcmd());
                jsonObject.accumulate("aid", sdkinitdata.getaid());// 設备序號
                jsonObject.accumulate("wid", sdkinitdata.getwid());// 網卡mac值
                jsonObject.accumulate("uid", sdkinitdata.getuid());// 用戶資料
                jsonObject.accumulate("pid", sdkinitdata.getpid());// 自動取得遊戲 包 ID
                // JSONOBJECT to string
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            }
        }
    }

    /**
     * The payload has cmd, devid and uid plus the BaseRequestData fields. ReceiveCMD_1 reports
     * success only when the reply's count is above zero.
     */
    public void SendCMD_1(String UID, String devuid) {
        if (isInternetAvailable()) {
            final int thiscmd = 1;
            GetMission getmission = new GetMission();
            getmission.cmd = thiscmd;
            getmission.devid = devuid;
            getmission.uid = UID;

            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", getmission.getcmd());
                jsonObject.accumulate("devid", getmission.getdevid());
                jsonObject.accumulate("uid", getmission.getuid());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-1)",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-2)",true);
            }
        }
    }

    /**
     * Same fields as command 1 plus mi, taken from miid.
     */
    public void SendCMD_2(String UID, String devuid, String miid) {
        if (isInternetAvailable()) {
            final int thiscmd = 2;

         /*
		  * 2 放棄任務
		  * */
            GiveupMission giveupmission = new GiveupMission();
            giveupmission.cmd = thiscmd;
            giveupmission.devid = devuid;
            giveupmission.uid = UID;
            giveupmission.mi = miid;
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", giveupmission.getcmd());
                jsonObject.accumulate("devid", giveupmission.getdevid());
                jsonObject.accumulate("uid", giveupmission.getuid());
                jsonObject.accumulate("mi", giveupmission.getmi());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-3)",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-4)",true);
            }
        }
    }

    /**
     * Same payload shape as command 2. Its reply is the one case where negative server codes reach
     * the success listener.
     */
    public void SendCMD_3(String UID, String devuid, String miid) {
        if (isInternetAvailable()) {
            final int thiscmd = 3;

            /*
			  * 3 回報任務
			  */
            ReportMission reportmission = new ReportMission();
            reportmission.cmd = thiscmd;
            reportmission.devid = devuid;
            reportmission.uid = UID;
            reportmission.mi = miid;
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", reportmission.getcmd());
                jsonObject.accumulate("devid", reportmission.getdevid());
                jsonObject.accumulate("uid", reportmission.getuid());
                jsonObject.accumulate("mi", reportmission.getmi());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-5)",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-6)",true);
            }
        }
    }

    /**
     * Only the connectivity check runs, so the offline error can still be raised.
     */
    public void SendCMD_4(String UID, String devuid, String miid) {
        if (isInternetAvailable()) {
            // nothing is sent for this command
        }
    }

    /**
     * The payload carries only cmd and uid plus the BaseRequestData fields; devuid is not
     * included. On success the listener receives the reply's coin value as a String.
     */
    public void SendCMD_5(String UID, String devuid) {
        if (isInternetAvailable()) {
            final int thiscmd = 5;

            /*
			  * 5 取得金幣
			  */
            GetCoin getcoin = new GetCoin();
            getcoin.cmd = thiscmd;
            getcoin.uid = UID;
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", getcoin.getcmd());
                jsonObject.accumulate("uid", getcoin.getuid());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-7)",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-8)",true);
            }
        }
    }

    /**
     * Same payload as command 5. On success the listener receives the whole reply JSONObject.
     */
    public void SendCMD_6(String UID, String devuid) {
        if (isInternetAvailable()) {
            final int thiscmd = 6;
            /*
			  * 6 金幣紀錄清單
			  */
            GetCoinLog getcoinlog = new GetCoinLog();
            getcoinlog.cmd = thiscmd;
            getcoinlog.uid = UID;
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", getcoinlog.getcmd());
                jsonObject.accumulate("uid", getcoinlog.getuid());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            }
        }
    }

    /**
     * itemid is sent under the key item and appid under appid; miid is not included in the
     * payload.
     */
    public void SendCMD_7(String UID, String devuid, String miid, String appid,
                          String itemid) {
        if (isInternetAvailable()) {
            final int thiscmd = 7;
            /*
			  * 7 執行兌換
			  */
            DoExchange doexchange = new DoExchange();
            doexchange.cmd = thiscmd;
            doexchange.devid = devuid;
            doexchange.uid = UID;
            doexchange.appid = appid;
            doexchange.item = itemid;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", doexchange.getcmd());
                jsonObject.accumulate("devid", doexchange.getdevid());
                jsonObject.accumulate("item", doexchange.getitem());
                jsonObject.accumulate("uid", doexchange.getuid());
                jsonObject.accumulate("appid", doexchange.getappid());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            }
        }
    }

    /**
     * The pid here is the caller's argument, separate from the PackageID that BaseRequestData adds
     * from the running package. gamepagename is sent as GameAppID.
     */
    public void SendCMD_8(String pid, String UID, String devuid, String gamepagename) {
        if (isInternetAvailable()) {
            final int thiscmd = 8;

            /*
			  * 8 遊戲內兌換列表
			  */
            GetGiftList getgiftlist = new GetGiftList();
            getgiftlist.cmd = thiscmd;
            getgiftlist.uid = UID;
            getgiftlist.pid = pid;
            getgiftlist.devid = devuid;
            getgiftlist.GameAppID = gamepagename;

            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", getgiftlist.getcmd());
                jsonObject.accumulate("uid", getgiftlist.getuid());
                jsonObject.accumulate("pid", getgiftlist.getpid());
                jsonObject.accumulate("devid", getgiftlist.getdevid());
                jsonObject.accumulate("GameAppID", getgiftlist.getGameAppID());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            }
        }
    }

    /**
     * Same payload as command 1. The reply is parsed by ReceiveCMD_9, which returns VerifyStatus
     * instead of the mission JSON.
     */
    public void SendCMD_9(String UID, String devuid) {
        if (isInternetAvailable()) {
            final int thiscmd = 9;
            GetMission getmission = new GetMission();
            getmission.cmd = thiscmd;
            getmission.devid = devuid;
            getmission.uid = UID;
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", getmission.getcmd());
                jsonObject.accumulate("devid", getmission.getdevid());
                jsonObject.accumulate("uid", getmission.getuid());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-1)",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-2)",true);
            }
        }
    }

    /**
     * 10 手機驗證
     */

    public void SendCMD_10(String UID, String devuid, String phone, String phonecountry) {
        if (isInternetAvailable()) {

            final int thiscmd = 10;
            Verificationing verificationing = new Verificationing();
            // These assignments go through the class name, so they write static fields shared by
            // every Verificationing; the instance getters below read those shared values.
            Verificationing.cmd = thiscmd;
            Verificationing.uid = UID;
            Verificationing.devid = devuid;
            Verificationing.phone = phone;
            Verificationing.phonecountry = phonecountry;
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", verificationing.getcmd());
                jsonObject.accumulate("devid", verificationing.getdevid());
                jsonObject.accumulate("uid", verificationing.getuid());
                jsonObject.accumulate("phonecountry", verificationing.getphonecountry());
                jsonObject.accumulate("phone", verificationing.getphone());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-1)",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-2)",true);
            }
        }
    }

    /**
     * 輸入手機驗證碼
     */
    public void SendCMD_11(String UID, String devuid, String verifycode) {
        if (isInternetAvailable()) {

            // The payload has cmd, devid, uid and verifycode plus the BaseRequestData fields. On
            // success the listener receives VerifyMessage.
            final int thiscmd = 11;
            Setphoneverifycode setphoneverifycode = new Setphoneverifycode();
            setphoneverifycode.cmd = thiscmd;
            setphoneverifycode.uid = UID;
            setphoneverifycode.devid = devuid;
            setphoneverifycode.verifycode = verifycode;
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", setphoneverifycode.getcmd());
                jsonObject.accumulate("devid", setphoneverifycode.getdevid());
                jsonObject.accumulate("uid", setphoneverifycode.getuid());
                jsonObject.accumulate("verifycode", setphoneverifycode.getverifycode());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                System.out.println("str_json----  ---- ----11" + str_json);
                PostData(thiscmd, str_json);

            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-1)",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-2)",true);
            }
        }
    }

    // cmd-12帳號轉移抓取
    public void SendCMD_12(String UID, String devuid, String servername, String userrole, String itemid, String useraccoun,
                           String userpassword, String wid, String pid) {
        // The account name and password travel only inside the encrypted payload. The wid and pid
        // sent here come from the caller, while BaseRequestData separately adds WID and PackageID
        // from the device.
        if (isInternetAvailable()) {
            final int thiscmd = 12;

            Conversionproject conversionproject = new Conversionproject();
            conversionproject.cmd = thiscmd;
            conversionproject.devid = devuid;
            conversionproject.uid = UID;
            conversionproject.servername = servername;
            conversionproject.userrole = userrole;
            conversionproject.itemid = itemid;
            conversionproject.useraccount = useraccoun;
            conversionproject.userpassword = userpassword;
            conversionproject.wid = wid;
            conversionproject.pid = pid;
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", conversionproject.getcmd());
                jsonObject.accumulate("devid", conversionproject.getdevid());// 設备序號
                jsonObject.accumulate("itemid", conversionproject.getitemid());
                jsonObject.accumulate("uid", conversionproject.getuid());
                jsonObject.accumulate("pid", conversionproject.getpid());
                jsonObject.accumulate("wid", conversionproject.getwid());
                jsonObject.accumulate("servername", conversionproject.getservername());
                jsonObject.accumulate("useraccount", conversionproject.getuseraccount());
                jsonObject.accumulate("userpassword", conversionproject.getuserpassword());
                jsonObject.accumulate("userrole", conversionproject.getuserrole());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            }
        }


    }

    // cmd-13顯示帳號
    public void SendCMD_13(String UID, String devuid, int id) {
        // The int id is sent as a JSON number. On success the listener receives the reply's
        // Account string.
        if (isInternetAvailable()) {
            final int thiscmd = 13;

            Getaccount getaccount = new Getaccount();
            getaccount.cmd = thiscmd;
            getaccount.uid = UID;
            getaccount.devid = devuid;
            getaccount.id = id;
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", getaccount.getcmd());
                jsonObject.accumulate("devid", getaccount.getdevid());// 設备序號
                jsonObject.accumulate("uid", getaccount.getuid());
                jsonObject.accumulate("id", getaccount.getid());

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                System.out.println("str_json----  ---- ----13" + str_json);
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-1)",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());

                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-2)",true);
            }
        }

    }

    public void SendCMD_99() {
        if (isInternetAvailable()) {

            final String thisappid = "YOUR_APP_ID";

            final int thiscmd = 99;

            JSONObject jsonObject = null;

            try {
                // ts is a fresh value from 0 to 9,999,999 on every call.
                Random rd = new Random();
                int ts = rd.nextInt(10000000);
                jsonObject = new JSONObject();
                jsonObject.accumulate("cmd", thiscmd);
                jsonObject.accumulate("appid", thisappid);
                jsonObject.accumulate("ts", ts);

                // JSONOBJECT to string
                BaseRequestData(jsonObject);
                String str_json = jsonObject.toString();
                PostData(thiscmd, str_json);
            } catch (JSONException e) {
                Log.e("cpi", e.getLocalizedMessage());
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            } catch (Exception eee) {
                Log.e("cpi", eee.getLocalizedMessage());
                OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
            }

        }
    }

    /**
     * getString throws when a key is missing, so a reply lacking code, devid or message goes to
     * the catch and becomes the (-9) alert error, even if code is 1.
     */
    private void ReceiveCMD_0(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String serverdevuid = jObj.getString("devid");
            System.out.println("serverdvuid--  -----" + serverdevuid);
            String message = jObj.getString("message");

            // 回傳code=1成功，小於0失敗
            if (code.equals("1")) {

                OnHttpEvent(0, 1, serverdevuid);

            } else {
                OnHttpErrorEvent(-1, message,true);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-9)",true);
        }
    }

    /**
     * Three outcomes: code 1 with count above zero passes the whole JSONObject to the listener;
     * code 1 with count 0 or less is an alert error; any other code forwards the server message
     * without an alert. A missing count field fails the whole parse.
     */
    private void ReceiveCMD_1(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");
            System.out.println("message-- --- ---" + message);
            int count = jObj.getInt("count");

            System.out.println("------count-----" + count);

            // 回傳code=1成功，小於0失敗
            if (code.equals("1")) {
                if (count <= 0) {
                    OnHttpErrorEvent(-1, "目前沒有任務", true);
                } else {
                    OnHttpEvent(1, 1, jObj);
                }
            } else {
                OnHttpErrorEvent(-1, message,false);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-10)",true);
        }

    }

    /**
     * On success the data argument is an empty string; any other code forwards the server message
     * without an alert.
     */
    private void ReceiveCMD_2(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");
            // 回傳code=1成功，小於0失敗
            if (code.equals("1")) {
                OnHttpEvent(2, 1, "");
            } else {
                OnHttpErrorEvent(-1, message,false);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-11)",true);
        }
    }

    /**
     * Codes other than 1 are parsed as integers. For example, "-2" becomes OnHttpEvent(3, -2,
     * message), "0" becomes a non-alert error, and a non-numeric code throws and becomes the (-12)
     * alert error.
     */
    private void ReceiveCMD_3(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");
            // 回傳code=1成功，小於0失敗
            if (code.equals("1")) {
                OnHttpEvent(3, 1, "");
            } else {
                int intValue = Integer.parseInt(code);
                if (intValue < 0) {
                    OnHttpEvent(3, intValue, message);
                } else {
                    OnHttpErrorEvent(-1, message,false);
                }
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-12)",true);
        }
    }

    /**
     * Replies to command 4 produce no callback, so isRunning is not cleared for them.
     */
    private void ReceiveCMD_4(String data) {

    }

    /**
     * Reads coin only after code 1 is confirmed, so a failure reply may omit it.
     */
    private void ReceiveCMD_5(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");
            // 回傳code=1成功，小於0失敗
            if (code.equals("1")) {
                String servercoin = jObj.getString("coin");// 取得的金幣值

                OnHttpEvent(5, 1, servercoin);
            } else {
                OnHttpErrorEvent(-1, message,false);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-13)",true);
        }
    }

    /**
     * The listener receives the whole reply object and reads the record list from it itself.
     */
    private void ReceiveCMD_6(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");
            // 回傳code=1成功，小於0失敗
            if (code.equals("1")) {
                OnHttpEvent(6, 1, jObj);
            } else {
                OnHttpErrorEvent(-1, message,false);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試(-14)",true);
        }
    }

    private void ReceiveCMD_7(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");
            // 回傳code=1成功，小於0失敗
            if (code.equals("1")) {
                OnHttpEvent(7, 1, "");
            } else {
                OnHttpErrorEvent(-1, message,false);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
        }
    }

    /**
     * message is read only so that a reply without it fails into the catch. On any code other than
     * 1, a fixed alert text is shown instead of the server's message.
     */
    private void ReceiveCMD_8(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            jObj.getString("message");
            // 回傳code=1成功，小於0失敗
            if (code.equals("1")) {
                OnHttpEvent(8, 1, jObj);
            } else {
                OnHttpErrorEvent(-1, "目前尚無兌換項目!!",true);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
        }

    }

    /**
     * On success the listener receives the VerifyStatus string. On a parse failure the exception
     * message is appended to the alert text.
     */
    private void ReceiveCMD_9(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");

            if (code.equals("1")) {
                String VerifyStatus = jObj.getString("VerifyStatus");
                OnHttpEvent(9, 1, VerifyStatus);
            } else {
                OnHttpErrorEvent(-1, message,true);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試9"+e.getMessage(),true);
        }
    }

    /**
     * On success the listener receives the reply's PhoneMessage string; other codes show the
     * server message with an alert.
     */
    private void ReceiveCMD_10(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");

            if (code.equals("1")) {
                String Phonemessage = jObj.getString("PhoneMessage");
                OnHttpEvent(10, 1, Phonemessage);
            } else {
                OnHttpErrorEvent(-1, message,true);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
        }


    }

    /**
     * On success the listener receives VerifyMessage; other codes show the server message with an
     * alert.
     */
    private void ReceiveCMD_11(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");

            if (code.equals("1")) {
                String VerifyMessage = jObj.getString("VerifyMessage");
                OnHttpEvent(11, 1, VerifyMessage);
            } else {
                OnHttpErrorEvent(-1, message,true);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
        }
    }

    /**
     * On success the data argument is the code string itself, which is always "1" on this path.
     */
    private void ReceiveCMD_12(String data) {
        try {

            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");

            if (code.equals("1")) {
                OnHttpEvent(12, 1, code);
            } else {
                OnHttpErrorEvent(-1, message,true);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
        }
    }

    /**
     * On success the listener receives the Account string; a missing Account field falls into the
     * catch.
     */
    private void ReceiveCMD_13(String data) {
        try {

            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");


            if (code.equals("1")) {
                String Account = jObj.getString("Account");
                OnHttpEvent(13, 1, Account);
            } else {
                OnHttpErrorEvent(-1, message,true);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
        }
    }

    /**
     * Both outcomes go to the success listener with the server's numeric code. A positive code
     * passes "", and zero or a negative code passes the server message. For example, "2" gives
     * (99, 2, ""), "-3" gives (99, -3, message), and a non-numeric code throws into the catch.
     */
    private void ReceiveCMD_99(String data) {
        try {

            JSONObject jObj = new JSONObject(data);
            String code = jObj.getString("code");
            String message = jObj.getString("message");


            int codeKey = Integer.parseInt(code);

            if (codeKey > 0) {
                OnHttpEvent(99, codeKey, "");
            } else {

                OnHttpEvent(99, codeKey, message);
            }
        } catch (Exception e) {
            OnHttpErrorEvent(-1, "連接發生錯誤,請稍後再試",true);
        }
    }

}
