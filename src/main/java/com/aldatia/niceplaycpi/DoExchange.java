/*
 * Holds the values of one exchange request, read back through getters. The two constructors fill
 * different fields: the ten-argument one sets itemd along with the server and account fields, and
 * the seven-argument one sets item and appid. Whatever a constructor skips stays null.
 */
package com.aldatia.niceplaycpi;

public class DoExchange {

	public String pid;//自動//passport
	public String wid;//自動//wall id
	public int cmd;
	public String uid;//UID
	public String devid;
	public String item;
	public String itemd;
	public String appid;
	
	public String servername;
	public String userrole;
	public String useraccount;
	public String userpassword;
	public DoExchange() {
		}

	public DoExchange(
			int   PcmD,
			String Puid,
			String Pdevid,
			String Pservername,
			String Puserrole,
			String Pitemid,
			String Puseraccount,
			String Puserpassword,
			String Pwid,
			String Ppid
			) {

		cmd         = PcmD;
		this.devid        = Pdevid;
		wid         = Pwid;
		uid         = Puid;
		pid         = Ppid;
		// The item id goes to itemd here, and item stays null.
		itemd        = Pitemid;
		servername  =Pservername;
		userrole    =Puserrole;
		useraccount =Puseraccount;
		userpassword=Puserpassword;
		}
	
	
	/**
	 * The second argument is stored in devid, not in a field of its own. servername, userrole,
	 * useraccount, userpassword and itemd stay null, so objects built this way carry their item in
	 * getitem, not getitemd.
	 */
	public DoExchange(
			int   PcmD,
			 String Paid,
			 String Pwid,
			 String Puid, //UID
			 String Ppid , //自動
			 String Pitem,
			String Pappid){
	        cmd      = PcmD;
	        this.devid     = Paid;
	        wid      = Pwid;
	        uid      = Puid;
	        pid      = Ppid;
	        item     = Pitem;
	        appid    =Pappid;
		}
	    

	public String getappid()
	{
		return appid;
	}
	public int getcmd() {
		return cmd;
		}
	
	public String getdevid() {
		return devid;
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
	public String getitem() {
		return item;
		}
	
	public String getitemd() {
		return itemd;
		}
	public String getservername() {
		return servername;
		}
	public String getuserrole() {
		return userrole;
		}
	public String getuseraccount()
		{
			return useraccount;
		}
	public String getuserpassword()
	{
		return userpassword;
		}
}
