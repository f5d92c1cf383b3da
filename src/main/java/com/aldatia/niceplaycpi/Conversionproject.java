/*
 * A plain holder for the values of one request: a command number, user and device ids, server,
 * role, item id and account details. The ten-argument constructor fills them, and the getters read
 * them back.
 */
package com.aldatia.niceplaycpi;

public class Conversionproject {


	public String pid;//自動//passport
	public String wid;//自動//wall id
	public int cmd;
	public String uid;//UID
	public String devid;
	public String itemid;
	public String servername;
	
	
	
	public String userrole;
	public String useraccount;
	public String userpassword;
	public Conversionproject() {
		}
	

	/**
	 * The argument order differs from the field layout: wid and pid come last, after the account
	 * fields. All arguments but the first are Strings, so swapped arguments still compile.
	 */
	public Conversionproject(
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

		cmd = PcmD;
		devid = Pdevid;
		wid = Pwid;
		uid = Puid;
		pid =Ppid;
		itemid =Pitemid;
		servername =Pservername;
		
		userrole =Puserrole;
		useraccount =Puseraccount;
		userpassword =Puserpassword;
	   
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
	public String getitemid() {
		return itemid;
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
