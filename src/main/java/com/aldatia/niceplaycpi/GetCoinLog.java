/*
 * Has the same shape as GetCoin: the constructor sets cmd, aid, wid, uid and pid in that order,
 * and the getters return them. The empty constructor leaves the strings null and cmd zero.
 */
package com.aldatia.niceplaycpi;

public class GetCoinLog {
	
	public String aid;
	public String pid;
	public String wid;
	public int cmd;
	public String uid;

	public GetCoinLog() {
		}
	
	public GetCoinLog(
			int PcmD,
			String Paid,
            String Pwid,
            String Puid,
            String Ppid
			) {

		cmd      = PcmD;
		aid      = Paid;
		wid      = Pwid;
		uid      = Puid;
		pid      = Ppid;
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
