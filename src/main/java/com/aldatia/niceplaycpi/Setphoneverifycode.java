package com.aldatia.niceplaycpi;

public class Setphoneverifycode 
{
		public int id;
		/**
		 * These fields are static. Each construction overwrites the values every instance sees,
		 * and the getters return the last values set. id is never set here.
		 */
		public static int cmd;
		public static String devid;
		public static String uid;
		public static String verifycode;
		
	 public Setphoneverifycode(){}

		public Setphoneverifycode(int cmd,String uid,String devuid,String verifycode) 
		{
			super();
			Setphoneverifycode.cmd = cmd;
			Setphoneverifycode.devid = devuid;
			Setphoneverifycode.uid = uid;
			Setphoneverifycode.verifycode = verifycode;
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
