/*
 * Static helpers for an Android SDK: network and locale checks, device identifiers, MD5 hashing
 * with hex encoding, manifest meta-data reads, and drawables built from files in the app's assets
 * folder. The asset loaders open a stream, decode it, and close it through closeStream, which
 * tolerates a stream that never opened. newSelector builds a button background that changes with
 * pressed and focused state from up to three nine-patch loads. Static fields hold the last stream,
 * bitmap and selector drawables built, so every caller shares them.
 */
package com.cymetec.play168sdk.baseLib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
	/**
	 * Shared by getDeawable(Context) and getDraw9patch; the Activity overload of getDeawable
	 * declares a local of the same name instead.
	 */
	private static InputStream stream ;
	private static Bitmap bitmap;
	private static StateListDrawable btnbg;
	private static Drawable normalbg;
	private static Drawable pressedbg;
	private static Drawable focusedbg;
	
	/**
	 * Returns false when there is no active network, or when it is not connected or not available.
	 * Reading the active network needs the network-state permission.
	 */
	public static boolean CheckInternet(Context ct)
	{
		ConnectivityManager connManager = (ConnectivityManager) ct.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		
		if (info == null || !info.isConnected())
		{
			return false;
		}

		if (!info.isAvailable())
		{
			return false;
		}

		return true;
	}
	
	/**
	 * The thread policy logs disk reads, disk writes and network use on the calling thread. The VM
	 * policy kills the process once a leaked SQLite cursor or database is detected.
	 */
	public static void SetInitPolicy()
	{
         StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
         StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
	}
	
	/**
	 * Matches whole locales only: zh_TW, zh and zh_CN, since the traditional and simplified
	 * constants equal the Taiwan and China ones. A locale such as zh_HK returns false.
	 */
	public static boolean isLangChinese()
	{
	  Locale locale = Locale.getDefault();
	  
      return (Locale.TAIWAN.equals(locale) || Locale.TRADITIONAL_CHINESE.equals(locale) || Locale.CHINESE.equals(locale) || Locale.CHINA.equals(locale) || Locale.SIMPLIFIED_CHINESE.equals(locale));
  	}

	public static String getUUID()
	{
		// Takes "UNA" plus the first 13 hex digits of a random UUID, 16 characters in all. The
		// 13th digit is the version digit, so the result always ends in 4, leaving 12 random hex
		// digits.
		return ("UNA" + UUID.randomUUID().toString().replace("-", "")).substring(0, 16);
	}
	
	public static String ConvertDateTime2StringFormat(Date dtDatetime)
	{
        // Produces 14 digits, year through second, on a 24-hour clock in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(dtDatetime);
	}
	
	/**
	 * Returns the first non-loopback address in interface enumeration order, which may be IPv6 or
	 * link-local. Returns "" when there is none or the enumeration fails.
	 */
	public static String getIpAddress() 
	{
		try 
		{
			for (Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements();) 
			{
				NetworkInterface networkInterface = interfaces.nextElement();
				for (Enumeration<InetAddress> addresses = networkInterface.getInetAddresses(); addresses.hasMoreElements();) 
				{
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress()) 
					{
						return address.getHostAddress();
					}
				}
			}
		} 
		catch (SocketException ex)
		{
			Log.e("LoginSDK", "", ex);
		}
		return "";
	}
	
	/**
	 * The SIM gives a lowercase ISO code, while an empty value falls back to uppercase "TW", so
	 * callers receive different letter case from the two paths.
	 */
	public static String getContryCodeBySIM(Context c) 
	{
		TelephonyManager telMgr = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);

		String c_code = telMgr.getSimCountryIso();
		if (c_code.equals(""))
		{
			return "TW"; 
		}
		else
		{
			return telMgr.getSimCountryIso();
		}
	}
	
	public static String getIMEI(Activity activity) 
	{
		TelephonyManager tM = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		return tM.getDeviceId();
	}
	
	public static String getMAC_ADDRESS(Activity cc) 
	{
		WifiManager manager = (WifiManager) cc.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager.getConnectionInfo();

		return info.getMacAddress();
	}
	
	/**
	 * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
	 * characters, or "" if hashing throws.
	 */
	public static String md5(String str)
	{
		String result = "";
		try 
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(str.getBytes());

			result = toHexString(md.digest());
		} 
		catch (Exception ex)
		{
			Log.e("APP01SDK", "", ex);
		}
		return result;
	}
	
	/**
	 * Masking with 0xFF turns each signed byte into 0 to 255 before formatting, and single digits
	 * get a leading zero. For example, byte -1 gives "ff" and byte 10 gives "0a".
	 */
	public static String toHexString(byte[] in)
	{
		StringBuilder hexString = new StringBuilder();
		for (int i = 0; i < in.length; i++) 
		{
			String hex = Integer.toHexString(0xFF & in[i]);
			if (hex.length() == 1) 
			{
				hexString.append('0');
			}
			hexString.append(hex);
		}
		return hexString.toString();
	}

	/**
	 * Returns null when the manifest has no meta-data, when the key is absent, or when the lookup
	 * throws.
	 */
	public static String getStringMetaData(Context context, String keyName)
	{
		String s = null;
		try 
		{
			ApplicationInfo appi = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appi.metaData;
			if (bundle != null) 
			{
				s = bundle.getString(keyName);
			}
		} 
		catch (Exception ex)
		{
			Log.e("APP01SDK", "", ex);
		}
		return s;

	}

	/**
	 * A missing key and a stored 0 both give 0, so callers cannot tell them apart.
	 */
	public static int getIntegerMetaData(Context context, String keyName) 
	{
		
		int i = 0;
		try 
		{
			ApplicationInfo appi = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appi.metaData;
			if (bundle != null) 
			{
				i =  bundle.getInt(keyName);
			}
		} 
		catch (Exception ex) 
		{
			Log.e("APP01SDK", "", ex);
		}
		return i;
	}
	
	/*get drawable from assets*/
	public static Drawable getDeawable(Activity act,String name)
	{
		 InputStream stream = null;
	    try
	    {
	  	   stream = act.getAssets().open(name);
	    }
	    catch(IOException e1)
	    {
	       e1.printStackTrace();
	       Log.e("CymetecSDK",e1.toString());
	    }
	    
	  	Drawable drawable = Drawable.createFromStream(stream, null);
	  	closeStream(stream);
	  	return drawable; 
	}
	
	/**
	 * The cast truncates toward zero: 10dp at density 1.5 gives 15px, and 1dp at density 0.75
	 * gives 0.
	 */
	public static int convertDpToPixel(Activity act,float dp)
	{
	    
	   float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, act.getResources().getDisplayMetrics());
	   	return (int)px;
	 }
	
	/*get drawable from assets*/
	public static Drawable getDeawable(Context context,String name)
	{
		 stream = null;
	    try
	    {
	  	   stream = context.getAssets().open(name);
	    }
	    catch(IOException e1)
	    {
	       e1.printStackTrace();
	       Log.e("CymetecSDK",e1.toString());
	    }
	    
	  	Drawable drawable = Drawable.createFromStream(stream, null);
	  	closeStream(stream);
	  	return drawable; 
	}
	
	/*get nine-patch drawable from assets*/
	public static NinePatchDrawable getDraw9patch(Context context,String name)
	{
		stream = null;
		bitmap = null;
	    byte[] chunk;
	    NinePatchDrawable result = null;
	    try
	    {
	  	   stream = context.getAssets().open(name);
	    }
	    catch(IOException e1)
	    {
	       e1.printStackTrace();
	    }
	   
	    bitmap = BitmapFactory.decodeStream(stream);
	    closeStream(stream);
	  	chunk = bitmap.getNinePatchChunk();
	  	if (chunk == null)
	  	{
	  	   Log.e("chunk","null");
	  	}
	  	else
	  	{
	  	   NinePatch.isNinePatchChunk(chunk);
	       result =  new NinePatchDrawable(bitmap, chunk, new Rect(), null);    
	    }
	    return result;
	 }
	
	/*close an asset stream that may have failed to open*/
	private static void closeStream(InputStream in)
	{
		if(in == null) return;
		try
		{
			in.close();
		}
		catch(IOException e)
		{
			Log.e("CymetecSDK",e.toString());
		}
	}
	
	/**
	 * The eight values are x and y radii for four 12-pixel corners. With a 1-pixel inset and the
	 * same inner radii, the fill is a grey rounded ring 1 pixel wide, sized in pixels rather than
	 * dp.
	 */
	public static void setShape(View views)
	{
	  ShapeDrawable footerBackground = new ShapeDrawable(); 
	  float[] radius = {12,12,12,12,12,12,12,12}; 
	  RectF inset = new RectF(1, 1, 1, 1); 
	  footerBackground.setShape(new RoundRectShape(radius, inset, radius)); 
	  footerBackground.getPaint().setColor(Color.parseColor("#bbbbbb")); 
	  footerBackground.getPaint().setStrokeWidth(2.0F); 
	  views.setBackgroundDrawable(footerBackground); 	
	}
	
	/**
	 * StateListDrawable uses the first entry whose states all match, so the order of addState
	 * calls matters. Pressed and enabled, or enabled and focused, both show the press image.
	 * Focused alone shows the focus image only when focus is given. The empty set matches
	 * everything, so it must stay last.
	 */
	public static StateListDrawable newSelector(Context context,String normal,String press,String focus)
	{
		btnbg = null;
		normalbg = null;
		pressedbg = null;
		focusedbg = null;
      
        btnbg = new StateListDrawable();
        normalbg = getDraw9patch(context, normal);
        pressedbg = getDraw9patch(context, press);
        if (focus != null)
        {
        	focusedbg = getDraw9patch(context, focus);
        }
        btnbg.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled },pressedbg);
        btnbg.addState(new int[] {android.R.attr.state_enabled, android.R.attr.state_focused },pressedbg);
        if (focus != null)
        {
        	btnbg.addState(new int[] {android.R.attr.state_focused },focusedbg);
        }
        btnbg.addState(new int[] { }, normalbg);
        return btnbg; 
	}
	
	/**
	 * Accepts only one or more ASCII digits; null and "" both return false.
	 */
	public static boolean isNumOnly(String str)  
    {  
        if(str == null)  
        {  
           return false;  
        }
        else
        {
        	Pattern pattern = Pattern.compile("[0-9]+");  
        	Matcher matcher = pattern.matcher(str);
            return matcher.matches();  
        }  
    }  
	
	/**
	 * Divides the diagonal in pixels by 160 times the density bucket, giving an approximate size
	 * in inches. For example, 1080x1920 at density 3 gives about 2203 / 480, roughly 4.59.
	 */
	public static double getScreenPhysicalSize(Activity ctx)
	{
	    DisplayMetrics dm = new DisplayMetrics();
	    ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
	    double diagonalPixels = Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2));
	    return diagonalPixels / (160 * dm.density);
	}
	
	/**
	 * True when the screen size bits are large or extra-large.
	 */
	public static boolean isTablet(Context context) 
    {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
