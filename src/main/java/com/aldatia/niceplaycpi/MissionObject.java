/*
 * Holds one mission's fields and fetches its app icon in the background. GetIconBitmap starts a
 * thread that downloads AppIconUrl and decodes it, then hands the bitmap to resize_handler. The
 * handler scales the bitmap, stores it in appIcon and fires the custom listener, so callers should
 * read getpicture after that event. CallReportMission passes MissionID to the report listener.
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

public class MissionObject {

	int code;
	int count;
	String data;
	String message;
	
	String mission;
	
	
	String MissionID;
	String MissionType;
	String Coin;
	String AppTitle;
	String AppName;
	String AppPackageName;
	String AppIconUrl;
	
	String AppIcon;
	Bitmap bitmap;
	CPIActivity.OnCustomEventListener mListener;
	CPIActivity.OnReportMissionEventListener mListener_report;
	public Bitmap  appIcon;
	
	boolean ispressReceive;
	
	public static int coin;
	boolean isMissiondone;
	
	public void GetIconBitmap()
	{
		

		// A null URL starts no download, so appIcon stays null and the listener never fires.
		if(AppIconUrl!=null)
		{
				System.out.println("----  ---  ---"+AppIconUrl);

				try {

					new Thread(runnpicture).start();

				} catch (Exception e) {

				}
		}
	}
	
	/**
	 * Runs on a separate thread so the blocking HTTP call stays off the caller's thread; its
	 * result comes back through resize_handler.
	 */
	Runnable runnpicture=new Runnable()
	{
		public void run()
		{
			String picture=AppIconUrl;
		
			System.out.println("----  picture---  ---"+picture);
		
			
			getBitmapFromURL(picture);
		}
	};

	// Scales the downloaded icon to the device size and notifies the listener
	Handler resize_handler = new Handler(){
		// A Handler built with the no-argument constructor delivers on the looper of the thread
		// that constructed this object, so appIcon is set and mListener fires there.
		public void handleMessage(Message msg){
			super.handleMessage(msg);
		    Bitmap changebitmap = (Bitmap)msg.obj;
			int original_width=changebitmap.getWidth();
			int original_height=changebitmap.getHeight();
		
			double new_width=150;
			double new_height=150;
        	
        	// Factors relative to a 320x480 baseline with a 150 px target; for example,
        	// device_height 960 gives (960/480)*(150/480)=0.625.
        	double currentscalew=(Uidata.device_width/320.0)*(new_width/320);
			double currentscaleh=(Uidata.device_height/480.0)*(new_height/480.0);

			Bitmap source = changebitmap;
			float sx=(float)currentscalew;
			float sy=(float)currentscaleh;
		  	Matrix matrix= new Matrix();
		  	matrix.postScale(sx, sy); // scaling bitmap's width and height
		  	// Width and height are both multiplied by currentscaleh, so a 200x200 icon at 0.625
		  	// becomes 125x125 and keeps its aspect ratio.
		  	int scaledWidth=(int)(source.getWidth() * currentscaleh);
		  	int scaledHeight=(int)(source.getHeight() * currentscaleh);
		  	Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
		  	
		  	changebitmap = scaledBitmap;
			
		  	appIcon=changebitmap;
		  	System.out.println("appIcon---- ---- ----"+appIcon);

			if(mListener!=null)
			{
				mListener.onEvent();
			}
		}
		
	};
	
	public void getBitmapFromURL(String src) {
	    try {
	    	HttpClient client = new DefaultHttpClient();
        	HttpGet request = new HttpGet(src);
        	
        	HttpResponse response;
	    	
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	        int len =0;  
	        byte[] buf = new byte[1024];  
	        
	        
	        response = client.execute(request);
        	// Any status other than 200 decodes nothing, sends no message and leaves appIcon
        	// unchanged.
        	if(response.getStatusLine().getStatusCode()==200){
        		
        		InputStream InStream=response.getEntity().getContent(); 	
        		
        		long file_length = response.getEntity().getContentLength();
        		long total_len=0;
        		
        		int resault=0;
        		// Buffers the whole body in memory, in 1 KB reads, because decodeByteArray needs
        		// the complete image.
        		while ((len = InStream.read(buf)) != -1) { 
        		    total_len+=len;
        		    resault=(int)(((float)total_len / file_length) * 100);
	            	 baos.write(buf, 0, len); 
        		}
        		
        		byte[] res = baos.toByteArray();
        		bitmap=BitmapFactory.decodeByteArray(res, 0, res.length);

        		// A failed decode (null bitmap) sends nothing and leaves appIcon as it was.
        		Message resize_msg = Message.obtain();
        		resize_msg.obj = bitmap;
        		if(bitmap!=null) resize_handler.sendMessage(resize_msg);
        		

	        }}catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			};
	}
	
	public Bitmap getpicture(){
		return appIcon;
	}
	
	
	
	public void setCustomEventListener(CPIActivity.OnCustomEventListener eventListener) {  
		  mListener = eventListener;  
	}
	
	public void setReportlEventListener(CPIActivity.OnReportMissionEventListener eventListener) {  
		  mListener_report = eventListener;  
	}
	
	
	public void ProcessDataFromURL(){
		
	}
	
	


	/**
	 * Does nothing when no report listener has been set.
	 */
	public void CallReportMission(){
		if(mListener_report!=null)
		{
			mListener_report.onEvent(MissionID);
		}
	}
	
	
}
