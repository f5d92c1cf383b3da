package com.cymetec.play168sdk.baseLib;

/**
 * One phone area code: its names in both languages, its dialling code and its two-letter code.
 */
public class AreaData
{
	private int index;
	private String ChineseName, EnglishName, CountryCode, AlphaCode;

	public void setindex(int index) { this.index = index; }
	public void setChineseName(String name) { ChineseName = name; }
	public String getChineseName() { return ChineseName; }
	public void setEnglishName(String name) { EnglishName = name; }
	public String getEnglishName() { return EnglishName; }
	/**
	 * ShowTab puts "+" in front of it, so it is kept without one.
	 */
	public void setCountryCode(String code) { CountryCode = code; }
	public String getCountryCode() { return CountryCode; }
	public void setAlphaCode(String code) { AlphaCode = code; }
	/**
	 * It is compared case-insensitively with the SIM's country code.
	 */
	public String getAlphaCode() { return AlphaCode; }
}
