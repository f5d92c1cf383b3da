/*
 * Supplies pixel positions and sizes for the offer-wall and account screens, expressed in a
 * 1080x1920 portrait reference and scaled to the running display. GetOfferWallUI(ImageName,
 * Activity) picks a reference rectangle for an image id and passes it through ResizeByDevice,
 * which scales it and also records the display size in the shared static fields.
 * GetOfferWallUILayoutParam turns that result into RelativeLayout params. The string lookup
 * returns unscaled rectangles and reads the static width, so its one size-dependent entry depends
 * on a ResizeByDevice call having run first. The getSuitable* helpers scale against a separate
 * 854x480 landscape reference, and the Resize*ByDevice helpers scale single values without
 * touching shared state.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

public class Uidata 
{
	/**
	 * Display size in pixels, written only by ResizeByDevice; width is read by the string lookup's
	 * size test and stays 0 until the first ResizeByDevice call.
	 */
	private static int width,height;
	/**
	 * Portrait reference screen for ResizeByDevice, ListBox and the Resize*ByDevice helpers: x and
	 * widths scale by display width/1080, y and heights by display height/1920.
	 */
	private static final int default_width = 1080;
	private static final int default_height = 1920;
	/** The landscape layouts' own reference screen, which getSuitable* scale against. */
	private static final int landscape_width = 854;
	private static final int landscape_height = 480;
	/**
	 * Last measured display size, written by both SetDeviceWH and ResizeByDevice; ListBox reads
	 * device_height from here rather than measuring again.
	 */
	public static double device_width,device_height;
	
	/**
	 * Shared session values held as public statics; this class only declares them and gives no
	 * initial value except on the line below.
	 */
	public static String useraccount,userpassword,phonecountry,phone,verifycode,wid,gamepagename;
	public static String pid,itemid,itemchangemoeny,itemChangedNote;
	public static String Devuid,changetitle;
	
	public static String UID = "0",UserServerID = "",UserRoleID= "";

	public static UIObject GetOfferWallUI(String targetid)		//依ID取得物件輪廓，找不到時回傳null
	{
		// Each call builds fresh objects, so a caller may change the returned rectangle without
		// affecting later lookups; these values are never passed through ResizeByDevice.
		UIObject changeimageview = null;
		UIObject button = new UIObject("button",10, 0, 93, 54);
		
		if(button.ID.equals(targetid))
		{
			changeimageview = button;
			return changeimageview;
		}
		
		UIObject testview = new UIObject("testview",350, 5, 800, 0);
		
		if(testview.ID.equals(targetid))
		{
			changeimageview = testview;
			return changeimageview;
		}
		
		UIObject buttonone = new UIObject("buttonone",685, 0, 75, 54);
		if(buttonone.ID.equals(targetid))
		{
			changeimageview = buttonone;
			return changeimageview;
		}
		
		UIObject relativeLayoutin = new UIObject("relativeLayoutin",0, 0, 800, 55);
		if(relativeLayoutin.ID.equals(targetid))
		{
			changeimageview = relativeLayoutin;
			return changeimageview;
		}
		
		UIObject buttonchange = new UIObject("buttonchange",685, 70, 75, 54);
		if(buttonchange.ID.equals(targetid))
		{
			changeimageview = buttonchange;
			return changeimageview;
		}
		
		UIObject textmoney = new UIObject("textmoney",300, 45, 300, 50);
		if(textmoney.ID.equals(targetid))
		{
			changeimageview = textmoney;
			return changeimageview;
		}
		
		// Derived from textmoney: 300 + 150 + 100 gives x = 550.
		UIObject textmoneycoid = new UIObject("textmoneycoid",textmoney.width+150+100, 45, 0, 0);
		if(textmoneycoid.ID.equals(targetid))
		{
			changeimageview = textmoneycoid;
			return changeimageview;
		}
		
		UIObject relativeLayoutnext = new UIObject("relativeLayoutnext",0, 20, 800, 120);
		if(relativeLayoutnext.ID.equals(targetid))
		{
			changeimageview = relativeLayoutnext;
			return changeimageview;
		}
		
		UIObject imageview = new UIObject("imageview",5, 5, 5, 5);
		if(imageview.ID.equals(targetid))
		{
			changeimageview = imageview;
			return changeimageview;
		}
		
		UIObject underline = new UIObject("underline",0, 1, 0, 0);
		if(underline.ID.equals(targetid))
		{
			changeimageview = underline;
			return changeimageview;
		}
		
		UIObject title = new UIObject("title",280, 48, 0, 0);
		if(title.ID.equals(targetid))
		{
			changeimageview = title;
			return changeimageview;
		}
		
		UIObject tit = new UIObject("tit",679, 3, 0, 0);
		if(tit.ID.equals(targetid))
		{
			changeimageview = tit;
			return changeimageview;
		}
		
		// Placed relative to tit: 679 + 30 gives x = 709.
		UIObject titone = new UIObject("titone",tit.x+30, 3, 5, 0);
		if(titone.ID.equals(targetid))
		{
			changeimageview = titone;
			return changeimageview;
		}
		
		// tit.width is 0, so y works out to 27.
		UIObject buttonpress = new UIObject("buttonpress",673, 27+tit.width, 127, 64);
		if(buttonpress.ID.equals(targetid))
		{
			changeimageview = buttonpress;
			return changeimageview;
		}
		
		UIObject relativeLayout = new UIObject("relativeLayout",0, 38, 800, 120);
		if(relativeLayout.ID.equals(targetid))
		{
			changeimageview = relativeLayout;
			return changeimageview;
		}
		
		UIObject backbutton = new UIObject("backbutton",10, 5, 120, 54);
		if(backbutton.ID.equals(targetid))
		{
			changeimageview = backbutton;
			return changeimageview;
		}
		
		UIObject changeunderline = new UIObject("changeunderline",0, 5, 0, 0);
		if(changeunderline.ID.equals(targetid))
		{
			changeimageview = changeunderline;
			return changeimageview;
		}

		// width holds the display width from the most recent ResizeByDevice call, so before any
		// such call the smaller rectangle in the else branch is the one returned.
		if(width >240){
			changeimageview = new UIObject("changeimageview",10, 10, 160, 72);
			if(changeimageview.ID.equals(targetid))
			{
				return changeimageview;
			}
		}else{
			changeimageview = new UIObject("changeimageview",3, 10, 0, 0);
			if(changeimageview.ID.equals(targetid))
			{
					System.out.println("--- ---- ---- ID");
					return changeimageview;
			}
		}

		UIObject changetitle = new UIObject("changetitle",310, 20, 0, 0);
		if(changetitle.ID.equals(targetid))
		{
			changeimageview = changetitle;
			return changeimageview;
		}
		
		UIObject changetit = new UIObject("changetit",440, 20, 0, 0);
		if(changetit.ID.equals(targetid))
		{
			changeimageview = changetit;
			return changeimageview;
		}

		UIObject changetiton = new UIObject("changetiton",310, 50, 0, 0);
		if(changetiton.ID.equals(targetid))
		{
			changeimageview = changetiton;
			return changeimageview;
		}

		UIObject changemoney = new UIObject("changemoney",435, 50, 0, 0);
		if(changemoney.ID.equals(targetid))
		{
			changeimageview = changemoney;
			return changeimageview;
		}

		UIObject Changebuttonpress = new UIObject("Changebuttonpress",685, 35, 75, 54);
		if(Changebuttonpress.ID.equals(targetid))
		{
			changeimageview = Changebuttonpress;
			return changeimageview;
		}
		UIObject changerelativeLayout = new UIObject("changerelativeLayout",0, 8, 800, 100);
		if(changerelativeLayout.ID.equals(targetid))
		{
			changeimageview = changerelativeLayout;
			return changeimageview;
		}
		
		UIObject recentrecords = new UIObject("recentrecords",10, 10, 0, 0);
		if(recentrecords.ID.equals(targetid))
		{
			changeimageview = recentrecords;
			return changeimageview;
		}
		
		UIObject recordrelativeLayoutnext = new UIObject("recordrelativeLayoutnext",0, 10, 800, 50);
		if(recordrelativeLayoutnext.ID.equals(targetid))
		{
			changeimageview = recordrelativeLayoutnext;
			return changeimageview;
		}
		
		UIObject yearview = new UIObject("yearview",20, 10, 100, 100);
		if(yearview.ID.equals(targetid))
		{
			changeimageview = yearview;
			return changeimageview;
		}
		
		UIObject changecontext = new UIObject("changecontext",300, 10, 100, 100);
		if(changecontext.ID.equals(targetid))
		{
			changeimageview = changecontext;
			return changeimageview;
		}
		
		UIObject changemoneytext = new UIObject("changemoneytext",600, 10, 100, 100);
		if(changemoneytext.ID.equals(targetid))
		{
			changeimageview = changemoneytext;
			return changeimageview;
		}
		
		UIObject recordrelativeLayout = new UIObject("recordrelativeLayout",0, 45, 10, 0);
		if(recordrelativeLayout.ID.equals(targetid))
		{
			changeimageview = recordrelativeLayout;
			return changeimageview;
		}
		
		UIObject recordunderline = new UIObject("recordunderline",0, 5, 0, 0);
		if(recordunderline.ID.equals(targetid))
		{
			changeimageview = recordunderline;
			return changeimageview;
		}
		
		UIObject showyearmonthdat = new UIObject("showyearmonthdat",10, 5, 0, 0);
		if(showyearmonthdat.ID.equals(targetid))
		{
			changeimageview = showyearmonthdat;
			return changeimageview;
		}
		
		UIObject showchangedata = new UIObject("showchangedata",300, 5, 0, 0);
		if(showchangedata.ID.equals(targetid))
		{
			changeimageview = showchangedata;
			return changeimageview;
		}
		
		UIObject recordninemoney = new UIObject("recordninemoney",700, 5, 0, 0);
		if(recordninemoney.ID.equals(targetid))
		{
			changeimageview = recordninemoney;
			return changeimageview;
		}

		// Reached for any id not listed above; String.equals is case-sensitive and returns false
		// for a null targetid, so null also ends here.
		return null;
	}
	/**
	 * Switching on the enum throws NullPointerException for a null imgid; the enum's toString()
	 * becomes the object's ID.
	 */
	public static UIObject GetOfferWallUI(UI_Images.ImageName imgid,Activity TargetActivity)		//取得OfferWall使用的各主要UI物件資訊
	{
		UIObject obj;
		switch (imgid) 
		{
		case backgame:
			obj = new UIObject(imgid.toString(),10, 10, 180, 150);			
			break;
		case goldcoid:
			obj = new UIObject(imgid.toString(),10, 10, 100, 100);
			break;
		case recive:
			obj = new UIObject(imgid.toString(),  0,10, 180, 102);			
			break;
		case install:
			obj = new UIObject(imgid.toString(),  0,  0,   0,   0);			
			break;
		case exchange:
			obj = new UIObject(imgid.toString(),  0,10, 180, 102);			
			break;
		case setting:
			obj = new UIObject(imgid.toString(), 10,10, 180, 150);			
			break;
		case history:
			obj = new UIObject(imgid.toString(),  0,10, 180, 150);			
			break;
		case line:
			obj = new UIObject(imgid.toString(),  0,  0, 5000,   6);			
			break;
		case _layout_top:
			// A width or height of MATCH_PARENT or WRAP_CONTENT is passed through unscaled, so it
			// reaches the layout params as that special size.
			obj = new UIObject(imgid.toString(),  0,  0,   RelativeLayout.LayoutParams.MATCH_PARENT, 210);			
			break;
		case _layout_second:
			obj = new UIObject(imgid.toString(),  0,121,   RelativeLayout.LayoutParams.MATCH_PARENT, 130);			
			break;
		case _layout_base:
			obj = new UIObject(imgid.toString(),  0,  0,   RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.MATCH_PARENT);			
			break;
		case _layout_missionobj:
			obj = new UIObject(imgid.toString(),  0, 121,   RelativeLayout.LayoutParams.MATCH_PARENT,  200);			
			break;
		case textbox_phone:
			obj = new UIObject(imgid.toString(),  40, 0,  500, 130);			
			break;
		case _layout_missionicon:
			obj = new UIObject(imgid.toString(),  0,  0,   RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);			
			break;
		case _txt_freecoin:	
			obj = new UIObject(imgid.toString(),  20,  0,  200, 130);			
			break;
		case _txt_usercoin:
			obj = new UIObject(imgid.toString(),  30, 10,   RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			break;
		case buttonwidthheight:
			obj = new UIObject(imgid.toString(),  10, 50,   RelativeLayout.LayoutParams.MATCH_PARENT, 210);			
			break;
		case test:
			obj = new UIObject(imgid.toString(),  0,0, 500, 500);			
			break;
		// account client (com.aldatia.authclient)
		case img_accountbox:
			obj = new UIObject(imgid.toString(),  0,  0, 960, 150);
			break;
		case img_passwordtbox:
			obj = new UIObject(imgid.toString(),  0,  0, 700, 150);
			break;
		// Grouped cases share one rectangle, so changing it here changes every listed image.
		case img_account:
		case password:
			obj = new UIObject(imgid.toString(),  0,  0, 150,  60);
			break;
		case newpassword:
			obj = new UIObject(imgid.toString(),  0,  0, 180,  60);
			break;
		case Confirmpassword:
			obj = new UIObject(imgid.toString(),  0,  0, 220,  60);
			break;
		case _uiaccount:
			obj = new UIObject(imgid.toString(),  0,  0, 600, 120);
			break;
		case login:
			obj = new UIObject(imgid.toString(),  0,  0, 960, 140);
			break;
		case rebutton:
		case okbutton:
			obj = new UIObject(imgid.toString(),  0,  0, 440, 130);
			break;
		case Changepassword:
			obj = new UIObject(imgid.toString(),  0,  0, 240,  90);
			break;
		case Fastregistration:
		case Registration:
			obj = new UIObject(imgid.toString(),  0,  0, 240,  80);
			break;
		case img_imagetop:
			obj = new UIObject(imgid.toString(),  0,300, 600, 100);
			break;
		case accountregistration:
		case niceplaychangepassword:
			obj = new UIObject(imgid.toString(),  0,290, 400, 100);
			break;
		case inputaccountnineplaypicture:
			obj = new UIObject(imgid.toString(),  0,  0, 600, 360);
			break;
		case textbox_count:
			obj = new UIObject(imgid.toString(),  60, 0,  100, 130);			
			break;
		// Any image id without its own case gets a zero-size rectangle at the origin.
		default:
			obj = new UIObject(imgid.toString(),  0,  0,    0,  0);			
			break;
		}
		// Scales in place and, as a side effect, refreshes width, height, device_width and
		// device_height.
		return ResizeByDevice(obj,TargetActivity);
	}
	/**
	 * Because it goes through GetOfferWallUI, every call also refreshes the shared display-size
	 * fields; the scaled x and y become the left and top margins.
	 */
	public static RelativeLayout.LayoutParams GetOfferWallUILayoutParam(UI_Images.ImageName imgid,Activity TargetActivity)		//取得layout param for OfferWall UI
	{
		UIObject obj = GetOfferWallUI(imgid,TargetActivity);
		RelativeLayout.LayoutParams thisparam = new RelativeLayout.LayoutParams(obj.width,obj.height);
		thisparam.leftMargin	= obj.x;
		thisparam.topMargin 	= obj.y;
		thisparam.height 		= obj.height;
		thisparam.width 		= obj.width;
		return thisparam;
	}
	/**
	 * Stores only device_width and device_height; width and height stay unchanged, so the string
	 * lookup's size test is unaffected by this call.
	 */
	public static void SetDeviceWH(Activity TargetActivity)				//取得現在裝置解析度
	{
		DisplayMetrics dm = new DisplayMetrics();
		TargetActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);  
		device_width  = dm.widthPixels;
		device_height = dm.heightPixels;		
	}
	/**
	 * Mutates and returns the same object. Example on a 720x1280 display: backgame's (10, 10, 180,
	 * 150) becomes x 10*720/1080 = 6, y 10*1280/1920 = 6, width 120, height 100, each truncated
	 * toward zero.
	 */
	public static UIObject ResizeByDevice(UIObject obj,Activity TargetActivity)	//根據現在裝置解析度作scale，來自動調整UI
	{
		DisplayMetrics dm = new DisplayMetrics();
		TargetActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		device_width  = dm.widthPixels;
		width = (int)device_width;
		device_height = dm.heightPixels;
		height = (int)device_height;
		obj.x =(int)((double)obj.x * (device_width/(double)default_width));
		obj.y =(int)((double)obj.y * (device_height/(double)default_height));
		// MATCH_PARENT and WRAP_CONTENT are left untouched so they keep their special meaning instead
		// of being scaled into a small negative size.
		if(obj.width != RelativeLayout.LayoutParams.MATCH_PARENT && obj.width != RelativeLayout.LayoutParams.WRAP_CONTENT)obj.width = (int)((double)obj.width*(device_width/(double)default_width));
		if(obj.height != RelativeLayout.LayoutParams.MATCH_PARENT && obj.height != RelativeLayout.LayoutParams.WRAP_CONTENT)obj.height = (int)((double)obj.height*(device_height/(double)default_height));
		return obj;
	}
	
	/**
	 * New params scaled by current width/854 and height/480, truncated, for the landscape layouts;
	 * 390 by 88 on a 1920x1080 screen gives 876 by 198.
	 */
	public static RelativeLayout.LayoutParams getSuitableLayoutParams(Activity TargetActivity, double w, double h)
	{
		DisplayMetrics dm = new DisplayMetrics();
		TargetActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Unlike ResizeByDevice, special sizes such as MATCH_PARENT get no pass-through here and
		// are multiplied like any other size.
		return new RelativeLayout.LayoutParams((int)(w*(dm.widthPixels/(double)landscape_width)),
				(int)(h*(dm.heightPixels/(double)landscape_height)));
	}
	
	/**
	 * A margin scaled by current width/854, truncated, for the landscape layouts; 23 on a
	 * 1920-wide screen gives 51.
	 */
	public static int getSuitableMargin(Activity TargetActivity, int m)
	{
		DisplayMetrics dm = new DisplayMetrics();
		TargetActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return (int)(m*(dm.widthPixels/(double)landscape_width));
	}
	
	/**
	 * Uses the stored device_height, so it returns 0 until SetDeviceWH or ResizeByDevice has run;
	 * on a 1280-high display 220*1280/1920 gives 146.
	 */
	public static int ListBox()
	{
		int defheight = 220;
		return (int)((double)defheight*(device_height/(double)default_height));
	}
	
	/**
	 * Measures the display on every call and leaves the static fields alone; 54 on a 1280-high
	 * display gives 36.
	 */
	public static int ResizeHeightByDevice(Activity TargetActivity ,int h)	//根據現在裝置解析度作scale，來自動調整UI
	{
		DisplayMetrics dm = new DisplayMetrics();
		TargetActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);  
		return (int)((double)h*(dm.heightPixels/(double)default_height));
	}
	
	/**
	 * Same as the height version but against width/1080; 180 on a 720-wide display gives 120.
	 */
	public static int ResizeWidthByDevice(Activity TargetActivity ,int w)	//根據現在裝置解析度作scale，來自動調整UI
	{
		DisplayMetrics dm = new DisplayMetrics();
		TargetActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);  
		return (int)((double)w*(dm.widthPixels/(double)default_width));
	}
}
