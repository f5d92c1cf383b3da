/*
 * Serializable carrier for the values one validation step needs: language type, validation type,
 * game id, account, token, validation URL and phone area. Every member is a plain setter or
 * getter; the strings stay null and the ints 0 until set.
 */
package com.cymetec.play168sdk;

import java.io.Serializable;

public class PassData implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps older serialized instances readable after recompiling, as
	 * long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = -7591092538168251058L;
	private int languageType;	
	private String gameId=null;
	private String account=null;
	private String tokenId=null;
	private String Validate_URL=null;
	private String Phone_Area=null;
	private int ValidateType;

	public void SetLanguageType(int args){
		languageType=args;
	}
	public int getLanguageType(){
		return languageType;
	}
	public void SetValidateType(int args){
		ValidateType=args;
	}
	public int getValidateType(){
		return ValidateType;
	}
	public void SetGame(String args){
		gameId=args;
	}
	public String getGame(){
		return gameId;
	}
	public void SetAccount(String args){
		account=args;
	}
	public String getAccount(){
		return account;
	}
	public void SetTokenId(String args){
		tokenId=args;
	}
	public String getTokenId(){
		return tokenId;
	}
	public void SetValidate_URL(String args){
		Validate_URL=args;
	}
	public String getValidate_URL(){
		return Validate_URL;
	}
	public void SetPhone_Area(String args){
		Phone_Area=args;
	}
	public String getPhone_Area(){
		return Phone_Area;
	}
}
