/*
 * Carries the login request that LoginSDK puts into an Intent extra, which is why it is
 * Serializable. The constructor fixes the game and regid and reads the device values through Util
 * once. Account, password, time and action are filled in later by setters.
 */
package com.cymetec.play168sdk;

import android.app.Activity;

import com.cymetec.play168sdk.baseLib.Util;

import java.io.Serializable;

public class LoginInfo implements Serializable{
	private static final long serialVersionUID = 2288814001274590291L;

	/**
	 * account, password, time and action stay null until their setters are called.
	 */
	private String account, password, time, action, game, imei, macid, ip, regid;
	
	public LoginInfo(Activity activity, String game, String regid){
		this.game = game;
		macid = Util.getMAC_ADDRESS(activity);
		imei = Util.getIMEI(activity);
		ip = Util.getIpAddress();
		this.regid = regid;
	}
	
	public void setAccount(String account){ this.account = account; }
	
	public String getAccount(){
		return account;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getPassword(){
		return password;
	}

	public void setTIME(String time) {
		this.time = time;
	}

	public String getTIME(){
		return time;
	}

	public void setAction(String action){
		this.action = action;
	}
	
	public String getAction(){
		return action;
	}
	
	public String getGAME() {
		return game;
	}

	public String getMacID() {
		return macid;
	}

	public String getIMEI() {
		return imei;
	}

	public String getRegID(){ return regid; }
	
	public String getIP() {
		return ip;
	}
}
