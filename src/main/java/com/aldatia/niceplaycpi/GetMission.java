/*
 * Holds a command number, a device id and a user id for one mission request; the constructor takes
 * them as cmd, devid, uid.
 */
package com.aldatia.niceplaycpi;

public class GetMission {


	public String devid;
	public int cmd;
	public String uid;//UID

	public GetMission() {
		}
	public GetMission(
			int PcmD,
			String Pdevid,
	        String Puid) 
	        {
				     cmd      = PcmD;
				     devid       = Pdevid;
				     uid      = Puid;

		     }
	
	public int getcmd() {
		return cmd;
		}
	
	public String getdevid() {
		return devid;
		}

	public String getuid() {
		return uid;
		}

}
