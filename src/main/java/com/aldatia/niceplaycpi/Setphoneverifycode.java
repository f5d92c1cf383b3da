/*
 * Holds a phone verification request: command number, user id, device id and code. The constructor
 * takes uid before devuid, which it stores in devid, so the argument order differs from the field
 * order.
 */
package com.aldatia.niceplaycpi;

public class Setphoneverifycode 
{
		public int id;
		/** id is never set here. */
		public int cmd;
		public String devid;
		public String uid;
		public String verifycode;
		
	 public Setphoneverifycode(){}

		public Setphoneverifycode(int cmd,String uid,String devuid,String verifycode) 
		{
			super();
			this.cmd = cmd;
			this.devid = devuid;
			this.uid = uid;
			this.verifycode = verifycode;
		}
		
		 public int getcmd(){
		        return cmd;
		    }
		 public String getdevid(){
			 return devid;
		 }
		 public String getverifycode(){
			 return verifycode;
		 }
		 public String getuid(){
			 return uid;
		 }
	
}
