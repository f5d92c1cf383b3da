/*
 * Holds the fields of a mission report request: command number, device id, user id, mission id and
 * pid. The four-argument constructor leaves pid unset, so getpid returns null unless pid is
 * assigned directly.
 */
package com.aldatia.niceplaycpi;

public class ReportMission 
{
		
		public int cmd;
		public String devid;
		public String uid;
		public String mi;	
		public String pid;


	 public ReportMission(){}

		public ReportMission(int cmd, String devid, String uid,String mi) 
		{
			super();
			this.cmd = cmd;
			this.devid = devid;
			this.uid = uid;
			this.mi = mi;
		}
		
		 public int getcmd(){
		        return cmd;
		    }
		 public String getdevid(){
			 return devid;
		 }
		 public String getmi(){
			 return mi;
		 }
		 public String getuid(){
			 return uid;
		 }
		 public String getpid(){
			 return pid;
		 }
}
