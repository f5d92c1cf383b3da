/*
 * Holds the command number and the app, wall, user and passport ids for one request. The
 * constructor takes them in the order cmd, aid, wid, uid, pid, and the getters return them
 * unchanged.
 */
package com.aldatia.niceplaycpi;

public class GetCoin {

	
	
	public String aid;//APPID
	public String pid;//自動//passport
	public String wid;//自動//wall id
	public int cmd;
	public String uid;//UID

	public GetCoin() {
		}
	public GetCoin(
			int   PcmD,
			String Paid,
			String Pwid,
			String Puid,
			String Ppid) {

	     	cmd      = PcmD;
	     	aid      = Paid;
	     	wid      = Pwid;
	     	uid      = Puid;
	     	pid       = Ppid;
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
}
