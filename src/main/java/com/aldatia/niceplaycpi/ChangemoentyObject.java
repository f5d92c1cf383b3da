/*
 * Holds one exchange item and fetches its icon. GetIconBitmap starts a thread that downloads
 * AppIconUrl with Apache HttpClient, decodes the bytes and posts the bitmap to resize_handler. The
 * handler scales it to the screen, stores it in appIcon, then calls the listener set through
 * setIconCustomEventListener. getpicture returns appIcon, which stays null until a download has
 * been decoded and resized.
 */
package com.aldatia.niceplaycpi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ChangemoentyObject {
	String item_id;
	String item_name;
	String item_coin;
	String item_note;
	String Item_ID;
	String Item_Name;
	String Item_Coin;
	String Item_Note;
	String Item_ExCoin;
	Bitmap appIcon;
	Bitmap bitmap;
	String text;
	String texttwo;
	String item1;
	String Coin = "0";
	String appiconurl;
	
	
	public void picture(){

		MissionObject missionobject = new MissionObject();
		missionobject.AppIconUrl = appiconurl;
		System.out.println("missionobject------appiconurl---"+missionobject.AppIconUrl);
		missionobject.GetIconBitmap();
		// This copies whatever appIcon the MissionObject holds at the moment its GetIconBitmap
		// call returns.
		appIcon = missionobject.appIcon;
		
		System.out.println("picture-----bitmap-----"+bitmap);
	}
	String  AppIconUrl;
	public void GetIconBitmap() {
		// With a null URL nothing happens. Every other call starts a separate download thread.
		if (AppIconUrl != null) {

			System.out.println("---- GetIconBitmap ---  ---" + AppIconUrl);
			Thread thread;
			try {
				thread = new Thread(runnpicture);
				thread.start();
			} catch (Exception ex) {
			}
		}
	}
	Runnable runnpicture = new Runnable() {

		@Override
		public void run() {
			// The URL is read when the thread runs, so a change made before that point is what
			// gets fetched.
			String picture = AppIconUrl;
			System.out.println("----  picture---  ---"+picture);
			getBitmapFromURL(picture);
		}
	};
	public void getBitmapFromURL(String src) {

		HttpClient httpClient = new DefaultHttpClient();
		HttpGet get = new HttpGet(src);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] intBuff = new byte[1024];
		try {
			HttpResponse response = httpClient.execute(get);

			// Any status other than 200 produces no bitmap and no message, so appIcon keeps its
			// earlier value.
			if (response.getStatusLine().getStatusCode() != 200){
			}
			else {

				InputStream inputStream = response.getEntity().getContent();

				long file_length = response.getEntity().getContentLength();
				long total_len = 0;
				int len = 0;
				int progress;
				// Reads in 1024-byte chunks until the stream reports -1 and collects everything in
				// memory before decoding.
				while ((len = inputStream.read(intBuff)) != -1) {
					total_len += len;
					progress = (int) ((float) total_len / file_length * 100.0F);

					baos.write(intBuff, 0, len);
				}

				byte[] ret_byte = baos.toByteArray();
				
				bitmap =  BitmapFactory.decodeByteArray(ret_byte, 0,
						ret_byte.length);
				Message msg = Message.obtain();
				msg.obj = bitmap;
			
				// The Handler is bound to the looper of the thread that created this object. When
				// that is the UI thread, resizing and the listener run there and may touch views.
				// A failed decode (null bitmap) sends nothing and leaves appIcon as it was.
				if (bitmap != null) resize_handler.sendMessage(msg);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void ProcessDataFromURL() {
	}

	// 處理調整圖大小
	Handler resize_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bitmap changebitmap = (Bitmap) msg.obj;
			int width = changebitmap.getWidth();
			int height = changebitmap.getHeight();

			double nw = 150;
			double nh = 150;

			// Scales 150 against a 320x480 base on each axis. A 640x960 screen gives nw =
			// 150/320*2 = 0.9375 and nh = 150/480*2 = 0.625; on a 320x480 screen they are 0.46875
			// and 0.3125.
			nw = nw / 320.0 * (Uidata.device_width / 320.0);
			nh = nh / 480.0 * (Uidata.device_height / 480.0);
			float scaleWidth = (float) nw;
			float scaleHeight = (float) nh;
			// create a matrix for the manipulation
			Matrix matrix = new Matrix();
			// resize the bit map
			matrix.postScale(scaleWidth, scaleHeight);

			int postwidth = (int) (changebitmap.getWidth() * nh);
			int postheight = (int) (changebitmap.getHeight() * nh);
			Bitmap resizedBitmap = Bitmap.createScaledBitmap(changebitmap,
					postwidth, postheight, true);
			appIcon = resizedBitmap;
			System.out.println("appIcon---- --resize_handler-- ----" + appIcon);
			// With no listener set, the icon is stored quietly and nothing is refreshed.
			if (mmListener != null)
				mmListener.onEvent();
		}
	};
	public Bitmap getpicture(){
		
		return appIcon;
		
	}
	public void CallReportMission()
	{
		
	}
	public void setIconCustomEventListener(Change.OnIconEventListener eventListener)
	{
		mmListener = eventListener;
	}
	
	Change.OnIconEventListener mmListener;
	Change.OncReportMissionEventListener mListener_report;

}
