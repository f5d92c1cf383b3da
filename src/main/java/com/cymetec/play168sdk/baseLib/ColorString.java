package com.cymetec.play168sdk.baseLib;

/**
 * Colours of the member login screens, as "#RRGGBB" strings that Color.parseColor and HTML
 * font tags both accept. They are dark enough to read on the light cymetec_bg.png.
 */
public class ColorString
{
	public static final String Cymetec_header_title_Color = "#1F3A5F";
	public static final String Cymetec_lineImg_Color = "#7A8CA3";
	/**
	 * LoginFT also uses this colour for field hints, plain texts and check box labels.
	 * Color.parseColor throws on anything but a valid colour string.
	 */
	public static final String Cymetec_Hint_Color = "#5A6675";
	public static final String Cymetec_Link_Color = "#0B62C4";
}
