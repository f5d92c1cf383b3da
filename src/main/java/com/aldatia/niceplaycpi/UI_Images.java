package com.aldatia.niceplaycpi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * The offer wall's and the account client's images, by name. Each name is a placeholder PNG that
 * ships on the class path beside this class (images/NAME.png), so it is read without a Context.
 */
public class UI_Images
{
	/**
	 * Each constant's name is its file name, case included, so renaming a constant changes which
	 * PNG it loads.
	 */
	public enum ImageName
	{
		// offer wall
		backgame, goldcoid, recive, install, exchange, exchangepress, setting, returnmissionwall,
		history, line, _layout_top, _layout_second, _layout_base, _layout_missionobj,
		_layout_missionicon, textbox_phone, textbox_count, _txt_freecoin, _txt_usercoin,
		buttonwidthheight, test,
		// account client
		img_accountbox, img_account, password, _uiaccount, dragonLogo, rebutton, okbutton,
		Confirmpassword, Changepassword, newpassword, login, accountregistration, Registration,
		niceplaychangepassword, img_passwordtbox, Fastregistration, quickregistration, Middlechart,
		img_imagetop, inputaccountnineplaypicture, land_btn_back_style, land_btn_ok_style,
		land_changepassword_account_style, land_changepassword_confirmpw_style,
		land_changepassword_newpw_style, land_changepassword_oldpw_style,
		land_changepassword_title_style, land_password_style, land_quickly_register_title_style,
		land_quickregister_style, land_register_title_style, land_title_style
	}

	public static Bitmap GetImage(ImageName name)
	{
		// A relative name resolves against this class's package, i.e.
		// com/aldatia/niceplaycpi/images/NAME.png.
		InputStream in = UI_Images.class.getResourceAsStream("images/" + name.name() + ".png");
		// Gives null when the file is not there. decodeStream also gives null for data it cannot
		// decode.
		return in == null ? null : BitmapFactory.decodeStream(in);
	}

	public static Bitmap transToBitMap(byte[] bytes)
	{
		// Gives null when the bytes are not a decodable image; a null array throws.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
