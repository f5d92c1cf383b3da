/*
 * Holds verification request values in static fields, so every instance sees the same data and
 * each constructor call overwrites it for all of them; the getters read those statics.
 */
package com.aldatia.niceplaycpi;

public class Verificationing {
	
	public static int cmd;
	public static String uid;
	public static String devid;
	public static String phone;
	public static String phonecountry;
	
	public static String verifycode;
	/**
	 * Neither constructor sets these; they stay null until assigned directly.
	 */
	public static String UserServerID,UserRoleID,Devuid;

	
	public Verificationing(){};
	
	
	public Verificationing(int cmd,String uid,String devuid,String phone,String phonecountry){
		
		Verificationing.cmd = cmd;
		Verificationing.uid = uid;
		Verificationing.devid = devuid;
		Verificationing.phone = phone;
		Verificationing.phonecountry = phonecountry;
	}
	
	public int getcmd(){
		return cmd;
	}
	public	 String getphonecountry(){
		return phonecountry;
	}
	public	 String getphone(){
		return phone;
	}
	public	 String getuid(){
		return uid;
	}
	public	 String getdevid(){
		return devid;
	}
	
	
}
