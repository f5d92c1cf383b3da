/*
 * Holds the outcome of a login: the HTTP status, error code, token ID, kind and two pass flags. A
 * constructor sets all of these values, and getters only read them back. It is Serializable, so it
 * can be stored as an Intent extra.
 */
package com.cymetec.play168sdk;

import java.io.Serializable;

public class LoginResult implements Serializable{
	private static final long serialVersionUID = -4446710293158684633L;
	private int HttpStatus;
	private String ErrorCode, TokenID, IsPassCellPhone, IsPassEMail, KIND, GameID;
	
	public LoginResult(int statuccode, String errorcode, String tokenID, String kind, String is_pass_cellphone, String is_pass_email){
		this.HttpStatus = statuccode;
		this.ErrorCode = errorcode;
		this.TokenID = tokenID;
		this.KIND = kind;
		this.IsPassCellPhone = is_pass_cellphone;
		this.IsPassEMail = is_pass_email;
	}

	/**
	 * When no flags are passed in, both pass flags default to the string "0".
	 */
	public LoginResult(int statuccode, String errorcode, String tokenID, String kind){
		this.HttpStatus = statuccode;
		this.ErrorCode = errorcode;
		this.TokenID = tokenID;
		this.KIND = kind;
		this.IsPassCellPhone = "0";
		this.IsPassEMail = "0";
	}
	
	public int getHttpStatus() {
		return HttpStatus;
	}

	public String getErrorCode() {
		return ErrorCode;
	}

	public String getGameID() {
		return GameID;
	}

	public String getTokenID() {
		return TokenID;
	}

	public String getIsPassCellPhone() {
		return IsPassCellPhone;
	}

	public String getIsPassEMail() {
		return IsPassEMail;
	}

	public String getKIND() {
		return KIND;
	}
}
