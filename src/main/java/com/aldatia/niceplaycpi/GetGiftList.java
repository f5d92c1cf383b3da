/*
 * Holds the values of one gift-list request. The constructor sets cmd, uid, pid, appid, devid and
 * GameAppID, and the getters return each field.
 */
package com.aldatia.niceplaycpi;

public class GetGiftList {

	public String aid;//APPID
	public String pid;//自動//passport
	public String wid;//自動//wall id
	public String devid;
	public int cmd;
	public String uid;//自動//uid//從自動登入抓取
	public String appid;
	public String GameAppID;
	public GetGiftList() {
		}

	/**
	 * aid and wid are not set here and stay null unless assigned directly. getaid reads aid, which
	 * is a separate field from appid.
	 */
	public GetGiftList(
			int   PcmD,
			 String Puid, //UID
			 String Ppid , //自動
			 String Pappid,
			 String Pdevid, //自動
			 String PGameAppID
			) {

	        cmd       = PcmD;
	        uid       = Puid;
	        pid       = Ppid;
	        appid     = Pappid;
	        devid     = Pdevid;
		    this.GameAppID = PGameAppID;
		}
	    
	public String getGameAppID() {
		return GameAppID;
		}
	public String getappid() {
		return appid;
		}
	public int getcmd() {
		return cmd;
		}
	
	public String getaid() {
		return aid;
		}
	public String getwid() {
		return wid;
		}
	public String getuid() {
		return uid;
		}
	public String getpid() {
		return pid;
		}
	
	public String getdevid() {
		return devid;
		}
}
